// Stand-in.
package net.minecraftforge.event.terraingen;
import net.minecraft.world.World;
/**
 * Posted directly here; Forge fires only its Pre, Post and Populate subclasses.
 */
public class PopulateChunkEvent extends net.minecraftforge.fml.common.eventhandler.Event {
private final World world;
private final int chunkX, chunkZ;
public PopulateChunkEvent(World world, int chunkX, int chunkZ) { this.world = world; this.chunkX = chunkX; this.chunkZ = chunkZ; }
public World getWorld() { return world; }
public int getChunkX() { return chunkX; }
public int getChunkZ() { return chunkZ; }
}
