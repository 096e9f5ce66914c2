/*
 * Bukkit plugin that prepares its config, moves an older setting to a new key and starts a
 * repeating TimeChanger task whose interval comes from config. A player command adds or removes
 * the player's current world in the EnabledWorlds list, which is saved back to the config file
 * each time it changes.
 */
package nl.nordetix.timelikeme;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TimeLikeMe extends JavaPlugin {
	TimeChanger changer;
    @Override
    public void onEnable(){
        // saveDefaultConfig writes the bundled config only when no file exists; copyDefaults then
        // fills in keys missing from an existing file before it is saved with the header.
        this.saveDefaultConfig();
        this.getConfig().options().copyDefaults(true);
        this.getConfig().options().header("HoursToAdd is for changing the time in timezones!");
        this.saveConfig();
        
        // Move the old "Time" setting over to "TimeSeconds"
        if (this.getConfig().contains("Time")){
        	this.getConfig().set("TimeSeconds", this.getConfig().getInt("Time"));
        			this.getConfig().set("Time", null);
        }
        
        changer = new TimeChanger(this);
        // Interval in ticks is TimeSeconds times 20 plus TimeTicks, e.g. 5 and 10 give 110 ticks,
        // used as both first delay and period.
        changer.runTaskTimer(this, (this.getConfig().getInt("TimeSeconds") * 20) + this.getConfig().getInt("TimeTicks"), (this.getConfig().getInt("TimeSeconds") * 20) + this.getConfig().getInt("TimeTicks"));
    }
    
    public Server Server(){
    	return this.getServer();
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	if (!(sender instanceof Player)){
    		sender.sendMessage("Console is not allowed to do this!");
    		return true;
    	}
    	Player player = (Player) sender;
    	if (!player.hasPermission("timelikeme.commands")){
    		player.sendMessage("You are not allowed to do this!");
    		return true;
    	}
    	String world = player.getWorld().getName();
    	// Only the first argument is checked, ignoring case.
    	if (args.length > 0 && args[0].equalsIgnoreCase("enable")){
    		List<String> list = this.getConfig().getStringList("EnabledWorlds");
    		if (list.contains(world)){player.sendMessage("This world is already synchronized");return true;}
    		list.add(world);
    		// The edited list must be set back into the config before saving, or the change is
    		// lost.
    		this.getConfig().set("EnabledWorlds", list);
    		sender.sendMessage("This world is added to the synchronization list");
    		this.saveConfig();
    		return true;
    	}
    	else if (args.length > 0 && args[0].equalsIgnoreCase("disable")){
    		List<String> list = this.getConfig().getStringList("EnabledWorlds");
    		if (list.size() == 0){sender.sendMessage("No worlds are synchronized");return true;}
    		if (!list.contains(world)){player.sendMessage("This world isn't synchronized");return true;}
    		list.remove(world);
    		this.getConfig().set("EnabledWorlds", list);
    		sender.sendMessage("This world is removed from the synchronization list");
    		this.saveConfig();
    		return true;
    	}
    	else {
    		player.sendMessage("Unknown command, try another one :P No, serious : it is just 'enable' and 'disable'");
    		// Returning false makes Bukkit also show the command's usage text.
    		return false;
    	}
    }
}
