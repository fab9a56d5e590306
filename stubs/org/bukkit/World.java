// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;

public class World {
	long time;
	Map<List<Integer>, Material> blocks = new HashMap<>();
	public long getTime() { return time; }
	/**
	 * Unstored coordinates read as AIR; each call builds a new Block.
	 */
	public Block getBlockAt(int x, int y, int z) { return new Block(blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR)); }
}
