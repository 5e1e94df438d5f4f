// Stand-in for Forge's EventBus, part of the game, which is not rebuilt here (see README).
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object target) {
        listeners.add(target);
    }

    /** Calls each @ForgeSubscribe method of each kept object whose one parameter takes the event. */
    public void post(Object event) throws Exception {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                if (method.isAnnotationPresent(ForgeSubscribe.class)
                        && parameters.length == 1 && parameters[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /** Forgets every listener, as a new start of the game does. */
    public void clear() {
        listeners.clear();
    }
}
