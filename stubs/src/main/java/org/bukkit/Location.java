// Stand-in for the game API's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	public final World world;
	public final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		String key = (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z);
		if (!world.blocks.containsKey(key)) {
			// The Block keeps this unfloored Location, unlike Bukkit's block coordinates.
			world.blocks.put(key, new Block(this));
		}
		return world.blocks.get(key);
	}
}
