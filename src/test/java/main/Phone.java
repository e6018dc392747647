package main;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

import server.GameServer;
import unnamed.LoginScreen;

/** The MIDlet in MicroEmulator's headless host, against the game server stand-in on a loopback port. */
public final class Phone {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	public static GameServer server;

	/** Starts the stand-in and the MIDlet once, and waits for the login screen and the server's welcome. */
	public static void start() throws Exception {
		if (server != null)
			return;
		server = new GameServer(0).start();
		System.setProperty("server.host", "127.0.0.1");
		System.setProperty("server.port", String.valueOf(server.getPort()));
		Headless.main(new String[] { "--usesystemclassloader", "main.MainMidlet" });
		waitFor(() -> ScreenManager.currentScreen instanceof LoginScreen && ScreenManager.cachedTeams != null);
	}

	public static void press(int key) {
		GameCanvas canvas = GameCanvas.getInstance();
		canvas.keyPressed(key);
		pause(150);
		canvas.keyReleased(key);
		pause(100);
	}

	public static void type(String text) {
		for (int i = 0; i < text.length(); i++)
			press(text.charAt(i));
	}

	/** Waits up to 10 seconds for the condition; says whether it came. */
	public static boolean waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			pause(50);
		}
		return true;
	}

	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
