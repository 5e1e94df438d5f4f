// Stand-in for the game's NBTTagString, which is not rebuilt here (see README).
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {

    public String field_74751_a;

    public NBTTagString(String data) {
        this.field_74751_a = data;
    }
}
