// Stand-in for the game API's Player: an online player kept in memory; what it sees and hears is printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private final PlayerInventory inventory = new PlayerInventory();
	public double health = 20, maxHealth = 20;
	public Player killer;
	public long joined = System.currentTimeMillis();
	private final String name;
	private String displayName;
	private Location location;
	private final Set<Player> hidden = new HashSet<Player>();

	public Player(String name, Location location) {
		this.name = name;
		this.displayName = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void chat(String message) {
		Bukkit.broadcastMessage("<" + displayName + "> " + message);
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] hears " + sound + " at " + loc.x + " " + loc.y + " " + loc.z);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public Location getEyeLocation() {
		return new Location(location.world, location.x, location.y + 1, location.z);
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void kickPlayer(String reason) {
		sendMessage(reason);
		Bukkit.getServer().players.remove(this);
	}

	/**
	 * There is no range check, unlike Bukkit, which throws IllegalArgumentException for health
	 * below 0 or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public Player getKiller() {
		return killer;
	}

	public int getTicksLived() {
		// Counts wall-clock milliseconds since joined in 50 ms steps, not ticks the server ran;
		// for example, 3020 ms gives 60.
		return (int) ((System.currentTimeMillis() - joined) / 50);
	}

	public void saveData() {
		System.out.println("Saved player " + name);
	}
}
