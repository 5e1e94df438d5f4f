// Stand-in for the game's KeyBinding, which is not rebuilt here (see README).
package net.minecraft.client.settings;

public class KeyBinding {

    /** A key code, or a mouse button minus 100. */
    public int field_74512_d;

    public KeyBinding(int keyCode) {
        this.field_74512_d = keyCode;
    }
}
