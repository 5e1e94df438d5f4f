// Stand-in for the game's NBTBase, which is not rebuilt here (see README).
package net.minecraft.nbt;

public abstract class NBTBase {
}
