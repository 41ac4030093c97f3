// Stand-in.
package net.minecraft.client.renderer.texture;
import java.util.*;
import net.minecraft.util.ResourceLocation;
public class TextureManager {
public final List<ResourceLocation> bound = new ArrayList<>();
/**
 * Only records the texture. Minecraft binds it for drawing.
 */
public void func_110577_a(ResourceLocation texture) { bound.add(texture); }
}
