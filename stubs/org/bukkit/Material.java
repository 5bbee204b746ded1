// Stand-in for Bukkit's item types: an empty hand, the compass and one other item.
package org.bukkit;

public enum Material {
	AIR, COMPASS, DIRT
}
