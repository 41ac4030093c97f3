// Stand-in.
package net.minecraft.util.math;
public class BlockPos extends Vec3i {
public BlockPos(int x, int y, int z) { super(x, y, z); }
public BlockPos func_177972_a(net.minecraft.util.EnumFacing facing) { return new BlockPos(func_177958_n() + facing.offsetX, func_177956_o(), func_177952_p() + facing.offsetZ); }
public long func_177986_g() { return (long) func_177958_n() << 38 | (long) (func_177956_o() & 4095) << 26 | func_177952_p() & 0x3FFFFFFL; }
}
