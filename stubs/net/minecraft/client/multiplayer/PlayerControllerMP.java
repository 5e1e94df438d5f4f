// Stand-in for the game's PlayerControllerMP, which is not rebuilt here (see README).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet102WindowClick;
import net.minecraft.network.packet.Packet107CreativeSetSlot;
import net.minecraft.world.EnumGameType;

public class PlayerControllerMP {

    private final NetClientHandler field_78774_b;
    private EnumGameType field_78779_k = EnumGameType.SURVIVAL;

    public PlayerControllerMP(Minecraft mc, NetClientHandler netClientHandler) {
        this.field_78774_b = netClientHandler;
    }

    public void func_78746_a(EnumGameType type) {
        field_78779_k = type;
    }

    public boolean func_78758_h() {
        return field_78779_k == EnumGameType.CREATIVE;
    }

    /** A window click is sent to the server, which works out what it does. */
    public ItemStack func_78753_a(int windowId, int slot, int button, int mode, EntityPlayer player) {
        // The game also runs the click on the open window first.
        field_78774_b.func_72552_c(new Packet102WindowClick(windowId, slot, button, mode));
        return null;
    }

    public void func_78761_a(ItemStack stack, int slot) {
        field_78774_b.func_72552_c(new Packet107CreativeSetSlot(slot, stack));
    }
}
