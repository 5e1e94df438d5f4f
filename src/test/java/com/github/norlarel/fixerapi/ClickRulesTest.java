/*
 * Drives the mod's click rules from the client side. Each test loads the mod on a fresh client,
 * then sends a rules packet on the FixerRules channel as the server would. It then clicks in a
 * window and checks whether the click reached the network handler. Window builds containers whose
 * top slots come first, so any slot index below the top size is in the other inventory and the
 * rest map onto the player's 36. A refused click shows up as no new packet in net.sent plus, at
 * most, one chat line per throttle period.
 */
package com.github.norlarel.fixerapi;

import static com.github.norlarel.fixerapi.ClickRules.MATCH_ID;
import static com.github.norlarel.fixerapi.ClickRules.MATCH_LORE_EXACT;
import static com.github.norlarel.fixerapi.ClickRules.MATCH_LORE_PART;
import static com.github.norlarel.fixerapi.ClickRules.SCOPE_ANY_CLICK;
import static com.github.norlarel.fixerapi.ClickRules.SCOPE_ARMOR;
import static com.github.norlarel.fixerapi.ClickRules.SCOPE_DROP;
import static com.github.norlarel.fixerapi.ClickRules.SCOPE_MOVE_OUT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import atheria.fewizz.trade.inventory.ContainerTradeAbstract;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.network.packet.Packet102WindowClick;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.EnumGameType;

import org.junit.Before;
import org.junit.Test;

public class ClickRulesTest {

    /** A window of another inventory's slots, then the player's 36 (hotbar first). */
    public static class Window extends Container {

        /**
         * Slots are numbered in the order they are added. For a 27-slot chest, 0 to 26 are the
         * chest and 27 to 62 are player slots 0 to 35, so slot 27 is hotbar slot 0.
         */
        public Window(IInventory top, int size, InventoryPlayer inventory) {
            // The window id that click() reads back from the open container and puts in every
            // click packet; every Window uses 1.
            field_75152_c = 1;
            for (int i = 0; i < size; i++) func_75146_a(new Slot(top, i));
            for (int i = 0; i < 36; i++) func_75146_a(new Slot(inventory, i));
        }
    }

    private Minecraft mc;
    private EntityClientPlayerMP player;
    private InventoryPlayer inventory;
    private NetClientHandler net;

    @Before
    public void loadOnClient() throws Exception {
        Loader.load(FixerMod.class, Side.CLIENT);
        mc = Minecraft.func_71410_x();
        player = mc.field_71439_g;
        inventory = player.field_71071_by;
        net = player.field_71174_a;
        // lastMessageAt is a static of ClickRules, so it outlives each test. Setting it to 0 makes
        // the first refused click of every test old enough to show its chat line, which the chat
        // assertions count on.
        Field lastMessageAt = ClickRules.class.getDeclaredField("lastMessageAt");
        lastMessageAt.setAccessible(true);
        lastMessageAt.setLong(null, 0L);
        mc.func_71407_l();
    }

    /** A rules packet as the server sends it; each rule is scope, match, text, id, data, message. */
    private void send(int version, String owner, int count, Object... rules) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The header is version, rule owner, the fallback message for rules whose own message is
        // empty, then the declared rule count. The count is written as given, so a test can make
        // it disagree with the rules that follow.
        out.writeByte(version);
        out.writeUTF(owner);
        out.writeUTF("Not here.");
        out.writeInt(count);
        for (int i = 0; i < rules.length; i++) {
            // Position 1 of each six-value rule, the match kind, is one byte. Every other value is
            // a UTF string or a 4-byte int by its Java type, so scope, id and data go out as ints.
            if (i % 6 == 1) out.writeByte((Integer) rules[i]);
            else if (rules[i] instanceof String) out.writeUTF((String) rules[i]);
            else out.writeInt((Integer) rules[i]);
        }
        // Goes straight to the handler registered for the FixerRules channel, as if it came from
        // the server.
        net.func_72501_a(new Packet250CustomPayload("FixerRules", bytes.toByteArray()));
    }

    private void rules(Object... rules) throws IOException {
        // Uses version 1 and owner "server", and derives the count from the arguments: 12 values
        // give a count of 2.
        send(1, "server", rules.length / 6, rules);
    }

    private void rule(int scope, int id) throws IOException {
        // Matches by item id, with data -1 standing for any data value, and shows "No." when it
        // refuses.
        rules(scope, MATCH_ID, "", id, -1, "No.");
    }

    private static ItemStack item(int id) {
        return new ItemStack(new Item(id), 1, 0);
    }

    /** Clicks in the open window; true when the click went to the server. */
    private boolean click(int slot, int button, int mode) {
        // Counts packets rather than reading the return value, because the controller sends every
        // click it gets and returns null. A false result therefore means the mod stopped the click
        // before the controller saw it.
        int before = net.sent.size();
        mc.field_71442_b.func_78753_a(player.field_71070_bA.field_75152_c, slot, button, mode, player);
        return net.sent.size() > before;
    }

    /** Holds the stack in hotbar slot 0 and clicks it in the player's own window (slot 36). */
    private boolean clickHeld(ItemStack stack) {
        // Unless a test opened another window, the player's own window is open, and there slot 36
        // is hotbar slot 0. The click lands on the stack just placed there, with an empty cursor.
        inventory.field_70462_a[0] = stack;
        return click(36, 0, 0);
    }

    private Window chest() {
        Window chest = new Window(new InventoryBasic(27), 27, inventory);
        // Opening a window is only replacing the player's open container; clicks go here until a
        // test sets another.
        player.field_71070_bA = chest;
        return chest;
    }

    @Test
    public void packetSetsOwnersRulesAndEmptyOneClearsThem() throws IOException {
        rule(SCOPE_ANY_CLICK, 1);
        assertFalse(clickHeld(item(1)));
        // An empty packet from the same owner removes the rule, so the same click now goes
        // through.
        send(1, "server", 0);
        assertTrue(clickHeld(item(1)));
    }

    @Test
    public void blockedClickSendsNothingAndShowsOneLinePer1500ms() throws IOException {
        rule(SCOPE_MOVE_OUT, 1);
        chest();
        // func_70437_b puts the stack on the cursor, so the clicks below try to place item 1 into
        // chest slots.
        inventory.func_70437_b(item(1));
        assertFalse(click(0, 0, 0));
        // This refusal comes within 1500 ms of the first, so it adds no chat line and the list
        // still holds one.
        assertFalse(click(1, 0, 0));
        assertEquals(asList("No."), player.chat);
        // Slot 27 is the player's own hotbar slot 0, which a move-out rule leaves open. It is the
        // first packet sent, which shows that the two refused clicks sent nothing.
        assertTrue(click(27, 0, 0));
        assertEquals(27, ((Packet102WindowClick) net.sent.get(0)).slot);
    }

    @Test
    public void brokenPacketsAreIgnoredAndEmptyMessageFallsBack() throws IOException {
        // An empty rule message falls back to the packet's "Not here." line.
        rules(SCOPE_ANY_CLICK, MATCH_ID, "", 1, -1, "");
        assertFalse(clickHeld(item(1)));
        assertEquals(asList("Not here."), player.chat);

        // Three packets are each dropped: one with a version other than 1, one with a count of 2
        // but one rule behind it, and one with an empty owner. The rule for item 1 stays, and no
        // rule for item 2 is added.
        send(2, "server", 0);
        send(1, "server", 2, SCOPE_ANY_CLICK, MATCH_ID, "", 2, -1, "");
        send(1, "", 1, SCOPE_ANY_CLICK, MATCH_ID, "", 2, -1, "");
        assertFalse(clickHeld(item(1)));
        assertTrue(clickHeld(item(2)));
    }

    @Test
    public void matchesIdWithAnyOrExactDataAndLoreExactOrPart() throws IOException {
        // Two rules in one packet: id 5 only with data 3, and id 6 with data -1 for any data.
        rules(SCOPE_ANY_CLICK, MATCH_ID, "", 5, 3, "", SCOPE_ANY_CLICK, MATCH_ID, "", 6, -1, "");
        assertFalse(clickHeld(new ItemStack(new Item(5), 1, 3)));
        assertTrue(clickHeld(new ItemStack(new Item(5), 1, 4)));
        assertFalse(clickHeld(new ItemStack(new Item(6), 1, 9)));

        // Id and data are 0 here, yet item 7 is matched, so lore rules go by the lore line. The
        // exact match is case sensitive, as "soulbound" passes.
        rules(SCOPE_ANY_CLICK, MATCH_LORE_EXACT, "Soulbound", 0, 0, "");
        assertFalse(clickHeld(lore("Soulbound")));
        assertTrue(clickHeld(lore("soulbound")));

        rules(SCOPE_ANY_CLICK, MATCH_LORE_PART, "bound", 0, 0, "");
        // The partial match ignores case and surrounding text: "bound" is found in " Was SoulBound
        // ", while "Soul" lacks it.
        assertFalse(clickHeld(lore(" Was SoulBound ")));
        assertTrue(clickHeld(lore("Soul")));
    }

    /**
     * Puts one line under display/Lore in the stack's NBT, on item 7, which no id rule in these
     * tests names.
     */
    private static ItemStack lore(String line) {
        NBTTagList lore = new NBTTagList();
        lore.func_74742_a(new NBTTagString(line));
        NBTTagCompound display = new NBTTagCompound();
        display.func_74782_a("Lore", lore);
        ItemStack stack = item(7);
        stack.field_77990_d = new NBTTagCompound();
        stack.field_77990_d.func_74782_a("display", display);
        return stack;
    }

    @Test
    public void dropScopeCoversClicksOutsideAndDropKey() throws IOException {
        rule(SCOPE_DROP, 1);
        inventory.func_70437_b(item(1));
        // Slot -999 is the game's click outside the window, which drops a cursor stack.
        assertFalse(click(-999, 0, 0));
        inventory.func_70437_b(null);
        inventory.field_70462_a[0] = item(1);
        // Mode 4 is the drop key on a slot. The same slot clicked in mode 0 passes, so the rule is
        // about dropping, not about the item being touched.
        assertFalse(click(36, 0, 4));
        assertTrue(click(36, 0, 0));
    }

    @Test
    public void armourScopeCoversArmourSlotsAndShiftClickOfArmour() throws IOException {
        rule(SCOPE_ARMOR, 298);
        inventory.func_70437_b(item(298));
        // Item 298 is refused where it would be worn: armour slot 5 of the player's window is
        // blocked, and main slot 9 is not.
        assertFalse(click(5, 0, 0));
        assertTrue(click(9, 0, 0));
        inventory.func_70437_b(null);
        inventory.field_70462_a[9] = item(298);
        // Shift-click (mode 1) of armour in the inventory is refused, since it would move it to an
        // armour slot; a plain click on it passes.
        assertFalse(click(9, 0, 1));
        assertTrue(click(9, 0, 0));
    }

    @Test
    public void ownInventoryAndEnderChestLetMoveOutThrough() throws IOException {
        rule(SCOPE_MOVE_OUT, 1);
        inventory.func_70437_b(item(1));
        // With no window opened, slot 0 is in the player's own window, so moving out does not
        // apply.
        assertTrue(click(0, 0, 0));
        // This window differs from chest() only in using an InventoryEnderChest, and it is let
        // through too.
        player.field_71070_bA = new Window(new InventoryEnderChest(), 27, inventory);
        assertTrue(click(0, 0, 0));
        chest();
        assertFalse(click(0, 0, 0));
        inventory.func_70437_b(null);
        inventory.field_70462_a[0] = item(1);
        // Shift-clicking hotbar slot 0 (27 in the chest window) would send item 1 into the chest,
        // so it counts as moving out.
        assertFalse(click(27, 0, 1));
    }

    @Test
    public void tradeWindowCountsEveryClickAsMoveOut() throws IOException {
        rule(SCOPE_MOVE_OUT, 1);
        inventory.field_70462_a[0] = item(1);
        chest();
        // In a plain chest, clicking the player's own slot passes. The same stack in the trade
        // window, at slot 9 (its hotbar slot 0 after 9 trade slots), is refused.
        assertTrue(click(27, 0, 0));
        player.field_71070_bA = new ContainerTradeAbstract(inventory);
        assertFalse(click(9, 0, 0));
    }

    @Test
    public void dragBlocksOnlyAddingWindowSlotsWithEitherButton() throws IOException {
        rule(SCOPE_MOVE_OUT, 1);
        chest();
        inventory.func_70437_b(item(1));
        // Drag clicks are mode 5, with the step in the button's low two bits and the mouse button
        // above them. Buttons 0, 1 and 2 start a left drag, add a slot to it and end it; 4, 5 and
        // 6 do the same for a right drag.
        assertTrue(click(-999, 0, 5));
        // Only adding a chest slot to the drag is refused. Starts, ends and adding the player's
        // own slot 27 all pass.
        assertFalse(click(0, 1, 5));
        assertTrue(click(27, 1, 5));
        assertTrue(click(-999, 2, 5));
        assertTrue(click(-999, 4, 5));
        assertFalse(click(0, 5, 5));
        // Refused drag steps show no chat line, though the throttle was reset.
        assertTrue(player.chat.isEmpty());
    }

    @Test
    public void numberKeySwapChecksTheHotbarStack() throws IOException {
        rule(SCOPE_MOVE_OUT, 1);
        chest();
        inventory.field_70462_a[0] = item(1);
        // In mode 2 the button is the hotbar index to swap with. Button 0 would bring item 1 from
        // hotbar slot 0 into chest slot 0 and is refused; button 1 swaps with an empty hotbar slot
        // and passes.
        assertFalse(click(0, 0, 2));
        assertTrue(click(0, 1, 2));
    }

    @Test
    public void creativeSkipsEveryRule() throws IOException {
        rule(SCOPE_ANY_CLICK, 1);
        // Creative mode lets through a click that the same rule refuses in survival, the default
        // game type.
        mc.field_71442_b.func_78746_a(EnumGameType.CREATIVE);
        assertTrue(clickHeld(item(1)));
    }
}
