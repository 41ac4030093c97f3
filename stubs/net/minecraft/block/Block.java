// Stand-in.
package net.minecraft.block;
import net.minecraft.util.ResourceLocation;
/**
 * Here a block serves as its own state, which Minecraft's Block does not.
 */
public class Block implements net.minecraft.block.state.IBlockState {
private final ResourceLocation name;
public Block(String name) { this.name = new ResourceLocation(name); }
public ResourceLocation getRegistryName() { return name; }
}
