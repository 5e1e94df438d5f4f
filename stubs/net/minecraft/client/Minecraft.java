// Stand-in for the game's Minecraft, which is not rebuilt here (see README).
package net.minecraft.client;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.settings.GameSettings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** The running client, already in a world with its player. */
public class Minecraft {

    private static Minecraft field_71432_P;

    public EntityClientPlayerMP field_71439_g;
    public PlayerControllerMP field_71442_b;
    public GameSettings field_71474_y = new GameSettings();

    public Minecraft() {
        field_71432_P = this;
        NetClientHandler netClientHandler = new NetClientHandler(this);
        field_71442_b = new PlayerControllerMP(this, netClientHandler);
        field_71439_g = new EntityClientPlayerMP(netClientHandler);
        // LWJGL fills these from the game's window, which is not rebuilt.
        input(Keyboard.class, "created", true);
        input(Mouse.class, "created", true);
        input(Mouse.class, "buttons", ByteBuffer.allocate(16));
        input(Mouse.class, "buttonCount", 16);
    }

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    /** One client tick. */
    public void func_71407_l() {
        // In the game, a client tick also reads input and updates the world and its entities
        // between the handlers' start and end. This stub only calls the client tick handlers,
        // start then end.
        TickRegistry.tick(Side.CLIENT, TickType.CLIENT);
    }

    public static void setKeyDown(int key, boolean down) {
        ((ByteBuffer) input(Keyboard.class, "keyDownBuffer", null)).put(key, (byte) (down ? 1 : 0));
    }

    public static void setButtonDown(int button, boolean down) {
        ((ByteBuffer) input(Mouse.class, "buttons", null)).put(button, (byte) (down ? 1 : 0));
    }

    private static Object input(Class<?> device, String name, Object value) {
        try {
            Field field = device.getDeclaredField(name);
            field.setAccessible(true);
            if (value != null) field.set(null, value);
            return field.get(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
