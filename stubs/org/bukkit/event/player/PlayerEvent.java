// Stand-in for Bukkit's player event, with the cancel flag of the two cancellable events here.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	final Player player;
	boolean cancelled;

	PlayerEvent(Player player){
		this.player = player;
	}

	public Player getPlayer(){
		return player;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
