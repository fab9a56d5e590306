// Bukkit stand-in.
package org.bukkit;

public enum Material { AIR, TORCH, GLOWSTONE, REDSTONE_LAMP_ON }
