// Stand-in.
package net.minecraft.util.math;
public class AxisAlignedBB {
public double field_72340_a, field_72339_c, field_72336_d = 1, field_72334_f = 1;
}
