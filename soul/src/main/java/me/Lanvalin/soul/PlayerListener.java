/*
 * Turns certain chat messages into spells. Each phrase is matched case-insensitively, and matching
 * ignores surrounding words. A matched spell first checks the player's food level, and for
 * lightning or fireball spells also the experience level. It then takes those costs and spawns a
 * fireball, strikes lightning around the block the player looks at, or applies a potion effect. If
 * a check fails, the player gets a coloured warning instead. Any other message returns early and
 * leaves the event as it was. For a matched spell, the chat line is cancelled unless the plugin's
 * "Variables.spam" setting is true.
 */
package me.Lanvalin.soul;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerListener implements Listener {
	/**
	 * Owning plugin, read here only for its config at the end of onPlayerChat.
	 */
	public soul plugin;

	public PlayerListener(soul instance) {
		plugin = instance;
	}

	// The main-thread chat event, as spells change the player and the world.
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		Player player = e.getPlayer();

		// Food is checked before level, so a player short of both sees only the energy warning.
		// The checks are strict: with food 9 "altairis" fails, and with food 10 and level 5 it
		// succeeds and leaves food 1 and level 1.
		if (e.getMessage().equalsIgnoreCase("altairis")) {
			int food = player.getFoodLevel();
			int lvl = player.getLevel();
			if (food > 9) {
				if (lvl > 4) {
					player.setFoodLevel(food - 9);
					player.setLevel(lvl - 4);
					// Starts at the eye position, moves one block along the unit look vector, and
					// keeps the player's yaw and pitch for the spawned fireball.
					Location loc = player.getEyeLocation().toVector().add(player.getLocation().getDirection().multiply(1)).toLocation(player.getWorld(), player.getLocation().getYaw(), player.getLocation().getPitch());
					player.getWorld().spawn(loc, Fireball.class);
				}
				else {
					player.sendMessage(ChatColor.RED + "Increase your level first.");
				}
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("bolt")) {
			int food = player.getFoodLevel();
			int lvl = player.getLevel();
			if (food > 9) {
				if (lvl > 4) {
					player.setFoodLevel(food - 9);
					player.setLevel(lvl - 4);
					// getTargetBlock with a null set and range 200 gives the first non-air block
					// along the player's line of sight within 200 blocks.
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getLocation());
				}
				else {
					player.sendMessage(ChatColor.RED + "Increase your level first.");
				}
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("lightning bolt")) {
			int food = player.getFoodLevel();
			int lvl = player.getLevel();
			// Costs 10 food and 5 levels, and strikes five times: the target block and its east,
			// south, west and north neighbours.
			if (food > 10) {
				if (lvl > 5) {
					player.setFoodLevel(food - 10);
					player.setLevel(lvl - 5);
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH).getLocation());
				}
				else {
					player.sendMessage(ChatColor.RED + "Increase your level first.");
				}
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("thunder")) {
			int food = player.getFoodLevel();
			int lvl = player.getLevel();
			// Costs 12 food and 8 levels, and strikes nine times: the 3×3 square centred on the
			// target at the same height.
			if (food > 12) {
				if (lvl > 8) {
					player.setFoodLevel(food - 12);
					player.setLevel(lvl - 8);
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH_EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH_WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH_EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH_WEST).getLocation());

				}
				else {
					player.sendMessage(ChatColor.RED + "Increase your level first.");
				}
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("thunder strike")) {
			int food = player.getFoodLevel();
			int lvl = player.getLevel();
			// Costs 19 food and 10 levels, and strikes 17 times. In Bukkit each sixteen-point face
			// such as NORTH_NORTH_EAST adds the offsets of its two parent faces (1 east, 2 north),
			// so this ring reaches two blocks beyond the 3×3 square.
			if (food > 19) {
				if (lvl > 10) {
					player.setFoodLevel(food - 19);
					player.setLevel(lvl - 10);
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH_EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH_WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH_EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH_WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH_NORTH_WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.NORTH_NORTH_EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH_SOUTH_EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.SOUTH_SOUTH_WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.EAST_NORTH_EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.EAST_SOUTH_EAST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.WEST_NORTH_WEST).getLocation());
					player.getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 200).getRelative(BlockFace.WEST_SOUTH_WEST).getLocation());
				}
				else {
					player.sendMessage(ChatColor.RED + "Increase your level first.");
				}
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("iron skin")) {
			int food = player.getFoodLevel();
			// Needs only food: more than 3, costing 3. 600 ticks is 30 seconds at 20 ticks per
			// second, and amplifier 1 gives Resistance II.
			if (food > 3) {
				player.setFoodLevel(food - 3);
				player.sendMessage(ChatColor.RED + "You thicken your skin!");
				player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 600, 1));
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("plue")) {
			int food = player.getFoodLevel();
			if (food > 19) {
				player.sendMessage(ChatColor.DARK_RED + "You summon Plue's power!");
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 0));
				player.setFoodLevel(food - 8);
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("plue")) {
			int food = player.getFoodLevel();
			if (food > 19) {
				player.sendMessage(ChatColor.DARK_RED + "You summon Plue's power!");
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 0));
				player.setFoodLevel(food - 12);
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("summon plue")) {
			int food = player.getFoodLevel();
			if (food > 19) {
				player.sendMessage(ChatColor.DARK_RED + "You summon Plue's power!");
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 400, 0));
				player.setFoodLevel(food - 14);
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("heal")) {
			int food = player.getFoodLevel();
			if (food > 19) {
				player.sendMessage(ChatColor.DARK_RED + "You summon Plue's power!");
				// Regeneration II (amplifier 1) for 800 ticks, which is 40 seconds, at a cost of
				// 16 food, leaving 4.
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 800, 1));
				player.setFoodLevel(food - 16);
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else if (e.getMessage().equalsIgnoreCase("healing aura")) {
			int food = player.getFoodLevel();
			if (food > 19) {
				player.sendMessage(ChatColor.DARK_RED + "You summon Plue's power!");
				// Regeneration II for 1200 ticks, which is one minute, at a cost of 18 food,
				// leaving 2.
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1200, 1));
				player.setFoodLevel(food - 18);
			}
			else {
				player.sendMessage(ChatColor.DARK_RED + "Recover your energy first.");
			}
		}
		else {
			// Ordinary chat stops here, so it is never cancelled by the spam setting below.
			return;
		}

		// With spam disabled, the spell's chat message is not broadcast
		if (plugin.config.getBoolean("Variables.spam") == false) {
			e.setCancelled(true);
		}
	}
}
