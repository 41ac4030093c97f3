/*
 * Drives LootChestHandler through the event buses with the stub world. It checks per-player loot
 * and messages, chests made private by chunk scans and by structure events, and the client's
 * choice of chest texture. Each test gets its own server world with the dungeon table. The config
 * fields are static, though, so each test resets the values it changed.
 */
package com.selrorio.lootrworkaround;

import static com.selrorio.lootrworkaround.ExampleHost.*;
import static org.junit.Assert.*;

import ivorius.reccomplex.events.RCEventBus;
import ivorius.reccomplex.events.StructureGenerationEvent;
import net.minecraft.block.Block;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.junit.Test;

public class LootChestHandlerTest {
    private final WorldServer world = serverWorld();

    static {
        // Runs ExampleHost once at class load, which also initialises the mod before any test.
        ExampleHost.main(null);
    }

    @Test
    public void eachPlayerKeepsTheirOwnLootAndIsToldItsSource() {
        TileEntityChest chest = chest(world, POS, CHEST, DUNGEON);
        EntityPlayer alex = new EntityPlayer(world);
        EntityPlayer steve = new EntityPlayer(world);
        assertTrue(rightClick(alex, POS));
        alex.openedInventory.func_70299_a(0, new ItemStack("minecraft:stone", 1));
        // With the source switched off, Steve's message omits it. With messages off, Alex's second
        // open sets no message, so his status still holds the source from his first open.
        SelrorioLootrConfig.showLootSourceInMessage = false;
        rightClick(steve, POS);
        SelrorioLootrConfig.showPrivateChestMessage = false;
        rightClick(alex, POS);
        SelrorioLootrConfig.showPrivateChestMessage = SelrorioLootrConfig.showLootSourceInMessage = true;
        // The stone Alex placed survives his reopen, loaded from his saved record rather than
        // rolled again.
        assertTrue(alex.openedInventory.toString().contains("1xminecraft:stone"));
        // Steve's own roll prints as "[2xminecraft:bread, 1xminecraft:saddle]", which splits into
        // two parts.
        assertEquals(2, steve.openedInventory.toString().split(",").length);
        // The shared chest stays empty and has no table, because makePrivate moved the table off
        // it.
        assertTrue(chest.func_191420_l() && chest.func_184276_b() == null);
        assertEquals("Private loot: minecraft:chests/simple_dungeon", alex.statusMessage.func_150260_c());
        assertEquals("Private loot", steve.statusMessage.func_150260_c());
    }

    @Test
    public void generatedChestsBecomePrivateOneChunkATickOrWithTheirStructure() {
        TileEntityChest placed = chest(world, POS, CHEST, null);
        TileEntityChest first = chest(world, new BlockPos(-13, 64, 8), CHEST, DUNGEON);
        TileEntityChest second = chest(world, new BlockPos(24, 64, 8), new Block("quark:spruce_chest"), DUNGEON);
        placed.func_70299_a(0, new ItemStack("minecraft:stone", 1));
        // The later checks need chunk 0 to stay unqueued, which holds while the scan limit is 0.
        populate(0);
        SelrorioLootrConfig.maxChunkScansPerWorldTick = 1;
        populate(-1);
        // The repeat is dropped, so the queue is [-1, 1]. One tick at limit 1 scans only chunk -1,
        // which reaches first at x = -13.
        populate(-1);
        populate(1);
        tick();
        assertTrue(isPrivate(first) && !isPrivate(second) && !isPrivate(placed));
        // Not canceled: placed holds stone but has no table and no flag yet.
        assertFalse(rightClick(new EntityPlayer(world), POS));
        // The box covers x 0..15 and z 0..15. That takes in placed at x = 8 but not second at x =
        // 24, and placed qualifies because it holds stone.
        RCEventBus.INSTANCE.post(new StructureGenerationEvent.Post(world, new StructureBoundingBox(0, 0, 15, 15)));
        assertTrue(isPrivate(placed) && !isPrivate(second));
        // The second tick scans chunk 1, where second stands.
        tick();
        SelrorioLootrConfig.maxChunkScansPerWorldTick = 0;
        assertTrue(isPrivate(second));
    }

    @Test
    public void clientDrawsPrivateChestsWithLootrTexturesOnceOpened() {
        WorldClient client = new WorldClient(1);
        TileEntityChest west = chest(client, POS, CHEST, null);
        TileEntityChest east = chest(client, new BlockPos(9, 64, 8), CHEST, null);
        east.getTileData().func_74757_a("SelrorioPrivateLootContainer", true);
        // Before any click, west is expected to draw the closed texture and east nothing, though
        // only east is flagged.
        assertEquals("[lootr:textures/chest_double.png][]", textures(west) + textures(east));
        assertFalse(rightClick(new EntityPlayer(client), east.func_174877_v()));
        // A client click is not canceled, and it turns west's texture to the opened one.
        assertEquals("[lootr:textures/chest_double_opened.png][]", textures(west) + textures(east));
    }

    private void populate(int chunkX) {
        MinecraftForge.TERRAIN_GEN_BUS.post(new PopulateChunkEvent(world, chunkX, 0));
    }

    private void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }

    private static boolean isPrivate(TileEntityChest chest) {
        return chest.getTileData().func_74767_n("SelrorioPrivateLootContainer");
    }
}
