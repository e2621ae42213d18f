/*
 * After each of four events Steve's health, the amount in slot 0, the cake's data byte and his
 * food level are printed, so the cooldown's effect shows between the first two clicks and the cake
 * click.
 */
package com.evnelio.InstaEat.example;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * Does the server's part for one plugin jar, given as the only argument: loads and enables it
 * from the jar's own folder, then sends a player's clicks and a move through it.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Made absolute so that getParentFile is not null when the jar is given by a bare name;
		// that parent becomes the plugins folder.
		File jar = new File(args[0]).getAbsoluteFile();
		PluginManager manager = new Server(jar.getParentFile()).getPluginManager();
		Plugin plugin = manager.loadPlugin(jar);
		manager.enablePlugin(plugin);

		Player steve = new Player("Steve");
		steve.addPermission("instaeat.instaheal");
		steve.addPermission("instaeat.disablehunger");
		steve.setHealth(10);
		steve.setFoodLevel(5);
		// Slot 0 is the held slot of a new stub inventory, so these three 260s are in hand.
		steve.getInventory().setItem(0, new ItemStack(260, 3));
		Block cake = new Block(92, (byte) 0);

		manager.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, null));
		print("right click in the air", steve, cake);
		manager.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, null));
		print("right click in the air again at once", steve, cake);
		// Sleeps for Eating_Cooldown, in milliseconds, as read from the loaded config.
		Thread.sleep(plugin.getConfig().getInt("Eating_Cooldown"));
		steve.getInventory().setHeldItemSlot(1);
		manager.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, cake));
		print("right click on the cake after the cooldown, empty handed", steve, cake);
		manager.callEvent(new PlayerMoveEvent(steve));
		print("move", steve, cake);
	}

	private static void print(String step, Player player, Block cake) {
		// A slot emptied by eating is null and is printed as 0.
		ItemStack apples = player.getInventory().getItem(0);
		System.out.println(step + ": health " + player.getHealth() + ", apples "
				+ (apples == null ? 0 : apples.getAmount()) + ", cake data " + cake.getData()
				+ ", food level " + player.getFoodLevel());
	}
}
