// Stand-in for the Bukkit API's World: flat, solid below its ground level, recording each lightning
// strike and spawned entity. Like a server's, it adds entities on its main thread only.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	public final List<Location> strikes = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	private final int groundLevel;
	private final Thread mainThread = Thread.currentThread();

	public World(int groundLevel) {
		this.groundLevel = groundLevel;
	}

	public int getHighestBlockYAt(int x, int z) {
		return groundLevel - 1;
	}

	/**
	 * Only records the point; a Bukkit bolt also deals damage and can start fires.
	 */
	public void strikeLightning(Location loc) {
		checkMainThread();
		strikes.add(loc);
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		checkMainThread();
		try {
			T entity = clazz.getDeclaredConstructor().newInstance();
			entity.teleport(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private void checkMainThread() {
		if (Thread.currentThread() != mainThread) {
			throw new IllegalStateException("Asynchronous entity add!");
		}
	}
}
