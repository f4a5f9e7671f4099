// Stand-in for the Bukkit API.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}
	public String getName() { return name; }
	/**
	 * Every permission follows only the op flag, unlike Bukkit, where permission defaults also
	 * apply.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) {
		System.out.println(message);
	}
	public Player spigot() { return this; }
	public void sendMessage(BaseComponent component) {
		System.out.println(ComponentSerializer.toString(component));
	}
	public Location getLocation() { return new Location(); }
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(sound + " " + volume + " " + pitch);
	}
}
