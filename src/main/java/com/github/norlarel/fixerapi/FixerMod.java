/*
 * Declares the mod to FML and, at initialization, passes the event to a proxy that FML sets by
 * side: ClientProxy on a client and CommonProxy on a dedicated server. The network flags mark the
 * mod as required on clients but not on servers.
 */
package com.github.norlarel.fixerapi;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;

@Mod(modid = FixerMod.MODID, name = "FixerAPI", version = "1.0")
@NetworkMod(serverSideRequired = false, clientSideRequired = true)
public class FixerMod {

    public static final String MODID = "fixerapi";

    @SidedProxy(
            clientSide = "com.github.norlarel.fixerapi.ClientProxy",
            serverSide = "com.github.norlarel.fixerapi.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }
}
