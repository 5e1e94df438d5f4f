/*
 * Registers one ServerDurabilityFixer both as a server tick handler and on the Forge event bus, so
 * the same object handles per-tick sweeps and attack events.
 */
package com.github.norlarel.fixerapi;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {

    public void init(FMLInitializationEvent event) {
        // 전용 서버에서도 내구도 고정
        ServerDurabilityFixer fixer = new ServerDurabilityFixer();
        TickRegistry.registerTickHandler(fixer, Side.SERVER);
        MinecraftForge.EVENT_BUS.register(fixer);
    }
}
