// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> action) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            // Parameter count is not checked; Forge rejects a subscriber without exactly one event
            // parameter.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass)
                continue;
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException re)
                        throw re;
                    throw new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(null, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order with no priorities, and a cancelled event still
        // reaches every later listener; Forge skips listeners that do not accept cancelled events.
        for (Listener l : List.copyOf(listeners)) {
            // Forge reads a lambda listener's event type from its generic signature, while here
            // every untyped listener receives every event.
            if (l.type == null) {
                try {
                    l.action.accept(event);
                } catch (ClassCastException ex) {
                    // a lambda listener for another event type fails its cast right at the call
                    StackTraceElement[] st = ex.getStackTrace();
                    if (st.length == 0 || !st[0].getClassName().equals(EventBus.class.getName()))
                        throw ex;
                }
            } else if (l.type.isInstance(event)) {
                l.action.accept(event);
            }
        }
        return event.isCanceled();
    }
}
