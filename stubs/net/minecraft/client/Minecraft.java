// Stand-in.
package net.minecraft.client;
import net.minecraft.client.renderer.texture.TextureManager;
public class Minecraft {
private static final Minecraft INSTANCE = new Minecraft();
private final TextureManager textureManager = new TextureManager();
public net.minecraft.client.entity.EntityPlayerSP field_71439_g;
public net.minecraft.client.multiplayer.WorldClient field_71441_e;
public static Minecraft func_71410_x() { return INSTANCE; }
public TextureManager func_110434_K() { return textureManager; }
}
