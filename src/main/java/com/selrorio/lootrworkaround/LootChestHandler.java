/*
 * Gives each player a separate copy of a loot chest. A supported chest with a loot table, or one
 * already flagged private, has its table moved into its tile data. Every later server-side open
 * then shows the player an inventory rolled or copied for them and saved under their UUID. Chests
 * get flagged on first right-click, when a RecurrentComplex structure event reports their box, or
 * when a populated chunk queued in queuedChunks is scanned on a later world tick. On the client a
 * click only records the chest as opened for ClientLootChestRenderer.
 */
package com.selrorio.lootrworkaround;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class LootChestHandler {
    /**
     * Chunks waiting for a scan, per world, with chunk x in the high 32 bits and z in the low 32.
     * The set drops repeats and hands chunks out oldest first, and the weak keys let an unloaded
     * World be collected.
     */
    private final Map<World, Set<Long>> queuedChunks = new WeakHashMap<World, Set<Long>>();

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        TileEntityChest chest = supportedContainer(world, world.func_175625_s(event.getPos()));
        // field_72995_K marks the client. There the event stays uncanceled and only the opened
        // state is recorded, keyed by dimension and packed canonical position.
        if (chest != null && world.field_72995_K) {
            ClientLootChestRenderer.markOpened(world.field_73011_w.getDimension(),
                    ClientLootChestRenderer.canonicalChestPos(world, event.getPos()).func_177986_g());
        } else if (chest != null
                && (chest.func_184276_b() != null || chest.getTileData().func_74767_n("SelrorioPrivateLootContainer"))) {
            // Making the chest private first also moves a still-unrolled table off it. Cancelling
            // keeps the normal chest screen from opening.
            makePrivate(chest);
            event.setCanceled(true);
            openPrivateLoot(chest, event.getEntityPlayer());
        }
    }

    @SubscribeEvent
    public void onPopulateChunk(PopulateChunkEvent event) {
        if (SelrorioLootrConfig.maxChunkScansPerWorldTick > 0) {
            // The mask keeps a negative z from sign-extending over x: chunk (0, -1) packs to
            // 0x00000000FFFFFFFF and (-1, 0) to 0xFFFFFFFF00000000. A limit of 0 queues nothing.
            queuedChunks.computeIfAbsent(event.getWorld(), world -> new LinkedHashSet<Long>())
                    .add((long) event.getChunkX() << 32 | event.getChunkZ() & 0xFFFFFFFFL);
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        Set<Long> chunks = queuedChunks.get(event.world);
        for (int scans = 0; event.phase == TickEvent.Phase.END && chunks != null && !chunks.isEmpty()
                && scans < SelrorioLootrConfig.maxChunkScansPerWorldTick; scans++) {
            long chunk = chunks.iterator().next();
            chunks.remove(chunk);
            // Casting each half back to int restores the signed chunk coordinates, and << 4 gives
            // the chunk's first block. Key 0xFFFFFFFF00000000 yields x = -16, z = 0, so the box
            // covers x -16..-1 and z 0..15. Each END tick takes at most the limit's count of
            // chunks, and the rest wait.
            int x = (int) (chunk >> 32) << 4;
            int z = (int) chunk << 4;
            makeGeneratedChestsPrivate(event.world, new StructureBoundingBox(x, z, x + 15, z + 15));
        }
    }

    @SubscribeEvent
    public void onWorldEvent(WorldEvent event) {
        try {
            // The event is matched by its exact class name and read by reflection, so no
            // RecurrentComplex class is needed to compile. Subclasses do not match.
            if ("ivorius.reccomplex.events.StructureGenerationEvent$Post".equals(event.getClass().getName())) {
                Object context = event.getClass().getField("spawnContext").get(event);
                makeGeneratedChestsPrivate(event.getWorld(),
                        (StructureBoundingBox) context.getClass().getField("boundingBox").get(context));
            }
        } catch (ReflectiveOperationException ignored) {
            // Another RecurrentComplex version: chests turn private when opened.
        }
    }

    /**
     * Walks every loaded tile entity in the world. A chest in the box counts if its table is still
     * unrolled or it already holds items, and those items are then what each player's copy starts
     * from.
     */
    private static void makeGeneratedChestsPrivate(World world, StructureBoundingBox box) {
        for (TileEntity tile : world.field_147482_g) {
            TileEntityChest chest = supportedContainer(world, tile);
            if (chest != null && box.func_175898_b(chest.func_174877_v())
                    && (chest.func_184276_b() != null || !chest.func_191420_l())) {
                makePrivate(chest);
            }
        }
    }

    /**
     * Repeat calls keep the first stored table name, because the name is written only while the
     * chest still has a table. Clearing that table leaves the shared inventory unfilled.
     */
    private static void makePrivate(TileEntityChest chest) {
        NBTTagCompound data = chest.getTileData();
        data.func_74757_a("SelrorioPrivateLootContainer", true);
        if (chest.func_184276_b() != null) {
            data.func_74778_a("SelrorioLootTable", chest.func_184276_b().toString());
            chest.func_189404_a(null, 0L);
        }
        chest.func_70296_d();
    }

    /**
     * A saved record under the player's key wins. Without one, a stored table is rolled into a
     * fresh inventory. With neither, copies of the chest's own stacks are used, so the player's
     * changes never reach the chest's inventory.
     */
    private static void openPrivateLoot(TileEntityChest chest, EntityPlayer player) {
        NBTTagCompound data = chest.getTileData();
        String playerLoot = "SelrorioPlayerLoot:" + player.func_110124_au();
        NBTTagCompound saved = data.func_74764_b(playerLoot) ? data.func_74775_l(playerLoot) : null;
        String lootTable = data.func_74779_i("SelrorioLootTable");
        // Every change through this inventory rewrites all slots under the player's key, with the
        // slot index as tag name, and marks the chest dirty.
        InventoryBasic inventory = new InventoryBasic("container.chest", false, chest.func_70302_i_()) {
            @Override
            public void func_70296_d() {
                NBTTagCompound items = new NBTTagCompound();
                for (int slot = 0; slot < func_70302_i_(); slot++) {
                    items.func_74782_a(String.valueOf(slot), func_70301_a(slot).func_77955_b(new NBTTagCompound()));
                }
                data.func_74782_a(playerLoot, items);
                chest.func_70296_d();
            }
        };

        if (saved == null && !lootTable.isEmpty()) {
            WorldServer world = (WorldServer) chest.func_145831_w();
            // An unseeded Random gives each player an independent roll.
            world.func_184146_ak().func_186521_a(new ResourceLocation(lootTable)).func_186460_a(inventory, new Random(),
                    new LootContext.Builder(world).func_186469_a(player.func_184817_da()).func_186470_a(player).func_186471_a());
        } else {
            for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
                inventory.func_70299_a(slot, saved != null ? new ItemStack(saved.func_74775_l(String.valueOf(slot)))
                        : chest.func_70301_a(slot).func_77946_l());
            }
        }
        // Writes the record at once, so even a roll that placed nothing counts and is not repeated
        // on the next open.
        inventory.func_70296_d();
        player.func_71007_a(inventory);

        if (SelrorioLootrConfig.showPrivateChestMessage) {
            player.func_146105_b(new TextComponentString(!SelrorioLootrConfig.showLootSourceInMessage ? "Private loot"
                    : "Private loot: " + (lootTable.isEmpty() ? "NO LOOT TABLE" : lootTable)), true);
        }
    }

    /**
     * Only a TileEntityChest whose block is minecraft:chest, minecraft:trapped_chest, or a quark:
     * block with "chest" in its id (such as quark:spruce_chest) passes. Anything else, null
     * included, maps to "" and returns null.
     */
    private static TileEntityChest supportedContainer(World world, TileEntity tile) {
        String id = !(tile instanceof TileEntityChest) ? ""
                : String.valueOf(world.func_180495_p(tile.func_174877_v()).func_177230_c().getRegistryName());
        return "minecraft:chest".equals(id) || "minecraft:trapped_chest".equals(id)
                || id.startsWith("quark:") && id.contains("chest") ? (TileEntityChest) tile : null;
    }
}
