// Stand-in.
package net.minecraft.tileentity;
import java.util.Arrays;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
public class TileEntityChest extends TileEntity {
private final ItemStack[] slots = new ItemStack[27];
private ResourceLocation lootTable;
public float field_145986_n, field_145989_m;
public TileEntityChest field_145992_i, field_145990_j, field_145991_k, field_145988_l;
public TileEntityChest() { Arrays.fill(slots, ItemStack.field_190927_a); }
public void func_145979_i() {
field_145992_i = adjacent(EnumFacing.NORTH);
field_145990_j = adjacent(EnumFacing.EAST);
field_145991_k = adjacent(EnumFacing.WEST);
field_145988_l = adjacent(EnumFacing.SOUTH);
}
private TileEntityChest adjacent(EnumFacing facing) {
net.minecraft.util.math.BlockPos other = pos.func_177972_a(facing);
TileEntity tile = world.func_175625_s(other);
boolean sameBlock = world.func_180495_p(other) == world.func_180495_p(pos);
return sameBlock && tile instanceof TileEntityChest ? (TileEntityChest) tile : null;
}
public ResourceLocation func_184276_b() { return lootTable; }
/**
 * Ignores the seed. Minecraft keeps it for the later roll.
 */
public void func_189404_a(ResourceLocation table, long seed) { lootTable = table; }
public int func_70302_i_() { return slots.length; }
/**
 * Returns the slot directly. Minecraft first rolls any pending loot table.
 */
public ItemStack func_70301_a(int slot) { return slots[slot]; }
public void func_70299_a(int slot, ItemStack stack) { slots[slot] = stack; }
public boolean func_191420_l() { return Arrays.stream(slots).allMatch(ItemStack::func_190926_b); }
}
