// Stand-in for the Minecraft server: it enables the plugin and runs typed lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;
import me.lorvania.unknowncommand.main;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	private static main plugin;
	public static Bukkit getServer() { return new Bukkit(); }
	public Bukkit getHelpMap() { return this; }
	public HelpTopic getHelpTopic(String name) {
		return name.equalsIgnoreCase("/unknowncommand") ? new HelpTopic() : null;
	}
	public static PluginManager getPluginManager() {
		// Registering here only stores the listener as the plugin that type drives, unlike Bukkit,
		// which subscribes its event handlers.
		return (listener, p) -> plugin = (main) listener;
	}
	public static void enable() {
		new main().onEnable();
	}
	public static void type(CommandSender sender, String line) {
		String[] words = line.replaceAll("^/|\t$", "").split(" ", -1);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		Command command = () -> words[0];
		if(line.endsWith("\t")) {
			System.out.println(plugin.onTabComplete(sender, command, words[0], args));
			return;
		}
		if(sender instanceof Player) {
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent((Player) sender, line);
			plugin.onPlayerCommandPreprocess(e);
			if(e.isCancelled()) {
				return;
			}
		}
		plugin.onCommand(sender, command, words[0], args);
	}
	public static void main(String[] args) {
		enable();
		Player player = new Player(args[0], args.length > 1 && args[1].equals("op"));
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			type(line.startsWith("/") ? player : System.out::println, line);
		}
	}
}
