// Stand-in.
package net.minecraft.block.state;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.*;
public interface IBlockState {
default Block func_177230_c() { return (Block) this; }
default AxisAlignedBB func_185918_c(net.minecraft.world.World world, BlockPos pos) { return new AxisAlignedBB(); }
default Collection<IProperty<?>> func_177227_a() { return Collections.emptyList(); }
/**
 * Always throws here. Minecraft throws only for a property the state lacks.
 */
default <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { throw new IllegalArgumentException(); }
}
