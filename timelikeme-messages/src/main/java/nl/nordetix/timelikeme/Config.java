/*
 * Holds the plugin's settings as public fields with defaults, passed with this class to the
 * Configurable base; the plugin reads the timing values to schedule its task and the command
 * handler edits EnabledWorlds and sends the message strings.
 */
package nl.nordetix.timelikeme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.nordetix.config.Configurable;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Configuration container.
 *
 */
public class Config extends Configurable {
	
	public Config(JavaPlugin plugin) {
		super(plugin, Config.class);
	}

	// Mutable, since worlds are added and removed through the command
	public List<String> EnabledWorlds = new ArrayList<String>(Arrays.asList("world"));
	/**
	 * Combined with TimeTicks into a timer period of TimeSeconds * 20 + TimeTicks ticks, so the
	 * defaults 10 and 0 give 200 ticks.
	 */
	public int TimeSeconds = 10;
	public int TimeTicks = 0;
	public int HoursToAdd = 0;
	
	/**
	 * Messages are sent through a translation of '&' colour codes, so '&' codes written here are
	 * shown as colours.
	 */
	public String Messages$Console = "Console is not allowed to do this!";
	public String Messages$NoArguments = "I can't do anything if you don't tell what to do. Try /TimeLikeMe <enable/disable>";
	public String Messages$AlreadySynchronized = "This world is already synchronized.";
	public String Messages$WorldAdded = "This world is added to the synchronization list.";
	public String Messages$NoWorldSynchronized = "No worlds are being synchronized.";
	public String Messages$NotSynchronized = "This world isn't being synchronized.";
	public String Messages$WorldRemoved = "This world is removed from the synchronization list.";
}
