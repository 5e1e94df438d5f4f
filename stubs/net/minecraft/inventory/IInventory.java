// Stand-in for the game's IInventory, which is not rebuilt here (see README).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {

    ItemStack func_70301_a(int index);
}
