// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	Map<String, Object> keys = new HashMap<>();

	public FileConfiguration(File file) throws IOException {
		if (file.exists()) try (InputStream in = new FileInputStream(file)) { keys = new Yaml().load(in); }
	}

	public FileConfiguration options() { return this; }

	/**
	 * Ignores copy and merges the bundled config.yml keys at once, whereas Bukkit only sets a
	 * flag.
	 */
	public void copyDefaults(boolean copy) {
		new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(keys::putIfAbsent);
	}

	public int getInt(String path) { return (int) keys.getOrDefault(path, 0); }
}
