/*
 * Drives the plugin through the stub server: each test loads the compiled plugin into a fresh
 * temporary plugins folder, sends it interact and move events for a player holding given item ids,
 * then checks health, slot amounts, the cake's data byte, potion effects, food level, chat
 * messages and the event's cancel and use-item flags. Config values are set through
 * plugin.getConfig() between clicks, so a change must take effect on the very next event. Because
 * Eating_Cooldown defaults to 2000 ms, every test that eats more than once first sets it, to 0 or,
 * for the cooldown test, to 60000.
 */
package com.evnelio.InstaEat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event.Result;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the built plugin as the server does and sends it events. */
public class InstaEatTest {

    /**
     * A new empty folder is made before each test and deleted after it, so config.yml is written
     * afresh and each test begins with the default values.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private PluginManager manager;
    private Plugin plugin;
    private Player player;

    @Before
    public void loadPlugin() throws Exception {
        // Each test builds its own Server and so its own PluginManager, which keeps listeners of
        // earlier tests from receiving these events.
        manager = new Server(plugins.getRoot()).getPluginManager();
        // plugin.yml and the main class are read from target/classes, so the tests need the main
        // sources built first; the data folder is named from plugin.yml.
        plugin = manager.loadPlugin(new File("target/classes"));
        manager.enablePlugin(plugin);
        // Steve holds instaeat.instaheal and starts at 10 health; a new stub inventory holds slot
        // 0.
        player = new Player("Steve");
        player.addPermission("instaeat.instaheal");
        player.setHealth(10);
    }

    /**
     * The player field is read at call time, so reassigning it changes whose click is sent; the
     * returned event carries the flags the listener set.
     */
    private PlayerInteractEvent click(Action action, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
        manager.callEvent(event);
        return event;
    }

    /**
     * Overwrites whatever stack is in the currently held slot.
     */
    private void hold(int typeId, int amount) {
        player.getInventory().setItemInHand(new ItemStack(typeId, amount));
    }

    /**
     * An emptied slot is null in the stub inventory and reads as 0.
     */
    private int amount(int slot) {
        ItemStack stack = player.getInventory().getItem(slot);
        return stack == null ? 0 : stack.getAmount();
    }

    @Test
    public void enableWritesTheDefaultConfig() {
        assertTrue(new File(plugins.getRoot(), "InstaEat/config.yml").isFile());
        assertEquals(2000, plugin.getConfig().getInt("Eating_Cooldown"));
    }

    @Test
    public void healUnderTheCapTakesOneFoodFromTheFirstSlotHoldingIt() {
        // A matching food in slot 0 while slot 1 is held: the test expects slot 0, the first
        // match, to lose the item and 297 to heal 5 (10 to 15).
        player.getInventory().setItem(0, new ItemStack(297, 1));
        player.getInventory().setHeldItemSlot(1);
        hold(297, 1);

        PlayerInteractEvent event = click(Action.RIGHT_CLICK_AIR, null);

        assertEquals(15, player.getHealth());
        assertEquals(0, amount(0));
        assertEquals(1, amount(1));
        // Below the cap the item use is denied while the event stays uncancelled.
        assertEquals(Result.DENY, event.useItemInHand());
        assertFalse(event.isCancelled());
    }

    @Test
    public void healOverTheCapStopsAtTwentyAndTakesNothingAtFullHealth() {
        plugin.getConfig().set("Eating_Cooldown", 0);
        player.setHealth(18);
        hold(260, 2);

        // 260 heals 4, so 18 would reach 22; health is capped at 20, one of two items is taken and
        // the event is cancelled.
        assertTrue(click(Action.RIGHT_CLICK_AIR, null).isCancelled());
        assertEquals(20, player.getHealth());
        assertEquals(1, amount(0));

        // At full health the click is still cancelled but nothing more is taken.
        assertTrue(click(Action.RIGHT_CLICK_AIR, null).isCancelled());
        assertEquals(20, player.getHealth());
        assertEquals(1, amount(0));
    }

    @Test
    public void zeroHealNoPermissionAndLeftClickLeaveTheFoodAlone() {
        plugin.getConfig().set("Bread_Heal", 0);
        hold(297, 1);
        // With Bread_Heal at 0 the use-item result stays DEFAULT.
        assertEquals(Result.DEFAULT, click(Action.RIGHT_CLICK_AIR, null).useItemInHand());
        hold(260, 1);
        // A left click with food in hand must neither heal nor take the item.
        click(Action.LEFT_CLICK_AIR, null);
        assertEquals(10, player.getHealth());
        assertEquals(1, amount(0));

        // Alex has no instaeat.instaheal; hold and click now act on Alex through the field.
        player = new Player("Alex");
        player.setHealth(10);
        hold(260, 1);
        click(Action.RIGHT_CLICK_AIR, null);
        assertEquals(10, player.getHealth());
        assertEquals(1, amount(0));
    }

    @Test
    public void cooldownIsSharedByFoodAndCakeAndZeroLetsThePlayerEatAgain() {
        plugin.getConfig().set("Eating_Cooldown", 60000);
        hold(260, 3);
        Block cake = new Block(92, (byte) 0);

        click(Action.RIGHT_CLICK_AIR, null);
        // The 60000 ms cooldown cannot pass during the test, so the second click is refused: 10
        // plus one heal of 4 is 14, and one of three items is taken.
        click(Action.RIGHT_CLICK_AIR, null);
        assertEquals(14, player.getHealth());
        assertEquals(2, amount(0));

        player.getInventory().setHeldItemSlot(1);
        // Slot 1 is empty, so this cake click is empty handed; the cooldown from the food still
        // refuses it.
        click(Action.RIGHT_CLICK_BLOCK, cake);
        assertEquals(14, player.getHealth());
        assertEquals(0, cake.getData());

        plugin.getConfig().set("Eating_Cooldown", 0);
        // With the cooldown at 0 a slice heals 2 (14 to 16) and the cake's data goes from 0 to 1.
        click(Action.RIGHT_CLICK_BLOCK, cake);
        assertEquals(16, player.getHealth());
        assertEquals(1, cake.getData());
    }

    @Test
    public void spiderEyeEffectsFollowTheirFlags() {
        plugin.getConfig().set("Eating_Cooldown", 0);
        hold(375, 2);

        // Confusion for 350 ticks and poison for 100, both at amplifier 3, are expected in that
        // order.
        click(Action.RIGHT_CLICK_AIR, null);
        assertEquals(2, player.getActivePotionEffects().size());
        PotionEffect confusion = player.getActivePotionEffects().get(0);
        PotionEffect poison = player.getActivePotionEffects().get(1);
        assertEquals(PotionEffectType.CONFUSION, confusion.getType());
        assertEquals(350, confusion.getDuration());
        assertEquals(3, confusion.getAmplifier());
        assertEquals(PotionEffectType.POISON, poison.getType());
        assertEquals(100, poison.getDuration());
        assertEquals(3, poison.getAmplifier());

        plugin.getConfig().set("Confusing_Enabled", false);
        plugin.getConfig().set("Poison_Enabled", false);
        // With both flags off the second eye still heals 2 (12 to 14) but adds no effect, so there
        // are still two.
        click(Action.RIGHT_CLICK_AIR, null);
        assertEquals(14, player.getHealth());
        assertEquals(2, player.getActivePotionEffects().size());
    }

    @Test
    public void soupGivesABowlStackedOrInPlaceOfTheHeldStack() {
        plugin.getConfig().set("Eating_Cooldown", 0);
        hold(282, 2);
        player.getInventory().setItem(1, new ItemStack(281, 1));

        // One of two soups heals 6, and the bowl is added to the 281 stack in slot 1, making two.
        click(Action.RIGHT_CLICK_AIR, null);
        assertEquals(16, player.getHealth());
        assertEquals(1, amount(0));
        assertEquals(2, amount(1));

        plugin.getConfig().set("Stack_Empty_Bowls", false);
        hold(282, 2);
        // Without stacking, the held stack of two soups is replaced by one 281, so the second soup
        // is gone; 16 plus 6 is capped at 20.
        click(Action.RIGHT_CLICK_AIR, null);
        assertEquals(20, player.getHealth());
        assertEquals(281, player.getInventory().getItem(0).getTypeId());
        assertEquals(1, amount(0));
    }

    @Test
    public void potatoAndCarrotAreNotEatenOnFarmland() {
        plugin.getConfig().set("Eating_Cooldown", 0);
        hold(392, 2);

        // A right click on block 60 with 392 in hand eats nothing.
        click(Action.RIGHT_CLICK_BLOCK, new Block(60, (byte) 0));
        assertEquals(10, player.getHealth());
        assertEquals(2, amount(0));

        // The same item clicked in the air heals 1.
        click(Action.RIGHT_CLICK_AIR, null);
        assertEquals(11, player.getHealth());
        assertEquals(1, amount(0));

        player.setHealth(19);
        hold(391, 1);
        // On block 1, 391 is eaten (19 to 20) without cancelling the event, and its last item
        // leaves slot 0 null.
        assertFalse(click(Action.RIGHT_CLICK_BLOCK, new Block(1, (byte) 0)).isCancelled());
        assertEquals(20, player.getHealth());
        assertNull(player.getInventory().getItem(0));
    }

    @Test
    public void cakeLosesASliceAndTheLastSliceRemovesIt() {
        plugin.getConfig().set("Eating_Cooldown", 0);
        Block cake = new Block(92, (byte) 0);

        click(Action.RIGHT_CLICK_AIR, null);
        click(Action.RIGHT_CLICK_BLOCK, new Block(1, (byte) 0));
        assertEquals(10, player.getHealth());

        // An empty-handed cake click is cancelled, heals 2 and raises the data byte by one.
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, cake).isCancelled());
        assertEquals(12, player.getHealth());
        assertEquals(1, cake.getData());

        cake.setData((byte) 6);
        // From data 6 one more slice sets the block's type id to 0, removing the cake.
        click(Action.RIGHT_CLICK_BLOCK, cake);
        assertEquals(0, cake.getTypeId());

        player.setHealth(20);
        cake = new Block(92, (byte) 0);
        // At full health the cake click is neither cancelled nor changes the data.
        assertFalse(click(Action.RIGHT_CLICK_BLOCK, cake).isCancelled());
        assertEquals(0, cake.getData());
    }

    @Test
    public void moveFillsTheFoodLevelOnlyWithPermission() {
        player.setFoodLevel(5);
        // Without instaeat.disablehunger a move leaves food level 5; with it the level becomes 20.
        manager.callEvent(new PlayerMoveEvent(player));
        assertEquals(5, player.getFoodLevel());

        player.addPermission("instaeat.disablehunger");
        manager.callEvent(new PlayerMoveEvent(player));
        assertEquals(20, player.getFoodLevel());
    }

    @Test
    public void renamedFoodIsRefused() {
        hold(260, 1);
        // The stub meta belongs to the stack, so this renames the held item itself.
        player.getItemInHand().getItemMeta().setDisplayName("Snack");

        click(Action.RIGHT_CLICK_AIR, null);

        // The renamed food is refused: health stays 10, the item stays, and exactly one message,
        // ChatColor.RED's code before the text, is sent.
        assertEquals(10, player.getHealth());
        assertEquals(1, amount(0));
        assertEquals(Arrays.asList(ChatColor.RED + "You can't eat renamed food."), player.getMessages());
    }
}
