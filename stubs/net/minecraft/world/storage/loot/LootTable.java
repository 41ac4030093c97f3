// Stand-in.
package net.minecraft.world.storage.loot;
import net.minecraft.item.ItemStack;
public class LootTable {
private final ItemStack[] entries;
public LootTable(ItemStack... entries) { this.entries = entries; }
/**
 * Adds each entry once. Minecraft rolls its pools instead.
 */
public void func_186460_a(net.minecraft.inventory.IInventory inventory, java.util.Random random, LootContext context) {
for (ItemStack entry : entries) {
int slot = random.nextInt(inventory.func_70302_i_());
while (!inventory.func_70301_a(slot).func_190926_b()) slot = (slot + 1) % inventory.func_70302_i_();
inventory.func_70299_a(slot, entry.func_77946_l());
}
}
}
