// Stand-in for the game's Packet102WindowClick, which is not rebuilt here (see README).
package net.minecraft.network.packet;

public class Packet102WindowClick extends Packet {

    public final int windowId;
    public final int slot;
    public final int button;
    public final int mode;

    public Packet102WindowClick(int windowId, int slot, int button, int mode) {
        this.windowId = windowId;
        this.slot = slot;
        this.button = button;
        this.mode = mode;
    }
}
