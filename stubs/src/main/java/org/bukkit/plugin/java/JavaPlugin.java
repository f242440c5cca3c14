// Stand-in for the Bukkit API's JavaPlugin: a plugin with its server, its data folder and the
// config.yml in that folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server when it loads the plugin, before onEnable. */
	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Unlike Bukkit, adds no defaults from the jar's config.yml.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = FileConfiguration.loadConfiguration(configFile);
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}
}
