// Stand-in for the Bukkit API's Fireball entity.
package org.bukkit.entity;

public class Fireball extends Entity {
}
