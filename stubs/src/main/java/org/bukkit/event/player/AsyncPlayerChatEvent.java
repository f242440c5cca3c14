// Stand-in for the Bukkit API's AsyncPlayerChatEvent: a player's chat line, handed to listeners off
// the main thread before PlayerChatEvent; it has the same members.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's extends PlayerEvent, not PlayerChatEvent.
 */
public class AsyncPlayerChatEvent extends PlayerChatEvent {
	public AsyncPlayerChatEvent(Player player, String message) {
		super(player, message);
	}
}
