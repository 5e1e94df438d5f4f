// Stand-in for the game's GameSettings, which is not rebuilt here (see README).
package net.minecraft.client.settings;

public class GameSettings {

    /** Pick block: the middle mouse button. */
    public KeyBinding field_74322_I = new KeyBinding(-98);
}
