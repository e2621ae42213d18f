// Stand-in for the Bukkit API: the potion effect types that the plugin uses.
package org.bukkit.potion;

public enum PotionEffectType {
	/**
	 * Only two of Bukkit's types exist here.
	 */
	CONFUSION, POISON
}
