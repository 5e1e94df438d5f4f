// Stand-in for FML's mod loader, part of the game, which is not rebuilt here (see README).
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

public class Loader {

    /**
     * Starts a new game of the side, then loads the mod there: each @SidedProxy field gets the
     * class named for the side, and each @Mod.EventHandler method gets the init event.
     */
    public static void load(Class<?> modClass, Side side) throws Exception {
        TickRegistry.clear();
        NetworkRegistry.instance().clear();
        MinecraftForge.EVENT_BUS.clear();
        if (side == Side.CLIENT) new Minecraft();
        else new MinecraftServer();

        for (Field field : modClass.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy == null) continue;
            String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
            field.set(null, Class.forName(name).newInstance());
        }
        Object mod = modClass.newInstance();
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                // Every handler here gets the init event, whatever its parameter; FML passes each
                // handler its own event type.
                method.invoke(mod, new FMLInitializationEvent());
            }
        }
    }
}
