/*
 * Full-screen canvas that drives the whole game: it computes layout values from the screen size,
 * turns device key codes into 21 shared key slots, and runs a thread that updates and repaints
 * about every 50 ms. screenState picks the target: state 0 drives SplashAnimation and state 1
 * drives ScreenManager's current screen. The constructor loads the language index and images
 * before starting the loop thread. keyDown is an edge flag that screens consume by clearing a
 * slot, while keyHeld follows press and release.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.SplashAnimation;
import unnamed.ExtraScreen;
import unnamed.ImageCache;
import unnamed.LocalizedStrings;
import unnamed.MiscUtil;
import unnamed.Placeholder;
import unnamed.RecordStorage;

public final class GameCanvas extends Canvas implements Runnable {
	/**
	 * Set on press and never cleared on release; consumers clear single slots (ChoiceListScreen
	 * clears slots 12 and 13) or call clearKeyDown. Slots 0-9 are the digits, 10 is '*', 11 is
	 * '#', and 12-20 take the negative codes mapped in keyPressed.
	 */
	public static boolean[] keyDown = new boolean[21];

	/**
	 * Level state per slot: true from keyPressed until the matching keyReleased.
	 */
	private static boolean[] keyHeld = new boolean[21];
	public static boolean pointerDown;

	public static int screenWidth;
	public static int centerX;
	public static int twoThirdsWidth;
	public static int thirdWidth;
	public static int screenHeight;
	public static int centerY;
	
	private static boolean invertedKeys;
	public static boolean running;

	private static GameCanvas instance;

	/**
	 * A one-element array so it can be handed to screens by reference; it holds the last key code
	 * of 32 or more.
	 */
	public static int[] lastKeyCode = new int[1];

	static {
		new ExtraScreen();
		new Vector();
		new Vector();
	}

	/**
	 * 0 shows the splash animation and 1 shows ScreenManager; paint and run both switch on it.
	 */
	public static int screenState;

	
	
	
	public GameCanvas() {
		try {
			setFullScreenMode(true);
			screenWidth = getWidth();
			// Example: width 240 gives centerX 120, twoThirdsWidth 160 and thirdWidth 80.
			centerX = screenWidth >> 1;
			twoThirdsWidth = (screenWidth << 1) / 3;
			thirdWidth = screenWidth / 3;
			centerY = (screenHeight = getHeight()) >> 1;
			instance = this;

			// handsets whose FIRE key reports -20 use a shifted key code layout
			invertedKeys = getKeyCode(FIRE) == -20;

			new SplashAnimation();
			screenState = 0;
			
			MainMidlet.loadRecordPair("VS");

			// A missing LANG record falls back to index 0; a non-numeric one throws, which skips
			// image loading and the save parsing below.
			String levelid = MainMidlet.readRecord("LANG");
			if (levelid != null) {
				LocalizedStrings.languageIndex = Integer.parseInt(levelid);
			} else {
				LocalizedStrings.languageIndex = 0;
			}
			ImageCache.loadImages();
			// The save record must hold at least five comma-separated integers; fewer fields or a
			// bad number throws into the catch below.
			levelid = RecordStorage.load("stSAVe");
			if (levelid != null) {
				String arr[] = MiscUtil.splitString(levelid, ",");
				new Placeholder();
				Integer.parseInt(arr[0]);
				Integer.parseInt(arr[1]);
				Integer.parseInt(arr[2]);
				Integer.parseInt(arr[3]);
				Integer.parseInt(arr[4]);

			}

		} catch (Exception e) {
			// Failures in construction are only printed; the loop thread is still started
			// afterwards.
			System.out.println("loi guiiiiiiiiiiii: ");
			e.printStackTrace();
		}
		(new Thread(this)).start();
	}

	/**
	 * Refreshes only the height-derived values, reading the height from the canvas again.
	 */
	public static void updateHeight() {
		centerY = (screenHeight = getInstance().getHeight()) >> 1;
	}

	protected final void keyPressed(int keyCode) {
		// On handsets flagged by invertedKeys, codes are first translated into the usual layout,
		// e.g. -20 becomes -5 and so lands in slot 16.
		if (invertedKeys) {
			switch (keyCode) {
			case -22:
				keyCode = -7;
				break;

			case 22:
				keyCode = -7;
				break;

			case -23:
				keyCode = -8;
				break;

			case -21:
			case 21:
				keyCode = -6;
				break;

			case -20:
				keyCode = -5;
				break;

			case -6:
				keyCode = -2;
				break;

			case -5:
				keyCode = -4;
				break;

			case -2:
				keyCode = -3;
				break;
			}
		}
		// Codes of 32 or more are recorded, so digits, '#', '*' and other printable codes are
		// kept, while '\r' and '\n' are not.
		if (keyCode >= 32) {
			lastKeyCode[0] = keyCode;
		}

		switch (keyCode) {
		case -2:
		case -39:
			keyHeld[13] = true;
			keyDown[13] = true;
			break;

		case -38:
		case -1:
			keyHeld[12] = true;
			keyDown[12] = true;
			break;

		case -7:
		case -22:
			keyHeld[18] = true;
			keyDown[18] = true;
			break;

		case -6:
		case -21:
			keyHeld[17] = true;
			keyDown[17] = true;
			break;

		case -11:
			keyHeld[20] = true;
			keyDown[20] = true;
			break;

		case -8:
		case '\b':
			keyHeld[19] = true;
			keyDown[19] = true;
			break;

		case -5:
		case '\r':
		case '\n':
			keyHeld[16] = true;
			keyDown[16] = true;
			break;

		case -4:
			keyHeld[15] = true;
			keyDown[15] = true;
			break;

		case -3:
			keyHeld[14] = true;
			keyDown[14] = true;
			break;

		case '0':
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			// The character value minus '0' picks the slot, e.g. '7' (55) sets slot 7.
			keyDown[keyCode - '0'] = true;
			keyHeld[keyCode - '0'] = true;
			break;

		case '#':
			keyHeld[11] = true;
			keyDown[11] = true;
			break;

		case '*':
			keyHeld[10] = true;
			keyDown[10] = true;
			break;

		default:
		}
	}

	/**
	 * Applies the same translation as keyPressed but clears only keyHeld; keyDown stays set until
	 * a screen consumes it, and lastKeyCode is left alone.
	 */
	protected final void keyReleased(int keyCode) {
		if (invertedKeys) {
			switch (keyCode) {
			case -22:
			case 22:
				keyCode = -7;
				break;

			case -23:
				keyCode = -8;
				break;

			case -21:
			case 21:
				keyCode = -6;
				break;

			case -20:
				keyCode = -5;
				break;

			case -6:
				keyCode = -2;
				break;

			case -5:
				keyCode = -4;
				break;

			case -2:
				keyCode = -3;
				break;
			}
		}
		switch (keyCode) {
		case -2:
		case -39:
			keyHeld[13] = false;
			break;

		case -38:
		case -1:
			keyHeld[12] = false;
			break;

		case -7:
		case -22:
			keyHeld[18] = false;
			break;

		case -6:
		case -21:
			keyHeld[17] = false;
			break;

		case -11:
			keyHeld[20] = false;
			break;

		case '\b':
		case -8:
			keyHeld[19] = false;
			break;

		case -5:
		case '\r':
		case '\n':
			keyHeld[16] = false;
			break;

		case -4:
			keyHeld[15] = false;
			break;

		case -3:
			keyHeld[14] = false;
			break;

		case '0':
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			keyHeld[keyCode - '0'] = false;
			break;

		case '#':
			keyHeld[11] = false;
			break;

		case '*':
			keyHeld[10] = false;
			break;
		}
	}
	
	private static int pointerX;
	private static int pointerY;

	/**
	 * Only the latest coordinates are stored; the run loop hands them to ScreenManager each tick.
	 */
	protected final void pointerDragged(final int x, final int y) {
		pointerX = x;
		pointerY = y;
	}

	/**
	 * pointerDown is set here and is not cleared by any pointer handler in this class.
	 */
	protected final void pointerPressed(final int x, final int y) {
		pointerDown = true;
		pointerX = x;
		pointerY = y;
	}

	protected final void pointerReleased(final int x, final int y) {
		pointerX = x;
		pointerY = y;
	}

	protected final void keyRepeated(final int keyCode) {
	}

	/**
	 * Layout values are recalculated for any size, but ScreenManager is resized only while it is
	 * the active screen.
	 */
	protected final void sizeChanged(final int width, final int height) {
		screenWidth = width;
		screenHeight = height;
		recalcLayout();
		if (screenState == 1) {
			ScreenManager.getInstance().resize(width, height);
		}
	}

	public static void recalcLayout() {
		centerY = screenHeight >> 1;
		centerX = screenWidth >> 1;
		twoThirdsWidth = (screenWidth << 1) / 3;
		thirdWidth = screenWidth / 3;
	}

	protected final void paint(final Graphics g) {
		switch (screenState) {
		case 0:
			SplashAnimation.paint(g);
			break;

		case 1:
			ScreenManager.getInstance().paint(g);

			g.setColor(41688);
			break;
		}
	}

	/**
	 * Each pass updates the active target, then repaint plus serviceRepaints finish painting
	 * before timing; e.g. 30 ms of work leaves a 20 ms sleep, and passes over 50 ms do not sleep.
	 */
	public final void run() {
		while (true) {
			long startTime = System.currentTimeMillis();
			switch (screenState) {
			case 0:
				SplashAnimation.update();
				break;

			case 1:
				// The shared arrays are passed by reference, so a screen clearing a keyDown slot
				// affects the next pass.
				ScreenManager.getInstance().update(keyDown, keyHeld,
						lastKeyCode);
				ScreenManager.getInstance()
						.onPointer(pointerX, pointerY);
				break;
			}
			repaint();
			serviceRepaints();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed < 50) {
				try {
					Thread.sleep(50 - elapsed);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 * Lazily creates a canvas when none exists; the constructor itself sets instance and starts
	 * another loop thread.
	 */
	public static GameCanvas getInstance() {
		if (instance == null)
			instance = new GameCanvas();
		return instance;
	}

	/**
	 * Clears every edge flag, e.g. to drop presses that were not consumed before a screen change.
	 */
	public static void clearKeyDown() {
		for (int i = 0; i < 21; ++i) {
			keyDown[i] = false;
		}
	}

	public static void clearKeyHeld() {
		for (int i = 0; i < 21; ++i) {
			keyHeld[i] = false;
		}
	}
	
}
