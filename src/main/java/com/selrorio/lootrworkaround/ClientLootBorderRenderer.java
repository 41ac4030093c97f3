/*
 * Draws a chest model with a texture from the lootr namespace at each client-side tile entity
 * whose tile data has the SelrorioPrivateLootContainer flag set, once per RenderWorldLastEvent.
 * The handler works out the player's interpolated position, then filters tile entities by that
 * flag, a 4096 threshold and the block id. Each one that passes is handed to renderLootrChest as
 * an offset from that position. renderLootrChest chooses the opened or closed texture, turns the
 * model to the block's horizontal facing, shifts it within the block's bounds and draws it.
 */
package com.selrorio.lootrworkaround;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelChest;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientLootBorderRenderer {
    /**
     * Equals 64 squared; it is compared against the value of player.func_174818_b(pos).
     */
    private static final double MAX_RENDER_DISTANCE_SQ = 4096.0D;
    private static final ResourceLocation LOOTR_CHEST = new ResourceLocation("lootr", "textures/chest.png");
    private static final ResourceLocation LOOTR_CHEST_OPENED = new ResourceLocation("lootr", "textures/chest_opened.png");
    /**
     * One model is shared by every chest drawn, so its lid rotation is set again before each draw
     * and never carries over from the previous chest.
     */
    private final ModelChest chestModel = new ModelChest();

    @SubscribeEvent
    public void onRenderWorldLast(final RenderWorldLastEvent event) {
        final Minecraft minecraft = Minecraft.func_71410_x();
        final EntityPlayerSP player = minecraft.field_71439_g;
        final WorldClient world = minecraft.field_71441_e;
        // Both are null when no world is loaded; drawing then has nothing to work from.
        if (player == null || world == null) {
            return;
        }

        // Linear blend of previous and current position by partial ticks, e.g. previous 10.0,
        // current 11.0, partial 0.25 gives 10.25, so chests stay in step with the camera between
        // ticks.
        final double renderX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * event.getPartialTicks();
        final double renderY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * event.getPartialTicks();
        final double renderZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * event.getPartialTicks();

        for (final TileEntity blockEntity : world.field_147482_g) {
            if (blockEntity == null) {
                continue;
            }
            // Only tile entities carrying this boolean in their tile data are drawn; any others
            // are skipped.
            if (!blockEntity.getTileData().func_74767_n("SelrorioPrivateLootContainer")) {
                continue;
            }
            final BlockPos pos = blockEntity.func_174877_v();
            if (player.func_174818_b(pos) > MAX_RENDER_DISTANCE_SQ) {
                continue;
            }

            // The block id, not the tile entity type, decides whether to draw, so non-chest blocks
            // carrying the flag are skipped.
            if (isLootrVisualChestId(blockId(world, pos))) {
                renderLootrChest(minecraft, world, blockEntity, pos,
                        pos.func_177958_n() - renderX,
                        pos.func_177956_o() - renderY,
                        pos.func_177952_p() - renderZ,
                        event.getPartialTicks());
            }
        }
    }

    private void renderLootrChest(final Minecraft minecraft, final World world, final TileEntity blockEntity,
                                  final BlockPos pos, final double x, final double y, final double z,
                                  final float partialTicks) {
        final IBlockState state = world.func_180495_p(pos);
        final AxisAlignedBB bounds = state.func_185918_c(world, pos);
        float lidAngle = getLidAngle(blockEntity, partialTicks);
        // The opened texture is used once the interpolated lid value passes 0.05, or whenever
        // ClientLootChestRenderer.hasOpenedByClient returns true, even with the lid shut.
        final ResourceLocation texture = lidAngle > 0.05F || ClientLootChestRenderer.hasOpenedByClient(blockEntity)
                ? LOOTR_CHEST_OPENED : LOOTR_CHEST;
        minecraft.func_110434_K().func_110577_a(texture);

        GlStateManager.func_179094_E();
        GlStateManager.func_179126_j();
        GlStateManager.func_179143_c(515);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179091_B();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179109_b((float) x, (float) y + 1.0F, (float) z + 1.0F);
        GlStateManager.func_179152_a(1.01F, -1.01F, -1.01F);
        GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
        GlStateManager.func_179114_b(getChestRotation(state), 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179109_b(-0.5F, -0.5F, -0.5F);
        // Shifts the model by half the space the bounds leave free on X and Z, e.g. bounds 0.0625
        // to 0.9375 give (1 - 0.9375 + 0.0625) * 0.5 = 0.0625.
        GlStateManager.func_179109_b((float) ((1.0D - bounds.field_72336_d + bounds.field_72340_a) * 0.5D), 0.0F,
                (float) ((1.0D - bounds.field_72334_f + bounds.field_72339_c) * 0.5D));

        // Cubic ease-out for the lid swing
        lidAngle = 1.0F - lidAngle;
        // With a lid value of 0.5 this gives 1 - 0.5³ = 0.875, so the lid is rotated by -0.875 *
        // π/2.
        lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;
        chestModel.field_78234_a.field_78795_f = -(lidAngle * ((float) Math.PI / 2.0F));
        chestModel.func_78231_a();

        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
    }

    /**
     * Blends the chest's two lid fields by partial ticks and clamps the result to 0..1; any tile
     * entity that is not a TileEntityChest returns 0, a closed lid.
     */
    private static float getLidAngle(final TileEntity blockEntity, final float partialTicks) {
        if (!(blockEntity instanceof TileEntityChest)) {
            return 0.0F;
        }
        final TileEntityChest chest = (TileEntityChest) blockEntity;
        float angle = chest.field_145986_n + (chest.field_145989_m - chest.field_145986_n) * partialTicks;
        return MathHelper.func_76131_a(angle, 0.0F, 1.0F);
    }

    private static float getChestRotation(final IBlockState state) {
        EnumFacing facing = EnumFacing.SOUTH;
        try {
            if (state.func_177227_a().contains(BlockHorizontal.field_185512_D)) {
                facing = state.func_177229_b(BlockHorizontal.field_185512_D);
            }
        } catch (final RuntimeException skipped) {
            // A failure while reading the facing property yields no rotation instead of breaking
            // the frame.
            return 0.0F;
        }
        // UP and DOWN also fall through to the default and return 0.
        switch (facing) {
            case SOUTH:
            default:
                return 0.0F;
            case NORTH:
                return 180.0F;
            case EAST:
                return -90.0F;
            case WEST:
                return 90.0F;
        }
    }

    /**
     * Accepts minecraft:chest, minecraft:trapped_chest and any quark: id that contains "chest";
     * null, empty and minecraft:ender_chest ids return false.
     */
    private static boolean isLootrVisualChestId(final String id) {
        return id != null && !id.isEmpty()
                && !"minecraft:ender_chest".equals(id)
                && ("minecraft:chest".equals(id)
                || "minecraft:trapped_chest".equals(id)
                || (id.startsWith("quark:") && id.contains("chest")));
    }

    /**
     * Returns an empty string when the block has no registry name, which isLootrVisualChestId
     * rejects.
     */
    private static String blockId(final World world, final BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().getRegistryName() == null
                ? ""
                : world.func_180495_p(pos).func_177230_c().getRegistryName().toString();
    }
}
