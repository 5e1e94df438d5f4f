// Stand-in for the game's NBTTagList, which is not rebuilt here (see README).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> field_74747_a = new ArrayList<NBTBase>();

    public void func_74742_a(NBTBase tag) {
        field_74747_a.add(tag);
    }

    public int func_74745_c() {
        return field_74747_a.size();
    }

    public NBTBase func_74743_b(int index) {
        return field_74747_a.get(index);
    }
}
