/** Stand-in for the Bukkit server API: the base of a plug-in's main class. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(configFile.getParentFile().getName());
	}

	/** Loaded once, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		try {
			if (config == null) {
				config = new FileConfiguration(configFile.exists() ? new FileInputStream(configFile) : null, getClass().getResourceAsStream("/config.yml"));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	/** Writes the jar's config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			new FileConfiguration(getClass().getResourceAsStream("/config.yml"), null).save(configFile);
		}
	}
}
