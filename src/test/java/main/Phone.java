package main;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

import server.GameServer;
import unnamed.LoginScreen;

/** The MIDlet in MicroEmulator's headless host, against the game server stand-in on a loopback port. */
public final class Phone {
	/**
	 * These codes are negative, so they never clash with the character codes type() sends.
	 */
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	public static GameServer server;

	/** Starts the stand-in and the MIDlet once, and waits for the login screen and the server's welcome. */
	public static void start() throws Exception {
		// Later calls reuse the running server and MIDlet.
		if (server != null)
			return;
		// The port the server listens on is read back from it, not assumed.
		server = new GameServer(0).start();
		System.setProperty("server.host", "127.0.0.1");
		System.setProperty("server.port", String.valueOf(server.getPort()));
		Headless.main(new String[] { "--usesystemclassloader", "main.MainMidlet" });
		// Ready only when the login screen shows and genderLabels has arrived.
		waitFor(() -> ScreenManager.currentScreen instanceof LoginScreen && ScreenManager.genderLabels != null);
	}

	/** Logs in afresh as an account of the stand-in's data (an, binh or cuc) and opens a main menu entry. */
	public static void openAs(String account, int entry) throws Exception {
		start();
		// Overwrites the saved user and password with empty strings before the login screen is
		// built.
		unnamed.RecordStorage.save("user", "");
		unnamed.RecordStorage.save("pass", "");
		show(new LoginScreen());
		// Any account other than an, binh or hoa gets 111111.
		logIn(account, account.equals("an") ? "123456" : account.equals("binh") ? "654321" : account.equals("hoa") ? "555555" : "111111");
		show(new unnamed.MainMenuScreen());
		choose(entry);
	}

	/** Moves down this many rows of a list or menu, and fires. */
	public static void choose(int rows) {
		for (int i = 0; i < rows; i++)
			press(DOWN);
		press(FIRE);
	}

	/** Logs in as an account of the stand-in's data, from the login screen. */
	public static void logIn(String account, String password) {
		type(account);
		press(DOWN);
		type(password);
		press(FIRE);
		waitFor(() -> ScreenManager.currentScreen instanceof unnamed.MainMenuScreen);
	}

	/** Shows a screen with no dialog or menu over it, and waits for it to slide in. */
	public static void show(unnamed.GameCanvasBase screen) {
		// The flags are cleared first, so no earlier dialog or menu stays over the new screen.
		unnamed.GameCanvasBase.dialogOpen = false;
		unnamed.GameCanvasBase.menuOpen = false;
		ScreenManager.instance.showScreen(screen, true, true);
		frames(20);
	}

	/** Waits for a screen of this class, with no dialog over it, and for it to slide in; says whether it came. */
	public static boolean showing(Class screen) {
		boolean shown = waitFor(() -> screen.isInstance(ScreenManager.currentScreen) && !unnamed.GameCanvasBase.dialogOpen);
		frames(20);
		return shown;
	}

	/** Records what the phone is asked to open (a call, a link), as the device would show it. */
	public static java.util.Vector requests() {
		final java.util.Vector shown = new java.util.Vector();
		org.microemu.app.ui.Message.addListener((level, title, text, error) -> shown.addElement(text));
		return shown;
	}

	/** Whether the phone was asked to open this URL. */
	public static boolean opened(java.util.Vector requests, String url) {
		return waitFor(() -> requests.contains("MIDlet requests that the device handle the following URL: " + url));
	}

	/** Waits for a dialog whose first line starts so. */
	public static boolean dialogSays(String start) {
		return waitFor(() -> unnamed.GameCanvasBase.dialogOpen && unnamed.DialogPainter.lines[0].startsWith(start));
	}

	/** Waits for the stand-in to receive a request of this type. */
	public static boolean received(int type) {
		return waitFor(() -> server.game.received.contains(type));
	}

	/** The current screen as it paints itself over black: one RGB value a pixel, row by row. */
	public static int[] paint() {
		int width = GameCanvas.screenWidth, height = GameCanvas.screenHeight;
		javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(width, height);
		javax.microedition.lcdui.Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		ScreenManager.currentScreen.paintAll(g);
		int[] pixels = new int[width * height];
		image.getRGB(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	/** How many pixels of this part of a painted screen have a colour of the given darkness (r, g and b under 64, or all 0). */
	public static int count(int[] pixels, int x, int y, int width, int height, boolean black) {
		int found = 0;
		for (int row = y; row < y + height; row++)
			for (int column = x; column < x + width; column++) {
				// The row stride is screenWidth, so the area must lie inside the screen.
				int rgb = pixels[row * GameCanvas.screenWidth + column] & 0xffffff;
				// The mask keeps the top two bits of each channel; zero means each channel is
				// under 64.
				if (black ? rgb == 0 : (rgb & 0xc0c0c0) == 0)
					found++;
			}
		return found;
	}

	/** Presses a key and gives the screen time to finish what it starts (most screens animate). */
	public static void press(int key) {
		hit(key, 2, 8);
	}

	/** Touches the screen at a point and lifts the finger. */
	public static void tap(int x, int y) {
		GameCanvas canvas = GameCanvas.getInstance();
		frames(1);
		canvas.pointerPressed(x, y);
		canvas.pointerReleased(x, y);
		frames(8);
	}

	public static void type(String text) {
		for (int i = 0; i < text.length(); i++)
			hit(text.charAt(i), 1, 1);
	}

	/** Presses between two frames of the game loop, so that no frame clears the key before reading it. */
	private static void hit(int key, int heldFrames, int framesAfter) {
		GameCanvas canvas = GameCanvas.getInstance();
		// One frame and 10 ms go by first, so the press lands just after a frame begins.
		frames(1);
		pause(10);
		canvas.keyPressed(key);
		// The key is released only after heldFrames frames have run.
		frames(heldFrames);
		canvas.keyReleased(key);
		frames(framesAfter);
	}

	private static java.lang.reflect.Field frame;

	/** Waits for the game loop to run this many frames (50 ms each on a machine that keeps up). */
	public static void frames(int count) {
		try {
			if (frame == null) {
				// frameCounter is private, so it is read by reflection.
				frame = ScreenManager.class.getDeclaredField("frameCounter");
				frame.setAccessible(true);
			}
			int first = frame.getInt(null);
			long end = System.currentTimeMillis() + 10000;
			// The counter is taken to wrap at 10000; e.g. from 9998 to 3 counts (3 - 9998 + 10000)
			// % 10000 = 5 frames. Gives up after 10 s.
			while ((frame.getInt(null) - first + 10000) % 10000 < count && System.currentTimeMillis() < end)
				pause(2);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits up to 10 seconds for the condition; says whether it came. */
	public static boolean waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		// Checked before the deadline, so a condition that is already true returns at once; polled
		// every 50 ms.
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
