// Stand-in for FML's Player, part of the game's loader, which is not rebuilt here (see README).
package cpw.mods.fml.common.network;

public interface Player {
}
