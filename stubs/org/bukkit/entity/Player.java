// Stand-in for a Bukkit player: name, place, held item, compass target and granted permissions.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;

public class Player implements CommandSender {
	final String name;
	final PrintStream out;
	public final Set<String> permissions = new HashSet<String>();
	Location location, compassTarget;
	ItemStack hand = new ItemStack(Material.AIR, 0);

	public Player(String name, PrintStream out){
		this.name = name;
		this.out = out;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(Permission perm){
		// Only names added by hand count here; Bukkit also applies the permission's default when
		// it is unset.
		return permissions.contains(perm.getName());
	}

	public Location getLocation(){
		return location;
	}

	public void teleport(Location location){
		this.location = location;
	}

	public ItemStack getItemInHand(){
		return hand;
	}

	public void setItemInHand(ItemStack hand){
		this.hand = hand;
	}

	public Location getCompassTarget(){
		return compassTarget;
	}

	public void setCompassTarget(Location target){
		this.compassTarget = target;
	}
}
