// Stands in for Paper's PluginManager.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception {
        for (var listener : listeners) {
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    // A throwing handler aborts the call here; Paper logs it and continues.
                    method.invoke(listener, event);
                }
            }
        }
    }
}
