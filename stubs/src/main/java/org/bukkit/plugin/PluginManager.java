// Stand-in for Bukkit's plugin manager: it registers a listener's @EventHandler methods and calls
// them with each event their one parameter takes.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private record Handler(Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				handlers.add(new Handler(listener, method));
		}
	}

	/** Calls each handler that takes the event; one that throws is logged and the others still run. */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (!handler.method().getParameterTypes()[0].isInstance(event))
				continue;
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (IllegalAccessException | InvocationTargetException ex) {
				System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to "
						+ handler.listener().getClass().getName());
				(ex instanceof InvocationTargetException ? ex.getCause() : ex).printStackTrace();
			}
		}
	}
}
