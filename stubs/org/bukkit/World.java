// Stand-in for a Bukkit world: one object a name, so worlds compare by identity.
package org.bukkit;

public class World {
	final String name;

	World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
