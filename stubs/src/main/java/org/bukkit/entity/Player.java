// Stand-in for the Bukkit API: an online player with permissions, health, food and an inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player {

	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> potionEffects = new ArrayList<PotionEffect>();
	private final List<String> messages = new ArrayList<String>();
	private int health = 20;
	private int foodLevel = 20;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Grants a permission; the server's permission system would do this. */
	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, was " + health);
		}
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void addPotionEffect(PotionEffect effect) {
		potionEffects.add(effect);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return potionEffects;
	}

	/**
	 * Messages are only stored here for getMessages to return; Bukkit's Player sends them to the
	 * client and has no getMessages.
	 */
	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	/** There is no client to send the inventory to. */
	public void updateInventory() {
	}
}
