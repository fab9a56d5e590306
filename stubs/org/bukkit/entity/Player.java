// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class Player implements CommandSender {
	String name;
	public Location location;
	public ItemStack item;
	Set<PotionEffectType> effects = new HashSet<>();

	public Player(String name) { this.name = name; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }
	public ItemStack getItemInHand() { return item; }
	public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }
	public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect.getType()); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	/**
	 * Only a sender named CONSOLE has any permission here, whereas Bukkit checks the player's own
	 * permissions.
	 */
	public boolean hasPermission(String permission) { return name.equals("CONSOLE"); }
	public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
