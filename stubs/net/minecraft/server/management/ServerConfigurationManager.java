// Stand-in for the game's ServerConfigurationManager, which is not rebuilt here (see README).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {

    /** The online players. */
    public final List field_72404_b = new ArrayList();
}
