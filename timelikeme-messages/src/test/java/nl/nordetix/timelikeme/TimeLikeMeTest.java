/*
 * Runs the TimeLikeMe plug-in on a stub server with two worlds and checks its command replies, its
 * timer and its config file. Each test gets a fresh data folder, writes the given config lines,
 * enables the plug-in, then sends commands as non-operator players whose replies are collected in
 * said. The expected replies are read from the Config fields that enable returns.
 */
package nl.nordetix.timelikeme;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class TimeLikeMeTest {
	Server server = new Server("world", "world_nether");
	TimeLikeMe plugin = new TimeLikeMe();
	List<String> said = new ArrayList<>();
	File config = new File("target/" + System.nanoTime(), "config.yml");

	/**
	 * init must come first, as it creates the data folder the config lines are written into.
	 */
	Config enable(String... lines) throws Exception {
		plugin.init(server, config.getParentFile());
		Files.write(config.toPath(), List.of(lines));
		plugin.onEnable();
		return plugin.getMyConfig();
	}

	void command(String world, String... args) {
		plugin.onCommand(new Player(server.getWorld(world), false, said::add), null, "timelikeme", args);
	}

	@Test
	public void commandsAnswerAndTheTimerSetsTheEnabledWorld() throws Exception {
		Config c = enable();
		command("world_nether", "enable");
		assertTrue(Files.readString(config.toPath()).contains("- world_nether"));
		server.tick(200);
		// Expected time: at 06:00:00, 21600 * 20 / 72 + 18000 = 24000, which is 0 after the
		// modulo; the delta of 1 allows one tick of drift.
		assertEquals((LocalTime.now().toSecondOfDay() * 20 / 72 + 18000) % 24000, server.getWorld("world_nether").getFullTime(), 1);
		command("world_nether", "enable");
		command("world_nether", "disable");
		command("world_nether", "disable");
		command("world", "disable");
		command("world", "disable");
		command("world");
		plugin.onCommand(said::add, null, "timelikeme", new String[] {"enable"});
		// One reply per command, in the order sent; the second disable in world gets
		// NoWorldSynchronized rather than NotSynchronized.
		assertEquals(List.of(c.Messages$WorldAdded, c.Messages$AlreadySynchronized, c.Messages$WorldRemoved, c.Messages$NotSynchronized,
				c.Messages$WorldRemoved, c.Messages$NoWorldSynchronized, c.Messages$NoArguments, c.Messages$Console), said);
	}

	@Test
	public void settingsComeFromAndGoToConfig() throws Exception {
		Config c = enable("Messages:", "  NoArguments: '&cTry &lenable'");
		command("world", "disable");
		FileConfiguration saved = new FileConfiguration(Files.newInputStream(config.toPath()), null);
		for (Field field : Config.class.getFields()) {
			assertEquals(field.get(c), saved.get(field.getName().replace('$', '.')));
		}
		command("world");
		// said.get(1) is the reply to the bare command, with each & before a code turned into the
		// section sign.
		assertEquals("\u00a7cTry \u00a7lenable", said.get(1));
	}
}
