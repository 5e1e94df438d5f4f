// Stand-in for Forge's attack event, part of the game, which is not rebuilt here (see README).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class AttackEntityEvent {

    public final EntityPlayer entityPlayer;

    public AttackEntityEvent(EntityPlayer player) {
        this.entityPlayer = player;
    }
}
