// Stand-in.
package net.minecraft.client.renderer.tileentity;
public class TileEntitySpecialRenderer<T extends net.minecraft.tileentity.TileEntity> {
public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}
protected void func_147499_a(net.minecraft.util.ResourceLocation texture) { net.minecraft.client.Minecraft.func_71410_x().func_110434_K().func_110577_a(texture); }
}
