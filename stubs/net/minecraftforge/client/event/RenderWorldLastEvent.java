// Stand-in.
package net.minecraftforge.client.event;
public class RenderWorldLastEvent {
private float partialTicks;
public float getPartialTicks() { return partialTicks; }
}
