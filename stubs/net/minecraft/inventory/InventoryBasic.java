// Stand-in for the game's InventoryBasic, which is not rebuilt here (see README).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {

    private final ItemStack[] field_70482_c;

    public InventoryBasic(int size) {
        field_70482_c = new ItemStack[size];
    }

    public ItemStack func_70301_a(int index) {
        return field_70482_c[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        field_70482_c[index] = stack;
    }
}
