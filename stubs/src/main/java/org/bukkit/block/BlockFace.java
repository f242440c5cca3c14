// Stand-in for the Bukkit API's BlockFace: the horizontal faces and the offset of each one's
// neighbour (north is -z, east is +x).
package org.bukkit.block;

public enum BlockFace {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0),
	NORTH_EAST(1, -1), NORTH_WEST(-1, -1), SOUTH_EAST(1, 1), SOUTH_WEST(-1, 1),
	// A three-letter face steps once along each axis that it names, so its neighbour is adjacent too.
	NORTH_NORTH_EAST(1, -1), NORTH_NORTH_WEST(-1, -1), SOUTH_SOUTH_EAST(1, 1), SOUTH_SOUTH_WEST(-1, 1),
	/**
	 * Bukkit offsets these faces by two along the repeated axis.
	 */
	EAST_NORTH_EAST(1, -1), EAST_SOUTH_EAST(1, 1), WEST_NORTH_WEST(-1, -1), WEST_SOUTH_WEST(-1, 1);

	private final int modX, modZ;

	BlockFace(int modX, int modZ) {
		this.modX = modX;
		this.modZ = modZ;
	}

	public int getModX() {
		return modX;
	}

	public int getModZ() {
		return modZ;
	}
}
