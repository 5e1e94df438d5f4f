/*
 * Checks the client-side durability clamp after loading the mod on a fresh client. A client tick
 * holds the held stack and worn armour at max minus one, and an attack event leaves the held stack
 * at max minus two. F7 toggles a debug readout of the held item.
 */
package com.github.norlarel.fixerapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.junit.Before;
import org.junit.Test;

public class DurabilityFixerTest {

    private Minecraft mc;
    private InventoryPlayer inventory;

    /**
     * Builds item 267 with the given max damage; each call makes a new Item.
     */
    static ItemStack stack(int max, int damage) {
        return new ItemStack(new Item(267).func_77656_e(max), 1, damage);
    }

    @Before
    public void loadOnClient() throws Exception {
        Loader.load(FixerMod.class, Side.CLIENT);
        mc = Minecraft.func_71410_x();
        inventory = mc.field_71439_g.field_71071_by;
    }

    @Test
    public void tickKeepsHeldItemAndWornArmourOnePointFromBreaking() {
        ItemStack sword = stack(250, 250);
        // Damage past the max is pulled back too: 130 of 100 becomes 99.
        ItemStack helmet = stack(100, 130);
        // This stack is in hotbar slot 1, not the held slot 0, so it keeps its 250.
        ItemStack unheld = stack(250, 250);
        inventory.field_70462_a[0] = sword;
        inventory.field_70462_a[1] = unheld;
        inventory.field_70460_b[3] = helmet;
        mc.func_71407_l();
        assertEquals(249, sword.func_77960_j());
        assertEquals(99, helmet.func_77960_j());
        assertEquals(250, unheld.func_77960_j());
    }

    @Test
    public void attackLeavesHeldItemRoomForAToolsTwoPointHit() throws Exception {
        ItemStack pickaxe = stack(250, 249);
        inventory.field_70462_a[0] = pickaxe;
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(mc.field_71439_g));
        // From 249 of 250 the stack is set to 248, two points short of breaking, so a hit costing
        // 2 leaves it whole.
        assertEquals(248, pickaxe.func_77960_j());
    }

    @Test
    public void f7TogglesDebugOncePerPressAndReadsHeldItem() {
        inventory.field_70462_a[0] = stack(250, 40);
        // debugEnabled is static and keeps its value between tests, so it is reset first.
        DurabilityFixer.debugEnabled = false;
        // Key 65 is LWJGL's F7. It stays down across two ticks, yet the flag flips only once.
        Minecraft.setKeyDown(65, true);
        mc.func_71407_l();
        mc.func_71407_l();
        Minecraft.setKeyDown(65, false);
        assertTrue(DurabilityFixer.debugEnabled);
        // remain is max minus damage: 250 - 40 = 210.
        assertEquals("[FixerAPI] damage: 40 / 250  (remain: 210)", DurabilityFixer.debugLine1);

        // This tick sees the key up. Without it, the next press would still look held from the
        // last read and would not toggle.
        mc.func_71407_l();
        Minecraft.setKeyDown(65, true);
        mc.func_71407_l();
        Minecraft.setKeyDown(65, false);
        assertFalse(DurabilityFixer.debugEnabled);
    }
}
