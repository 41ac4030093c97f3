// Stand-in.
package net.minecraft.entity;
import java.util.UUID;
import net.minecraft.world.World;
public class Entity {
private final UUID uuid = UUID.randomUUID();
public World field_70170_p;
public double field_70142_S, field_70137_T, field_70136_U, field_70165_t, field_70163_u, field_70161_v;
public Entity(World world) { field_70170_p = world; }
public UUID func_110124_au() { return uuid; }
public double func_174818_b(net.minecraft.util.math.BlockPos p) { return Math.pow(p.func_177958_n() - field_70165_t, 2) + Math.pow(p.func_177956_o() - field_70163_u, 2) + Math.pow(p.func_177952_p() - field_70161_v, 2); }
}
