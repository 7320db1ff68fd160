// Stand-in for the game API's Material.
package org.bukkit;

public enum Material {
	AIR, STONE, LOG, WATER, LAVA
}
