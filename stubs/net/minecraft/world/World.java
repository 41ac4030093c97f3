// Stand-in.
package net.minecraft.world;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.loot.LootTableManager;
public abstract class World {
private static final Block AIR = new Block("minecraft:air");
private final Map<Long, IBlockState> states = new HashMap<>();
private final Map<Long, TileEntity> tiles = new HashMap<>();
private final LootTableManager lootTableManager = new LootTableManager();
public final List<TileEntity> field_147482_g = new ArrayList<>();
public final WorldProvider field_73011_w;
public final boolean field_72995_K;
protected World(int dimension, boolean remote) { field_73011_w = new WorldProvider(dimension); field_72995_K = remote; }
public IBlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos.func_177986_g(), AIR); }
public void func_175656_a(BlockPos pos, IBlockState state) { states.put(pos.func_177986_g(), state); }
public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos.func_177986_g()); }
public void func_175690_a(BlockPos pos, TileEntity tile) {
tile.world = this;
tile.pos = pos;
tiles.put(pos.func_177986_g(), tile);
field_147482_g.add(tile);
}
public LootTableManager func_184146_ak() { return lootTableManager; }
}
