// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String[] w;
	public int ping;

	public Player(String[] w) { this.w = w; ping = Integer.parseInt(w[8]); }
	double d(int i) { return Double.parseDouble(w[i]); }
	public String getName() { return w[1]; }
	public Location getLocation() { return new Location(d(2), d(3), d(4)); }
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
	public double getHealth() { return d(5); }
	public int getFoodLevel() { return Integer.parseInt(w[6]); }
	public Player getInventory() { return this; }
	public Player getItemInMainHand() { return this; }
	public String getType() { return w[7]; }
	public String getWorld() { return w[9]; }
	public Player getHandle() { return this; }
	/**
	 * Ignores the permission name and is true only when the join line has an eleventh word, unlike
	 * Bukkit.
	 */
	public boolean hasPermission(String permission) { return w.length > 10; }
	public void sendMessage(String message) { System.out.println("[" + w[1] + " reads] " + message); }
}
