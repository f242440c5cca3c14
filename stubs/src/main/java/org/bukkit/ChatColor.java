// Stand-in for the Bukkit API's ChatColor: the colour codes that the plugin puts before messages.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
