// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	Map<?, ?> config;
	boolean enabled = true;

	public abstract void onEnable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
	public void saveDefaultConfig() { config = new Yaml().load(getClass().getResourceAsStream("/config.yml")); }
	public JavaPlugin getConfig() { return this; }
	/**
	 * Missing paths throw here for getBoolean, getInt and absent sections, where Bukkit returns a
	 * default value.
	 */
	public boolean getBoolean(String path) { return get(path); }
	public int getInt(String path) { return get(path); }
	public String getString(String path) { return get(path); }
	public List<String> getStringList(String path) { return get(path); }
	public Logger getLogger() { return Logger.getGlobal(); }
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	<T> T get(String path) {
		Object value = config;
		for(String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
		return (T) value;
	}
}
