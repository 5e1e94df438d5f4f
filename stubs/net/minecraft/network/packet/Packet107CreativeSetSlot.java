// Stand-in for the game's Packet107CreativeSetSlot, which is not rebuilt here (see README).
package net.minecraft.network.packet;

import net.minecraft.item.ItemStack;

public class Packet107CreativeSetSlot extends Packet {

    public final int slot;
    public final ItemStack stack;

    public Packet107CreativeSetSlot(int slot, ItemStack stack) {
        this.slot = slot;
        this.stack = stack;
    }
}
