// Stand-in for the game's ItemStack, which is not rebuilt here (see README).
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    public int field_77994_a;
    public int field_77993_c;
    private int field_77991_e;
    public NBTTagCompound field_77990_d;
    private final Item item;

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77993_c = item.field_77779_bT;
        this.field_77994_a = size;
        // Negative damage stays negative here; the game's ItemStack sets it to zero.
        this.field_77991_e = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77958_k() {
        return item.func_77612_l();
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public void func_77964_b(int damage) {
        field_77991_e = damage;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }
}
