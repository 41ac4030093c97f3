// Stand-in.
package net.minecraft.world.gen.structure;
public class StructureBoundingBox {
private final int minX, minZ, maxX, maxZ;
public StructureBoundingBox(int minX, int minZ, int maxX, int maxZ) { this.minX = minX; this.minZ = minZ; this.maxX = maxX; this.maxZ = maxZ; }
/**
 * Ignores y. Minecraft's check also tests the vertical range.
 */
public boolean func_175898_b(net.minecraft.util.math.Vec3i v) {
return v.func_177958_n() >= minX && v.func_177958_n() <= maxX && v.func_177952_p() >= minZ && v.func_177952_p() <= maxZ;
}
}
