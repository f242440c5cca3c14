// Stand-in for the Bukkit API's Server: holds the plugin manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
