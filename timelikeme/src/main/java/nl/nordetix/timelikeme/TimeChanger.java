package nl.nordetix.timelikeme;

import java.util.Calendar;
import java.util.logging.Level;

import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Scheduled task that sets each enabled world's time from the server's wall clock.
 */
public class TimeChanger extends BukkitRunnable {

	TimeLikeMe plugin;
	
	public TimeChanger (TimeLikeMe plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public void run() {
		Calendar cal = Calendar.getInstance();
		
		// HoursToAdd shifts the real clock before conversion.
		int hour    = cal.get(Calendar.HOUR_OF_DAY) + plugin.getConfig().getInt("HoursToAdd");     //get the hour number of the current day
        int minute  = cal.get(Calendar.MINUTE);               //get the minute number of the current hour

        int minutes = (hour * 60) + minute;                 //get the total minutes
        int seconds = (minutes * 60) + cal.get(Calendar.SECOND);  //get the total seconds
        
        // a 24000-tick game day spans 86400 real seconds, i.e. 20 ticks per 72 seconds
        int newtick = (20 * seconds) / 72;
        for (String worldName : plugin.getConfig().getStringList("EnabledWorlds")) {
    		World world = plugin.getServer().getWorld(worldName);
    		// Listed worlds that are not loaded are skipped.
    		if (world == null) {
    			continue;
    		}
    		long days = world.getFullTime() / 24000;
    		int phase = Math.round(days % 8);
    		int phasetime = phase * 24000;
    		// game tick 0 corresponds to 06:00
    		int realtime = Math.floorMod(newtick - 6000, 24000);
    		// For example 12:00:00 gives 43200 seconds, newtick 12000 and realtime 6000, the
    		// game's noon.
    		world.setFullTime(phasetime + realtime);
    		// Any "debug" key enables logging, whatever its value.
    		if (plugin.getConfig().contains("debug")) {
    			plugin.getLogger().log(Level.INFO, "New server tick: " + world.getFullTime());
    		}
    	}
	}
}
