/*
 * Replaces the client's player controller with a subclass that asks ClickRules before each window
 * click is sent. install builds the replacement from the player's network handler and copies the
 * game type from the current controller by reflection. It swaps the controller only when that copy
 * succeeds, so the old controller stays in place if it fails.
 */
package com.github.norlarel.fixerapi;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.EnumGameType;

@SideOnly(Side.CLIENT)
public final class FixerPlayerController extends PlayerControllerMP {

    private final Minecraft mc;

    private FixerPlayerController(Minecraft mc, NetClientHandler netClientHandler) {
        super(mc, netClientHandler);
        this.mc = mc;
    }

    /**
     * This is safe to call every tick: it returns early when the replacement is already installed
     * or when the player, its handler or the current controller is missing.
     */
    static void install(Minecraft mc) {
        if (mc == null) return;
        if (mc.field_71442_b instanceof FixerPlayerController) return;

        EntityClientPlayerMP player = mc.field_71439_g;
        PlayerControllerMP current = mc.field_71442_b;
        if (player == null || player.field_71174_a == null || current == null) return;

        FixerPlayerController replacement =
                new FixerPlayerController(mc, player.field_71174_a);
        // Without the copied game type, the new controller would start in its default mode.
        if (!copyGameType(current, replacement)) return;

        mc.field_71442_b = replacement;
    }

    /**
     * The first field declared on PlayerControllerMP with the type EnumGameType is copied. The
     * method returns false when no such field exists or access fails.
     */
    private static boolean copyGameType(PlayerControllerMP from, PlayerControllerMP to) {
        try {
            Field[] fields = PlayerControllerMP.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getType() == EnumGameType.class) {
                    fields[i].setAccessible(true);
                    fields[i].set(to, fields[i].get(from));
                    return true;
                }
            }
        } catch (Throwable notAccessible) {
            return false;
        }
        return false;
    }

    /**
     * Only clicks by the local player on the currently open window, matched by window id, are
     * checked.
     */
    @Override
    public ItemStack func_78753_a(int windowId, int slot, int button, int mode, EntityPlayer player) {
        if (player == mc.field_71439_g
                && player.field_71070_bA != null
                && player.field_71070_bA.field_75152_c == windowId
                && ClickRules.blocks(mc, player, player.field_71070_bA, slot, button, mode)) {
            // A refused click is never sent to the server. The current cursor stack is returned in
            // its place.
            return player.field_71071_by.func_70445_o();
        }
        return super.func_78753_a(windowId, slot, button, mode, player);
    }
}
