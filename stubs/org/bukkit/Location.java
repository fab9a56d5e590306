// Bukkit stand-in.
package org.bukkit;

public class Location {
	int x, y, z;

	public Location(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	/**
	 * Returns one shared world, unlike Bukkit's per-location world.
	 */
	public World getWorld() { return Bukkit.world; }
	public int getBlockX() { return x; }
	public int getBlockY() { return y; }
	public int getBlockZ() { return z; }
}
