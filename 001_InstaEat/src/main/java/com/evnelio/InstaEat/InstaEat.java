package com.evnelio.InstaEat;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. On enable it writes the default config and registers the listener.
 */
public class InstaEat extends JavaPlugin {

	@Override
	public void onEnable() {
		// Comes first, so config.yml exists before the listener handles anything.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new InstaPlayerListener(this), this);
	}
}
