/*
 * MIDlet entry point: its constructor builds the GameCanvas, which starts the game loop, then
 * connects to the game server and sets ToggleItem.checked from the "co" record. startApp shows the
 * canvas. connect builds a socket URL from system properties or built-in defaults and registers a
 * single PacketHandler as the ServerConnection listener. Static helpers read record stores and
 * send SMS messages on a background thread.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import unnamed.PacketHandler;
import unnamed.RecordStorage;
import unnamed.ServerConnection;
import unnamed.StringPair;
import unnamed.ToggleItem;

public class MainMidlet extends MIDlet {

	public static GameCanvas gameCanvas;
	public static MainMidlet instance;

	static {
		new Vector();
	}

	/**
	 * Default endpoint used only when the server.host or server.port system properties are absent.
	 */
	private static int port = 14545;
	private static String host = "203.0.113.10";
	private static PacketHandler session;

	public MainMidlet() {
		gameCanvas = new GameCanvas();
		if (instance == null) {
			instance = this;
		}
		 connect();
		String so = RecordStorage.load("co");
		// A missing "co" record counts as 0 and sets the toggle; a non-numeric value throws out of
		// the constructor.
		int i = so == null ? 0 : Integer.parseInt(so);
		if (i == 0)
			ToggleItem.checked = true;
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Sending runs on its own thread, so the caller is not held up by the blocking send or by the
	 * result dialog.
	 */
	public static void sendSms(final String message, final String destAddress) {
		(new Thread(new SmsSender(destAddress, message))).start();
	}

	public static void connect() {
		if (session == null)
			session = new PacketHandler();
		ServerConnection conn = ServerConnection.getInstance();
		conn.listener = session;
		if (ServerConnection.getInstance().connected)
			return;
		String h = System.getProperty("server.host");
		String p = System.getProperty("server.port");
		String url = "socket://" + (h == null ? host : h) + ":" + (p == null ? String.valueOf(port) : p);
		ServerConnection.getInstance().connect(url);
	}

	protected void startApp() {
	    new MidletStartup(this);
		Display.getDisplay(this).setCurrent(gameCanvas);

	}
	
	public final void exit() {
		GameCanvas.running = false;
		System.gc();
		notifyDestroyed();
	}

	public static MainMidlet getInstance() {
		if (instance == null)
			instance = new MainMidlet();
		return instance;
	}


	/**
	 * Reads records 1 and 2 of an existing store as strings; with createIfNecessary false, a
	 * missing store or record ends in the catch and returns null.
	 */
	public static StringPair loadRecordPair(final String name) {
		try {
			RecordStore r = RecordStore.openRecordStore(name, false);
			StringPair arrays = new StringPair(new String(r.getRecord(1)),
					new String(r.getRecord(2)));
			r.closeRecordStore();
			return arrays;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Returns record 1 of an existing store as a string, or null on any failure, including a store
	 * that does not exist.
	 */
	public static String readRecord(final String name) {
		try {
			RecordStore r = RecordStore.openRecordStore(name, false);
			String record = new String(r.getRecord(1));
			r.closeRecordStore();
			return record;
		} catch (Exception e) {
			return null;
		}
	}

	protected void startAppBackup(MainMidlet mainMidlet) {
		Display.getDisplay(this).setCurrent(gameCanvas);
	}
}
