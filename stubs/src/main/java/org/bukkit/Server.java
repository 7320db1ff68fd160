// Stand-in for the game server: one world, the online players and the one plug-in it loads; main() starts it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final List<Player> players = new ArrayList<Player>();
	public final List<World> worlds = new ArrayList<World>();
	public JavaPlugin plugin;
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	/**
	 * Each new Server replaces the static one, whereas the real Bukkit refuses to set its server
	 * twice.
	 */
	public Server(String... names) {
		Bukkit.server = this;
		worlds.add(new World("world"));
		for (String name : names) {
			players.add(new Player(name, worlds.get(0).spawn));
		}
	}

	// Reads plugin.yml from the class path, constructs its main class and enables it.
	public JavaPlugin load() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.yml.get("main")).newInstance();
		plugin.description = description;
		plugin.setEnabled(true);
		return plugin;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.name.equals(name)) {
				return world;
			}
		}
		return null;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		if (!((Map<?, ?>) plugin.getDescription().yml.get("commands")).containsKey(words[0])) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("/" + words[0]);
		}
		return true;
	}

	public void savePlayers() {
		for (Player p : players) {
			p.saveData();
		}
	}

	public void shutdown() {
		// Only disables the plug-in; the real server also saves worlds and players and stops.
		plugin.setEnabled(false);
	}

	// Args: the online players' names. Each line of standard input is a command: "Name command"
	// typed by that player, anything else by the console; "stop" or the end of input shuts down.
	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (server.plugin.isEnabled() && (line = in.readLine()) != null && !line.trim().equals("stop")) {
			CommandSender sender = server.console;
			String[] words = line.trim().split(" +", 2);
			for (Player p : server.players) {
				if (words.length == 2 && p.getName().equals(words[0])) {
					sender = p;
					line = words[1];
				}
			}
			server.dispatchCommand(sender, line);
		}
		if (server.plugin.isEnabled()) {
			server.shutdown();
		}
	}
}
