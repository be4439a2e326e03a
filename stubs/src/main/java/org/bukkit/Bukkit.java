// Stand-in for the Bukkit server, with its console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static List<String> plugins;
	static Map<String, Player> players = new LinkedHashMap<>();

	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	public static Bukkit getPluginManager() { return new Bukkit(); }
	public boolean isPluginEnabled(String name) { return plugins.contains(name); }

	/**
	 * Unlike Bukkit, loads only plugin.yml's main class and drives it from stdin lines: join, wait
	 * ticks, or commands.
	 */
	public static void main(String[] args) throws Exception {
		plugins = Arrays.asList(args);
		Map<String, Map<?, ?>> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			String command = w[1].substring(1);
			if(w[0].equals("join")) players.put(w[1], new Player(w));
			else if(w[0].equals("wait")) for(int i = Integer.parseInt(w[1]); i > 0; i--) BukkitRunnable.tick();
			else if(yml.get("commands").containsKey(command) && plugin.isEnabled()) plugin.onCommand(players.get(w[0]), new Command(command), command, new String[0]);
		}
	}
}
