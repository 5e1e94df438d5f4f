// Stand-in for the game's Item, which is not rebuilt here (see README).
package net.minecraft.item;

public class Item {

    public final int field_77779_bT;
    protected int field_77699_b;

    public Item(int id) {
        this.field_77779_bT = id;
    }

    public Item func_77656_e(int maxDamage) {
        field_77699_b = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    /** Forge's per-stack max damage: the item's own unless an item overrides it. */
    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }
}
