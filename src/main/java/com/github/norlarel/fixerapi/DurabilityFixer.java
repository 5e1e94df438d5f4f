/*
 * Keeps the local player's held item and the stacks in field_70460_b below their max damage. Each
 * client tick pulls any stack at or past max back to max - 1, and an attack event clamps the held
 * item to max - 2 if it is above that. A press of F7 toggles a static debug flag. While the flag
 * is on, each tick rewrites the static debugLine1 with the held item's damage, max and remaining
 * value.
 */
package com.github.norlarel.fixerapi;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.lwjgl.input.Keyboard;

public class DurabilityFixer implements ITickHandler {

    private static final int DEBUG_KEY = Keyboard.KEY_F7;
    public static boolean debugEnabled = false;
    /**
     * Holds the key state from the previous tick. The flag flips only on a press edge, so holding
     * F7 down does not toggle it every tick.
     */
    private boolean prevKey = false;
    public static String debugLine1 = "";
    public static boolean isFrozen = false;

    /**
     * 공격 순간 내구도를 즉시 max-2 로 고정
     */
    @ForgeSubscribe
    public void onAttack(AttackEntityEvent event) {
        ItemStack item = event.entityPlayer.func_71045_bC();
        if (item == null) return;

        int max = item.func_77958_k();
        if (max <= 0) return;

        // With max 250, damage above 248 becomes 248, so a tool's hit of two damage does not break
        // it; fixItem pulls damage back to 249 but only once it reaches 250.
        if (item.func_77960_j() > max - 2) {
            item.func_77964_b(max - 2);
        }
    }

    @Override
    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.CLIENT);
    }

    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData) {
        Minecraft mc = Minecraft.func_71410_x();
        // There is no player before a world is joined, and returning here keeps the tick from
        // reading a missing inventory.
        if (mc.field_71439_g == null) return;
        EntityClientPlayerMP player = mc.field_71439_g;

        // 디버그 플래그 토글
        boolean keyDown = Keyboard.isKeyDown(DEBUG_KEY);
        if (keyDown && !prevKey) debugEnabled = !debugEnabled;
        prevKey = keyDown;

        // 틱마다 즉시 고정
        fixItem(player.field_71071_by.func_70448_g());
        // fixItem returns on null entries, so empty slots in this array are skipped.
        for (ItemStack armor : player.field_71071_by.field_70460_b) {
            fixItem(armor);
        }

        // 디버그 문자열만 갱신
        if (debugEnabled) {
            ItemStack held = player.field_71071_by.func_70448_g();
            if (held != null && held.func_77958_k() > 0) {
                int cur = held.func_77960_j();
                int max = held.func_77958_k();
                // Both branches reset isFrozen to false, and nothing in this class sets it to
                // true.
                isFrozen = false;
                debugLine1 = String.format("[FixerAPI] damage: %d / %d  (remain: %d)",
                        cur, max, max - cur);
            } else {
                debugLine1 = "[FixerAPI] no durability";
                isFrozen = false;
            }
        }
    }

    @Override
    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
    }

    private void fixItem(ItemStack item) {
        if (item == null) return;
        int max = item.func_77958_k();
        if (max <= 0) return;
        // The test is >= rather than >, so an item exactly at max, such as 250 of 250, is also
        // pulled back.
        if (item.func_77960_j() >= max) item.func_77964_b(max - 1);
    }

    @Override
    public String getLabel() {
        return "FixerAPI_DurabilityFixer";
    }
}
