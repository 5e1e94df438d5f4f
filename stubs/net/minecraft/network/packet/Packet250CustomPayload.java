// Stand-in for the game's Packet250CustomPayload, which is not rebuilt here (see README).
package net.minecraft.network.packet;

public class Packet250CustomPayload extends Packet {

    public String field_73630_a;
    public byte[] field_73629_c;

    public Packet250CustomPayload(String channel, byte[] data) {
        this.field_73630_a = channel;
        this.field_73629_c = data;
    }
}
