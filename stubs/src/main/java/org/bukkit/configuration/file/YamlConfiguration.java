// Stand-in for Bukkit's YamlConfiguration: top-level keys of a YAML document parsed with SnakeYAML,
// defaults that a key not set falls back to, and saving with a header.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> loaded = new Yaml().load(reader);
		if (loaded != null)
			config.values.putAll(loaded);
		return config;
	}

	/** A file that is missing or can't be read gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(new StringReader(Files.readString(file.toPath())));
		} catch (IOException ex) {
			return new YamlConfiguration();
		}
	}

	public boolean isSet(String path) {
		return values.containsKey(path);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path, boolean def) {
		return get(path) instanceof Boolean value ? value : def;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** A map whose "==" key names org.bukkit.inventory.ItemStack becomes an ItemStack; anything else is null. */
	@SuppressWarnings("unchecked")
	public ItemStack getItemStack(String path) {
		if (get(path) instanceof Map<?, ?> map && "org.bukkit.inventory.ItemStack".equals(map.get("==")))
			return ItemStack.deserialize((Map<String, Object>) map);
		return null;
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(values);
		if (options.copyDefaults)
			defaults.forEach(saved::putIfAbsent);
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n\n";
		Files.createDirectories(file.toPath().toAbsolutePath().getParent());
		Files.writeString(file.toPath(), header + new Yaml(dumperOptions).dump(saved));
	}
}
