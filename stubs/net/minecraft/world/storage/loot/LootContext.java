// Stand-in.
package net.minecraft.world.storage.loot;
public class LootContext {
public static class Builder {
public Builder(net.minecraft.world.WorldServer world) {}
public Builder func_186469_a(float luck) { return this; }
public Builder func_186470_a(net.minecraft.entity.player.EntityPlayer player) { return this; }
/**
 * The built context keeps neither luck nor player here.
 */
public LootContext func_186471_a() { return new LootContext(); }
}
}
