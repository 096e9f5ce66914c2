/** Stand-in for the Bukkit server API: a player in a world, maybe an operator. */
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final World world;
	private final boolean op;
	private final CommandSender chat;

	public Player(World world, boolean op, CommandSender chat) {
		this.world = world;
		this.op = op;
		this.chat = chat;
	}

	public World getWorld() {
		return world;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		chat.sendMessage(message);
	}
}
