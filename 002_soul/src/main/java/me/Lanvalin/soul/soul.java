package me.Lanvalin.soul;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class soul extends JavaPlugin implements Listener {
	
	private PlayerListener PlayerListener = new PlayerListener(this);
	
	FileConfiguration config;

	@Override
	public void onEnable(){
		try {
			config = getConfig();
			if(!config.contains("Variables")) {
				// Seeds the spam toggle as false only when no Variables section exists, so an
				// existing value is kept across restarts.
				config.set("Variables.spam", false);
			}
			saveConfig();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		saveConfig();
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		pm.registerEvents(PlayerListener, this);

	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args){
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		if(p.hasPermission("ds.admin")){
			if(CommandLabel.equalsIgnoreCase("ds")){
				// A missing key reads as false, so the first toggle turns spells on. The change
				// stays in memory until saveConfig runs again.
				if(config.getBoolean("Variables.spam")){
					config.set("Variables.spam", false);
					p.sendMessage("All spells are now hidden.");
				} else {
					config.set("Variables.spam", true);
					p.sendMessage("All spells will now appear in the chat");
				}
			}
		}
		// Always returns false, so Bukkit also sends the command's usage message.
		return false;
	}
}
