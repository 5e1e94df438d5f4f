// Stand-in for the game's Container, which is not rebuilt here (see README).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {

    public List field_75151_b = new ArrayList();
    public int field_75152_c;

    @SuppressWarnings("unchecked")
    protected Slot func_75146_a(Slot slot) {
        // The game also numbers the slot.
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }
}
