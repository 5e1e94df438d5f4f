// Stand-in for the game's NBTTagCompound, which is not rebuilt here (see README).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    private final Map<String, NBTBase> field_74784_a = new HashMap<String, NBTBase>();

    public void func_74782_a(String key, NBTBase tag) {
        field_74784_a.put(key, tag);
    }

    public boolean func_74764_b(String key) {
        return field_74784_a.containsKey(key);
    }

    /**
     * A missing key gives null here; the game returns an empty compound.
     */
    public NBTTagCompound func_74775_l(String key) {
        return (NBTTagCompound) field_74784_a.get(key);
    }

    public NBTTagList func_74761_m(String key) {
        return (NBTTagList) field_74784_a.get(key);
    }
}
