/** Stand-in for the Bukkit server, with a console that loads one plug-in. */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	public final List<Runnable> tasks = new ArrayList<>();

	public Server(String... worldNames) {
		for (String name : worldNames) {
			worlds.put(name, new World(name));
		}
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	/**
	 * Bukkit's Server has no such method; here each call runs every added task once per count, in
	 * the order added, standing in for the server's game ticks.
	 */
	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			tasks.forEach(Runnable::run);
		}
	}

	/** Enables the plug-in on the worlds named and reads the console. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		FileConfiguration description = new FileConfiguration(Server.class.getResourceAsStream("/plugin.yml"), null);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(server, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
		List<String> ops = new ArrayList<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if (words[0].equals("tick")) {
				server.tick(Integer.parseInt(words[1]));
			} else if (words[0].equals("op")) {
				ops.add(words[1]);
			} else {
				CommandSender sender = System.out::println;
				if (words[0].contains("@")) {
					String[] player = words[0].split("@");
					sender = new Player(server.getWorld(player[1]), ops.contains(player[0]), message -> System.out.println("[" + player[0] + "] " + message));
					words = Arrays.copyOfRange(words, 1, words.length);
				}
				String label = words[0].replaceFirst("/", ""), command = "commands." + label.toLowerCase();
				if (!description.contains(command)) {
					sender.sendMessage("Unknown command.");
				} else if (!plugin.onCommand(sender, null, label, Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(((String) description.get(command + ".usage")).replace("<command>", label));
				}
			}
		}
	}
}
