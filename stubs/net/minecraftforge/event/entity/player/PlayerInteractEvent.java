// Stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
public class PlayerInteractEvent extends net.minecraftforge.fml.common.eventhandler.Event {
public static class RightClickBlock extends PlayerInteractEvent {
private final EntityPlayer player;
private final BlockPos pos;
public RightClickBlock(EntityPlayer player, BlockPos pos) { this.player = player; this.pos = pos; }
public net.minecraft.world.World getWorld() { return player.field_70170_p; }
public BlockPos getPos() { return pos; }
public EntityPlayer getEntityPlayer() { return player; }
}
}
