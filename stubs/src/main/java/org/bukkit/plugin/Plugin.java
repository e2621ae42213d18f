// Stand-in for the Bukkit API: a plugin as the server sees it.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	FileConfiguration getConfig();

	void onEnable();
}
