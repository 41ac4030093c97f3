// Stand-in.
package net.minecraft.util;
public enum EnumFacing {
/**
 * Only the horizontal sides here. Minecraft also has UP and DOWN.
 */
NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);
public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};
public final int offsetX, offsetZ;
EnumFacing(int offsetX, int offsetZ) { this.offsetX = offsetX; this.offsetZ = offsetZ; }
}
