// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor {
	/**
	 * Leaves the case of the code letter, where Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char code, String text) { return text.replaceAll(code + "(?=[0-9a-fk-orA-FK-OR])", "§"); }
}
