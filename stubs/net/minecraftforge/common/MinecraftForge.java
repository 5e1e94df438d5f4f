// Stand-in for Forge's MinecraftForge, part of the game, which is not rebuilt here (see README).
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge {

    public static final EventBus EVENT_BUS = new EventBus();
}
