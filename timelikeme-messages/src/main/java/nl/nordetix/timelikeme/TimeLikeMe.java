/*
 * Loads Config and then schedules a TimeChanger at a fixed tick interval read from it, so loading
 * must come first. It also handles the enable/disable command, which adds or removes the player's
 * current world in EnabledWorlds. Every command path replies with a configured message and returns
 * true.
 */
package nl.nordetix.timelikeme;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plugin.
 *
 */
public class TimeLikeMe extends JavaPlugin {
	private TimeChanger changer;
	private Config config;
	
	@Override
	public void onEnable() {
		config = new Config(this);
		config.load();
		
		changer = new TimeChanger(this);
		// Delay and period are equal: with 10 seconds and 0 ticks the first run is after 200
		// ticks, then every 200 ticks.
		changer.runTaskTimer(
				this,
				config.TimeSeconds * 20 + config.TimeTicks,
				config.TimeSeconds * 20 + config.TimeTicks);
	}
	
	/**
	 * Null until onEnable has run.
	 */
	public Config getMyConfig() {
		return config;
	}
	
	private void send(CommandSender sender, String message) {
		sender.sendMessage(
				ChatColor.translateAlternateColorCodes('&', message));
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players have a current world, so other senders are refused before the cast.
		if (!(sender instanceof Player)) {
			send(sender, config.Messages$Console);
			return true;
		}
		Player player = (Player)sender;
		
		if (args.length == 0) {
			send(sender, config.Messages$NoArguments);
			return true;
		}
		
		String world = player.getWorld().getName();
		if (args[0].equalsIgnoreCase("enable")) {
			// Checking first keeps duplicate world names out of the list.
			if (config.EnabledWorlds.contains(world)) {
				send(sender, config.Messages$AlreadySynchronized);
				return true;
			}
			
			config.EnabledWorlds.add(world);
			saveConfig();
			send(sender, config.Messages$WorldAdded);
			
			return true;
			
		} else if (args[0].equalsIgnoreCase("disable")) {
			// An empty list gets its own message before the membership check.
			if (config.EnabledWorlds.size() == 0) {
				send(sender, config.Messages$NoWorldSynchronized);
				return true;
			}
			
			if (!config.EnabledWorlds.contains(world)) {
				send(sender, config.Messages$NotSynchronized);
				return true;
			}
			
			config.EnabledWorlds.remove(world);
			saveConfig();
			send(sender, config.Messages$WorldRemoved);
			
			return true;
		}
		
		// Any other subcommand falls back to the usage message; returning true keeps Bukkit from
		// printing its own usage text.
		send(sender, config.Messages$NoArguments);
		return true;
	}
}
