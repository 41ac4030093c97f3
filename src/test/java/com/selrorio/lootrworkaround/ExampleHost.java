/*
 * Plays the mod's flow end to end. Two players open one dungeon chest on a server world, and each
 * gets a private roll and a status message. Then a client world gets a chest carrying the server
 * chest's tile data, the chest is clicked, and the textures its renderer binds are printed. The
 * helpers below are shared with LootChestHandlerTest.
 */
package com.selrorio.lootrworkaround;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

// The game's part, played with the stand-ins in stubs/.
public final class ExampleHost {
    static final Block CHEST = new Block("minecraft:chest");
    static final BlockPos POS = new BlockPos(8, 64, 8);
    static final ResourceLocation DUNGEON = new ResourceLocation("minecraft:chests/simple_dungeon");

    public static void main(String[] args) {
        new SelrorioLootrMod().init(new FMLInitializationEvent(Side.CLIENT));
        WorldServer server = serverWorld();
        TileEntityChest chest = chest(server, POS, CHEST, DUNGEON);
        for (String name : new String[] {"Alex", "Steve"}) {
            EntityPlayer player = new EntityPlayer(server);
            rightClick(player, POS);
            System.out.println(name + " gets " + player.openedInventory + ", " + player.statusMessage.func_150260_c());
        }

        WorldClient client = new WorldClient(0);
        // Merging the server chest's tile data gives the client chest the same private flag.
        chest(client, POS, CHEST, null).getTileData().func_179237_a(chest.getTileData());
        rightClick(new EntityPlayer(client), POS);
        System.out.println("The client draws it, opened, with " + textures((TileEntityChest) client.func_175625_s(POS)));
    }

    static WorldServer serverWorld() {
        WorldServer world = new WorldServer(0);
        // The table holds two bread and one saddle, so a private roll shows two stacks.
        world.func_184146_ak().register(DUNGEON.toString(),
                new LootTable(new ItemStack("minecraft:bread", 2), new ItemStack("minecraft:saddle", 1)));
        return world;
    }

    static TileEntityChest chest(World world, BlockPos pos, Block block, ResourceLocation lootTable) {
        TileEntityChest chest = new TileEntityChest();
        world.func_175656_a(pos, block);
        world.func_175690_a(pos, chest);
        // A null table gives an ordinary chest, which only its items or the private flag can make
        // private.
        chest.func_189404_a(lootTable, 0L);
        return chest;
    }

    static boolean rightClick(EntityPlayer player, BlockPos pos) {
        // Returns true only when a handler cancelled the event, which LootChestHandler does on the
        // server for private loot.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
    }

    static String textures(TileEntityChest chest) {
        // Clears earlier bindings so the result lists only the textures bound while drawing this
        // chest.
        Minecraft.func_71410_x().func_110434_K().bound.clear();
        ClientRegistry.RENDERERS.get(TileEntityChest.class).func_192841_a(chest, 0.0D, 0.0D, 0.0D, 0.0F, -1, 1.0F);
        return Minecraft.func_71410_x().func_110434_K().bound.toString();
    }
}
