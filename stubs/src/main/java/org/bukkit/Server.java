// Stand-in for a Bukkit server, which no registry serves. It loads each plugin.yml on its class path
// or in the jars it is given, creates and enables the plugins with their data folders in plugins/,
// and keeps one player in a flat world. Its main reads lines from standard input: "/ds" is the
// player's command, "console ds" the console's, any other line the player's chat; it prints what
// the plugins did to the player and the world. A command that returns false answers with its usage.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Player player = new Player("Steve", new Location(new World(64), 0.5, 64, 0.5, 0, 30));
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, JavaPlugin> commands = new HashMap<>();

	public Server(ClassLoader loader, File pluginsFolder) throws Exception {
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> description;
			try (InputStream in = url.openStream()) {
				description = new Yaml().load(in);
			}
			String name = (String) description.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(this, new File(pluginsFolder, name));
			pluginManager.plugins.put(name, plugin);
			((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet().forEach(command -> commands.put((String) command, plugin));
		}
		// Bukkit enables plugins in dependency order after calling onLoad; here the map order
		// decides and no onLoad is called.
		pluginManager.plugins.values().forEach(JavaPlugin::onEnable);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Takes one line as main does and tells whether it was shown as the player's chat. */
	public boolean handle(String line) throws Exception {
		CommandSender sender = player;
		if (line.startsWith("console ")) {
			sender = System.out::println;
			line = "/" + line.substring(8);
		}
		if (line.startsWith("/")) {
			String[] words = line.substring(1).split(" ");
			JavaPlugin plugin = commands.get(words[0].toLowerCase());
			if (plugin == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + words[0]);
			}
			return false;
		}
		// Chat goes to listeners on a thread of its own first, then on the main thread.
		AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(player, line);
		FutureTask<Object> task = new FutureTask<>(() -> {
			pluginManager.callEvent(async);
			return null;
		});
		new Thread(task).start();
		task.get();
		PlayerChatEvent event = new PlayerChatEvent(player, line);
		event.setCancelled(async.isCancelled());
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			System.out.println("<" + player.getName() + "> " + line);
		}
		return !event.isCancelled();
	}

	/** Arguments: plugin jars, level=N, food=N and the player's permissions. */
	public static void main(String[] args) throws Exception {
		List<URL> jars = new ArrayList<>();
		for (String arg : args) {
			if (arg.endsWith(".jar")) {
				jars.add(new File(arg).toURI().toURL());
			}
		}
		Server server = new Server(new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader()), new File("plugins"));
		Player player = server.player;
		World world = player.getWorld();
		for (String arg : args) {
			if (arg.startsWith("level=")) {
				player.setLevel(Integer.parseInt(arg.substring(6)));
			} else if (arg.startsWith("food=")) {
				player.setFoodLevel(Integer.parseInt(arg.substring(5)));
			} else if (!arg.endsWith(".jar")) {
				player.permissions.add(arg);
			}
		}
		System.out.println("Enabled " + server.pluginManager.plugins.keySet() + "; " + player.getName() + " has level " + player.getLevel() + ", food " + player.getFoodLevel() + " and " + player.permissions);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			int food = player.getFoodLevel(), level = player.getLevel();
			int messages = player.messages.size(), effects = player.effects.size(), strikes = world.strikes.size(), entities = world.entities.size();
			server.handle(line);
			printFrom("message", player.messages, messages);
			if (food != player.getFoodLevel()) {
				System.out.println("food: " + food + " -> " + player.getFoodLevel());
			}
			if (level != player.getLevel()) {
				System.out.println("level: " + level + " -> " + player.getLevel());
			}
			printFrom("effect", player.effects, effects);
			printFrom("lightning", world.strikes, strikes);
			printFrom("spawned", world.entities, entities);
		}
	}

	private static void printFrom(String what, List<?> list, int from) {
		list.subList(from, list.size()).forEach(item -> System.out.println(what + ": " + item));
	}
}
