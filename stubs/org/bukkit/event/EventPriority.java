// Stand-in for Bukkit's handler priorities: in order of running, HIGHEST last.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}
