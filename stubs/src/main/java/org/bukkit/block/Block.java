// Stand-in for the game API's Block: one place in a world and its material.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	private Material type = Material.AIR;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public boolean isLiquid() {
		return type == Material.WATER || type == Material.LAVA;
	}

	public Location getLocation() {
		return location;
	}
}
