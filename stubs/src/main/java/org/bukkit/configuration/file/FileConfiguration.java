// Stand-in for the Bukkit API: a flat YAML configuration, parsed by snakeyaml. Each load lays
// its keys over those loaded before, so the defaults are loaded first and the file after them.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	/**
	 * Paths are plain keys; Bukkit splits them at dots into sections.
	 */
	private final Map<String, Object> values = new HashMap<String, Object>();

	public void load(InputStream in) {
		Map<String, Object> loaded = new Yaml().load(in);
		if (loaded != null) {
			values.putAll(loaded);
		}
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = values.get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null || value instanceof Map || value instanceof Iterable ? null : value.toString();
	}
}
