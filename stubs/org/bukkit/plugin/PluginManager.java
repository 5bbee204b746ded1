// Stand-in for Bukkit's plug-in manager: plug-ins by name, listeners, event dispatch and permissions.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
	final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();
	final Map<String, Permission> permissions = new HashMap<String, Permission>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.put(listener, plugin);
	}

	/** Hands the event to each @EventHandler method whose parameter fits, lowest priority first. */
	public void callEvent(Object event) throws Exception {
		for (EventPriority priority : EventPriority.values()){
			for (Listener listener : listeners.keySet()){
				for (Method m : listener.getClass().getMethods()){
					EventHandler handler = m.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && m.getParameterTypes()[0].isInstance(event)){
						// A handler's exception escapes callEvent here, wrapped by reflection;
						// Bukkit logs it and goes on to the other handlers.
						m.invoke(listener, event);
					}
				}
			}
		}
	}

	public void addPermission(Permission perm){
		permissions.put(perm.getName(), perm);
	}

	public void removePermission(Permission perm){
		permissions.remove(perm.getName());
	}

	public JavaPlugin getPlugin(String name){
		return plugins.get(name);
	}

	public void disablePlugin(JavaPlugin plugin){
		plugin.setEnabled(false);
		listeners.values().removeAll(Collections.singleton(plugin));
		plugin.onDisable();
	}
}
