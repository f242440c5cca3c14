// Stand-in for the Bukkit API's Block: one block position in a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean isEmpty() {
		return y > world.getHighestBlockYAt(x, z);
	}

	public Block getRelative(BlockFace face) {
		return new Block(world, x + face.getModX(), y, z + face.getModZ());
	}

	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}
}
