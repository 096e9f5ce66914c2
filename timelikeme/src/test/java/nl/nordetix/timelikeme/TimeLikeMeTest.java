/*
 * Checks the TimeLikeMe plug-in on a stub server with two worlds: permission replies, enabling and
 * disabling worlds with the saved list, and the timer setting world time from the clock. Each test
 * writes its config lines into a fresh data folder before enabling. Replies to players, operator
 * or not, are collected in said.
 */
package nl.nordetix.timelikeme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class TimeLikeMeTest {
	Server server = new Server("world", "world_nether");
	TimeLikeMe plugin = new TimeLikeMe();
	List<String> said = new ArrayList<>();
	File config = new File("target/" + System.nanoTime(), "config.yml");

	void enable(String... lines) throws Exception {
		plugin.init(server, config.getParentFile());
		Files.write(config.toPath(), List.of(lines));
		plugin.onEnable();
	}

	boolean command(String world, boolean op, String... args) {
		return plugin.onCommand(new Player(server.getWorld(world), op, said::add), null, "timelikeme", args);
	}

	@Test
	public void commandsReplyAndSaveTheList() throws Exception {
		enable();
		plugin.onCommand(said::add, null, "timelikeme", new String[] {"enable"});
		command("world", false, "enable");
		// An unknown subcommand returns false; its reply lands at index 2 and is removed so the
		// list below holds only the expected messages.
		assertFalse(command("world", true, "foo"));
		said.remove(2);
		command("world_nether", true, "enable");
		command("world_nether", true, "enable");
		assertTrue(Files.readString(config.toPath()).contains("EnabledWorlds:\n- world\n- world_nether\n"));
		command("world", true, "disable");
		command("world", true, "disable");
		command("world_nether", true, "disable");
		command("world_nether", true, "disable");
		assertEquals(List.of("Console is not allowed to do this!", "You are not allowed to do this!",
				"This world is added to the synchronization list", "This world is already synchronized",
				"This world is removed from the synchronization list", "This world isn't synchronized",
				"This world is removed from the synchronization list", "No worlds are synchronized"), said);
	}

	@Test
	public void oldTimeKeyAndTimerSetEnabledWorldsToTheClock() throws Exception {
		// The old Time key must be gone after enable, and HoursToAdd cancels the current hour: at
		// 13:30:00 it is -13 and the expected time is 42000 + 1800 * 20 / 72 = 42500.
		enable("EnabledWorlds: [world, gone]", "Time: 1", "TimeTicks: 5", "HoursToAdd: " + -LocalTime.now().getHour());
		server.getWorld("world").setFullTime(216000);
		assertFalse(plugin.getConfig().contains("Time"));
		server.tick(24);
		// 24 ticks leave the time as set; the first change shows on the 25th.
		assertEquals(216000, server.getWorld("world").getFullTime());
		server.tick(1);
		assertEquals(42000 + LocalTime.now().toSecondOfDay() % 3600 * 20 / 72, server.getWorld("world").getFullTime(), 1);
	}
}
