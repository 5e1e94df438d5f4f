/*
 * Reads click rules from custom payload packets on the FixerRules channel and passes them to
 * ClickRules under the owner named in the packet. The payload starts with a version byte, an
 * owner, a default message and a count. Each rule then follows as scope int, match byte, text, id
 * int, data int and message. Any read error drops the whole packet.
 */
package com.github.norlarel.fixerapi;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

@SideOnly(Side.CLIENT)
public final class RulesChannel implements IPacketHandler {

    public static final String CHANNEL = "FixerRules";

    /**
     * A packet with any other version byte is ignored.
     */
    private static final byte FORMAT_VERSION = 1;

    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        if (packet == null || !CHANNEL.equals(packet.field_73630_a) || packet.field_73629_c == null) {
            return;
        }

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
        String owner;
        List<ClickRules.Rule> rules = new ArrayList<ClickRules.Rule>();
        try {
            if (in.readByte() != FORMAT_VERSION) return;
            owner = in.readUTF();
            String defaultMessage = in.readUTF();
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                int scope = in.readInt();
                int match = in.readByte();
                String text = in.readUTF();
                int id = in.readInt();
                int data = in.readInt();
                String message = in.readUTF();
                // A rule with an empty message uses the packet's default message.
                rules.add(new ClickRules.Rule(scope, match, text, id, data,
                        message.length() > 0 ? message : defaultMessage));
            }
        } catch (Exception broken) {
            // A short or malformed payload changes nothing, and no rule from it is kept.
            return;
        }

        // An empty owner is ignored. An empty rule list from a named owner clears that owner's
        // rules.
        if (owner.length() > 0) ClickRules.setRules(owner, rules);
    }
}
