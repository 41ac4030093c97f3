/*
 * Replaces the client's chest tile-entity renderer with one that draws Lootr chest textures for
 * chests flagged as private loot, and hands every other chest to the inherited renderer.
 * markOpened records chests this client opened in a shared, bounded, synchronized map keyed by
 * dimension and the lower position of a chest pair, and hasOpenedByClient reads that map back.
 * Each frame, func_192841_a checks the block id and the private-loot flag on the chest or its
 * paired neighbour. renderLootrChest then picks a single or double model, an opened or closed
 * texture, an orientation from metadata and an eased lid angle.
 */
package com.selrorio.lootrworkaround;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.ModelChest;
import net.minecraft.client.model.ModelLargeChest;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityChestRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Bound in place of the stock TileEntityChest renderer by register, so every chest draw passes
 * through func_192841_a here.
 */
@SideOnly(Side.CLIENT)
public final class ClientLootChestRenderer extends TileEntityChestRenderer {
    /**
     * Four textures under the lootr namespace, single or double and closed or opened;
     * getLootrTexture chooses among them.
     */
    private static final ResourceLocation LOOTR_CHEST = new ResourceLocation("lootr", "textures/chest.png");
    private static final ResourceLocation LOOTR_CHEST_OPENED = new ResourceLocation("lootr", "textures/chest_opened.png");
    private static final ResourceLocation LOOTR_DOUBLE_CHEST = new ResourceLocation("lootr", "textures/chest_double.png");
    private static final ResourceLocation LOOTR_DOUBLE_CHEST_OPENED = new ResourceLocation("lootr", "textures/chest_double_opened.png");
    /**
     * Cap for OPENED_CHESTS: removeEldestEntry drops the least recently used entry once a put
     * takes the size to 65,537.
     */
    private static final int MAX_OPENED_CHESTS = 65536;
    // Access-ordered cache of chests this client has opened, keyed by "dimension:packedPos"; oldest entries are evicted.
    private static final Map<String, Boolean> OPENED_CHESTS = new LinkedHashMap<String, Boolean>(1024, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
            return size() > MAX_OPENED_CHESTS;
        }
    };

    /**
     * Models owned by this renderer; renderLootrChest sets the lid rotation on whichever one it
     * draws just before drawing it.
     */
    private final ModelChest lootrChest = new ModelChest();
    private final ModelLargeChest lootrLargeChest = new ModelLargeChest();

    /**
     * SelrorioLootrMod calls this through reflection during client initialization.
     */
    public static void register() {
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityChest.class, new ClientLootChestRenderer());
    }

    /**
     * Callers must pass the dimension id and the func_177986_g value of canonicalChestPos so the
     * key matches the one hasOpenedByClient builds; the lock is needed because puts reorder this
     * shared access-ordered map.
     */
    public static void markOpened(int dimension, long pos) {
        synchronized (OPENED_CHESTS) {
            OPENED_CHESTS.put(dimension + ":" + pos, Boolean.TRUE);
        }
    }

    @Override
    public void func_192841_a(TileEntityChest chest, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // Chests without the private flag, or whose block id is not an accepted chest, are drawn
        // by the inherited renderer unchanged.
        if (!shouldRenderLootrChest(chest)) {
            super.func_192841_a(chest, x, y, z, partialTicks, destroyStage, alpha);
            return;
        }

        chest.func_145979_i();
        // Draws only when field_145992_i and field_145991_k are both null after the func_145979_i
        // call; otherwise this chest draws nothing at all.
        if (chest.field_145992_i == null && chest.field_145991_k == null) {
            renderLootrChest(chest, x, y, z, partialTicks, alpha);
        }
    }

    private void renderLootrChest(TileEntityChest chest, double x, double y, double z, float partialTicks, float alpha) {
        // Treated as a double chest when either field_145990_j or field_145988_l links another
        // chest; getLidAngle reads the same two fields.
        boolean large = chest.field_145990_j != null || chest.field_145988_l != null;
        ModelChest model = large ? this.lootrLargeChest : this.lootrChest;
        int metadata = getChestMetadata(chest);

        GlStateManager.func_179126_j();
        GlStateManager.func_179143_c(515);
        GlStateManager.func_179132_a(true);
        this.func_147499_a(getLootrTexture(chest, partialTicks, large));
        GlStateManager.func_179094_E();
        GlStateManager.func_179091_B();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
        // Moves to the block corner, flips Y and Z with the negative scale, then centres on the
        // block so the rotation below turns the model about its middle; the later -0.5 translate
        // undoes the centring.
        GlStateManager.func_179109_b((float) x, (float) y + 1.0F, (float) z + 1.0F);
        GlStateManager.func_179152_a(1.0F, -1.0F, -1.0F);
        GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
        // Double chests get an extra one-block shift for metadata 2 (along +X) and metadata 5
        // (along -Z) before rotating.
        if (large && metadata == 2 && chest.field_145990_j != null) {
            GlStateManager.func_179109_b(1.0F, 0.0F, 0.0F);
        }
        if (large && metadata == 5 && chest.field_145988_l != null) {
            GlStateManager.func_179109_b(0.0F, 0.0F, -1.0F);
        }
        GlStateManager.func_179114_b(getChestRotation(metadata), 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179109_b(-0.5F, -0.5F, -0.5F);

        // Eases the lid: a raw angle of 0.5 gives 1 - 0.5 = 0.5, cubed 0.125, so 0.875, and a
        // rotation of -(0.875 * π / 2), about -1.37 radians; 0 stays closed and 1 gives the full
        // -π/2.
        float lid = getLidAngle(chest, partialTicks);
        lid = 1.0F - lid;
        lid = 1.0F - lid * lid * lid;
        model.field_78234_a.field_78795_f = -(lid * (float) Math.PI / 2.0F);
        model.func_78231_a();
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        // Puts the colour back to opaque white after the alpha tint set earlier, so later draws
        // don't inherit it.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static boolean shouldRenderLootrChest(TileEntityChest chest) {
        // Without a world or position no block lookup is possible, so the inherited renderer
        // handles the chest.
        if (chest == null || chest.func_145831_w() == null || chest.func_174877_v() == null) {
            return false;
        }
        return hasPrivateVisualMarker(chest) && isLootrVisualChestId(blockId(chest.func_145831_w(), chest.func_174877_v()));
    }

    private static ResourceLocation getLootrTexture(TileEntityChest chest, float partialTicks, boolean large) {
        // Counts as opened if this client recorded it or any linked part has its lid above 0.05,
        // so an unrecorded chest switches texture while it is being opened.
        boolean opened = hasOpenedByClient(chest) || getLidAngle(chest, partialTicks) > 0.05F;
        if (large) {
            return opened ? LOOTR_DOUBLE_CHEST_OPENED : LOOTR_DOUBLE_CHEST;
        }

        return opened ? LOOTR_CHEST_OPENED : LOOTR_CHEST;
    }

    static boolean hasOpenedByClient(TileEntity chest) {
        if (chest.func_145831_w() == null) {
            return false;
        }

        // Uses the canonical position so both halves of a double chest share one entry.
        String key = chest.func_145831_w().field_73011_w.getDimension() + ":"
                + canonicalChestPos(chest.func_145831_w(), chest.func_174877_v()).func_177986_g();
        synchronized (OPENED_CHESTS) {
            return OPENED_CHESTS.containsKey(key);
        }
    }

    private static boolean hasPrivateVisualMarker(TileEntityChest chest) {
        // The flag on either half is enough, so a double chest with only one flagged half still
        // renders as Lootr.
        if (chest.getTileData().func_74767_n("SelrorioPrivateLootContainer")) {
            return true;
        }

        TileEntityChest pair = pairedChest(chest);
        return pair != null && pair.getTileData().func_74767_n("SelrorioPrivateLootContainer");
    }

    private static float getLidAngle(TileEntityChest chest, float partialTicks) {
        // Interpolates from field_145986_n to field_145989_m by partialTicks (0.2 and 0.6 at 0.5
        // give 0.4), then takes the maximum over linked neighbours and limits it to 0..1.
        float lid = chest.field_145986_n + (chest.field_145989_m - chest.field_145986_n) * partialTicks;

        if (chest.field_145990_j != null) {
            lid = Math.max(lid, chest.field_145990_j.field_145986_n
                    + (chest.field_145990_j.field_145989_m - chest.field_145990_j.field_145986_n) * partialTicks);
        }

        if (chest.field_145988_l != null) {
            lid = Math.max(lid, chest.field_145988_l.field_145986_n
                    + (chest.field_145988_l.field_145989_m - chest.field_145988_l.field_145986_n) * partialTicks);
        }

        return MathHelper.func_76131_a(lid, 0.0F, 1.0F);
    }

    private static int getChestMetadata(TileEntityChest chest) {
        // Falls back to metadata 0 when func_145830_o is false, which getChestRotation turns into
        // no rotation.
        return chest.func_145830_o() ? chest.func_145832_p() : 0;
    }

    /**
     * Metadata 2 gives 180°, 4 gives 90° and 5 gives -90°; 3 and every other value leave the model
     * unrotated.
     */
    private static float getChestRotation(int metadata) {
        if (metadata == 2) {
            return 180.0F;
        }
        if (metadata == 4) {
            return 90.0F;
        }
        if (metadata == 5) {
            return -90.0F;
        }

        return 0.0F;
    }

    private static boolean isLootrVisualChestId(String id) {
        if (id == null || id.isEmpty() || "minecraft:ender_chest".equals(id)) {
            return false;
        }

        // The && binds before the ||, so the "chest" test applies only to quark ids:
        // quark:spruce_chest passes and quark:barrel does not.
        return "minecraft:chest".equals(id)
                || "minecraft:trapped_chest".equals(id)
                || id.startsWith("quark:") && id.contains("chest");
    }

    private static String blockId(World world, BlockPos pos) {
        // Returns an empty string when the block has no registry name, which isLootrVisualChestId
        // rejects.
        return world.func_180495_p(pos).func_177230_c().getRegistryName() == null
                ? ""
                : world.func_180495_p(pos).func_177230_c().getRegistryName().toString();
    }

    static BlockPos canonicalChestPos(World world, BlockPos pos) {
        BlockPos pair = pairedChestPos(world, pos);
        if (pair == null) {
            return pos;
        }

        // Picks the lower position by comparePos, so (10,64,5) paired with (11,64,5) gives
        // (10,64,5) whichever half asks.
        return comparePos(pair, pos) < 0 ? pair : pos;
    }

    private static BlockPos pairedChestPos(World world, BlockPos pos) {
        String ownId = blockId(world, pos);
        // Returns the first neighbour in field_176754_o order whose block id equals this block's
        // and that holds a TileEntityChest, or null when none match.
        for (EnumFacing facing : EnumFacing.field_176754_o) {
            BlockPos other = pos.func_177972_a(facing);
            TileEntity tile = world.func_175625_s(other);
            if (ownId.equals(blockId(world, other)) && tile instanceof TileEntityChest) {
                return other;
            }
        }

        return null;
    }

    private static TileEntityChest pairedChest(TileEntityChest chest) {
        if (chest == null || chest.func_145831_w() == null || chest.func_174877_v() == null) {
            return null;
        }

        BlockPos pair = pairedChestPos(chest.func_145831_w(), chest.func_174877_v());
        TileEntity tile = pair == null ? null : chest.func_145831_w().func_175625_s(pair);
        return tile instanceof TileEntityChest ? (TileEntityChest) tile : null;
    }

    /**
     * Orders by X, then Z, then Y; only the sign matters to canonicalChestPos.
     */
    private static int comparePos(BlockPos left, BlockPos right) {
        if (left.func_177958_n() != right.func_177958_n()) {
            return left.func_177958_n() - right.func_177958_n();
        }
        if (left.func_177952_p() != right.func_177952_p()) {
            return left.func_177952_p() - right.func_177952_p();
        }
        return left.func_177956_o() - right.func_177956_o();
    }
}
