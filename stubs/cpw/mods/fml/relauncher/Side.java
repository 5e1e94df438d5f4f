// Stand-in for FML's Side, part of the game's loader, which is not rebuilt here (see README).
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
