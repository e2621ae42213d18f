// Stand-in for the Bukkit API: a player's 36 inventory slots and the slot held in hand.
package org.bukkit.inventory;

public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];
	private int heldItemSlot;

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	/** The held stack, or an air stack (type id 0) when the hand is empty. */
	public ItemStack getItemInHand() {
		ItemStack held = slots[heldItemSlot];
		return held == null ? new ItemStack(0, 0) : held;
	}

	public void setItemInHand(ItemStack item) {
		slots[heldItemSlot] = item;
	}

	/** Takes each item's amount of its type from the slots, first slots first. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].getTypeId() == item.getTypeId()) {
					int taken = Math.min(left, slots[i].getAmount());
					left -= taken;
					slots[i].setAmount(slots[i].getAmount() - taken);
					if (slots[i].getAmount() == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}

	/** Tops up stacks of the same type to 64, then fills empty slots. */
	public void addItem(ItemStack... items) {
		// All types stack to 64 and leftovers are lost; Bukkit uses each type's limit and returns
		// leftovers.
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].getTypeId() == item.getTypeId()) {
					int added = Math.min(left, 64 - slots[i].getAmount());
					left -= added;
					slots[i].setAmount(slots[i].getAmount() + added);
				}
			}
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] == null) {
					slots[i] = new ItemStack(item.getTypeId(), Math.min(left, 64));
					left -= slots[i].getAmount();
				}
			}
		}
	}
}
