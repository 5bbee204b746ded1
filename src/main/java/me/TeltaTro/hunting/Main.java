/*
 * Plugin entry point: it registers the Events listener and the hunt.safe permission, saves the
 * default config, and hooks a Vault economy when use-economy is on. The /hunt command checks the
 * held compass and the target, then records a pending request in the static hunt map, which
 * Events' chat handler resolves. checkCompass is shared with Events, which calls it again before
 * changing the compass.
 */
package me.TeltaTro.hunting;

import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Declared before events because field initializers run in order, so Events receives this
	 * instance rather than null.
	 */
	public Main plugin = this;
	/**
	 * Stays null when use-economy is off. Events treats null as meaning compasses are free.
	 */
	public static Economy econ = null;
	public Events events = new Events(plugin);
	/**
	 * Players who hold this permission cannot be targeted by /hunt.
	 */
	public Permission perm = new Permission("hunt.safe");
	/**
	 * Maps hunter name to target name, holding one pending request per hunter; a new /hunt
	 * replaces the old entry.
	 */
	public static HashMap<String, String> hunt = new HashMap<String, String>();
	
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this.events, this.plugin);
		this.saveDefaultConfig();
		Bukkit.getPluginManager().addPermission(this.perm);
		this.getLogger().severe("HunterCompass started with use-economy " + this.getConfig().getBoolean("use-economy"));
		// The && short-circuits, so Vault is looked up only when use-economy is true.
		if(this.getConfig().getBoolean("use-economy") && !setupEconomy()){
			this.getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
		}

	}
	public void onDisable(){
		Bukkit.getPluginManager().removePermission(this.perm);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;
			if(commandLabel.equalsIgnoreCase("hunt")){
				if(args.length == 1){
					// On failure checkCompass sends its own message, so this branch adds none.
					if(checkCompass(p) == true){
						// getPlayer can match a partial name. The stored value is
						// target.getName(), so the later getPlayerExact in Events finds the
						// player.
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null){
							if (target.hasPermission(this.perm) == false){
								hunt.put(p.getName(), target.getName());
								p.sendMessage(ChatColor.DARK_GREEN.toString() + ChatColor.BOLD + "Are you sure you want to hunt " + target.getName() + "?");
								if(this.getConfig().getBoolean("use-economy")){
									// When use-economy is true, econ is non-null here, because
									// onEnable disables the plugin if setupEconomy fails.
									int amount = plugin.getConfig().getInt("hunter-compass-cost");
									p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "Cost: " + amount + econ.currencyNamePlural());

								}
								String yes = ChatColor.GREEN.toString() + ChatColor.BOLD + "yes" + ChatColor.GRAY.toString() + ChatColor.ITALIC;
								String no = ChatColor.RED.toString() + ChatColor.BOLD + "no" + ChatColor.GRAY.toString() + ChatColor.ITALIC;
								p.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC + "Type " + yes + " or " + no+ " into chat");
								
							}
							else{
								p.sendMessage(ChatColor.RED + "You can not hunt that player, because that player is protected");
							}
						}
						else{
							p.sendMessage(ChatColor.RED + "Target player is unknown");
						}
					}
				}
				else{
					p.sendMessage(ChatColor.RED + "usage: /hunt [playername]");

					}
				// Any hunt command from a player returns true, so Bukkit prints no usage text.
				// Console senders get false.
				return true;
						}
					}
			
		return false;
	}
	
	/**
	 * A compass counts as fresh only if it has no lore and no display name and the stack holds
	 * exactly one. A compass that already has lore, such as a hunter's compass, returns false
	 * without any message.
	 */
	public boolean checkCompass(Player p){
		ItemStack hand = p.getItemInHand();
		if (hand != null){
			if (hand.getType() == Material.COMPASS){
				if (hand.getItemMeta().getLore() == null){
					String name = hand.getItemMeta().getDisplayName();
					if (name == null && !(hand.getItemMeta().hasLore())){
						if (hand.getAmount() == 1){
							return true;
						}
						p.sendMessage(ChatColor.RED + "One compass at a time");
						return false;
					}
					
					else{
						p.sendMessage(ChatColor.RED + "You need fresh compass");
						return false;
						}
					}
				
				return false;
			}
			p.sendMessage(ChatColor.RED + "You need to hold a compass");
			return false;
		}
		p.sendMessage(ChatColor.RED + "You need to hold a compass");
		return false;
	}
	   /**
	    * Returns true only when the Vault plugin is present and a registered Economy provider
	    * yields a non-null econ.
	    */
	   private boolean setupEconomy() {
	        if (getServer().getPluginManager().getPlugin("Vault") == null) {
	            return false;
	        }
	        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	        if (rsp == null) {
	            return false;
	        }
	        econ = rsp.getProvider();
	        return econ != null;
	    }
}
