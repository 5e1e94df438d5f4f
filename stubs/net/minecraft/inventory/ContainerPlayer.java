// Stand-in for the game's ContainerPlayer, which is not rebuilt here (see README).
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;

/** Window 0: crafting 0 to 4, armour 5 to 8, main 9 to 35, hotbar 36 to 44. */
public class ContainerPlayer extends Container {

    public ContainerPlayer(InventoryPlayer inventory) {
        InventoryBasic crafting = new InventoryBasic(5);
        for (int i = 0; i < 5; i++) func_75146_a(new Slot(crafting, i));
        for (int i = 0; i < 4; i++) func_75146_a(new Slot(inventory, 39 - i));
        for (int i = 9; i < 45; i++) func_75146_a(new Slot(inventory, i % 36));
    }
}
