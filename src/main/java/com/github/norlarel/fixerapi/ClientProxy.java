/*
 * On the client, registers the client-side handlers instead of the common ones. init does not call
 * super.init, so ServerDurabilityFixer is not registered by this proxy.
 */
package com.github.norlarel.fixerapi;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.common.MinecraftForge;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        // One instance serves both registrations below, so its tick handler and its attack handler
        // share the same state.
        DurabilityFixer fixer = new DurabilityFixer();

        // 클라이언트 틱 -> 틱마다 내구도 고정
        TickRegistry.registerTickHandler(fixer, Side.CLIENT);

        // 플레이어가 아이템을 휘둘렀을때 -> 공격 순간 내구도 즉시 고정
        MinecraftForge.EVENT_BUS.register(fixer);

        TickRegistry.registerTickHandler(new ClickRules(), Side.CLIENT);
        TickRegistry.registerTickHandler(new PickBlockSyncFixer(), Side.CLIENT);
        NetworkRegistry.instance().registerChannel(new RulesChannel(), RulesChannel.CHANNEL, Side.CLIENT);
    }
}
