// Stand-in for Bukkit's chat event: a line a player typed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {
	final String message;

	public PlayerChatEvent(Player player, String message){
		super(player);
		this.message = message;
	}

	public String getMessage(){
		return message;
	}
}
