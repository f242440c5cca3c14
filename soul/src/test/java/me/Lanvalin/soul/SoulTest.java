/*
 * Checks the soul plugin's config seeding, its ds command and its chat spells on a fresh Server
 * for each case. start sets level, food and permissions only after the Server constructor has
 * enabled the plugins, so onEnable sees the defaults. ds calls the plugin's onCommand directly,
 * while spells go through Server.handle, whose result tells whether the line appeared as chat.
 */
package me.Lanvalin.soul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Starts the plugin as the stand-in server does, from its plugin.yml, in a temporary plugins folder. */
class SoulTest {
	/**
	 * JUnit gives each test its own empty folder, so config files carry over between starts within
	 * one test but never between tests.
	 */
	@TempDir
	File plugins;

	private Server start(int level, int food, String... permissions) throws Exception {
		Server server = new Server(getClass().getClassLoader(), plugins);
		server.player.setLevel(level);
		server.player.setFoodLevel(food);
		Collections.addAll(server.player.permissions, permissions);
		return server;
	}

	private static boolean ds(Server server, CommandSender sender) {
		return server.getPluginManager().getPlugin("soul").onCommand(sender, new Command(), "ds", new String[0]);
	}

	@Test
	void enableSeedsSpamOffAndKeepsAnExistingValue() throws Exception {
		start(0, 20);
		Path config = plugins.toPath().resolve("soul/config.yml");
		assertEquals("Variables:\n  spam: false\n", Files.readString(config));
		// Writing spam: true between the two starts shows that enabling only seeds a missing value
		// and leaves an existing one as it is.
		Files.writeString(config, "Variables:\n  spam: true\n");
		start(0, 20);
		assertEquals("Variables:\n  spam: true\n", Files.readString(config));
	}

	@Test
	void dsWithAdminTogglesSpam() throws Exception {
		Server server = start(0, 20, "ds.admin");
		ds(server, server.player);
		ds(server, server.player);
		assertEquals(List.of("All spells will now appear in the chat", "All spells are now hidden."), server.player.messages);
	}

	@Test
	void dsWithoutAdminIsRefusedOrUnknownWhenDeadendHides() throws Exception {
		Server server = start(0, 20);
		ds(server, server.player);
		assertEquals(List.of(ChatColor.DARK_RED + "You don't have permissions to do this."), server.player.messages);
		Files.createDirectories(plugins.toPath().resolve("deadend"));
		Files.writeString(plugins.toPath().resolve("deadend/config.yml"), "hidden: true\n");
		server = start(0, 20);
		ds(server, server.player);
		// This text comes from the plugin itself, since ds bypasses the server, whose own
		// unknown-command message is worded differently.
		assertEquals(List.of("Unknown command. Type ''help'' for help."), server.player.messages);
	}

	@Test
	void dsFromConsoleReturnsFalseAndChangesNothing() throws Exception {
		Server server = start(0, 20, "ds.admin");
		List<String> console = new ArrayList<>();
		assertFalse(ds(server, console::add));
		assertTrue(console.isEmpty());
		assertFalse(server.handle("iron skin"));
	}

	/**
	 * Columns are the chat line, then the food, level, lightning strikes, spawned fireballs and
	 * effect list expected afterwards from food 20 and level 30. For example, bolt leaves 11 and
	 * 26, so it costs 9 food and 4 levels, and BOLT shows that matching ignores case.
	 */
	@ParameterizedTest
	@CsvSource({
			"altairis, 11, 26, 0, 1, []",
			"bolt, 11, 26, 1, 0, []",
			"BOLT, 11, 26, 1, 0, []",
			"cast bolt, 20, 30, 0, 0, []",
			"lightning bolt, 10, 25, 5, 0, []",
			"thunder, 8, 22, 9, 0, []",
			"thunder strike, 1, 20, 17, 0, []",
			"iron skin, 17, 30, 0, 0, '[DAMAGE_RESISTANCE for 600 ticks, amplifier 1]'",
			"plue, 12, 30, 0, 0, '[REGENERATION for 200 ticks, amplifier 0]'",
			"summon plue, 6, 30, 0, 0, '[REGENERATION for 400 ticks, amplifier 0]'",
			"heal, 4, 30, 0, 0, '[REGENERATION for 800 ticks, amplifier 1]'",
			"healing aura, 2, 30, 0, 0, '[REGENERATION for 1200 ticks, amplifier 1]'" })
	void spellTakesItsCostAndActs(String spell, int food, int level, int strikes, int fireballs, String effects) throws Exception {
		Server server = start(30, 20);
		Player player = server.player;
		// handle also throws if the plugin strikes or spawns from the asynchronous chat event,
		// because World allows both only on the thread that built it.
		server.handle(spell);
		assertEquals(food, player.getFoodLevel());
		assertEquals(level, player.getLevel());
		assertEquals(strikes, player.getWorld().strikes.size());
		assertEquals(fireballs, player.getWorld().entities.size());
		assertEquals(effects, player.effects.toString());
	}

	@Test
	void costsAreRefusedAtTheThresholdFoodBeforeLevel() throws Exception {
		Server server = start(30, 9);
		Player player = server.player;
		server.handle("bolt");
		player.setFoodLevel(10);
		player.setLevel(4);
		// Food 10 passes the food check, so 9 is the highest refused food, and level 4 is then
		// refused.
		server.handle("bolt");
		player.setFoodLevel(9);
		// With both too low only the energy message comes, so food is checked before level and
		// nothing is taken.
		server.handle("bolt");
		String energy = ChatColor.DARK_RED + "Recover your energy first.";
		assertEquals(List.of(energy, ChatColor.RED + "Increase your level first.", energy), player.messages);
		assertEquals(9, player.getFoodLevel());
		assertEquals(4, player.getLevel());
		assertTrue(player.getWorld().strikes.isEmpty());
	}

	@Test
	void spellsAreHiddenUntilDsTurnsSpamOnAndOtherChatIsShown() throws Exception {
		Server server = start(0, 20, "ds.admin");
		assertTrue(server.handle("hello"));
		// With spam off a spell is hidden from chat, while other lines such as hello are shown.
		assertFalse(server.handle("iron skin"));
		ds(server, server.player);
		assertTrue(server.handle("iron skin"));
	}
}
