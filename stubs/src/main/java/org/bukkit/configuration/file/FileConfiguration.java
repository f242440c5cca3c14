// Stand-in for the Bukkit API's FileConfiguration: YAML settings addressed by dotted paths, read
// and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root = new LinkedHashMap<>();

	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new FileConfiguration();
		try {
			Map<String, Object> values = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
			if (values != null) {
				config.root.putAll(values);
			}
		} catch (IOException e) {
			// A read error throws here, whereas Bukkit's YamlConfiguration.loadConfiguration logs
			// it and returns an empty configuration.
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * Bukkit's save declares a checked IOException, which this stub wraps as unchecked.
	 */
	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.createDirectories(file.toPath().getParent());
			Files.writeString(file.toPath(), new Yaml(options).dump(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
