/*
 * Shows chosen admins floating holograms with stats about each player in their world. Admins join
 * or leave the shared av list through the adminview command. A repeating timer from onEnable calls
 * adminview for every admin and player pair. Each call builds a hologram visible only to that
 * admin and schedules its own deletion, so holograms are rebuilt rather than updated.
 */
package tsp.av;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Core extends JavaPlugin {

	@Override
	public void onEnable() {
		// Writes the bundled config.yml only if none exists, so the "enable" check below reads
		// either the user's file or the default.
		this.saveDefaultConfig();
		if(!getConfig().getBoolean("enable")) {
			this.getLogger().severe(" >>> Plugin is disabled in the config.yml <<< ");
			// Returns without disabling the plugin, so it stays loaded but no timer runs and the
			// command's toggles have no visible effect.
			return;
		}
		
		if(!Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
			this.getLogger().severe("*** HolographicDisplays is not installed or not enabled. ***");
			this.getLogger().severe("*** AdminView will be disabled. ***");
			// Disables the plugin, since adminview needs HolographicDisplays to create holograms.
			this.setEnabled(false);
			return;
		}
		// Every run drops admins who left, then builds for each admin one hologram per online
		// player in his world, him included.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				av.retainAll(Bukkit.getOnlinePlayers());
				for(Player all:Bukkit.getOnlinePlayers()) {
					for(Player admin:av) {
						if(all.getWorld().equals(admin.getWorld())) {
							adminview(all, admin);
						}
					}
				}
			}
		}.runTaskTimer(this, 20, getConfig().getInt("update-interval"));
		
	}
	
	
	/**
	 * Holds admins who toggled the view on. The command and the timer both change it on the server
	 * thread; retainAll in the timer drops entries for players who went offline.
	 */
	public ArrayList<Player> av = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("adminview")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("adminview.use")) {
					// Toggles the view. A sender without adminview.use gets no reply.
					if(av.contains(p)) {
						av.remove(p);
						p.sendMessage(
								ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.adminview-disabled")));
					} else {
						av.add(p);
						p.sendMessage(
								ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.adminview-enabled")));
					}
				}
			}
		}
		// Returns true in every case, so Bukkit never prints the command's usage text.
		return true;
	}
	
	public void adminview(Player player, Player admin) {
		// Places the hologram "height" whole blocks above the player's eyes.
		Hologram h = HologramsAPI.createHologram(this, player.getEyeLocation().add(0, getConfig().getInt("height"), 0));
		
		// Read the ping from the server-side player handle via reflection
		try {
			Object entityPlayer = player.getClass().getMethod("getHandle").invoke(player);
		    int ping = (int) entityPlayer.getClass().getField("ping").get(entityPlayer);
		    for(String s:getConfig().getStringList("info")) {
		    	// Checks for PlaceholderAPI on each line; only with it present do any remaining
		    	// placeholders get filled for the player after the built-in ones.
		    	if(!Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
		    		String sc = ChatColor.translateAlternateColorCodes('&', s.replace("%player%", player.getName())
					.replace("%distance%", String.valueOf(player.getLocation().distance(admin.getLocation())))
					.replace("%hp%", String.valueOf(player.getHealth()))
					.replace("%food%", String.valueOf(player.getFoodLevel()))
					.replace("%holding%", player.getInventory().getItemInMainHand().getType().toString())
					.replace("%ping%", String.valueOf(ping)));
					h.appendTextLine(sc);
		    	}
		    	
		    	if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
		    		String sc = ChatColor.translateAlternateColorCodes('&', s.replace("%player%", player.getName())
							.replace("%distance%", String.valueOf(player.getLocation().distance(admin.getLocation())))
							.replace("%hp%", String.valueOf(player.getHealth()))
							.replace("%food%", String.valueOf(player.getFoodLevel()))
							.replace("%holding%", player.getInventory().getItemInMainHand().getType().toString())
							.replace("%ping%", String.valueOf(ping)));
		    		
					h.appendTextLine(PlaceholderAPI.setPlaceholders(player, sc));
		    	}

		    }
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException
				| SecurityException | NoSuchFieldException e) {
			// If the ping lookup throws, no lines are added, but the empty hologram is still shown
			// and deleted as below.
			this.getLogger().warning("Something went wrong while getting %ping% - Please contact developer! | Stack Trace: ");
			e.printStackTrace();
		}
	    
		// Hides the hologram from everyone and shows it to the one admin, so admins in the same
		// world each get a private copy.
		h.getVisibilityManager().setVisibleByDefault(false);
		h.getVisibilityManager().showTo(admin);
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// The task first runs delete-interval ticks after scheduling and cancels itself on
				// that run, so each hologram lives delete-interval ticks.
				h.delete();
				cancel();
			}
		}.runTaskTimer(this, getConfig().getInt("delete-interval"), 20);
		
	}
	
	
	
}
