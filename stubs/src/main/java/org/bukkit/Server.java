// Stand-in for the Bukkit API: the server, reduced to its plugins folder and plugin manager.
package org.bukkit;

import java.io.File;

import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager;

	public Server(File pluginsFolder) {
		pluginManager = new PluginManager(this, pluginsFolder);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
