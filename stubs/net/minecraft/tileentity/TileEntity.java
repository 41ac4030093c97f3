// Stand-in.
package net.minecraft.tileentity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
public class TileEntity {
private final NBTTagCompound tileData = new NBTTagCompound();
public World world;
public BlockPos pos;
public NBTTagCompound getTileData() { return tileData; }
public World func_145831_w() { return world; }
public boolean func_145830_o() { return world != null; }
public BlockPos func_174877_v() { return pos; }
public int func_145832_p() { return 0; }
/**
 * Empty here. Minecraft marks the tile's chunk for saving.
 */
public void func_70296_d() {}
}
