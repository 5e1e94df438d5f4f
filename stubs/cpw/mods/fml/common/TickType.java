// Stand-in for FML's TickType, part of the game's loader, which is not rebuilt here (see README).
package cpw.mods.fml.common;

public enum TickType {
    CLIENT, SERVER
}
