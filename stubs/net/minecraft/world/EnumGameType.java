// Stand-in for the game's EnumGameType, which is not rebuilt here (see README).
package net.minecraft.world;

public enum EnumGameType {
    SURVIVAL, CREATIVE
}
