// Stand-in.
package net.minecraft.client.renderer.tileentity;
import net.minecraft.tileentity.TileEntityChest;
public class TileEntityChestRenderer extends TileEntitySpecialRenderer<TileEntityChest> {
/**
 * Only binds the single-chest texture and draws nothing, unlike Minecraft.
 */
public void func_192841_a(TileEntityChest te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
func_147499_a(new net.minecraft.util.ResourceLocation("minecraft", "textures/entity/chest/normal.png"));
}
}
