// Stand-in.
package net.minecraftforge.fml.common.eventhandler;
import java.util.*;
public class EventBus {
private final List<Object> listeners = new ArrayList<>();
public void register(Object listener) { listeners.add(listener); }
public boolean post(Event event) {
for (Object listener : listeners) for (java.lang.reflect.Method method : listener.getClass().getMethods()) {
// Keeps calling listeners after cancellation; Forge skips them unless receiveCanceled is set.
if (!method.isAnnotationPresent(SubscribeEvent.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
try { method.invoke(listener, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e.getCause()); }
}
return event.isCanceled();
}
}
