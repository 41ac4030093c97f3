// Stand-in.
package net.minecraft.world.storage.loot;
import java.util.*;
public class LootTableManager {
private final Map<String, LootTable> tables = new HashMap<>();
public void register(String id, LootTable table) { tables.put(id, table); }
public LootTable func_186521_a(net.minecraft.util.ResourceLocation id) { return tables.getOrDefault(id.toString(), new LootTable()); }
}
