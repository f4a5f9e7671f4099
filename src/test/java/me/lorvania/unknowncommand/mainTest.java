package me.lorvania.unknowncommand;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class mainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private String type(String line) throws Exception {
		// The buffer is never cleared, so a second call returns both replies, as reloadAndReset
		// expects.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.type(new Player("Steve", true), line);
		return out.toString("UTF-8");
	}
	@Test
	public void unknownCommand() throws Exception {
		Bukkit.enable();
		assertEquals("{\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/help\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":[{\"text\":\"\u00a77Try /help\"}]},\"text\":\"\u00a7cUnknown command, Steve.\"}\nENTITY_VILLAGER_NO 1.0 1.0\n", type("/spawn"));
	}
	@Test
	public void reloadAndReset() throws Exception {
		Bukkit.enable();
		Files.write(Paths.get("plugins/UnknownCommand/config.yml"), "messages: {prefix: P, reload: '{prefix} new'}".getBytes());
		type("/unknowncommand reload");
		assertEquals("P new\n\u00a7c[UnknownCommand] Reset.\n", type("/unknowncommand reset"));
	}
	@Test
	public void tabComplete() throws Exception {
		Bukkit.enable();
		// The trailing tab asks the stub for completions rather than running the command.
		assertEquals("[reload, reset]\n", type("/unknowncommand re\t"));
	}
}
