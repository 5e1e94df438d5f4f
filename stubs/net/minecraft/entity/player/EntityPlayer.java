// Stand-in for the game's EntityPlayer, which is not rebuilt here (see README).
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;

public abstract class EntityPlayer implements Player {

    public InventoryPlayer field_71071_by = new InventoryPlayer();
    /** The open window: the player's own inventory until another opens. */
    public Container field_71070_bA = new ContainerPlayer(field_71071_by);

    /** The chat lines this player was shown. */
    public final List<String> chat = new ArrayList<String>();

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    public void func_71035_c(String text) {
        chat.add(text);
        System.out.println(text);
    }
}
