// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
	double x, y, z;

	public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public double distance(Location o) { return Math.hypot(Math.hypot(x - o.x, y - o.y), z - o.z); }
	/**
	 * Prints bare coordinates, unlike Bukkit's toString, which lists its fields.
	 */
	public String toString() { return x + " " + y + " " + z; }
}
