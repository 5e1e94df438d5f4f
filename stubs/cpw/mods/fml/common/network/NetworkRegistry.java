// Stand-in for FML's NetworkRegistry, part of the game's loader, which is not rebuilt here (see README).
package cpw.mods.fml.common.network;

import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkRegistry {

    private static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<String, IPacketHandler> handlers = new HashMap<String, IPacketHandler>();

    public static NetworkRegistry instance() {
        return INSTANCE;
    }

    public void registerChannel(IPacketHandler handler, String channel, Side side) {
        // Side is ignored here; FML registers the handler for that side only.
        handlers.put(channel, handler);
    }

    /** Hands a custom payload to the handler of its channel, if any. */
    public void handleCustomPacket(Packet250CustomPayload packet, INetworkManager manager, Player player) {
        IPacketHandler handler = handlers.get(packet.field_73630_a);
        if (handler != null) handler.onPacketData(manager, packet, player);
    }

    /** Forgets every channel, as a new start of the game does. */
    public void clear() {
        handlers.clear();
    }
}
