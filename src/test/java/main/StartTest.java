/*
 * Boots the MIDlet in the headless emulator against a local game server and checks that it reaches
 * the login screen.
 */
package main;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.app.Headless;

import server.GameServer;
import unnamed.LoginScreen;

public class StartTest {

	@Test
	public void midletStartsToTheLoginScreen() throws Exception {
		GameServer server = new GameServer(0).start();
		System.setProperty("server.host", "127.0.0.1");
		System.setProperty("server.port", String.valueOf(server.getPort()));

		Headless.main(new String[] { "--usesystemclassloader", "main.MainMidlet" });

		long end = System.currentTimeMillis() + 10000;
		while (!(ScreenManager.currentScreen instanceof LoginScreen) && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		// The loop also stops after ten seconds, so a login screen that never appears fails here
		// instead of hanging the test.
		assertTrue(ScreenManager.currentScreen instanceof LoginScreen);
		server.close();
	}
}
