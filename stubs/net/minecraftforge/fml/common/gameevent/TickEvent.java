// Stand-in.
package net.minecraftforge.fml.common.gameevent;
public class TickEvent extends net.minecraftforge.fml.common.eventhandler.Event {
public enum Phase { START, END }
/**
 * Carries no side or type, unlike Forge's tick events.
 */
public static class WorldTickEvent extends TickEvent {
public final Phase phase;
public final net.minecraft.world.World world;
public WorldTickEvent(Phase phase, net.minecraft.world.World world) { this.phase = phase; this.world = world; }
}
}
