// Stand-in.
package net.minecraft.client.multiplayer;
public class WorldClient extends net.minecraft.world.World {
public WorldClient(int dimension) { super(dimension, true); }
}
