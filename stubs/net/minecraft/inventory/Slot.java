// Stand-in for the game's Slot, which is not rebuilt here (see README).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {

    public final IInventory field_75224_c;
    private final int field_75225_a;

    public Slot(IInventory inventory, int index) {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(field_75225_a);
    }

    public boolean func_75217_a(IInventory inventory, int index) {
        return inventory == field_75224_c && index == field_75225_a;
    }
}
