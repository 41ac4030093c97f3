// Stand-in.
package net.minecraft.item;
import net.minecraft.nbt.NBTTagCompound;
public class ItemStack {
public static final ItemStack field_190927_a = new ItemStack("minecraft:air", 0);
private final String item;
private final int count;
public ItemStack(String item, int count) { this.item = item; this.count = count; }
public ItemStack(NBTTagCompound nbt) { this(nbt.func_74779_i("id"), Integer.parseInt(nbt.func_74779_i("Count"))); }
public boolean func_190926_b() { return count <= 0; }
public ItemStack func_77946_l() { return new ItemStack(item, count); }
/**
 * Count is stored as a string here. Minecraft writes it as a byte.
 */
public NBTTagCompound func_77955_b(NBTTagCompound nbt) { nbt.func_74778_a("id", item); nbt.func_74778_a("Count", String.valueOf(count)); return nbt; }
public String toString() { return count + "x" + item; }
}
