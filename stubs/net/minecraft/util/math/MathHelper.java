// Stand-in.
package net.minecraft.util.math;
public class MathHelper {
public static float func_76131_a(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
