// Stand-in for the game's InventoryPlayer, which is not rebuilt here (see README).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {

    /** 0 to 8 are the hotbar. */
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    private ItemStack field_70457_g;

    public ItemStack func_70448_g() {
        // The game gives null for a selected slot outside 0 to 8; this stub does not.
        return field_70462_a[field_70461_c];
    }

    /** Main slots 0 to 35, then armour 36 to 39. */
    public ItemStack func_70301_a(int index) {
        return index < 36 ? field_70462_a[index] : field_70460_b[index - 36];
    }

    /** The stack held on the cursor. */
    public ItemStack func_70445_o() {
        return field_70457_g;
    }

    public void func_70437_b(ItemStack stack) {
        field_70457_g = stack;
    }
}
