// Stand-in for Bukkit's static gate: its calls reach the one running stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Server server;

	public static Server getServer(){
		return server;
	}

	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}

	public static Player getPlayer(String name){
		return server.getPlayer(name);
	}

	public static Player getPlayerExact(String name){
		return server.getPlayerExact(name);
	}
}
