// Bukkit stand-in.
package org.bukkit.potion;

public class PotionEffect {
	PotionEffectType type;

	/**
	 * Duration and amplifier are discarded.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }
	public PotionEffectType getType() { return type; }
}
