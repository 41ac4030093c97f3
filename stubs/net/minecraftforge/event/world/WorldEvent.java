// Stand-in.
package net.minecraftforge.event.world;
import net.minecraft.world.World;
public class WorldEvent extends net.minecraftforge.fml.common.eventhandler.Event {
private final World world;
public WorldEvent(World world) { this.world = world; }
public World getWorld() { return world; }
}
