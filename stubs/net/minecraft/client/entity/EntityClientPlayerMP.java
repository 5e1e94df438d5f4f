// Stand-in for the game's EntityClientPlayerMP, which is not rebuilt here (see README).
package net.minecraft.client.entity;

import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.entity.player.EntityPlayer;

public class EntityClientPlayerMP extends EntityPlayer {

    public NetClientHandler field_71174_a;

    public EntityClientPlayerMP(NetClientHandler netClientHandler) {
        this.field_71174_a = netClientHandler;
    }
}
