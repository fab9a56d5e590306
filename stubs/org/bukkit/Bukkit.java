// Bukkit stand-in: the server and its console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.potion.*;
import org.yaml.snakeyaml.*;

public class Bukkit {
	static World world = new World();
	static PluginManager pluginManager = new PluginManager();
	static Map<String, Player> players = new HashMap<>();

	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Exact, case-sensitive lookup here, whereas Bukkit also matches a case-insensitive name
	 * prefix.
	 */
	public static Player getPlayer(String name) { return players.get(name); }

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.configFile = new java.io.File("plugins/" + yml.get("name"), "config.yml");
		plugin.config = new FileConfiguration(plugin.configFile);
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] w = in.nextLine().split(" ");
			Player p = players.get(w[w.length > 1 ? 1 : 0]);
			switch (w[0]) {
			case "join": players.put(w[1], new Player(w[1])); break;
			case "quit": pluginManager.callEvent(new PlayerQuitEvent(p)); players.remove(w[1]); break;
			case "time": world.time = Long.parseLong(w[1]); break;
			case "block": world.blocks.put(Arrays.asList(Integer.valueOf(w[1]), Integer.valueOf(w[2]), Integer.valueOf(w[3])), Material.valueOf(w[4])); break;
			case "move":
				p.location = new Location(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				p.item = new ItemStack(Material.valueOf(w.length > 5 ? w[5] : "AIR"));
				pluginManager.callEvent(new PlayerMoveEvent(p));
				System.out.println(w[1] + (p.hasPotionEffect(PotionEffectType.BLINDNESS) ? " is blind" : " can see"));
				break;
			case "enable": pluginManager.callEvent(new PluginEnableEvent()); break;
			default:
				int k = w[0].equals("as") ? 2 : 0;
				for (String c : ((Map<String, Object>) yml.get("commands")).keySet()) if (c.equalsIgnoreCase(w[k])) plugin.onCommand(k > 0 ? p : new Player("CONSOLE"), new Command(c), w[k], Arrays.copyOfRange(w, k + 1, w.length));
			}
		}
	}
}
