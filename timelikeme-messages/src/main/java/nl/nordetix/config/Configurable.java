package nl.nordetix.config;

import java.lang.reflect.Field;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/** Settings in a subclass's fields, each at its name in config.yml with '$' for '.'. */
public class Configurable {
	private final JavaPlugin plugin;
	private final Class<?> type;

	public Configurable(JavaPlugin plugin, Class<?> type) {
		this.plugin = plugin;
		this.type = type;
	}

	/** Sets each field from the config where it holds it, then puts every field back and saves. */
	public void load() {
		FileConfiguration config = plugin.getConfig();
		try {
			for (Field field : type.getDeclaredFields()) {
				String path = field.getName().replace('$', '.');
				if (config.contains(path)) {
					field.set(this, config.get(path));
				}
				config.set(path, field.get(this));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		plugin.saveConfig();
	}
}
