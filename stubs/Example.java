// Example run: plays FML and the game (the stand-ins in stubs/) to load FixerAPI on one side, then
// lets a player hold a worn-out sword through a tick and an attack.

import com.github.norlarel.fixerapi.FixerMod;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public class Example {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && args[0].equals("server") ? Side.SERVER : Side.CLIENT;
        Loader.load(FixerMod.class, side);

        EntityPlayer player = side == Side.CLIENT
                ? Minecraft.func_71410_x().field_71439_g : new EntityPlayerMP();
        if (side == Side.SERVER) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.add(player);
        ItemStack sword = new ItemStack(new Item(267).func_77656_e(250), 1, 250);
        player.field_71071_by.field_70462_a[0] = sword;

        if (side == Side.CLIENT) Minecraft.func_71410_x().func_71407_l();
        else MinecraftServer.func_71276_C().func_71217_p();
        System.out.println(side + " tick: damage 250 of 250 became " + sword.func_77960_j());

        sword.func_77964_b(250);
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player));
        System.out.println(side + " attack: damage 250 of 250 became " + sword.func_77960_j());
    }
}
