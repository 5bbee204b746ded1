package me.TeltaTro.hunting;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Events implements Listener{
		
	/**
	 * Gives access to the config values and to checkCompass.
	 */
	Main plugin;
	public Events(Main instance){
		this.plugin = instance;
	}
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e){
		Player p = e.getPlayer();
		// Players without a pending request chat normally and are not touched.
		if (Main.hunt.containsKey(p.getName())){
			String message = e.getMessage();
			
			int amount = plugin.getConfig().getInt("hunter-compass-cost");
			if (Main.econ != null){
				
			    // Only "yes" or "y" is a yes; any other message with an "n" is a no.
			    if (message.equals("yes") || message.equals("y")) {
			    	// The balance is compared with the int config cost: with a cost of 100, a
			    	// balance of 99.5 gets the not-enough message and the request is dropped.
			    	double balance = Main.econ.getBalance(p.getName());
					if (balance >= amount) {
						// The held item is checked again because it may have changed since /hunt.
						// checkCompass sends its own error, and on failure no money is withdrawn.
						if (plugin.checkCompass(p)){
							Main.econ.withdrawPlayer(p.getName(), amount);
							giveCompass(p, Main.hunt.get(p.getName()));
						}

					}else{
						p.sendMessage(ChatColor.RED + "You dont have enough money");
						}
					// The request ends after any yes (paid, too poor, or bad compass), so the
					// player must run /hunt again.
					Main.hunt.remove(p.getName());
					
				}
			    else if(message.contains("no") || message.contains("n")){
			    	p.sendMessage(ChatColor.RED + "You disagreed to pay " + amount + "$ to get hunting compass");
			    	Main.hunt.remove(p.getName());
			    }
	            else {
			    	// The entry stays in hunt, so the next chat line is read as the answer again.
			    	p.sendMessage(ChatColor.RED + "Your answer is unknown, please type your answer again");
			    }
			}
			else{
			    // Without an economy the compass is free, but it still needs the same
			    // fresh-compass check.
			    if (message.equals("yes") || message.equals("y")) {
			    	if (plugin.checkCompass(p)){
			    		giveCompass(p, Main.hunt.get(p.getName()));
			    	}
					Main.hunt.remove(p.getName());
			    }
			    else if(message.contains("no") || message.contains("n")){
			    	Main.hunt.remove(p.getName());
			    	p.sendMessage(ChatColor.RED + "Canceled");
			    }
	            else {
			    	p.sendMessage(ChatColor.RED + "Your answer is unknown, please type your answer again");
			    }
			}
			
			// Cancels every answer, including unknown ones, so other players never see them.
			e.setCancelled(true);
		}
	}
	
	/**
	 * Runs after the LOWEST through HIGH listeners.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(holdsCompass(p)){
				ItemStack hand = p.getItemInHand();
				List<String> lore = hand.getItemMeta().getLore();
				String line2 = ChatColor.stripColor(lore.get(1));
				final String targetname = line2.split("\\: ")[1];
				// This is an exact name lookup. If the target is offline, the event is not
				// cancelled and nothing is sent, so the click behaves normally.
				Player target = Bukkit.getPlayerExact(targetname);
				if (target != null){
					e.setCancelled(true);
					// false gives coarse distance bands and true gives the exact block count.
					// Bukkit's getBoolean yields false when the key is missing.
					boolean accuracy = plugin.getConfig().getBoolean("cheap-compass-accuracy");
					if (accuracy == false){
						Location ploc = p.getLocation();
						Location tloc = target.getLocation();
						World pworld = ploc.getWorld();
						World tworld = tloc.getWorld();
						    // The worlds are compared by reference first because Location.distance
						    // throws when the two locations are in different worlds.
						    if (pworld == tworld){
						    	double distance = ploc.distance(tloc);
						    	int eDistance = plugin.getConfig().getInt("exact-direction-distance");
						    	// Within exact-direction-distance, the player's compass target is
						    	// set to where the target stands at the moment of the click; it
						    	// does not follow them afterwards.
						    	if (distance <= eDistance){
						    		p.sendMessage(ChatColor.DARK_GREEN + "Compass points towards " + target.getName());
						    		p.setCompassTarget(tloc);

						    	}
						    	else if(distance > 0.0 && distance < 500.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is about 0-500 blocks away");
						    	}
						    	else if(distance > 500.0 && distance < 1000.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is about 500-1000 blocks away");
						    	}
						    	else if(distance > 1000.0 && distance < 1500.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is about 1000-1500 blocks away");
						    	}
						    	else if(distance > 1500.0 && distance < 2000.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is about 1500-2000 blocks away");
						    	}
						    	else if(distance > 2000.0 && distance < 3000.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is about 2000-3000 blocks away");
						    	}
						    	else if(distance > 3000.0 && distance < 5000.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is about 3000-5000 blocks away");
						    	}
						    	else if(distance > 5000.0 && distance < 7500.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is about 5000-7500 blocks away");
						    	}
						    	else if(distance > 7500.0 && distance < 10000.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is about 7500-10000 blocks away");
						    	}
						    	else if(distance > 10000.0){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is more than 10000 blocks away");
						    	}
						    	else {
						    		p.sendMessage(ChatColor.RED + "Distance is unknown");
						    	}

						    }
						    else {
						    	p.sendMessage(ChatColor.RED + "That player is in another world");
						    }
					}
					
					else if (accuracy == true){
						Location ploc = p.getLocation();
						Location tloc = target.getLocation();
						World pworld = ploc.getWorld();
						World tworld = tloc.getWorld();
						    if (pworld == tworld){
						    	double distance = ploc.distance(tloc);
						    	// The cast truncates, so 742.9 is reported as 742 blocks.
						    	int distance2 = (int) distance;
						    	int eDistance = plugin.getConfig().getInt("exact-direction-distance");
						    	if (distance <= eDistance){
						    		p.sendMessage(ChatColor.DARK_GREEN + "Compass points towards " + target.getName());
						    		p.setCompassTarget(tloc);

						    	}
						    	else if (distance > eDistance){
						    		p.sendMessage(ChatColor.DARK_GREEN + target.getName() + " is " + distance2 + " blocks away");
						    	}
						    	}
						    
						    else {
						    	p.sendMessage(ChatColor.RED + "That player is in another world");
						    }
					}
				}
			}
		}
	}
	
	/**
	 * True for any compass with a display name and a lore line 1 that onPlayerInteract can split
	 * on ": ". The name and the text are not checked.
	 */
	public boolean holdsCompass(Player p){
		// The checks run from the outside in, so each later call has what it needs: the compass
		// type, then meta, then a non-null lore before its size is used.
		ItemStack hand = p.getItemInHand();
		if (hand != null){
			if (hand.getType() == Material.COMPASS){
				if (hand.hasItemMeta()){
				if (hand.getItemMeta().getLore() != null){
					String name = hand.getItemMeta().getDisplayName();
					List<String> lore = hand.getItemMeta().getLore();
					if (name != null && lore.size() > 1 && ChatColor.stripColor(lore.get(1)).split("\\: ").length > 1){
						return true;
					}		
				}
			}
		}
	}
		return false;
	}
	
	/**
	 * Overwrites the name and lore of the held stack in place. Callers first pass checkCompass, so
	 * the item is a single fresh compass.
	 */
	public void giveCompass(Player p, String target){
		ItemStack hand = p.getItemInHand();
		ItemMeta compassm = hand.getItemMeta();
		compassm.setDisplayName(ChatColor.DARK_GREEN + "Hunter's compass");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GREEN + "Right click to hunt Target player");
		// After stripColor this line reads "Target: <name>", which is the exact form holdsCompass
		// and onPlayerInteract split on ": ".
		lore.add(ChatColor.GREEN + "Target: " + ChatColor.DARK_GREEN + target);
		compassm.setLore(lore);
		hand.setItemMeta(compassm);
		p.sendMessage(ChatColor.DARK_GREEN + "Hunting compass is ready to hunt " + target);
	}
}
