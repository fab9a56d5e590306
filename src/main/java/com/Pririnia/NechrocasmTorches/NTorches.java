/*
 * Makes chosen players go blind at night unless a light source helps them, and lets permitted
 * senders choose those players with a command. The shared static set Protectors holds the chosen
 * players. The command adds players to it and removes them, and leaving the server also removes
 * them. On every move by a player in the set, walkUpdates compares the world time with 14000 and
 * then checks the item in hand. During the night part of that check it also calls
 * checkPlayerRadius, which looks for lit blocks around the player. Blindness is removed during the
 * day, on removal from the set and on quit.
 */
package com.Pririnia.NechrocasmTorches;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NTorches extends JavaPlugin implements Listener{

	public static HashSet<Player> Protectors = new HashSet<Player>();

	public void onEnable() {
		// copyDefaults merges the bundled defaults into the loaded config, and saveDefaultConfig
		// writes config.yml only when none exists yet, so the "radius" key read later has a value.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {
	}
	
	// Collects every block in the cube of the given radius around the location.
	public static List<Block> getNearbyBlocks(Location location, int radius) {
	    // The list always holds (2r+1)^3 blocks, so radius 3 gives 7*7*7 = 343 lookups on each
	    // call.
	    List<Block> blocks = new ArrayList<Block>();
	    for (int x = location.getBlockX() - radius; x <= location.getBlockX() + radius; x++) {
	        for (int y = location.getBlockY() - radius; y <= location.getBlockY() + radius; y++) {
	            for (int z = location.getBlockZ() - radius; z <= location.getBlockZ() + radius; z++) {
	                blocks.add(location.getWorld().getBlockAt(x, y, z));
	            }
	        }
	    }
	    return blocks;
	}
	
	@EventHandler
	public void onPluginEnable(PluginEnableEvent e){
		// PluginEnableEvent fires whenever any plugin is enabled, not only this one, so each such
		// enable empties the set.
		Protectors.clear();
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e){
		Player p = e.getPlayer();
		if (Protectors.contains(p)){	
			Protectors.remove(p);
			p.removePotionEffect(PotionEffectType.BLINDNESS);
			return;
		}
	}
	
	public void checkPlayerRadius(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if (Protectors.contains(p)){
			// World time 14000 and later counts as night
			if (p.getWorld().getTime() >= 14000L){			
				// The radius is read from the config on every move event, so a changed config
				// value takes effect on the next reload.
				for (Block b : getNearbyBlocks(p.getLocation(), getConfig().getInt("radius"))){
					if (b.getType().equals(Material.TORCH) || b.getType().equals(Material.GLOWSTONE) || b.getType().equals(Material.REDSTONE_LAMP_ON)){
						if (p.hasPotionEffect(PotionEffectType.BLINDNESS)){
							p.removePotionEffect(PotionEffectType.BLINDNESS);
						}
					}
				}
			} else {
				return;
			}
		}
	}
	
	@EventHandler
	public void walkUpdates(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if (Protectors.contains(p)){
			if (p.getWorld().getTime() >= 14000L){			
				if (!p.getItemInHand().getType().equals(Material.TORCH)) {	
					if (!p.hasPotionEffect(PotionEffectType.BLINDNESS)){
						// Practically permanent blindness until removed
						p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 2000000000, 9));								
					}
				} else {
					if (p.hasPotionEffect(PotionEffectType.BLINDNESS)){
						p.removePotionEffect(PotionEffectType.BLINDNESS);
					}
				}				
				// Runs after the hand check, so a torch, glowstone or lit redstone lamp within
				// range removes blindness that the same event may just have added.
				checkPlayerRadius(e);
			} else {
				if (p.hasPotionEffect(PotionEffectType.BLINDNESS)){
					p.removePotionEffect(PotionEffectType.BLINDNESS);
				}										
			}		
		} else {
			return;
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("NTorch") && sender.hasPermission("NechrocasmTorches.Set")){
			if (args.length == 0){
				sender.sendMessage("§e/NTorch add <Player>");
				sender.sendMessage("§e/NTorch remove <Player>");
				return true;				
			} else if (args.length == 1){
				if (args[0].equalsIgnoreCase("add")){
					sender.sendMessage("§e/NTorch add §c<Player>");
				} else if (args[0].equalsIgnoreCase("remove")){
					sender.sendMessage("§e/NTorch remove §c<Player>");
				}
				return true;				
			} else if (args.length == 2){
				// Bukkit.getPlayer returns null when no online player matches, which leads to the
				// offline message.
				Player target = Bukkit.getPlayer(args[1]);
				if (args[0].equalsIgnoreCase("add")){
					if (target != null){
						Protectors.add(target); 
						sender.sendMessage("§6" + args[1] + " §ahas been added.");  
					} else {
						sender.sendMessage("§6" + args[1] + " §cis currently offline!");
					}						
				}		
				if (args[0].equalsIgnoreCase("remove")){
					if (target != null){	
						Protectors.remove(target);
						target.removePotionEffect(PotionEffectType.BLINDNESS);
						sender.sendMessage("§6" + args[1] + " §ahas been removed.");   
					} else {
						sender.sendMessage("§6" + args[1] + " §cis currently offline!");
					}						
				}
				return true;
			}
		}
		// Returning true even when the sender lacks permission means the server shows no usage
		// text, and the sender gets no reply.
		return true;
	}
	  
}
