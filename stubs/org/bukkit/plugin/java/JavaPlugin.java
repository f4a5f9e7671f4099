// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	private final File file = new File("plugins/UnknownCommand/config.yml");
	private Configuration config;
	public abstract void onEnable();
	public abstract boolean onCommand(CommandSender s, Command c, String l, String[] a);
	public abstract List<String> onTabComplete(CommandSender s, Command c, String l, String[] a);
	public File getDataFolder() { return file.getParentFile(); }
	/**
	 * Gives null until saveDefaultConfig or reloadConfig runs, unlike Bukkit, which loads the file
	 * on first call.
	 */
	public Configuration getConfig() { return config; }
	public void saveDefaultConfig() {
		try {
			if(!file.exists()) {
				file.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
			reloadConfig();
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
	public void reloadConfig() {
		try {
			config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
}
