// Stand-in.
package net.minecraft.inventory;
import java.util.Arrays;
import net.minecraft.item.ItemStack;
public class InventoryBasic implements IInventory {
private final ItemStack[] slots;
public InventoryBasic(String title, boolean customName, int size) { slots = new ItemStack[size]; Arrays.fill(slots, ItemStack.field_190927_a); }
public int func_70302_i_() { return slots.length; }
public ItemStack func_70301_a(int slot) { return slots[slot]; }
public void func_70299_a(int slot, ItemStack stack) { slots[slot] = stack; func_70296_d(); }
/**
 * Empty here. Minecraft's version notifies the inventory's change listeners.
 */
public void func_70296_d() {}
public String toString() { return Arrays.toString(Arrays.stream(slots).filter(stack -> !stack.func_190926_b()).toArray()); }
}
