// Stand-in for Bukkit's plug-in base class: name, data folder, config.yml, logger and the calls a server makes.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Server server;
	String name;
	File dataFolder;
	FileConfiguration config;
	boolean enabled;

	public void init(Server server, String name, File dataFolder){
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.enabled = true;
	}

	public Server getServer(){
		return server;
	}

	public PluginDescriptionFile getDescription(){
		return new PluginDescriptionFile(name);
	}

	public Logger getLogger(){
		return Logger.getLogger(name);
	}

	public boolean isEnabled(){
		return enabled;
	}

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}

	/** Copies config.yml from the class path into the data folder when it is not there yet. */
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		try {
			if (!file.exists()){
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e){
			throw new IllegalStateException(e);
		}
	}

	/** Reads config.yml from the data folder once; later calls give the same values. */
	public FileConfiguration getConfig(){
		if (config == null){
			try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))){
				config = new FileConfiguration(new Yaml().<java.util.Map<?, ?>>load(in));
			} catch (IOException e){
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		return false;
	}
}
