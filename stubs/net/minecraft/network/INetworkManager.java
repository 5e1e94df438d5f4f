// Stand-in for the game's INetworkManager, which is not rebuilt here (see README).
package net.minecraft.network;

public interface INetworkManager {
}
