// Stand-in for the Bukkit API's Player: keeps its food level, experience level, permissions,
// potion effects and the messages it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final List<PotionEffect> effects = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private int foodLevel = 20;
	private int level;

	public Player(String name, Location location) {
		this.name = name;
		teleport(location);
	}

	public String getName() {
		return name;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Location getEyeLocation() {
		Location loc = getLocation();
		return new Location(getWorld(), loc.getX(), loc.getY() + 1.62, loc.getZ(), loc.getYaw(), loc.getPitch());
	}

	/** Walks along the look direction to the first solid block, or the last block within maxDistance. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// The transparent set is ignored here, whereas Bukkit lets the ray pass through blocks of
		// those materials.
		Vector at = getEyeLocation().toVector(), step = getLocation().getDirection().multiply(0.05);
		Block block = null;
		for (int i = 0; i <= maxDistance * 20; i++, at.add(step)) {
			block = new Block(getWorld(), (int) Math.floor(at.getX()), (int) Math.floor(at.getY()), (int) Math.floor(at.getZ()));
			if (!block.isEmpty()) {
				break;
			}
		}
		return block;
	}

	public boolean hasPermission(String name) {
		// Only names added to the set count, whereas Bukkit's hasPermission also falls back to
		// permission defaults such as operator status.
		return permissions.contains(name);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}
}
