// Stand-in for the Bukkit API's Material, named by Player.getTargetBlock; the flat world needs no kinds.
package org.bukkit;

public enum Material {
}
