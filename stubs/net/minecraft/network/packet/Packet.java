// Stand-in for the game's Packet, which is not rebuilt here (see README).
package net.minecraft.network.packet;

public abstract class Packet {
}
