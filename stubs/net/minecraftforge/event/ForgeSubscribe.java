// Stand-in for Forge's @ForgeSubscribe, part of the game, which is not rebuilt here (see README).
package net.minecraftforge.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForgeSubscribe {
}
