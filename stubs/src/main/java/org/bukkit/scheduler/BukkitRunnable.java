// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import java.util.*;

public abstract class BukkitRunnable implements Runnable {
	static List<BukkitRunnable> tasks = new ArrayList<>();
	long due, period;

	public void runTaskTimer(Object plugin, long delay, long period) { due = delay; this.period = period; tasks.add(this); }
	public void cancel() { tasks.remove(this); }

	/**
	 * Ticks advance only when called, not every 50 ms as in Bukkit.
	 */
	public static void tick() {
		for(BukkitRunnable task : new ArrayList<>(tasks)) {
			if(--task.due == 0) { task.due = task.period; task.run(); }
		}
	}
}
