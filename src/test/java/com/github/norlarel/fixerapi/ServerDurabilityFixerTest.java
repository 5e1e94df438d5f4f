/*
 * Checks the dedicated-server clamp. A server tick goes over the joined players and pulls any held
 * or worn stack whose damage has reached or passed its max back to max minus 1 with the minimum of
 * 1. An attack event keeps the held stack at max minus minDurability plus one.
 */
package com.github.norlarel.fixerapi;

import static com.github.norlarel.fixerapi.DurabilityFixerTest.stack;
import static org.junit.Assert.assertEquals;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.junit.Before;
import org.junit.Test;

public class ServerDurabilityFixerTest {

    private MinecraftServer server;

    @Before
    public void loadOnDedicatedServer() throws Exception {
        // Both settings are static and tests change them, so they are reset before every load.
        ServerDurabilityFixer.freezeEnabled = true;
        ServerDurabilityFixer.minDurability = 1;
        Loader.load(FixerMod.class, Side.SERVER);
        server = MinecraftServer.func_71276_C();
    }

    @SuppressWarnings("unchecked")
    private EntityPlayerMP join(ItemStack held) {
        EntityPlayerMP player = new EntityPlayerMP();
        player.field_71071_by.field_70462_a[0] = held;
        // Adding to the configuration manager's player list is what lets the server tick see this
        // player.
        server.func_71203_ab().field_72404_b.add(player);
        return player;
    }

    @Test
    public void tickClampsEveryOnlinePlayersHeldItemAndArmour() {
        ItemStack first = stack(250, 250);
        // 300 of 250 is past the max and still comes back to 249.
        ItemStack second = stack(250, 300);
        ItemStack boots = stack(100, 100);
        join(first);
        join(second).field_71071_by.field_70460_b[0] = boots;
        server.func_71217_p();
        assertEquals(249, first.func_77960_j());
        assertEquals(249, second.func_77960_j());
        assertEquals(99, boots.func_77960_j());
    }

    @Test
    public void attackKeepsOnePointMoreThanMinDurabilityWhereTickWaitsForMax() throws Exception {
        ServerDurabilityFixer.minDurability = 5;
        ItemStack sword = stack(250, 247);
        EntityPlayerMP player = join(sword);
        // Damage 247 of 250 leaves 3 points, below minDurability 5, yet the tick leaves it alone
        // because it has not reached the max.
        server.func_71217_p();
        assertEquals(247, sword.func_77960_j());
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player));
        // The attack sets it to 250 - (5 + 1) = 244.
        assertEquals(244, sword.func_77960_j());
    }

    @Test
    public void freezeDisabledLeavesStacksAlone() throws Exception {
        ServerDurabilityFixer.freezeEnabled = false;
        ItemStack sword = stack(250, 260);
        EntityPlayerMP player = join(sword);
        server.func_71217_p();
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player));
        // With the freeze off, neither the tick nor the attack changes a stack already past its
        // max.
        assertEquals(260, sword.func_77960_j());
    }

    @Test
    public void getMaxTakesItemGetMaxDamageWhenStackReportsNone() {
        // The item is given no max of its own; only Forge's per-stack getMaxDamage reports 100.
        // The clamp uses that value, so 150 becomes 99.
        Item perStack = new Item(300) {
            @Override
            public int getMaxDamage(ItemStack stack) {
                return 100;
            }
        };
        ItemStack staff = new ItemStack(perStack, 1, 150);
        join(staff);
        server.func_71217_p();
        assertEquals(99, staff.func_77960_j());
    }
}
