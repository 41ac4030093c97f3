// Stand-in.
package net.minecraft.entity.player;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.text.ITextComponent;
public class EntityPlayer extends net.minecraft.entity.Entity {
public IInventory openedInventory;
public ITextComponent statusMessage;
public EntityPlayer(net.minecraft.world.World world) { super(world); }
/**
 * Only stores the inventory. Minecraft opens a chest screen for it.
 */
public void func_71007_a(IInventory inventory) { openedInventory = inventory; }
public void func_146105_b(ITextComponent message, boolean actionBar) { statusMessage = message; }
public float func_184817_da() { return 0.0F; }
}
