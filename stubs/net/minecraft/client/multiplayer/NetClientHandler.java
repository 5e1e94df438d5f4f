// Stand-in for the game's NetClientHandler, which is not rebuilt here (see README).
package net.minecraft.client.multiplayer;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetClientHandler {

    private final Minecraft field_72563_h;

    /** What this client has sent to the server, in order. */
    public final List<Packet> sent = new ArrayList<Packet>();

    public NetClientHandler(Minecraft mc) {
        this.field_72563_h = mc;
    }

    public void func_72552_c(Packet packet) {
        // This only records the packet; the game queues it for the network.
        sent.add(packet);
    }

    /** A custom payload from the server goes to the handler of its channel. */
    public void func_72501_a(Packet250CustomPayload packet) {
        NetworkRegistry.instance().handleCustomPacket(packet, null, field_72563_h.field_71439_g);
    }
}
