// Stand-in for the Bukkit API and the server's part: loads plugins, registers their listeners
// and passes events to them.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final Server server;
	private final File pluginsFolder;
	private final Map<Class<?>, List<RegisteredHandler>> handlers = new HashMap<Class<?>, List<RegisteredHandler>>();

	public PluginManager(Server server, File pluginsFolder) {
		this.server = server;
		this.pluginsFolder = pluginsFolder;
	}

	/**
	 * Loads a plugin from a jar or a classes folder: reads its plugin.yml and creates its main
	 * class in a class loader of its own. The data folder is named after the plugin.
	 */
	public Plugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() },
				getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
				.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	/** Collects the listener's @EventHandler methods by event type, in priority order. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found; Bukkit also takes the listener's own non-public ones.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation == null || method.getParameterTypes().length != 1) {
				continue;
			}
			List<RegisteredHandler> list = handlers.get(method.getParameterTypes()[0]);
			if (list == null) {
				list = new ArrayList<RegisteredHandler>();
				handlers.put(method.getParameterTypes()[0], list);
			}
			int i = 0;
			while (i < list.size() && list.get(i).annotation.priority().compareTo(annotation.priority()) <= 0) {
				i++;
			}
			list.add(i, new RegisteredHandler(listener, method, annotation));
		}
	}

	/** Calls every handler registered for the event's class; a handler's failure is thrown on. */
	public void callEvent(Event event) {
		List<RegisteredHandler> list = handlers.get(event.getClass());
		if (list == null) {
			return;
		}
		for (RegisteredHandler handler : list) {
			try {
				// A failure ends the call here; Bukkit logs it and goes on to the next handler.
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName()
						+ " to " + handler.method, e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static class RegisteredHandler {

		final Listener listener;
		final Method method;
		final EventHandler annotation;

		RegisteredHandler(Listener listener, Method method, EventHandler annotation) {
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
		}
	}
}
