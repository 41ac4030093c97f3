// Stand-in.
package net.minecraft.client.model;
public class ModelLargeChest extends ModelChest {}
