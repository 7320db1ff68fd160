// Stand-in for the game API's Entity: it stays in its world's entity list until removed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Entity {
	public void remove() {
		for (World world : Bukkit.getServer().worlds) {
			world.entities.remove(this);
		}
	}
}
