// Stand-in for the Minecraft server: players, worlds, the plug-in from plugin.yml, its commands and chat.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, World> worlds = new HashMap<String, World>();
	final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	final PluginManager pluginManager = new PluginManager();
	final ServicesManager servicesManager = new ServicesManager();
	final File folder;
	final PrintStream out;

	public Server(File folder, PrintStream out){
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public ServicesManager getServicesManager(){
		return servicesManager;
	}

	public World getWorld(String name){
		// An unknown name creates a world in this stub, whereas Bukkit returns null for a world
		// that is not loaded.
		if (!worlds.containsKey(name)) worlds.put(name, new World(name));
		return worlds.get(name);
	}

	public Player join(String name){
		if (!players.containsKey(name)) players.put(name, new Player(name, out));
		return players.get(name);
	}

	public Player getPlayerExact(String name){
		for (Player p : players.values()){
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	public Player getPlayer(String name){
		Player exact = getPlayerExact(name);
		if (exact != null) return exact;
		// This stub takes the first prefix match in join order; Bukkit picks the name closest in
		// length.
		for (Player p : players.values()){
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())) return p;
		}
		return null;
	}

	/** Loads and enables the plug-in that plugin.yml on the class path names, with its commands. */
	public JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<?, ?> cmds = (Map<?, ?>) yml.get("commands");
		if (cmds != null){
			for (Object c : cmds.keySet()) commands.put(c.toString(), plugin);
		}
		enable(plugin, (String) yml.get("name"));
		return plugin;
	}

	public void enable(JavaPlugin plugin, String name){
		plugin.init(this, name, new File(folder, name));
		pluginManager.plugins.put(name, plugin);
		plugin.onEnable();
	}

	/** A line a player types: a /command goes to its plug-in, anything else is chat. */
	public void chat(Player p, String line) throws Exception {
		if (line.startsWith("/")){
			String[] words = line.substring(1).split(" ");
			JavaPlugin plugin = commands.get(words[0].toLowerCase());
			if (plugin != null && plugin.isEnabled()){
				// This stub ignores the result; Bukkit sends the plugin.yml usage text when
				// onCommand returns false.
				plugin.onCommand(p, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			return;
		}
		PlayerChatEvent e = new PlayerChatEvent(p, line);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) out.println("<" + p.getName() + "> " + line);
	}
}
