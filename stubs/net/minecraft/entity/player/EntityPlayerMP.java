// Stand-in for the game's EntityPlayerMP, which is not rebuilt here (see README).
package net.minecraft.entity.player;

public class EntityPlayerMP extends EntityPlayer {
}
