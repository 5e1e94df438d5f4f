// Stand-in for the game's MinecraftServer, which is not rebuilt here (see README).
package net.minecraft.server;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.server.management.ServerConfigurationManager;

/** The running dedicated server. */
public class MinecraftServer {

    private static MinecraftServer field_71309_l;

    private final ServerConfigurationManager field_71318_t = new ServerConfigurationManager();

    public MinecraftServer() {
        field_71309_l = this;
    }

    public static MinecraftServer func_71276_C() {
        return field_71309_l;
    }

    public ServerConfigurationManager func_71203_ab() {
        return field_71318_t;
    }

    /** One server tick. */
    public void func_71217_p() {
        // Only tick handlers run, unlike the game's full tick.
        TickRegistry.tick(Side.SERVER, TickType.SERVER);
    }
}
