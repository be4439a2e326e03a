// Stand-in for HolographicDisplays' Hologram.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Hologram {
	Location location;
	List<String> lines = new ArrayList<>();

	Hologram(Location location) { this.location = location; }
	public void appendTextLine(String line) { lines.add(line); }
	/**
	 * Returns the hologram itself, where HolographicDisplays returns a separate VisibilityManager.
	 */
	public Hologram getVisibilityManager() { return this; }
	public void setVisibleByDefault(boolean visible) { if(visible) show("everyone"); }
	public void showTo(Player player) { show(player.getName()); }
	void show(String who) { System.out.println("[" + who + " sees at " + location + "] " + lines); }
	public void delete() { System.out.println("[hologram at " + location + " deleted]"); }
}
