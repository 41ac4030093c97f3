// Stand-in.
package net.minecraft.client.entity;
public class EntityPlayerSP extends net.minecraft.entity.player.EntityPlayer {
public EntityPlayerSP(net.minecraft.world.World world) { super(world); }
}
