/*
 * Turns a right-click while holding certain foods, or a right-click on one block type, into an
 * immediate health gain instead of the normal eating, and keeps food level full for players with a
 * second permission. Each food section reads its heal amount from the plugin configuration at the
 * time of the click. It then either adds that amount or caps health at 20, removes one item, and
 * records the time in a per-player map. Both interact handlers check that map first, so they share
 * one cooldown. Some foods also apply configured potion effects, one swaps the held stack for
 * another item id, and the cake handler changes block data through a helper that counts slices.
 * The move handler refills hunger whenever the player moves.
 */
package com.evnelio.InstaEat;

import java.util.HashMap;

import org.bukkit.ChatColor;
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

/**
 * Registered as a Bukkit listener, so the server calls the three annotated handlers. Two of them
 * take the same PlayerInteractEvent type, so both run for one click, and each checks the shared
 * cooldown map on its own.
 */
public class InstaPlayerListener implements Listener {


    /**
     * Maps a player name to the System.currentTimeMillis() value of that player's last instant
     * heal from either interact handler. Entries are overwritten on each heal and never removed in
     * this class, so the map holds one entry for every name that has healed. Because both handlers
     * read and write it, eating food also delays cake, and the reverse.
     */
    HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	
    /**
     * Each event reads settings through plugin.getConfig() when it fires rather than caching them,
     * so every heal amount, flag and the cooldown length are looked up again on each click.
     */
    public InstaEat plugin;
    /**
     * Only the plugin reference is stored here. The cooldown map starts empty for each new
     * listener instance, so a fresh instance forgets earlier cooldowns.
     */
    public InstaPlayerListener(InstaEat instance) {
        plugin = instance;
        }

    //When the player interacts with something
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {

        //Declare variables
        Player player = event.getPlayer();

        // The name is the cooldown key. Without the heal permission the handler does nothing at
        // all. Otherwise it returns early while the last stored heal is newer than Eating_Cooldown
        // milliseconds. For example, with a cooldown of 2000 and a heal stored at 10000, a click
        // at 11500 gives 1500 < 2000 and is ignored, while a click at 12000 gives 2000 and goes
        // through. A cooldown of 0 never blocks, because the difference is never below zero under
        // a normal clock.
        String playername = player.getName();

        //Check to see if the player has permission
        if (player.hasPermission("instaeat.instaheal")) {
            //If the player's name is in the list of cooldowns
            if (cooldowns.containsKey(playername)) {
                //Store the time when they ate the food
                Long time = cooldowns.get(playername);
                //If their cooldown is still active
                if (System.currentTimeMillis() - time < plugin.getConfig().getInt("Eating_Cooldown")) {
                    //Cancel (They can't eat)
                    return;
                }

            }

                //If the player right clicks
                if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                    //Get the player's inventory
                    PlayerInventory inventory = player.getInventory();

                    //For All Heal Settings
                    //Apples


                    if(plugin.getConfig().getInt("Apple_Heal") != 0) {
                        // Every food section has this shape. It is skipped entirely when its heal
                        // setting is 0, and otherwise it splits on whether health plus heal passes
                        // 20. With Apple_Heal 8, health 15 gives 23, which is over 20, so this
                        // branch runs. Health 12 gives exactly 20 and falls through to the else-if
                        // below. All sections run one after another because none returns after a
                        // successful heal, and each one looks at the held stack again.
                        if (player.getItemInHand().getTypeId() == 260 && player.getHealth() + plugin.getConfig().getInt("Apple_Heal") > 20) {

                            // At exactly 20 health nothing is consumed and no time is recorded.
                            // The lines after this if still set health to 20 and cancel the click,
                            // so a full-health player's right-click with this item is cancelled
                            // whenever its heal is enabled.
                            if (player.getHealth() < 20) {
                                // A custom display name on the held item ends the whole handler
                                // with a message. No later food section runs, and nothing is
                                // consumed or timed for this click.
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                // Denying the item use stops the game's own eating, so only this
                                // instant heal applies. removeItem then takes one matching item
                                // out of the inventory, and the stored time starts the cooldown.
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(260, 1));
                                // The cooldown is written only when an item is actually consumed,
                                // never on the full-health path, so clicking while full does not
                                // start a wait.
                                cooldowns.put(playername, System.currentTimeMillis());
                                }
                            }

                            // Health is capped at 20 instead of being raised by the heal amount.
                            // Any part of the heal above the cap is dropped: health 15 with heal 8
                            // ends at 20, not 23.
                            player.setHealth(20);
                            // Cancelling the whole interaction also stops any block use this
                            // right-click would otherwise trigger, on top of the denied item use.
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 260 && player.getHealth() + plugin.getConfig().getInt("Apple_Heal") <= 20) {
                            // Reached when health plus heal is at most 20, so adding the heal
                            // cannot pass the cap. For example, health 12 and heal 8 ends at
                            // exactly 20. A negative heal setting also lands here, since the sum
                            // is then below the current health.
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // Health is raised before the item is removed. This path does not
                            // cancel the event; it only denies the item use.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Apple_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(260, 1));

                            // Stamping the time here means a second click inside the cooldown
                            // returns at the top of the handler before any food section is
                            // reached.
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //Spider Eye
                    if(plugin.getConfig().getInt("SpiderEye_Heal") != 0) {
                        // Same threshold test as the section above, using SpiderEye_Heal. This
                        // section also applies optional potion effects, and only on the paths that
                        // consume an item.
                        if (player.getItemInHand().getTypeId() == 375 && player.getHealth() + plugin.getConfig().getInt("SpiderEye_Heal") > 20) {

                            // At full health the effects below are skipped along with consumption,
                            // but the health is still set and the click cancelled.
                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                // The order is: deny the use, take one item, stamp the time, then
                                // apply any enabled effects. The effects do not change the health
                                // just set.
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(375, 1));
                                cooldowns.put(playername, System.currentTimeMillis());
                                // Calling equals on the literal copes with a missing setting,
                                // because a null string compares false. The effect is on only when
                                // the setting reads exactly "true" in lowercase. It applies
                                // CONFUSION for 350 ticks at amplifier 3, and since amplifier 0 is
                                // the first level, 3 is the fourth.
                                if ("true".equals(plugin.getConfig().getString("Confusing_Enabled")))
		    				        player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));

                                // Checked separately from the confusion flag, so either effect can
                                // be on alone. POISON lasts 100 ticks, which is five seconds at 20
                                // ticks per second, at amplifier 3.
                                if ("true".equals(plugin.getConfig().getString("Poison_Enabled")))
                                player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 3));

                                }
                            }

                            // Runs for both sub-cases of the over-cap branch: after consuming when
                            // below 20, or with no consumption when already full.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 375 && player.getHealth() + plugin.getConfig().getInt("SpiderEye_Heal") <= 20) {
                            // Under-cap path for this food. The renamed-item check comes before
                            // any change, so a renamed stack leaves health, inventory and cooldown
                            // untouched.
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // Adds the full configured amount. For example, health 10 with
                            // SpiderEye_Heal 4 gives 14, and health 16 with the same setting gives
                            // exactly 20.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("SpiderEye_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(375, 1));
                            cooldowns.put(playername, System.currentTimeMillis());
                            // The same two independent flags as the over-cap path apply here, so
                            // effects follow every consumed item of this type whichever branch
                            // heals.
                            if ("true".equals(plugin.getConfig().getString("Confusing_Enabled")))
                            player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));

                            if ("true".equals(plugin.getConfig().getString("Poison_Enabled")))
                            player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 3));

                            }
                        }
                    }

                    //Golden Apple
                    if(plugin.getConfig().getInt("Golden_Apple_Heal") != 0) {
                        // Same pattern, keyed on Golden_Apple_Heal. This section applies no potion
                        // effects; only health, inventory and cooldown change.
                        if (player.getItemInHand().getTypeId() == 322 && player.getHealth() + plugin.getConfig().getInt("Golden_Apple_Heal") > 20) {

                            // Consumption and the cooldown stamp depend on health being below 20.
                            // The cap and cancel after this if apply either way.
                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(322, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            // With Golden_Apple_Heal 10 and health 14, the sum 24 passes the cap,
                            // so health becomes 20 and four points of the heal are dropped.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 322 && player.getHealth() + plugin.getConfig().getInt("Golden_Apple_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // With Golden_Apple_Heal 10 and health 9, the sum 19 stays under the
                            // cap, so health becomes 19 here.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Golden_Apple_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(322, 1));
                            cooldowns.put(playername, System.currentTimeMillis());
                            }
                        }
                    }

                    //Bread
                    if(plugin.getConfig().getInt("Bread_Heal") != 0) {
                        // Same threshold test with Bread_Heal. In this section's over-cap path the
                        // item use is not set to DENY before removal, but the event is still
                        // cancelled after the cap.
                        if (player.getItemInHand().getTypeId() == 297 && player.getHealth() + plugin.getConfig().getInt("Bread_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                // One matching item leaves the inventory and the time is stored.
                                // Health is set by the cap line that follows this if.
                                inventory.removeItem(new ItemStack(297, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 297 && player.getHealth() + plugin.getConfig().getInt("Bread_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // Under-cap path: add, deny the use, remove one item, stamp the time,
                            // in the same order as the other plain foods.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Bread_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(297, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //RawFish
                    if(plugin.getConfig().getInt("Raw_Fish_Heal") != 0) {
                        // Raw fish follows the spider eye layout, including the optional confusion
                        // and poison effects read from the same two settings on each click.
                        if (player.getItemInHand().getTypeId() == 349 && player.getHealth() + plugin.getConfig().getInt("Raw_Fish_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(349, 1));
                                cooldowns.put(playername, System.currentTimeMillis());
                                // Effects are applied after the cooldown stamp. A player still
                                // under an earlier effect simply receives it again through
                                // addPotionEffect.
                                if ("true".equals(plugin.getConfig().getString("Confusing_Enabled")))
				    			player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));

                                if ("true".equals(plugin.getConfig().getString("Poison_Enabled")))
                                player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 3));

                                }
                            }

                            // Capping and cancelling happen outside the below-20 check, so a
                            // full-health click with this food is cancelled without any effect or
                            // item loss.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 349 && player.getHealth() + plugin.getConfig().getInt("Raw_Fish_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // With Raw_Fish_Heal 2 and health 17, health becomes 19. One item is
                            // taken, and any enabled effects follow.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Raw_Fish_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(349, 1));
                            cooldowns.put(playername, System.currentTimeMillis());
                            if ("true".equals(plugin.getConfig().getString("Confusing_Enabled")))
                            player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));

                            if ("true".equals(plugin.getConfig().getString("Poison_Enabled")))
                            player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 3));

                            }
                        }
                    }

                    //CookedFish
                    if(plugin.getConfig().getInt("Cooked_Fish_Heal") != 0) {
                        // Same pattern, keyed on Cooked_Fish_Heal, with no potion effects.
                        if (player.getItemInHand().getTypeId() == 350 && player.getHealth() + plugin.getConfig().getInt("Cooked_Fish_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(350, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            // Full-health clicks reach this line too, so they are cancelled even
                            // though no item was taken.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 350 && player.getHealth() + plugin.getConfig().getInt("Cooked_Fish_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // Adds the configured amount directly. Nothing here rounds or clamps
                            // below zero; the under-cap test only guarantees the result is at most
                            // 20.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Cooked_Fish_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(350, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //RawPorkChop
                    if(plugin.getConfig().getInt("Raw_Pork_Heal") != 0) {
                        // Same pattern, keyed on Raw_Pork_Heal, with no potion effects in this
                        // section.
                        if (player.getItemInHand().getTypeId() == 319 && player.getHealth() + plugin.getConfig().getInt("Raw_Pork_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(319, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            // Health is forced to 20 whether or not an item was consumed, which
                            // only makes a difference when health was below 20.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 319 && player.getHealth() + plugin.getConfig().getInt("Raw_Pork_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // Under-cap heal for this item. The time stamp that follows blocks
                            // both interact handlers for the configured cooldown.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Raw_Pork_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(319, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //GrilledPorkChop
                    if(plugin.getConfig().getInt("Grilled_Pork_Heal") != 0) {
                        // Same pattern, keyed on Grilled_Pork_Heal.
                        if (player.getItemInHand().getTypeId() == 320 && player.getHealth() + plugin.getConfig().getInt("Grilled_Pork_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(320, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            // With Grilled_Pork_Heal 8 and health 13, the sum 21 is over the cap,
                            // so health becomes 20 and one point is dropped.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 320 && player.getHealth() + plugin.getConfig().getInt("Grilled_Pork_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // With Grilled_Pork_Heal 8 and health 12, the sum 20 is not over the
                            // cap, so this path runs and health ends at exactly 20.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Grilled_Pork_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(320, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //Cookie
                    if(plugin.getConfig().getInt("Cookie_Heal") != 0) {
                        // Same pattern, keyed on Cookie_Heal. A small heal amount makes the
                        // under-cap branch the common one, except when health is near full.
                        if (player.getItemInHand().getTypeId() == 357 && player.getHealth() + plugin.getConfig().getInt("Cookie_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(357, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            // Reached for every held stack of this id once health plus Cookie_Heal
                            // passes 20.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 357 && player.getHealth() + plugin.getConfig().getInt("Cookie_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // With Cookie_Heal 1 and health 19, the sum 20 is not over the cap, so
                            // health becomes 20 through this path rather than the cap.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Cookie_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(357, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //Mushroom Stew
                    if(plugin.getConfig().getInt("Mushroom_Soup_Heal") != 0) {
                        // Same threshold test with Mushroom_Soup_Heal, but this section swaps the
                        // held item instead of only removing it. Item id 281 replaces 282 in one
                        // of two ways, chosen by Stack_Empty_Bowls.
                        if (player.getItemInHand().getTypeId() == 282 && player.getHealth() + plugin.getConfig().getInt("Mushroom_Soup_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                    // getBoolean is used for this flag, unlike the effect flags
                                    // that compare strings. When it is true, one 282 is removed
                                    // and one 281 is added to the inventory, where it can join an
                                    // existing stack.
                                    if (plugin.getConfig().getBoolean("Stack_Empty_Bowls")) {
                                        inventory.removeItem(new ItemStack(282, 1));
                                        // addItem places the new item into any free or matching
                                        // slot, not necessarily the hand slot.
                                        inventory.addItem(new ItemStack(281, 1));
                                        // Forces the client's view of the inventory to match the
                                        // server after the remove and add.
                                        player.updateInventory();
                                    }
                                    else{
                                        // When stacking is off, the whole held stack is replaced
                                        // by a single 281. If the hand held several 282 items, all
                                        // of them are replaced at once, not just one.
                                        inventory.setItemInHand(new ItemStack(281, 1));
                                    }
                                    cooldowns.put(playername, System.currentTimeMillis());
                                }
                            }
                            // In this section's over-cap path the item use is not denied, but the
                            // cancel that follows still applies to the click.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 282 && player.getHealth() + plugin.getConfig().getInt("Mushroom_Soup_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // With Mushroom_Soup_Heal 6 and health 10, health becomes 16 before
                            // the item swap.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Mushroom_Soup_Heal"));
                            event.setUseItemInHand(Result.DENY);
                                // The same two swap modes as the over-cap path, so the setting
                                // behaves the same whichever health branch runs.
                                if (plugin.getConfig().getBoolean("Stack_Empty_Bowls")) {
                                    inventory.removeItem(new ItemStack(282, 1));
                                    inventory.addItem(new ItemStack(281, 1));
                                    player.updateInventory();
                                }
                                else{
                                    // Replaces the held stack without an inventory update call,
                                    // unlike the stacking path.
                                    inventory.setItemInHand(new ItemStack(281, 1));
                                }
                            cooldowns.put(playername, System.currentTimeMillis());
                            }
                        }
                    }

                    //RottenFlesh
                    if(plugin.getConfig().getInt("Rotten_Flesh_Heal") != 0) {
                        // Rotten flesh follows the spider eye layout, with both optional effects
                        // after consumption.
                        if (player.getItemInHand().getTypeId() == 367 && player.getHealth() + plugin.getConfig().getInt("Rotten_Flesh_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(367, 1));
                                cooldowns.put(playername, System.currentTimeMillis());
                                // The confusion setting is read again on every consumed item, so a
                                // config change takes effect on the next click once the plugin's
                                // loaded config changes.
                                if ("true".equals(plugin.getConfig().getString("Confusing_Enabled")))
				    			player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));

                                if ("true".equals(plugin.getConfig().getString("Poison_Enabled")))
                                player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 3));

                                }
                            }

                            // No effects are applied at full health, because nothing is consumed
                            // there. The click is still capped and cancelled.
                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 367 && player.getHealth() + plugin.getConfig().getInt("Rotten_Flesh_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // With Rotten_Flesh_Heal 3 and health 5, health becomes 8. One item is
                            // taken, the time is stamped, and the enabled effects are applied.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Rotten_Flesh_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(367, 1));
                            cooldowns.put(playername, System.currentTimeMillis());
                            if ("true".equals(plugin.getConfig().getString("Confusing_Enabled")))
                            player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));

                            if ("true".equals(plugin.getConfig().getString("Poison_Enabled")))
                            player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 3));

                            }
                        }
                    }

                    //RawChicken
                    if(plugin.getConfig().getInt("Raw_Chicken_Heal") != 0) {
                        // Raw chicken also uses the spider eye layout, with the same two effect
                        // settings shared by every food that has effects.
                        if (player.getItemInHand().getTypeId() == 365 && player.getHealth() + plugin.getConfig().getInt("Raw_Chicken_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(365, 1));
                                cooldowns.put(playername, System.currentTimeMillis());
                                // Confusion here uses the same 350 ticks and amplifier 3 as every
                                // other food in this handler.
                                if ("true".equals(plugin.getConfig().getString("Confusing_Enabled")))
				    			player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));

                                if ("true".equals(plugin.getConfig().getString("Poison_Enabled")))
                                player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 3));

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 365 && player.getHealth() + plugin.getConfig().getInt("Raw_Chicken_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // Under-cap heal, followed by removal, time stamp and optional effects
                            // in the same order as the over-cap path.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Raw_Chicken_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(365, 1));
                            cooldowns.put(playername, System.currentTimeMillis());
                            if ("true".equals(plugin.getConfig().getString("Confusing_Enabled")))
                            player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 350, 3));

                            if ("true".equals(plugin.getConfig().getString("Poison_Enabled")))
                            player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 3));

                            }
                        }
                    }

                    //CookedChicken
                    if(plugin.getConfig().getInt("Cooked_Chicken_Heal") != 0) {
                        // Same pattern, keyed on Cooked_Chicken_Heal, with no effects.
                        if (player.getItemInHand().getTypeId() == 366 && player.getHealth() + plugin.getConfig().getInt("Cooked_Chicken_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(366, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 366 && player.getHealth() + plugin.getConfig().getInt("Cooked_Chicken_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // With Cooked_Chicken_Heal 6 and health 14, health becomes exactly 20
                            // through this path.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Cooked_Chicken_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(366, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //MelonSlice
                    if(plugin.getConfig().getInt("Melon_Heal") != 0) {
                        // Same pattern, keyed on Melon_Heal, with no effects.
                        if (player.getItemInHand().getTypeId() == 360 && player.getHealth() + plugin.getConfig().getInt("Melon_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(360, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 360 && player.getHealth() + plugin.getConfig().getInt("Melon_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // With Melon_Heal 2 and health 7, health becomes 9.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Melon_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(360, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //RawBeef
                    if(plugin.getConfig().getInt("Raw_Beef_Heal") != 0) {
                        // Same pattern, keyed on Raw_Beef_Heal, with no effects.
                        if (player.getItemInHand().getTypeId() == 363 && player.getHealth() + plugin.getConfig().getInt("Raw_Beef_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(363, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 363 && player.getHealth() + plugin.getConfig().getInt("Raw_Beef_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Raw_Beef_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(363, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //CookedBeef
                    if(plugin.getConfig().getInt("Cooked_Beef_Heal") != 0) {
                        // Same pattern, keyed on Cooked_Beef_Heal, with no effects.
                        if (player.getItemInHand().getTypeId() == 364 && player.getHealth() + plugin.getConfig().getInt("Cooked_Beef_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(364, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 364 && player.getHealth() + plugin.getConfig().getInt("Cooked_Beef_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Cooked_Beef_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(364, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //BakedPotato
                    if(plugin.getConfig().getInt("Baked_Potatoe_Heal") != 0) {
                        // Same pattern, keyed on Baked_Potatoe_Heal, with the key spelled as it is
                        // read from the configuration.
                        if (player.getItemInHand().getTypeId() == 393 && player.getHealth() + plugin.getConfig().getInt("Baked_Potatoe_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(393, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 393 && player.getHealth() + plugin.getConfig().getInt("Baked_Potatoe_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Baked_Potatoe_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(393, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //PoisonousPotato
                    if(plugin.getConfig().getInt("Poisonous_Potatoe_Heal") != 0) {
                        // Same pattern, keyed on Poisonous_Potatoe_Heal. This section applies no
                        // potion effects, because it never reads the confusion or poison flags.
                        if (player.getItemInHand().getTypeId() == 394 && player.getHealth() + plugin.getConfig().getInt("Poisonous_Potatoe_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(394, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 394 && player.getHealth() + plugin.getConfig().getInt("Poisonous_Potatoe_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            // Only the health change, item removal and time stamp happen here. The
                            // effect settings play no part for this item.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Poisonous_Potatoe_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(394, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //GoldenCarrot
                    if(plugin.getConfig().getInt("Golden_Carrot_Heal") != 0) {
                        // Same pattern, keyed on Golden_Carrot_Heal, with no effects.
                        if (player.getItemInHand().getTypeId() == 396 && player.getHealth() + plugin.getConfig().getInt("Golden_Carrot_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(396, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 396 && player.getHealth() + plugin.getConfig().getInt("Golden_Carrot_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Golden_Carrot_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(396, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //PumpkinPie
                    if(plugin.getConfig().getInt("Pumpkin_Pie_Heal") != 0) {
                        // Same pattern, keyed on Pumpkin_Pie_Heal, with no effects.
                        if (player.getItemInHand().getTypeId() == 400 && player.getHealth() + plugin.getConfig().getInt("Pumpkin_Pie_Heal") > 20) {

                            if (player.getHealth() < 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                event.setUseItemInHand(Result.DENY);
                                inventory.removeItem(new ItemStack(400, 1));
                                cooldowns.put(playername, System.currentTimeMillis());

                                }
                            }

                            player.setHealth(20);
                            event.setCancelled(true);
                        } else if (player.getItemInHand().getTypeId() == 400 && player.getHealth() + plugin.getConfig().getInt("Pumpkin_Pie_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Pumpkin_Pie_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(400, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }

                    //Potato
                    if(plugin.getConfig().getInt("Potatoe_Heal") != 0) {
                        // Potato section. Here an extra action test decides whether anything
                        // happens at all, and the over-cap path does not cancel the event.
                        if (player.getItemInHand().getTypeId() == 392 && player.getHealth() + plugin.getConfig().getInt("Potatoe_Heal") > 20) {
                            // && binds tighter than ||, so this reads as right-click-air, or
                            // right-click-block on a block whose type id is not 60.
                            // getClickedBlock() is only called in the block case, where a block
                            // exists. Since the handler already requires a right-click, the only
                            // effect is to skip clicks on block type 60.
                            if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK && (event.getClickedBlock().getTypeId() != 60)) {
                                // Below 20 health one item is consumed and timed, as in the other
                                // sections.
                                if (player.getHealth() < 20) {
                                    if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                        player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                        return;
                                    } else {
                                    event.setUseItemInHand(Result.DENY);
                                    inventory.removeItem(new ItemStack(392, 1));
                                    cooldowns.put(playername, System.currentTimeMillis());

                                    }
                                }

                                // Health is capped inside the action test. Clicks on block type 60
                                // leave health and inventory untouched, and this path never
                                // cancels the event.
                                player.setHealth(20);
                            }
                        } else if (player.getItemInHand().getTypeId() == 392 && player.getHealth() + plugin.getConfig().getInt("Potatoe_Heal") <= 20) {
                            if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                return;
                            } else {
                                // The same block-type test applies on the under-cap path, but only
                                // after the renamed-item check. A renamed potato still gets its
                                // message even when clicking block type 60.
                                if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK && (event.getClickedBlock().getTypeId() != 60)) {
                            // Adds Potatoe_Heal, denies the use, removes one item and stamps the
                            // time. The event is not cancelled here either.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Potatoe_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(392, 1));
                            cooldowns.put(playername, System.currentTimeMillis());
                                }
                            }
                        }
                    }

                    //Carrot
                    if(plugin.getConfig().getInt("Carrot_Heal") != 0) {
                        // Carrot section, with the same block type 60 exclusion and no event
                        // cancel as the potato section.
                        if (player.getItemInHand().getTypeId() == 391 && player.getHealth() + plugin.getConfig().getInt("Carrot_Heal") > 20) {
                            // As above, a right-click in the air always passes, and a right-click
                            // on a block passes unless its type id is 60.
                            if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK && (event.getClickedBlock().getTypeId() != 60)) {
                                if (player.getHealth() < 20) {
                                    if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                        player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                        return;
                                    } else {
                                    event.setUseItemInHand(Result.DENY);
                                    inventory.removeItem(new ItemStack(391, 1));
                                    cooldowns.put(playername, System.currentTimeMillis());

                                    }
                                }

                                // Caps health for any passing click, including one at full health
                                // where nothing was consumed.
                                player.setHealth(20);
                            }

                            } else if (player.getItemInHand().getTypeId() == 391 && player.getHealth() + plugin.getConfig().getInt("Carrot_Heal") <= 20) {
                                if (player.getItemInHand().getItemMeta().hasDisplayName()){
                                    player.sendMessage(ChatColor.RED + "You can't eat renamed food.");
                                    return;
                                } else {
                                // Under-cap path: after the renamed check, clicks on block type 60
                                // do nothing. Any other right-click adds Carrot_Heal and consumes
                                // one item.
                                if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK && (event.getClickedBlock().getTypeId() != 60)) {
                            // With Carrot_Heal 3 and health 11, health becomes 14.
                            player.setHealth(player.getHealth() + plugin.getConfig().getInt("Carrot_Heal"));
                            event.setUseItemInHand(Result.DENY);
                            inventory.removeItem(new ItemStack(391, 1));
                            cooldowns.put(playername, System.currentTimeMillis());

                            }
                        }
                    }
                 }
            }
        }
    }
    //When the player eats cake
    @EventHandler
    public void onCakeEat(PlayerInteractEvent event){

        //Declare variables
        Player player = event.getPlayer();
        // This handler fires on the same interact events as the food handler, with its own
        // permission and cooldown check. When Eating_Cooldown is above zero, whichever handler
        // runs second for a click sees the time written by the first if it healed, so one click
        // heals at most once across both.
        String playername = player.getName();

        //If the player has permission
        if (player.hasPermission("instaeat.instaheal")) {
            //And if the player's name is already in the list of players who ate
            if (cooldowns.containsKey(playername)) {
                //Get the time they ate and put it into a variable
                Long time = cooldowns.get(playername);
                //If the cooldown is still active
                if (System.currentTimeMillis() - time < plugin.getConfig().getInt("Eating_Cooldown")) {
                    //Cancel (Don't eat cake)
                    return;
                }
            }
                //Cake
                //If the cake heal Is not 0

                if (plugin.getConfig().getInt("Cake_Heal") != 0) {
                    // A Cake_Heal of 0 disables this handler. The null check covers clicks with no
                    // block, such as right-clicks in the air, before the block's type is read.
                    if(event.getClickedBlock() != null) {  //If the player clicked a block
                        // Only a right-click on a block counts. Left-clicks, including left-clicks
                        // on this block, pass through unchanged.
                        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) { //If the player right clicks the block
                            // The held item plays no part here; any right-click on a block of type
                            // 92 counts. With Cake_Heal 4 and health 18, the sum 22 passes the
                            // cap, so this branch runs.
                            if (event.getClickedBlock().getTypeId() == 92 && player.getHealth() + plugin.getConfig().getInt("Cake_Heal") > 20) { //If the type of cake is 92, and also if their health + the amount of cake they are eating is greater than 20

                                // A slice is taken and the time stamped only below full health. At
                                // 20 health this if is skipped.
                                if (player.getHealth() < 20) { //If their health is less than 20
                                    // A slice is eaten only below full health, in this branch,
                                    // and the click is cancelled so the game takes no bite of its own.
                                    eatSlice(event.getClickedBlock());
                                    // Cancelling after the slice is removed keeps the block change
                                    // made by eatSlice as the only change to the cake.
                                    event.setCancelled(true);
                                    // This time stamp also blocks the food handler for the
                                    // cooldown, because both handlers share the map.
                                    cooldowns.put(playername, System.currentTimeMillis());
                                }
                                // Runs at full health too. In that case nothing is eaten, no time
                                // is stored and the event is not cancelled; only the held item's
                                // use is denied on the next line.
                                player.setHealth(20);
                                // Denies use of whatever the player holds, so an item in hand is
                                // not used on this click.
                                event.setUseItemInHand(Result.DENY);
                            } else if (event.getClickedBlock().getTypeId() == 92 && player.getHealth() + plugin.getConfig().getInt("Cake_Heal") <= 20) { //If their health + the amount of Cake is less than or equal to 20


                                // With Cake_Heal 4 and health 10, the sum 14 is at most 20, so
                                // health becomes 14.
                                player.setHealth(player.getHealth() + plugin.getConfig().getInt("Cake_Heal")); //Health + Amount of Cake
                                // On this path a slice is always taken, because a health plus heal
                                // of at most 20 with a positive heal means health is below 20.
                                eatSlice(event.getClickedBlock());
                                // Cancelling keeps the game from applying its own interaction with
                                // the block on top of the slice taken by eatSlice.
                                event.setCancelled(true);
                                event.setUseItemInHand(Result.DENY);
                                // The stamp comes after the slice and health change, so a second
                                // click within Eating_Cooldown milliseconds returns at the top of
                                // this handler.
                                cooldowns.put(playername, System.currentTimeMillis());
                            }
                        }
                    }
                }
        }
    }
    //Eats one slice of the cake
    private void eatSlice(Block cake) {
        // Block data counts slices eaten, 0 to 6 of seven, so 6 means one slice is left.
        byte slices = cake.getData();
        // The last slice removes the block by setting it to type 0. Any other value is raised by
        // one. No upper bound check is made for values above 6.
        if (slices == 6) //If only one slice is left in the cake
            cake.setTypeId(0); //Remove the cake
            else
                    cake.setData((byte)(slices + 1));  //Otherwise take away another slice

    }
    //For disabling hunger
    //player moves
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerMove(PlayerMoveEvent event)
    {
        // Runs on every movement event, so a player with the disable-hunger permission has food
        // level reset to the maximum of 20 whenever they move. A player who stands still is not
        // refilled by this handler, and saturation is not touched.
        Player player = event.getPlayer();
        //checks if the player should be immune to hunger
	    if(player.hasPermission("instaeat.disablehunger"))
        {
            //if the player has permission, prevent hunger from dropping
            player.setFoodLevel(20);
        }
    }
}
