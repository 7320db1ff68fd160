/*
 * Checks the plug-in's life cycle on the in-memory stub server. Each test builds a one-player
 * server and loads the plug-in named in plugin.yml, with standard output captured. The tests then
 * check the enable banner, the replies to the ndapi command from a player and from the console,
 * and the disable message on shutdown.
 */
package com.zendato.NewDevAPI;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class CoreTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void load() throws Exception {
		// Standard output is redirected before load() so the enable banner lands in out; autoflush
		// makes each println visible at once.
		System.setOut(new PrintStream(out, true));
		server = new Server("Alice");
		server.load();
	}

	@Test
	public void enablePrintsBannerWithVersion() {
		assertTrue(out.toString().contains("NDAPI -- Has Been Setup!"));
		assertTrue(out.toString().contains("Started @ v1.0"));
	}

	@Test
	public void playerTypingNdapiGetsStatus() {
		out.reset();
		server.dispatchCommand(server.players.get(0), "ndapi");
		assertTrue(out.toString().matches("(?s)\\[Alice\\] .*NewDevAPI is Up and running!.*"));
	}

	@Test
	public void consoleTypingNdapiGetsUsage() {
		out.reset();
		server.dispatchCommand(server.getConsoleSender(), "ndapi");
		// The stub server prints "/ndapi" only when onCommand returns false, so this exact output
		// means the console is refused.
		assertEquals("/ndapi", out.toString().trim());
	}

	@Test
	public void shutdownDisables() {
		server.shutdown();
		assertFalse(server.plugin.isEnabled());
		assertTrue(out.toString().contains("NewDevAPI has been Disabled"));
	}
}
