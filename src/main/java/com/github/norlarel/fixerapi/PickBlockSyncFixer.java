/*
 * Each client tick, while the controller's func_78758_h reports true, watches the pick block
 * binding. On the tick the key is first pressed, it sends the selected hotbar stack for that slot
 * through func_78761_a. pickBlockWasDown remembers the previous tick's state, so holding the key
 * sends only once.
 */
package com.github.norlarel.fixerapi;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class PickBlockSyncFixer implements ITickHandler {

    /**
     * This holds the key state from the previous tick and is used to detect the moment of
     * pressing.
     */
    private boolean pickBlockWasDown = false;

    public void tickStart(EnumSet<TickType> type, Object... tickData) {
    }

    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71474_y == null || mc.field_71474_y.field_74322_I == null) return;
        if (mc.field_71442_b == null || !mc.field_71442_b.func_78758_h()) return;

        // Negative key codes are mouse buttons offset by 100.
        int bindCode = mc.field_71474_y.field_74322_I.field_74512_d;
        // For example, a bind code of -98 reads mouse button 2.
        boolean pickKeyDown = bindCode < 0
                ? Mouse.isButtonDown(bindCode + 100)
                : Keyboard.isKeyDown(bindCode);

        if (pickKeyDown && !pickBlockWasDown) {
            int selectedSlot = mc.field_71439_g.field_71071_by.field_70461_c;
            ItemStack pickedStack = mc.field_71439_g.field_71071_by.func_70448_g();
            // Hotbar slot n is sent as index 36 + n, so slot 0 becomes 36.
            mc.field_71442_b.func_78761_a(pickedStack, 36 + selectedSlot);
        }

        pickBlockWasDown = pickKeyDown;
    }

    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.CLIENT);
    }

    public String getLabel() {
        return "FixerAPI_PickBlockSyncFixer";
    }
}
