/*
 * Plugin entry point. On enable it seeds a default spam setting, looks up the "deadend" plugin and
 * registers the chat listener. The ds command lets holders of "ds.admin" flip that setting, which
 * the listener reads on every spell. Other players get either a fake unknown-command reply or a
 * permission error, depending on deadend's "hidden" setting.
 */
package me.Lanvalin.soul;

import me.Lanvalin.deadend.deadend;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class soul extends JavaPlugin implements Listener {
	/**
	 * Built during field initialisation. It reads config only when chat arrives, after onEnable
	 * has assigned it.
	 */
	private PlayerListener PlayerListener = new PlayerListener(this);
	FileConfiguration config;
	public deadend deadplug;
	// Fired when plugin is first enabled
	@Override
	public void onEnable() {
		try {
			config = getConfig();
			// Seeds the default only when the whole section is missing, so an existing value is
			// kept.
			if (!config.contains("Variables")){
				config.set("Variables.spam", false);
			}
			saveConfig();

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		saveConfig();

		PluginManager pm = getServer().getPluginManager();
		// Looked up by name; it is used only to read the "hidden" setting in onCommand.
		deadplug = (deadend) pm.getPlugin("deadend");
		pm.registerEvents(this, this);
		pm.registerEvents(PlayerListener, this);
	}

	public boolean onCommand(CommandSender sender, Command cmd,String CommandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (p.hasPermission("ds.admin")) {
			if (CommandLabel.equalsIgnoreCase("ds")) {
					// Flips the in-memory setting that the listener checks.
					if (config.getBoolean("Variables.spam")) {
						config.set("Variables.spam", false);
						p.sendMessage("All spells are now hidden.");
					}
					else{
						config.set("Variables.spam", true);
						p.sendMessage("All spells will now appear in the chat");
					}
			}
		}
		else if (deadplug.getConfig().getBoolean("hidden")){
			p.sendMessage("Unknown command. Type ''help'' for help.");
		}
		else{
			p.sendMessage(ChatColor.DARK_RED + "You don't have permissions to do this.");
		}
		// Every player sender gets true, so Bukkit prints no usage text; only non-player senders
		// return false.
		return true;
	}
}
