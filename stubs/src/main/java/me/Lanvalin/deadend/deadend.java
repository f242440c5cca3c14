// Stand-in for the deadend plugin, which cannot be had: a plugin with its own config.yml and
// nothing more. soul reads its "hidden" setting.
package me.Lanvalin.deadend;

import org.bukkit.plugin.java.JavaPlugin;

public class deadend extends JavaPlugin {
}
