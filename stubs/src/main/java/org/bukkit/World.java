// Stand-in for the game API's World, kept in memory.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	public final String name;
	final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<Entity> entities = new ArrayList<Entity>();
	private int monsterSpawnLimit = 70;
	private Difficulty difficulty = Difficulty.NORMAL;
	private WorldType worldType = WorldType.NORMAL;
	public boolean pvp = true, storm, thundering;
	public Location spawn = new Location(this, 0, 64, 0);
	private final UUID uid = UUID.randomUUID();

	public World(String name) {
		this.name = name;
	}

	public UUID getUID() {
		return uid;
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public int getMonsterSpawnLimit() {
		return monsterSpawnLimit;
	}

	public void setMonsterSpawnLimit(int limit) {
		monsterSpawnLimit = limit;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public WorldType getWorldType() {
		return worldType;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public void setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
	}

	public void generateTree(Location loc, TreeType type) {
		// Sets only this one block to LOG, unlike Bukkit, which grows a whole tree.
		loc.getBlock().setType(Material.LOG);
	}

	public void save() {
		// Only prints a line, whereas Bukkit writes the world to disk.
		System.out.println("Saved world " + name);
	}
}
