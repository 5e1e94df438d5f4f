// Stand-in for FML's init event, part of the game's loader, which is not rebuilt here (see README).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
