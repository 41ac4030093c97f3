// Stand-in.
package ivorius.reccomplex.events;
import net.minecraftforge.fml.common.eventhandler.EventBus;
public class RCEventBus {
public static final EventBus INSTANCE = new EventBus();
}
