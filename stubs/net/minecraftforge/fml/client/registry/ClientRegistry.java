// Stand-in.
package net.minecraftforge.fml.client.registry;
import java.util.*;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
public class ClientRegistry {
public static final Map<Class<?>, TileEntitySpecialRenderer> RENDERERS = new HashMap<>();
/**
 * Only stores the pair in RENDERERS; Forge also puts it in the renderer dispatcher's map and sets
 * that dispatcher on the renderer.
 */
public static void bindTileEntitySpecialRenderer(Class<?> type, TileEntitySpecialRenderer<?> renderer) { RENDERERS.put(type, renderer); }
}
