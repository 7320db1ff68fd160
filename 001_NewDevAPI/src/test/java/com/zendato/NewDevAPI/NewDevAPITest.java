/*
 * Exercises the helpers of a NewDevAPI instance against the in-memory stub server. Results are
 * read from player and world fields, or from captured standard output compared line by line.
 * Before every test, a server with Alice and Bob is built and its plug-in loaded. The banner is
 * then cleared from the buffer, and the first world, both players and a location at 5, 70, 5 are
 * kept in fields. Player output reads "[Name] text" and console output is bare, as the stub
 * senders print it.
 */
package com.zendato.NewDevAPI;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

public class NewDevAPITest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Built directly rather than through the server's load(), so onEnable is never run on this
	 * instance.
	 */
	NewDevAPI api = new NewDevAPI();
	Server server;
	World world;
	Player alice, bob;
	Location loc;

	@Before
	public void load() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new Server("Alice", "Bob");
		server.load();
		// Cleared after load() so the enable banner does not end up in lines().
		out.reset();
		world = server.worlds.get(0);
		alice = server.players.get(0);
		bob = server.players.get(1);
		loc = new Location(world, 5, 70, 5);
	}

	/**
	 * println ends lines with the platform separator, so splitting on it gives one entry per
	 * printed line; the trailing empty piece is dropped by split.
	 */
	String[] lines() {
		return out.toString().split(System.lineSeparator());
	}

	@Test
	public void broadcastMsgAndForceChat() {
		api.broadcast("hi");
		api.msg(alice, "only you");
		api.forceChat(bob, "yo");
		// The stub broadcast reaches each online player in list order and then the console, so
		// each message appears three times; forceChat goes through chat, which adds "<displayName>
		// ".
		assertArrayEquals(new String[] {"[Alice] hi", "[Bob] hi", "hi", "[Alice] only you",
				"[Alice] <Bob> yo", "[Bob] <Bob> yo", "<Bob> yo"}, lines());
	}

	@Test
	public void visibility() {
		api.playerVisibility(alice, true);
		// After hiding, Alice sees nobody, not even herself, while Bob still sees her.
		assertFalse(alice.canSee(bob) || alice.canSee(alice));
		assertTrue(bob.canSee(alice));
		assertFalse(api.checkPlayerVisibility(alice, true));
		assertTrue(api.checkPlayerVisibility(alice, false));
		api.playerVisibility(alice, false);
		assertTrue(alice.canSee(bob) && alice.canSee(alice));
		assertTrue(api.checkPlayerVisibility(alice, true));
		assertFalse(api.checkPlayerVisibility(alice, false));
		// With true, the check holds only while Alice sees the online players; hiding just Bob is
		// enough to flip both answers.
		alice.hidePlayer(bob);
		assertFalse(api.checkPlayerVisibility(alice, true));
		assertTrue(api.checkPlayerVisibility(alice, false));
		alice.showPlayer(bob);

		api.vanish(bob, true);
		// A vanished Bob is hidden from Alice and from himself but still sees Alice.
		assertFalse(alice.canSee(bob) || bob.canSee(bob) || !bob.canSee(alice));
		api.vanish(bob, false);
		assertTrue(alice.canSee(bob) && bob.canSee(bob));

		server.players.clear();
		// With no online players, both forms of the check give false.
		assertFalse(api.checkPlayerVisibility(alice, true) || api.checkPlayerVisibility(alice, false));
	}

	@Test
	public void healthKillAndDamage() {
		api.kill(alice);
		assertEquals(0, alice.health, 0);
		assertEquals(20, bob.health, 0);
		api.setHealth(alice, 12);
		api.damage(alice, 5);
		// The damage helper is expected to take twice its argument: 12 - 2*5 = 2, and later Bob
		// goes from 20 to 14 for damageAll(3), while Alice stops at 0 through the stub's Math.max.
		assertEquals(2, alice.health, 0);
		api.damageAll(3);
		assertEquals(0, alice.health, 0);
		assertEquals(14, bob.health, 0);
		api.killAll();
		assertEquals(0, bob.health, 0);
		api.setGlobalMaxHealth(40);
		assertEquals(40, alice.maxHealth, 0);
		assertEquals(40, bob.maxHealth, 0);
	}

	@Test
	public void sounds() {
		api.playSound(alice, Sound.LEVEL_UP, 1, 1);
		api.playSound(alice, loc, Sound.LEVEL_UP, 1, 1);
		api.broadcastSound(Sound.LEVEL_UP, 1, 1);
		api.broadcastSound(loc, Sound.LEVEL_UP, 1, 1);
		// Calls without a location use the player's own spot, which is the world spawn at 0, 64,
		// 0; broadcasts follow the order Alice, then Bob.
		assertArrayEquals(new String[] {"[Alice] hears LEVEL_UP at 0.0 64.0 0.0", "[Alice] hears LEVEL_UP at 5.0 70.0 5.0",
				"[Alice] hears LEVEL_UP at 0.0 64.0 0.0", "[Bob] hears LEVEL_UP at 0.0 64.0 0.0",
				"[Alice] hears LEVEL_UP at 5.0 70.0 5.0", "[Bob] hears LEVEL_UP at 5.0 70.0 5.0"}, lines());
	}

	@Test
	public void potionEffectsLastSecondsTimesTwenty() {
		// The duration is given in seconds and stored in ticks, so 5 becomes 100 and 3 becomes 60,
		// while the amplifier is kept as given.
		api.addPotionEffect(alice, PotionEffectType.SPEED, 2, 5);
		api.broadcastPotionEffect(PotionEffectType.SPEED, 1, 3);
		PotionEffect first = alice.effects.get(0);
		assertEquals(100, first.duration);
		assertEquals(2, first.amplifier);
		assertEquals(60, alice.effects.get(1).duration);
		assertEquals(1, bob.effects.get(0).amplifier);
		assertEquals(60, bob.effects.get(0).duration);
	}

	@Test
	public void teleportAndKick() {
		api.teleport(alice, loc);
		// assertSame shows the very Location object is stored, not a copy.
		assertSame(loc, alice.getLocation());
		assertNotSame(loc, bob.getLocation());
		Location spawn = world.spawn;
		api.teleportAll(spawn);
		assertSame(spawn, alice.getLocation());

		api.kick(alice, "bye");
		assertEquals("[Alice] bye", out.toString().trim());
		// Kicking prints the reason to that player and removes them from the server's list, so the
		// online count drops from 2 to 1.
		assertEquals(1, server.getOnlinePlayers().length);
		api.kickAll("all out");
		assertTrue(out.toString().contains("[Bob] all out"));
		assertEquals(0, server.getOnlinePlayers().length);
	}

	@Test
	public void nicknames() {
		// With false, the result is the literal "has no nickname" while no nickname is set; with
		// true, it falls back to the player's name.
		assertEquals("has no nickname", api.getNickname(alice, false));
		assertEquals("Alice", api.getNickname(alice, true));
		api.setNickname(alice, "Ally");
		assertEquals("Ally", api.getNickname(alice, false));
		assertEquals("Ally", api.getNickname(alice, true));
		api.hideNickname(alice);
		assertEquals("has no nickname", api.getNickname(alice, false));
	}

	@Test
	public void killerAndTimeLived() {
		assertNull(api.getWhoKilled(alice));
		alice.killer = bob;
		assertSame(bob, api.getWhoKilled(alice));
		alice.joined = System.currentTimeMillis() - 3020;
		// 3020 ms gives 60 stub ticks, and 60 / 20 = 3 seconds; the answer stays 3 until about
		// 4000 ms have passed.
		assertEquals(3, api.getHowLongLived(alice));
	}

	@Test
	public void createItemFillsSlot() {
		api.createItem(alice, 4, Material.LOG, null, "Wand");
		// Slot 4 of the 36-slot stub inventory receives the stack.
		ItemStack stack = alice.getInventory().items[4];
		assertEquals(Material.LOG, stack.type);
		assertEquals("Wand", stack.getItemMeta().displayName);
	}

	@Test
	public void math() {
		assertEquals(10, api.add(1, 2, 3, 4));
		// Operations run left to right: 10-1-2-3 = 4; for divide, integer division gives 100/3 =
		// 33, then 33/2 = 16, then 16/1 = 16.
		assertEquals(4, api.subtract(10, 1, 2, 3));
		assertEquals(24, api.multiply(1, 2, 3, 4));
		assertEquals(16, api.divide(100, 3, 2, 1));
	}

	@Test(expected = ArithmeticException.class)
	public void divideByZeroThrows() {
		// The zero divisor in third place makes Java's integer division throw ArithmeticException.
		api.divide(1, 1, 0, 1);
	}

	@Test
	public void clearLagAndWorld() {
		World nether = new World("nether");
		server.worlds.add(nether);
		assertSame(nether, api.world("nether"));
		assertNull(api.world("end"));
		world.entities.add(new Entity());
		nether.entities.add(new Entity());
		// clearLag() without a world empties the entity lists of every world, including one added
		// after load.
		api.clearLag();
		assertTrue(world.entities.isEmpty() && nether.entities.isEmpty());

		world.entities.add(new Entity());
		// A monster spawn limit of -41 makes clearLag(world) print "INVALID world." and leave the
		// entity, while -40 lets it clear; the test pins that boundary.
		world.setMonsterSpawnLimit(-41);
		api.clearLag(world);
		assertEquals(1, world.entities.size());
		assertTrue(out.toString().contains("INVALID world."));
		world.setMonsterSpawnLimit(-40);
		api.clearLag(world);
		assertTrue(world.entities.isEmpty());
	}

	@Test
	public void breakEyeBlockLeavesLiquid() {
		// Location.getBlock caches one Block per floored position in the world, so every
		// getEyeLocation call, one block above the feet, reaches this same block.
		alice.getEyeLocation().getBlock().setType(Material.STONE);
		api.breakEyeBlock(alice);
		assertEquals(Material.AIR, alice.getEyeLocation().getBlock().getType());
		assertEquals(Material.AIR, alice.getLocation().getBlock().getType());
		alice.getEyeLocation().getBlock().setType(Material.WATER);
		// Water at eye level is left in place, while stone is replaced by air.
		api.breakEyeBlock(alice);
		assertEquals(Material.WATER, alice.getEyeLocation().getBlock().getType());
	}

	@Test
	public void sudoRunsCommandAsPlayer() {
		// The reply goes to Alice, so the command ran with her as the sender.
		api.sudo(alice, "ndapi");
		assertTrue(out.toString().matches("(?s)\\[Alice\\] .*NewDevAPI is Up and running!.*"));
	}

	@Test
	public void console() {
		NewDevAPI.NDConsole console = api.getConsole();
		console.msg("m");
		console.warn("w");
		console.info("i");
		console.severe("s");
		assertArrayEquals(new String[] {"m", "[WARNING] w", "[INFO] i", "[SEVERE] s"}, lines());
		// stop() saves every player and world and disables server.plugin, the loaded instance, not
		// api.
		console.stop();
		String all = out.toString();
		assertTrue(all.contains("Saved player Alice") && all.contains("Saved player Bob") && all.contains("Saved world world"));
		assertTrue(all.contains("NewDevAPI has been Disabled"));
		assertFalse(server.plugin.isEnabled());
	}

	@Test
	public void editWorld() {
		NewDevAPI.Edit.EditWorld edit = api.edit().world();
		edit.setPvp(world, false);
		edit.setMonsterSpawnLimit(world, 5);
		edit.setSpawn(world, 1, 2, 3);
		edit.setThunder(world, true);
		edit.setStorm(world, true);
		edit.generateTree(world, loc, TreeType.TREE);
		edit.save(world);
		assertFalse(world.pvp);
		assertEquals(5, world.getMonsterSpawnLimit());
		assertEquals(2, world.spawn.y, 0);
		assertTrue(world.thundering && world.storm);
		assertEquals(Material.LOG, loc.getBlock().getType());
		// Only save() prints, so the other edits leave no output.
		assertEquals("Saved world world", out.toString().trim());
	}
}
