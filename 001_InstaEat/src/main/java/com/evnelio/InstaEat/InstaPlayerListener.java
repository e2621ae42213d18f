/*
 * Turns a right click with food into an instant heal, and a right click on a cake block into an
 * instant heal plus one eaten slice, for players who hold the instaeat.instaheal permission. Two
 * handlers receive the same PlayerInteractEvent and share the cooldowns map, so a heal from either
 * one blocks both until Eating_Cooldown milliseconds have passed. Every heal amount, effect switch
 * and the cooldown itself come from the plugin's config, which is read again at each check rather
 * than cached. Health rises by the configured amount and is capped at 20, one item or slice is
 * used up, and the game's own handling of the click is mostly denied or cancelled. A third handler
 * keeps the food level at 20 on every move for holders of instaeat.disablehunger.
 */
package com.evnelio.InstaEat;

import java.util.HashMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event.Result;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class InstaPlayerListener implements Listener {

	/**
	 * Maps a player name to the System.currentTimeMillis() value of that player's last instant
	 * heal. Both interact handlers read and write it, and nothing in the class removes entries, so
	 * a name stays in the map once it has healed.
	 */
	HashMap<String, Long> cooldowns = new HashMap<String, Long>();

	/**
	 * Source of every setting the handlers read through getConfig(); it is set once by the
	 * constructor and used on every event.
	 */
	public InstaEat plugin;

	public InstaPlayerListener(InstaEat plugin) {
		this.plugin = plugin;

	}

	/**
	 * Checks the permission and then the cooldown, and handles right clicks only. It then tries
	 * one block per food, each keyed by a config heal value and a held item type id. The ids
	 * differ from block to block and each block is an if/else-if, so at most one block acts on a
	 * given click.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		String playername = player.getName();

		// Players without the permission are ignored before the cooldown map is touched, so they
		// never gain an entry.
		if (!player.hasPermission("instaeat.instaheal")) {
			return;
		} else {
			// A player with no entry has never healed and skips the wait. Example: Eating_Cooldown
			// is 1000 and the last heal was at t; a click at t+400 gives 400 < 1000 and returns,
			// while a click at t+1000 goes on.
			if (cooldowns.containsKey(playername)) {
				Long time = cooldowns.get(playername);
				if ((System.currentTimeMillis() - time) < plugin.getConfig()
						.getInt("Eating_Cooldown")) {
					return;
				}
			}

			// Left clicks and physical actions fall through with no effect.
			if (event.getAction() == Action.RIGHT_CLICK_AIR
					|| event.getAction() == Action.RIGHT_CLICK_BLOCK) {
				PlayerInventory inventory = player.getInventory();

				// A heal value of 0, which is also what getInt returns for a missing key, turns
				// this food off. Each food block has two branches. One runs when health plus the
				// heal would pass 20, and it caps the result. The other runs when the sum stays at
				// or under 20, and it adds the full amount.
				if (plugin.getConfig().getInt("Apple_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 260
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Apple_Heal")) > 20) {
						// At exactly 20 health nothing is used up and no cooldown starts, but
						// health is still set to 20 and the click is cancelled. A full-health
						// player clicking with this food therefore only has the click swallowed.
						if (player.getHealth() < 20) {
							// Denying use of the held item keeps the game from also treating the
							// click as normal eating, which would consume the food a second time.
							event.setUseItemInHand(Result.DENY);
							// removeItem takes one matching item from the inventory as a whole,
							// which is not always the slot held in hand.
							inventory.removeItem(new ItemStack(260, 1));
							// The timestamp is written only when an item was actually used up, so
							// the cooldown starts only on a real heal.
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						// Cancelling the event stops any other effect the click would have, such
						// as on a block the player clicked.
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 260
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Apple_Heal")) <= 20) {
						// Example: health 14 and a heal of 4 gives 18, which is at most 20, so
						// health becomes 18. Health 18 with the same heal gives 22 and takes the
						// capped branch above.
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Apple_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(260, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// Works like the first block, and also applies the optional confusion and poison
				// effects whenever an item is used up.
				if (plugin.getConfig().getInt("SpiderEye_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 375
							&& (player.getHealth() + plugin.getConfig().getInt(
									"SpiderEye_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(375, 1));
							cooldowns.put(playername, System.currentTimeMillis());

							// The switch is read as text and compared with "true", so a missing
							// key gives null and turns the effect off, because equals on null
							// returns false.
							if ("true".equals(plugin.getConfig().getString("Confusing_Enabled"))) {
								// PotionEffect takes a duration in server ticks and an amplifier.
								// At the standard 20 ticks per second, 350 ticks last 17.5
								// seconds, and the poison below lasts 100 ticks, or 5 seconds.
								// Both effects use amplifier 3.
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.CONFUSION, 350, 3));
							}

							if ("true".equals(plugin.getConfig().getString("Poison_Enabled"))) {
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.POISON, 100, 3));
							}
						}
						// The effects sit inside the health-below-20 check, so a full-health click
						// neither uses the item nor applies effects.
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 375
							&& (player.getHealth() + plugin.getConfig().getInt(
									"SpiderEye_Heal")) <= 20) {
						// In the uncapped branch health is raised before the effects are added, so
						// the heal itself is never reduced by this click.
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("SpiderEye_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(375, 1));
						cooldowns.put(playername, System.currentTimeMillis());

						if ("true".equals(plugin.getConfig().getString("Confusing_Enabled"))) {
							player.addPotionEffect(new PotionEffect(
									PotionEffectType.CONFUSION, 350, 3));
						}

						if ("true".equals(plugin.getConfig().getString("Poison_Enabled"))) {
							player.addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, 100, 3));
						}
					}
				}

				// Same two-branch pattern, keyed by Golden_Apple_Heal and held item id 322.
				if (plugin.getConfig().getInt("Golden_Apple_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 322
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Golden_Apple_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(322, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 322
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Golden_Apple_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Golden_Apple_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(322, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// Same two-branch pattern for held item id 297, keyed by Bread_Heal.
				if (plugin.getConfig().getInt("Bread_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 297
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Bread_Heal")) > 20) {
						if (player.getHealth() < 20) {
							// In this capped branch the item is removed and the cooldown set, with
							// no DENY call before them.
							inventory.removeItem(new ItemStack(297, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 297
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Bread_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Bread_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(297, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// Uses the same optional confusion and poison effects as the SpiderEye_Heal block,
				// under the same conditions.
				if (plugin.getConfig().getInt("Raw_Fish_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 349
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Raw_Fish_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(349, 1));
							cooldowns.put(playername, System.currentTimeMillis());

							if ("true".equals(plugin.getConfig().getString("Confusing_Enabled"))) {
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.CONFUSION, 350, 3));
							}

							if ("true".equals(plugin.getConfig().getString("Poison_Enabled"))) {
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.POISON, 100, 3));
							}
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 349
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Raw_Fish_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Raw_Fish_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(349, 1));
						cooldowns.put(playername, System.currentTimeMillis());

						if ("true".equals(plugin.getConfig().getString("Confusing_Enabled"))) {
							player.addPotionEffect(new PotionEffect(
									PotionEffectType.CONFUSION, 350, 3));
						}

						if ("true".equals(plugin.getConfig().getString("Poison_Enabled"))) {
							player.addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, 100, 3));
						}
					}
				}

				// Each of the following blocks up to Mushroom_Soup_Heal repeats the plain pattern
				// with its own config key and item id.
				if (plugin.getConfig().getInt("Cooked_Fish_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 350
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Cooked_Fish_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(350, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 350
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Cooked_Fish_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Cooked_Fish_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(350, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				if (plugin.getConfig().getInt("Raw_Pork_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 319
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Raw_Pork_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(319, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 319
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Raw_Pork_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Raw_Pork_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(319, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				if (plugin.getConfig().getInt("Grilled_Pork_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 320
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Grilled_Pork_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(320, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 320
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Grilled_Pork_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Grilled_Pork_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(320, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// The uncapped branch, here as in the other blocks, does not cancel the event;
				// only item use is denied.
				if (plugin.getConfig().getInt("Cookie_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 357
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Cookie_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(357, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 357
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Cookie_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Cookie_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(357, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// Instead of simply removing the held item, this block swaps one item of id 282
				// for one of id 281.
				if (plugin.getConfig().getInt("Mushroom_Soup_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 282
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Mushroom_Soup_Heal")) > 20) {
						if (player.getHealth() < 20) {
							// Unlike the effect switches, this flag is read with getBoolean, so it
							// also works as a real YAML boolean.
							if (plugin.getConfig().getBoolean("Stack_Empty_Bowls")) {
								inventory.removeItem(new ItemStack(282, 1));
								// addItem merges into a matching stack or a free slot if there is
								// room. When the inventory is full the item is left out, because
								// the return value is ignored.
								inventory.addItem(new ItemStack(281, 1));
								// updateInventory resends the inventory to the client so that the
								// removal and the addition show up at once.
								player.updateInventory();
							} else {
								// setItemInHand replaces the whole held stack with a single item
								// of id 281, whatever the stack size was.
								inventory.setItemInHand(new ItemStack(281, 1));
							}
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 282
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Mushroom_Soup_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Mushroom_Soup_Heal"));
						// Item use is denied before the swap, so the game does not also handle the
						// held item for this click.
						event.setUseItemInHand(Result.DENY);

						if (plugin.getConfig().getBoolean("Stack_Empty_Bowls")) {
							inventory.removeItem(new ItemStack(282, 1));
							inventory.addItem(new ItemStack(281, 1));
							player.updateInventory();
						} else {
							inventory.setItemInHand(new ItemStack(281, 1));
						}
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// Applies the same optional confusion and poison effects as the SpiderEye_Heal
				// block.
				if (plugin.getConfig().getInt("Rotten_Flesh_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 367
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Rotten_Flesh_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(367, 1));
							cooldowns.put(playername, System.currentTimeMillis());

							if ("true".equals(plugin.getConfig().getString("Confusing_Enabled"))) {
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.CONFUSION, 350, 3));
							}

							if ("true".equals(plugin.getConfig().getString("Poison_Enabled"))) {
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.POISON, 100, 3));
							}
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 367
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Rotten_Flesh_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Rotten_Flesh_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(367, 1));
						cooldowns.put(playername, System.currentTimeMillis());

						if ("true".equals(plugin.getConfig().getString("Confusing_Enabled"))) {
							player.addPotionEffect(new PotionEffect(
									PotionEffectType.CONFUSION, 350, 3));
						}

						if ("true".equals(plugin.getConfig().getString("Poison_Enabled"))) {
							player.addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, 100, 3));
						}
					}
				}

				// Also applies the optional confusion and poison effects.
				if (plugin.getConfig().getInt("Raw_Chicken_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 365
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Raw_Chicken_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(365, 1));
							cooldowns.put(playername, System.currentTimeMillis());

							if ("true".equals(plugin.getConfig().getString("Confusing_Enabled"))) {
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.CONFUSION, 350, 3));
							}

							if ("true".equals(plugin.getConfig().getString("Poison_Enabled"))) {
								player.addPotionEffect(new PotionEffect(
										PotionEffectType.POISON, 100, 3));
							}
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 365
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Raw_Chicken_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Raw_Chicken_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(365, 1));
						cooldowns.put(playername, System.currentTimeMillis());

						if ("true".equals(plugin.getConfig().getString("Confusing_Enabled"))) {
							player.addPotionEffect(new PotionEffect(
									PotionEffectType.CONFUSION, 350, 3));
						}

						if ("true".equals(plugin.getConfig().getString("Poison_Enabled"))) {
							player.addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, 100, 3));
						}
					}
				}

				// Plain heal pattern, with no extra effects for this item id.
				if (plugin.getConfig().getInt("Cooked_Chicken_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 366
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Cooked_Chicken_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(366, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 366
							&& (player.getHealth() + plugin.getConfig().getInt(
									"Cooked_Chicken_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Cooked_Chicken_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(366, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// From here on the blocks use the same two-branch pattern, each with its own key
				// and item id.
				if (plugin.getConfig().getInt("Melon_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 360
							&& (player.getHealth() + plugin.getConfig().getInt("Melon_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(360, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 360
							&& (player.getHealth() + plugin.getConfig().getInt("Melon_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Melon_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(360, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				if (plugin.getConfig().getInt("Raw_Beef_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 363
							&& (player.getHealth() + plugin.getConfig().getInt("Raw_Beef_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(363, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 363
							&& (player.getHealth() + plugin.getConfig().getInt("Raw_Beef_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Raw_Beef_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(363, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				if (plugin.getConfig().getInt("Cooked_Beef_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 364
							&& (player.getHealth() + plugin.getConfig().getInt("Cooked_Beef_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(364, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 364
							&& (player.getHealth() + plugin.getConfig().getInt("Cooked_Beef_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Cooked_Beef_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(364, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				if (plugin.getConfig().getInt("Baked_Potatoe_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 393
							&& (player.getHealth() + plugin.getConfig().getInt("Baked_Potatoe_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(393, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 393
							&& (player.getHealth() + plugin.getConfig().getInt("Baked_Potatoe_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Baked_Potatoe_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(393, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// No potion effects are applied here, even though the confusion and poison
				// switches exist for other foods.
				if (plugin.getConfig().getInt("Poisonous_Potatoe_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 394
							&& (player.getHealth() + plugin.getConfig().getInt("Poisonous_Potatoe_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(394, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 394
							&& (player.getHealth() + plugin.getConfig().getInt("Poisonous_Potatoe_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Poisonous_Potatoe_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(394, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				if (plugin.getConfig().getInt("Golden_Carrot_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 396
							&& (player.getHealth() + plugin.getConfig().getInt("Golden_Carrot_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(396, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 396
							&& (player.getHealth() + plugin.getConfig().getInt("Golden_Carrot_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Golden_Carrot_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(396, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				if (plugin.getConfig().getInt("Pumpkin_Pie_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 400
							&& (player.getHealth() + plugin.getConfig().getInt("Pumpkin_Pie_Heal")) > 20) {
						if (player.getHealth() < 20) {
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(400, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
						player.setHealth(20);
						event.setCancelled(true);
					} else if (player.getItemInHand().getTypeId() == 400
							&& (player.getHealth() + plugin.getConfig().getInt("Pumpkin_Pie_Heal")) <= 20) {
						player.setHealth(player.getHealth()
								+ plugin.getConfig().getInt("Pumpkin_Pie_Heal"));
						event.setUseItemInHand(Result.DENY);
						inventory.removeItem(new ItemStack(400, 1));
						cooldowns.put(playername, System.currentTimeMillis());
					}
				}

				// Adds a block check around the heal: a right click on a block of type id 60 while
				// holding this item skips the heal completely.
				if (plugin.getConfig().getInt("Potatoe_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 392
							&& (player.getHealth() + plugin.getConfig().getInt("Potatoe_Heal")) > 20) {
						// On RIGHT_CLICK_BLOCK, getClickedBlock is not null, so getTypeId can be
						// called. The || stops before that call for RIGHT_CLICK_AIR, where no
						// block is clicked.
						if (event.getAction() == Action.RIGHT_CLICK_AIR
								|| (event.getAction() == Action.RIGHT_CLICK_BLOCK && event
										.getClickedBlock().getTypeId() != 60)) {
							if (player.getHealth() < 20) {
								event.setUseItemInHand(Result.DENY);
								inventory.removeItem(new ItemStack(392, 1));
								cooldowns.put(playername, System.currentTimeMillis());
							}
							// This capped branch sets health to 20 but does not cancel the event,
							// unlike most other foods.
							player.setHealth(20);
						}
					} else if (player.getItemInHand().getTypeId() == 392
							&& (player.getHealth() + plugin.getConfig().getInt("Potatoe_Heal")) <= 20) {
						// The same block test guards the uncapped branch, so clicking a block of
						// id 60 never heals and never uses up the item.
						if (event.getAction() == Action.RIGHT_CLICK_AIR
								|| (event.getAction() == Action.RIGHT_CLICK_BLOCK && event
										.getClickedBlock().getTypeId() != 60)) {
							player.setHealth(player.getHealth()
									+ plugin.getConfig().getInt("Potatoe_Heal"));
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(392, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
					}
				}

				// Same block-guarded pattern as Potato_Heal, keyed by Carrot_Heal and held item id
				// 391.
				if (plugin.getConfig().getInt("Carrot_Heal") != 0) {
					if (player.getItemInHand().getTypeId() == 391
							&& (player.getHealth() + plugin.getConfig().getInt("Carrot_Heal")) > 20) {
						if (event.getAction() == Action.RIGHT_CLICK_AIR
								|| (event.getAction() == Action.RIGHT_CLICK_BLOCK && event
										.getClickedBlock().getTypeId() != 60)) {
							if (player.getHealth() < 20) {
								event.setUseItemInHand(Result.DENY);
								inventory.removeItem(new ItemStack(391, 1));
								cooldowns.put(playername, System.currentTimeMillis());
							}
							player.setHealth(20);
						}
					} else if (player.getItemInHand().getTypeId() == 391
							&& (player.getHealth() + plugin.getConfig().getInt("Carrot_Heal")) <= 20) {
						// When the test fails, health, inventory and cooldown all stay unchanged,
						// and the game handles the click as normal.
						if (event.getAction() == Action.RIGHT_CLICK_AIR
								|| (event.getAction() == Action.RIGHT_CLICK_BLOCK && event
										.getClickedBlock().getTypeId() != 60)) {
							player.setHealth(player.getHealth()
									+ plugin.getConfig().getInt("Carrot_Heal"));
							event.setUseItemInHand(Result.DENY);
							inventory.removeItem(new ItemStack(391, 1));
							cooldowns.put(playername, System.currentTimeMillis());
						}
					}
				}
			}
		}
	}

	/**
	 * Second handler on the same interact event; it heals from a clicked block of type id 92
	 * rather than from a held item. Bukkit sets no order between handlers of equal priority. If
	 * either handler records a heal and Eating_Cooldown is above zero, the other sees elapsed time
	 * near 0 and returns, so one click heals at most once.
	 */
	@EventHandler
	public void onCakeEat(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		String playername = player.getName();

		// The same permission as for item heals, so one node turns on both kinds of instant heal.
		if (!player.hasPermission("instaeat.instaheal")) {
			return;
		} else {
			// The cooldown map is shared with onPlayerInteract, so eating an item also delays
			// eating cake, and the other way round.
			if (cooldowns.containsKey(playername)) {
				Long time = cooldowns.get(playername);
				if ((System.currentTimeMillis() - time) < plugin.getConfig()
						.getInt("Eating_Cooldown")) {
					return;
				}
			}

			// getClickedBlock is checked for null before any call on it, and a Cake_Heal of 0
			// turns cake healing off.
			if (plugin.getConfig().getInt("Cake_Heal") != 0
					&& event.getClickedBlock() != null
					&& event.getAction() == Action.RIGHT_CLICK_BLOCK) {

				if (event.getClickedBlock().getTypeId() == 92
						&& (player.getHealth() + plugin.getConfig().getInt(
								"Cake_Heal")) > 20) {
					// Capped branch. A slice is eaten, the click is cancelled so the game takes no
					// bite of its own, and the cooldown starts only when health is below 20. Item use
					// is denied either way.
					if (player.getHealth() < 20) {
						// eatSlice changes the block first, so the slice taken matches the heal
						// just granted.
						eatSlice(event.getClickedBlock());
						event.setCancelled(true);
						cooldowns.put(playername, System.currentTimeMillis());
					}
					player.setHealth(20);
					// Denying item use keeps whatever the player holds from also being used on the
					// clicked block.
					event.setUseItemInHand(Result.DENY);
				} else if (event.getClickedBlock().getTypeId() == 92
						&& (player.getHealth() + plugin.getConfig().getInt(
								"Cake_Heal")) <= 20) {
					// Example: health 12 and Cake_Heal 4 give 16; a slice is eaten and the
					// cooldown starts.
					player.setHealth(player.getHealth()
							+ plugin.getConfig().getInt("Cake_Heal"));
					eatSlice(event.getClickedBlock());
					// Cancelling here, before the game handles the click, keeps a second slice
					// from going as the game's own bite.
					event.setCancelled(true);
					event.setUseItemInHand(Result.DENY);
					cooldowns.put(playername, System.currentTimeMillis());
				}

			}
		}
	}

	// Eats one slice; the last slice removes the cake block.
	private void eatSlice(Block cake) {
		// The block data counts slices already eaten, from 0 up to 6 of the cake's seven.
		byte slices = cake.getData();

		// At 6, one more bite would leave no slices, so the block is set to type id 0 instead of
		// going to 7.
		if (slices == 6) {
			cake.setTypeId(0);
		} else {
			cake.setData((byte) (slices + 1));
		}
	}

	/**
	 * Runs on every movement event, so a player with the permission has the food level reset to 20
	 * many times a second while moving.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event) {

		Player player = event.getPlayer();

		// Only the permission is checked, with no config switch; a player without it is left with
		// the game's normal hunger.
		if (player.hasPermission("instaeat.disablehunger")) {
			// 20 is the highest food level; the value is set again on each move, even when it is
			// already full.
			player.setFoodLevel(20);
		}
	}
}
