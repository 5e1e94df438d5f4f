/*
 * Checks that pick block in creative sends the held stack to the server once per press as a
 * creative set-slot packet, and that survival sends nothing.
 */
package com.github.norlarel.fixerapi;

import static com.github.norlarel.fixerapi.DurabilityFixerTest.stack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet107CreativeSetSlot;
import net.minecraft.world.EnumGameType;

import org.junit.Test;

public class PickBlockSyncFixerTest {

    @Test
    public void pickBlockInCreativeSendsHeldStackOncePerPress() throws Exception {
        Loader.load(FixerMod.class, Side.CLIENT);
        Minecraft mc = Minecraft.func_71410_x();
        List<Packet> sent = mc.field_71439_g.field_71174_a.sent;
        ItemStack picked = stack(0, 0);
        // Hotbar slot 2 is held, so the packet targets window slot 38; the player's window numbers
        // the hotbar from 36.
        mc.field_71439_g.field_71071_by.field_70461_c = 2;
        mc.field_71439_g.field_71071_by.field_70462_a[2] = picked;
        mc.field_71442_b.func_78746_a(EnumGameType.CREATIVE);

        // Mouse button 2 is pick block (key code -98 is button 2 minus 100). Holding it over two
        // ticks must still yield one packet.
        Minecraft.setButtonDown(2, true);
        mc.func_71407_l();
        mc.func_71407_l();
        Minecraft.setButtonDown(2, false);
        assertEquals(1, sent.size());
        assertEquals(38, ((Packet107CreativeSetSlot) sent.get(0)).slot);
        // The very stack object in the hotbar is sent.
        assertSame(picked, ((Packet107CreativeSetSlot) sent.get(0)).stack);

        // Lets the release register before the survival press.
        mc.func_71407_l();
        mc.field_71442_b.func_78746_a(EnumGameType.SURVIVAL);
        sent.clear();
        Minecraft.setButtonDown(2, true);
        mc.func_71407_l();
        Minecraft.setButtonDown(2, false);
        assertTrue(sent.isEmpty());
    }
}
