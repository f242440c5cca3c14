// Stand-in for the Bukkit API's Entity: something placed in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private Location location;

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + location;
	}
}
