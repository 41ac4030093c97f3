// Stand-in.
package net.minecraft.client.model;
public class ModelChest {
public ModelRenderer field_78234_a = new ModelRenderer();
/**
 * Draws nothing here, unlike Minecraft's chest model.
 */
public void func_78231_a() {}
}
