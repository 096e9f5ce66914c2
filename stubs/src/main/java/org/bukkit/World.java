/** Stand-in for the Bukkit server API: a world and its time. */
package org.bukkit;

public class World {
	private final String name;
	private long fullTime;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getFullTime() {
		return fullTime;
	}

	public void setFullTime(long time) {
		fullTime = time;
	}
}
