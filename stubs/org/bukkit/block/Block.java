// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	Material type;

	public Block(Material type) { this.type = type; }
	public Material getType() { return type; }
}
