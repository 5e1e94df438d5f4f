/*
 * Decides on the client whether a window click should be refused, based on item rules grouped by
 * owner name. RulesChannel supplies each owner's rules through setRules, which rebuilds the shared
 * map and a flat array by copy and swap. FixerPlayerController calls blocks before it sends a
 * click. blocks compares the clicked, cursor and hotbar stacks with rule scopes that depend on the
 * click mode, the target slot and the window type. As a tick handler, this class reinstalls that
 * controller whenever the client replaces it.
 */
package com.github.norlarel.fixerapi;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

@SideOnly(Side.CLIENT)
public final class ClickRules implements ITickHandler {

    /**
     * Scopes are bit flags, so one rule can carry several of them, for example SCOPE_MOVE_OUT |
     * SCOPE_DROP == 5, and firstMatch tests them with a bitwise AND.
     */
    public static final int SCOPE_MOVE_OUT  = 1;
    public static final int SCOPE_ANY_CLICK = 2;
    public static final int SCOPE_DROP      = 4;
    public static final int SCOPE_ARMOR     = 8;

    /**
     * Anything other than MATCH_ID is handled as a lore match, and only MATCH_LORE_EXACT compares
     * whole lines.
     */
    public static final int MATCH_LORE_EXACT = 0;
    public static final int MATCH_LORE_PART  = 1;
    public static final int MATCH_ID         = 2;

    /**
     * isArmor counts an item id from 298 to 317 inclusive, or 397, as armor.
     */
    private static final int ARMOR_FIRST = 298;
    private static final int ARMOR_LAST  = 317;
    private static final int SKULL_ITEM  = 397;

    /**
     * The class is compared by name, so the trade classes do not need to be loaded for this check.
     */
    private static final String TRADE_CONTAINER =
            "atheria.fewizz.trade.inventory.ContainerTradeAbstract";

    /**
     * Both fields are only ever replaced, never changed in place, so a reader that has grabbed
     * allRules sees a complete array.
     */
    private static volatile Map<String, Rule[]> rulesByOwner = new HashMap<String, Rule[]>();
    private static volatile Rule[] allRules = new Rule[0];

    /**
     * This is shared by every call to message, so the message cooldown applies to all rules
     * together.
     */
    private static long lastMessageAt;

    /**
     * An empty list removes the owner, and a new list from the same owner replaces its earlier
     * rules.
     */
    static void setRules(String owner, List<Rule> rules) {
        Map<String, Rule[]> updated = new HashMap<String, Rule[]>(rulesByOwner);
        if (rules.isEmpty()) {
            updated.remove(owner);
        } else {
            updated.put(owner, rules.toArray(new Rule[rules.size()]));
        }
        rulesByOwner = updated;
        allRules = flatten(updated);
    }

    /**
     * The order of rules across owners follows HashMap iteration, so when several rules match,
     * which one wins between owners is not fixed.
     */
    private static Rule[] flatten(Map<String, Rule[]> byOwner) {
        int size = 0;
        for (Rule[] set : byOwner.values()) size += set.length;
        Rule[] all = new Rule[size];
        int next = 0;
        for (Rule[] set : byOwner.values()) {
            System.arraycopy(set, 0, all, next, set.length);
            next += set.length;
        }
        return all;
    }

    /**
     * Returns true when the click should be refused, and a message is usually shown. The checks
     * run in priority order, and the first one that applies decides the result.
     */
    static boolean blocks(Minecraft mc, EntityPlayer player, Container container,
                          int slot, int button, int mode) {
        if (allRules.length == 0) return false;

        // When func_78758_h reports true on the current controller, no rule applies.
        if (mc.field_71442_b != null && mc.field_71442_b.func_78758_h()) return false;

        ItemStack cursor = player.field_71071_by.func_70445_o();
        ItemStack clicked = slotStack(container, slot);
        // In mode 2 the button is read as a hotbar index from 0 to 8, so the stack being swapped
        // in is checked too.
        ItemStack hotbar = (mode == 2 && button >= 0 && button <= 8)
                ? player.field_71071_by.func_70301_a(button) : null;

        Rule rule = firstMatch(SCOPE_ANY_CLICK, clicked, cursor, hotbar);
        if (rule != null) return deny(player, rule);

        // Slot -999 is a click outside the window; mode 4 is a drop key press.
        if (mode != 5 && (slot == -999 || mode == 4)) {
            rule = firstMatch(SCOPE_DROP, clicked, cursor, null);
            if (rule == null) rule = firstMatch(SCOPE_MOVE_OUT, clicked, cursor, null);
            return rule != null && deny(player, rule);
        }

        // Putting something into an armor slot is judged only by the stacks coming in, so clicked
        // is passed as null.
        if (isArmorSlot(container, slot, player)) {
            rule = firstMatch(SCOPE_ARMOR, null, cursor, hotbar);
            if (rule != null) return deny(player, rule);
        }

        // In mode 1 an armor item can move into an armor slot by itself, so the clicked stack is
        // checked against armor rules.
        if (mode == 1 && isArmor(clicked)) {
            rule = firstMatch(SCOPE_ARMOR, clicked, null, null);
            if (rule != null) return deny(player, rule);
        }

        boolean trade = isTradeWindow(container);
        // Clicks in the player's own inventory, or in any window that has an ender chest slot,
        // pass once the drop and armor checks are done.
        if (!trade && isSafeWindow(container)) return false;

        // In a trade window every stack involved counts, including clicks on the player's own
        // slots.
        if (trade) {
            rule = firstMatch(SCOPE_MOVE_OUT, clicked, cursor, hotbar);
            return rule != null && deny(player, rule);
        }

        boolean intoWindow = !isPlayerSlot(player, container, slot);

        if (mode == 5) {
            // Drag clicks: the button is phase | type << 2, and only the "add slot" phase is
            // checked, silently.
            int phase = button & 3;
            // A drag step returns true without a message, for example button 5 gives phase 1.
            return phase == 1 && intoWindow
                    && firstMatch(SCOPE_MOVE_OUT, null, cursor, null) != null;
        }

        if (intoWindow) {
            rule = firstMatch(SCOPE_MOVE_OUT, null, cursor, hotbar);
            return rule != null && deny(player, rule);
        }

        // A shift-click on a player slot can send the item into the open window.
        if (mode == 1) {
            rule = firstMatch(SCOPE_MOVE_OUT, clicked, null, null);
            return rule != null && deny(player, rule);
        }

        return false;
    }

    private static boolean deny(EntityPlayer player, Rule rule) {
        message(player, rule.message);
        return true;
    }

    /**
     * allRules is read once, so a setRules call that runs during the loop cannot mix old and new
     * rules. Null stacks never match.
     */
    private static Rule firstMatch(int scope, ItemStack clicked, ItemStack cursor, ItemStack hotbar) {
        Rule[] rules = allRules;
        for (int i = 0; i < rules.length; i++) {
            Rule rule = rules[i];
            if ((rule.scope & scope) == 0) continue;
            if (rule.matches(clicked) || rule.matches(cursor) || rule.matches(hotbar)) {
                return rule;
            }
        }
        return null;
    }

    private static ItemStack slotStack(Container container, int slot) {
        if (slot < 0 || slot >= container.field_75151_b.size()) return null;
        return container.func_75139_a(slot).func_75211_c();
    }

    private static boolean isPlayerSlot(EntityPlayer player, Container container, int slot) {
        if (slot < 0 || slot >= container.field_75151_b.size()) return false;
        return container.func_75139_a(slot).field_75224_c == player.field_71071_by;
    }

    /**
     * Inventory indices 36 to 39 are the armor slots.
     */
    private static boolean isArmorSlot(Container container, int slot, EntityPlayer player) {
        if (slot < 0 || slot >= container.field_75151_b.size()) return false;
        Slot target = container.func_75139_a(slot);
        for (int i = 36; i < 40; i++) {
            if (target.func_75217_a(player.field_71071_by, i)) return true;
        }
        return false;
    }

    private static boolean isArmor(ItemStack stack) {
        if (stack == null) return false;
        return (stack.field_77993_c >= ARMOR_FIRST && stack.field_77993_c <= ARMOR_LAST)
                || stack.field_77993_c == SKULL_ITEM;
    }

    private static boolean isSafeWindow(Container container) {
        if (container instanceof ContainerPlayer) return true;
        for (int i = 0; i < container.field_75151_b.size(); i++) {
            Slot slot = (Slot) container.field_75151_b.get(i);
            if (slot.field_75224_c instanceof InventoryEnderChest) return true;
        }
        return false;
    }

    private static boolean isTradeWindow(Container container) {
        Class<?> cls = container.getClass();
        while (cls != null) {
            if (cls.getName().equals(TRADE_CONTAINER)) return true;
            cls = cls.getSuperclass();
        }
        return false;
    }

    /**
     * With a 1500 ms cooldown, refusals at 0 ms and 1000 ms show one message, and a refusal at
     * 1600 ms shows a second one.
     */
    private static void message(EntityPlayer player, String text) {
        if (text == null || text.length() == 0) return;
        long now = System.currentTimeMillis();
        if (now - lastMessageAt < 1500L) return;
        lastMessageAt = now;
        player.func_71035_c(text);
    }

    public void tickStart(EnumSet<TickType> type, Object... tickData) {
    }

    /**
     * This runs every client tick, and install does nothing once the controller is already in
     * place.
     */
    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        FixerPlayerController.install(mc);
    }

    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.CLIENT);
    }

    public String getLabel() {
        return "FixerAPI_ClickRules";
    }

    static final class Rule {
        final int scope;
        final int match;
        final String text;
        final int id;
        final int data;
        final String message;

        Rule(int scope, int match, String text, int id, int data, String message) {
            this.scope = scope;
            this.match = match;
            this.text = text;
            this.id = id;
            this.data = data;
            this.message = message;
        }

        /**
         * A negative data value accepts any damage value. For example, id 1 with data -1 matches
         * every stack whose id is 1.
         */
        boolean matches(ItemStack stack) {
            if (stack == null) return false;
            if (match == MATCH_ID) {
                return stack.field_77993_c == id
                        && (data < 0 || stack.func_77960_j() == data);
            }
            return matchesLore(stack);
        }

        private boolean matchesLore(ItemStack stack) {
            if (text == null || text.length() == 0) return false;
            NBTTagCompound tag = stack.func_77978_p();
            if (tag == null || !tag.func_74764_b("display")) return false;
            NBTTagCompound display = tag.func_74775_l("display");
            if (!display.func_74764_b("Lore")) return false;
            NBTTagList lore = display.func_74761_m("Lore");
            for (int i = 0; i < lore.func_74745_c(); i++) {
                Object line = lore.func_74743_b(i);
                if (!(line instanceof NBTTagString)) continue;
                String value = ((NBTTagString) line).field_74751_a;
                if (value == null) continue;
                // For a part match, only the lore line is lower-cased and trimmed. The rule text
                // is compared as stored.
                if (match == MATCH_LORE_EXACT
                        ? text.equals(value)
                        : value.toLowerCase().trim().contains(text)) {
                    return true;
                }
            }
            return false;
        }
    }
}
