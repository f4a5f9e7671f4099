/*
 * Intercepts each player command before it runs, and when its first word has no server help topic,
 * cancels it and sends a configurable reply instead, with optional hover text, click action and
 * sound. The plugin's own command reads its texts from the same config and has reload and reset
 * subcommands that reread or restore it. The event handler and the command handler share only this
 * configuration, so a reload affects the next reply to an unknown command.
 */
package me.lorvania.unknowncommand;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.StringUtil;

public class main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		PluginManager pm = Bukkit.getPluginManager();
		// Without this registration the preprocess handler never receives events.
		pm.registerEvents(this, this);
		// Writes the bundled config.yml only when none exists, so the keys read later are present.
		saveDefaultConfig();
	}
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {
		// Commands already cancelled by another listener are left alone.
		if(!e.isCancelled()) {
			Player p = e.getPlayer();
			// The token keeps its leading slash, so "/spawn home" yields "/spawn", which is the
			// form passed to the help map.
			String cmd = e.getMessage().split(" ")[0];
			HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(cmd);
			// No help topic means the command is unknown to the server
			if(topic == null) {
				TextComponent msg = new TextComponent(color(getConfig().getString("message").replace("{player}", p.getName())));
				if(getConfig().getBoolean("show-text.enabled")) {
					msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(color(getConfig().getString("show-text.text"))).create()));
				}
				if(getConfig().getBoolean("run-command.enabled")) {
					msg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, getConfig().getString("run-command.command")));
				}
				// When both click options are enabled, the suggest action replaces the run action
				// because it is set last.
				if(getConfig().getBoolean("suggest-command.enabled")) {
					msg.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, getConfig().getString("suggest-command.command")));
				}
				p.spigot().sendMessage(msg);
				String sound = getConfig().getString("sound.sound");
				int volume = getConfig().getInt("sound.volume");
				int pitch = getConfig().getInt("sound.pitch");
				if(getConfig().getBoolean("sound.enabled")) {
	                // The configured name must match a Sound constant exactly, or valueOf throws.
	                p.playSound(p.getLocation(), Sound.valueOf(sound), volume, pitch);
                }
				// Cancelling stops the command from running and suppresses the server's own
				// unknown-command reply.
				e.setCancelled(true);
			}
		}
	}
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		// Console senders get the no-console message and never reach the subcommand checks.
		if (!(s instanceof Player)) {
			s.sendMessage(color(getConfig().getString("messages.no-console").replace("{prefix}", getConfig().getString("messages.prefix"))));
			return true;
		}
		Player p = (Player) s;
		if(cmd.getName().equalsIgnoreCase("unknowncommand")) {
			if(!p.hasPermission("unknowncommand.command.use")) {
				p.sendMessage(color(getConfig().getString("messages.no-permission").replace("{prefix}", getConfig().getString("messages.prefix"))));
				return true;
			}
			if(args.length == 0) {
				p.sendMessage(color(getConfig().getString("messages.usage").replace("{prefix}", getConfig().getString("messages.prefix"))));
				return true;
			}
			if(args[0].equalsIgnoreCase("reload")) {
				// If the data folder was removed while the server runs, the default file is
				// restored before rereading.
				if(!getDataFolder().exists()) {
					saveDefaultConfig();
				}
				reloadConfig();
				p.sendMessage(color(getConfig().getString("messages.reload").replace("{prefix}", getConfig().getString("messages.prefix"))));
			} else if(args[0].equalsIgnoreCase("reset")) {
				File configFile = new File(getDataFolder(), "config.yml");
				// Once the file is gone, saveDefaultConfig writes the bundled copy, and
				// reloadConfig replaces the in-memory values with it.
				configFile.delete();
				saveDefaultConfig();
				reloadConfig();
				p.sendMessage(color(getConfig().getString("messages.reset").replace("{prefix}", getConfig().getString("messages.prefix"))));
			} else if(args[0].length() != 0) {
				p.sendMessage(color(getConfig().getString("messages.unknown-sub-command").replace("{prefix}", getConfig().getString("messages.prefix"))));
				return true;
			}
		}
		return true;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender s, Command command, String arg, String[] args) {
		// Returning null lets Bukkit fall back to its default completions.
		if(s.hasPermission("unknowncommand.command.use")) {
			List<String> completions = new ArrayList<>();
			if(args.length == 1) {
				String partialCommand = args[0];
				List<String> commands = new ArrayList<>(Arrays.asList("reload", "reset"));
				// Matching ignores case, so "re" offers both subcommands and "rel" only reload.
				StringUtil.copyPartialMatches(partialCommand, commands, completions);
			}
			Collections.sort(completions);
			return completions;
		}
		return null;
	}
	
	public String color(String s) {
		// Turns ampersand codes into colour codes, so "&aHi" shows green.
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
