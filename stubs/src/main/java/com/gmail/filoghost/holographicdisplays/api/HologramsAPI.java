// Stand-in for HolographicDisplays' HologramsAPI.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;

public class HologramsAPI {
	/**
	 * Ignores plugin, which HolographicDisplays records as the hologram's owner.
	 */
	public static Hologram createHologram(Object plugin, Location location) { return new Hologram(location); }
}
