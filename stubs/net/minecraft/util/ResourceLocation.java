// Stand-in.
package net.minecraft.util;
public class ResourceLocation {
private final String id;
/**
 * Stored as given. Minecraft lowercases it and defaults the domain.
 */
public ResourceLocation(String id) { this.id = id; }
public ResourceLocation(String domain, String path) { this(domain + ":" + path); }
public String toString() { return id; }
}
