// Stand-in for the game API's PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory {
	public final ItemStack[] items = new ItemStack[36];

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
