// Stand-in for FML's @NetworkMod, part of the game's loader, which is not rebuilt here (see README).
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod {

    boolean clientSideRequired();

    boolean serverSideRequired();
}
