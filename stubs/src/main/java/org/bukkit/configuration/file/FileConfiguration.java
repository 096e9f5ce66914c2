/** Stand-in for the Bukkit server API: a YAML config whose dotted paths are nested sections. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {
	private final Map<String, Object> values, defaults;
	private boolean copyDefaults;
	private String header;

	/** Either stream may be null; the defaults are for saving. */
	public FileConfiguration(InputStream values, InputStream defaults) {
		this.values = read(values);
		this.defaults = read(defaults);
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.", -1)) {
			// A nested section comes back as a plain Map here, where Bukkit gives a
			// ConfigurationSection.
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		return new ArrayList<>(get(path) instanceof List ? (List<String>) get(path) : List.of());
	}

	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.compute(keys[keys.length - 1], (key, old) -> value);
	}

	public FileConfiguration options() {
		return this;
	}

	/** Saving adds the defaults that the values lack. */
	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void header(String header) {
		this.header = header;
	}

	public void save(File file) {
		if (copyDefaults) {
			// Only top-level keys missing from the values are copied, so a section that exists
			// gains none of its default sub-keys, unlike Bukkit's nested merge.
			defaults.forEach(values::putIfAbsent);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.writeString(file.toPath(), (header == null ? "" : "# " + header + "\n") + new Yaml(options).dump(values));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
