// Stand-in.
package net.minecraft.nbt;
import java.util.*;
public class NBTTagCompound extends NBTBase {
private final Map<String, Object> tags = new HashMap<>();
public void func_74757_a(String key, boolean value) { tags.put(key, value); }
public boolean func_74767_n(String key) { return Boolean.TRUE.equals(tags.get(key)); }
public void func_74778_a(String key, String value) { tags.put(key, value); }
public String func_74779_i(String key) { return (String) tags.getOrDefault(key, ""); }
public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }
public NBTTagCompound func_74775_l(String key) { return (NBTTagCompound) tags.getOrDefault(key, new NBTTagCompound()); }
public boolean func_74764_b(String key) { return tags.containsKey(key); }
/**
 * Shallow here. Minecraft copies the values and merges nested compounds recursively.
 */
public void func_179237_a(NBTTagCompound other) { tags.putAll(other.tags); }
}
