// Stand-in for the Bukkit API's PotionEffectType: the effects that the plugin gives.
package org.bukkit.potion;

/**
 * Bukkit's is a class, not an enum.
 */
public enum PotionEffectType {
	DAMAGE_RESISTANCE, REGENERATION
}
