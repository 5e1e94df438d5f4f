// Stand-in for the game's InventoryEnderChest, which is not rebuilt here (see README).
package net.minecraft.inventory;

public class InventoryEnderChest extends InventoryBasic {

    public InventoryEnderChest() {
        super(27);
    }
}
