/** Stand-in for the Bukkit server API: a task on the server's ticks. */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/** Runs first delay ticks from now, then every period ticks. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		long[] wait = {delay};
		plugin.getServer().tasks.add(() -> {
			if (--wait[0] <= 0) {
				wait[0] = period;
				run();
			}
		});
	}
}
