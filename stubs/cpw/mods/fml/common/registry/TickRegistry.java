// Stand-in for FML's TickRegistry, part of the game's loader, which is not rebuilt here (see README).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TickRegistry {

    private static final List<ITickHandler> CLIENT = new ArrayList<ITickHandler>();
    private static final List<ITickHandler> SERVER = new ArrayList<ITickHandler>();

    public static void registerTickHandler(ITickHandler handler, Side side) {
        (side == Side.CLIENT ? CLIENT : SERVER).add(handler);
    }

    /** One tick of a side: tickStart, then tickEnd, of each of its handlers that asks for the type. */
    public static void tick(Side side, TickType type) {
        List<ITickHandler> due = new ArrayList<ITickHandler>();
        for (ITickHandler handler : side == Side.CLIENT ? CLIENT : SERVER) {
            if (handler.ticks().contains(type)) due.add(handler);
        }
        EnumSet<TickType> types = EnumSet.of(type);
        // No game work runs between start and end here, unlike FML ticks.
        for (ITickHandler handler : due) handler.tickStart(types);
        for (ITickHandler handler : due) handler.tickEnd(types);
    }

    /** Forgets every handler, as a new start of the game does. */
    public static void clear() {
        CLIENT.clear();
        SERVER.clear();
    }
}
