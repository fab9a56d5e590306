/*
 * Tests the plugin by feeding script lines to the Bukkit stub's console loop and comparing the
 * captured output, where each move line prints whether that player is blind.
 */
package com.Pririnia.NechrocasmTorches;

import static org.junit.Assert.*;
import java.io.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.potion.*;
import org.junit.*;

public class NTorchesTest {
	/**
	 * Each call runs Bukkit.main afresh, which creates a new plugin instance and reads the script
	 * until input ends.
	 */
	static String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		// Console replies lose their prefix, while replies to players keep the "Name: " prefix.
		return out.toString("UTF-8").replace("CONSOLE: ", "");
	}

	@Test
	public void command() throws Exception {
		assertEquals("§e/NTorch add <Player>\n§e/NTorch remove <Player>\n§e/NTorch add §c<Player>\n§6A §ahas been added.\n§6B §cis currently offline!\nA is blind\n§6A §ahas been removed.\nA can see\n",
			run("NTorch\nNTorch add\njoin A\nNTorch add A\nntorch add B\nas A NTorch\ntime 14000\nmove A 0 0 0\nNTorch remove A\nmove A 0 0 0\n"));
	}

	@Test
	public void protector() throws Exception {
		// Players, world time and blocks are static in the stub, so D and E from this run remain
		// for the next one.
		run("join D\njoin E\nNTorch add D\nNTorch add E\ntime 14000\nmove E 0 0 0\n");
		Player e = Bukkit.getPlayer("E");
		File config = new File("plugins/NechrocasmTorches/config.yml");
		config.delete();
		assertEquals("D can see\nD can see\nD is blind\nD can see\nD can see\n",
			run("move D 0 9 0 TORCH\nblock 3 9 0 GLOWSTONE\nmove D 0 9 0\nmove D 7 9 0\ntime 0\nmove D 7 9 0\nquit E\nenable\ntime 14000\nmove D 0 0 0\n"));
		assertFalse(e.hasPotionEffect(PotionEffectType.BLINDNESS));
		assertTrue(config.exists());
	}
}
