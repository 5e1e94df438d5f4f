package com.github.norlarel.fixerapi;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

/**
 * 서버 사이드 내구도 고정 핸들러
 *
 * - onAttack   : 공격 이벤트 순간 즉시 고정
 * - tickStart  : 서버 틱마다 모든 온라인 플레이어 아이템 고정 (safety net)
 * - getMax     : 아이템의 max durability 반환
 */
public class ServerDurabilityFixer implements ITickHandler {

    /** false 이면 고정하지 않음 */
    public static volatile boolean freezeEnabled = true;
    /** 고정 시 남겨둘 최소 내구도 */
    public static volatile int minDurability = 1;

    // ── 공격 순간 즉시 고정 ──────────────────────────────────
    @ForgeSubscribe
    public void onAttack(AttackEntityEvent event) {
        // Both flags are read on every event and tick, so changes apply immediately.
        if (!freezeEnabled) return;
        ItemStack item = event.entityPlayer.func_71045_bC();
        if (item == null) return;
        int max = getMax(item);
        if (max <= 0) return;
        // One point more than minDurability is kept, as a tool's hit adds two damage: max 250 with
        // minDurability 1 gives threshold 248; minDurability above max makes it negative.
        int threshold = max - minDurability - 1;
        // Attacks clamp anything above threshold, e.g. 247 to 244 with minDurability 5, while
        // ticks act only at damage >= max.
        if (item.func_77960_j() > threshold) item.func_77964_b(threshold);
    }

    // ── 서버 틱마다 모든 플레이어 고정 ───────────────────────
    @Override
    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.SERVER);
    }

    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData) {
        if (!freezeEnabled) return;
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) return;

        @SuppressWarnings("unchecked")
        List<EntityPlayerMP> players = server.func_71203_ab().field_72404_b;

        for (EntityPlayerMP p : players) {
            fixItem(p.field_71071_by.func_70448_g());
            for (ItemStack armor : p.field_71071_by.field_70460_b) {
                fixItem(armor);
            }
        }
    }

    @Override public void tickEnd(EnumSet<TickType> type, Object... tickData) {}
    @Override public String getLabel() { return "FixerAPI_ServerDurabilityFixer"; }

    // ── 유틸 ─────────────────────────────────────────────────

    private void fixItem(ItemStack item) {
        if (item == null) return;
        int max = getMax(item);
        if (max <= 0) return;
        int threshold = max - minDurability;
        // Only damage at or past max is pulled back, so with minDurability 0 this writes max
        // unchanged.
        if (item.func_77960_j() >= max) {
            item.func_77964_b(threshold);
        }
    }

    /**
     * 아이템의 최대 내구도를 반환
     * 기본 값이 0 이하이면 Item.getMaxDamage(stack) 값을 시도
     */
    public static int getMax(ItemStack stack) {
        // Zero or less makes every caller skip the item.
        if (stack == null) return 0;
        int max = stack.func_77958_k();
        if (max > 0) return max;
        try {
            max = stack.func_77973_b().getMaxDamage(stack);
        } catch (Exception ignored) {}
        return max;
    }
}
