// Stand-in.
package ivorius.reccomplex.events;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
public class StructureGenerationEvent extends net.minecraftforge.event.world.WorldEvent {
public final SpawnContext spawnContext = new SpawnContext();
public StructureGenerationEvent(World world) { super(world); }
public static class SpawnContext { public StructureBoundingBox boundingBox; }
public static class Post extends StructureGenerationEvent {
public Post(World world, StructureBoundingBox boundingBox) { super(world); spawnContext.boundingBox = boundingBox; }
}
}
