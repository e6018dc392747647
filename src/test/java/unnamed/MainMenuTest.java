/*
 * Opens each main-menu entry after a login and checks the request it makes or the screen it shows.
 * It also feeds guide packets straight to a PacketHandler to cover an empty guide text and one
 * with a blank line. The name prefixes set the run order: cb_ sorts after c_ and before d_.
 * Because open logs in only when the main menu is not already current, one login serves the later
 * opens.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import main.MainMidlet;
import main.ScreenManager;

/** The main menu after login; "Thoát" ends the MIDlet, so it runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuTest {

	/**
	 * Login as "an" happens only when the current screen is not already MainMenuScreen. A new
	 * MainMenuScreen is then shown before the entry is chosen.
	 */
	private static void open(int entry) throws Exception {
		start();
		if (!(ScreenManager.currentScreen instanceof MainMenuScreen))
			logIn("an", "123456");
		show(new MainMenuScreen());
		choose(entry);
	}

	@Test
	public void a_eachEntrySendsTheRequestOfItsSection() throws Exception {
		// Element i is the request type that entry i must send: entry 0 sends 29 and entry 5 sends
		// 42. Entry 6 (the guide) is covered by b_, and entry 7 is checked below by the screen it
		// opens.
		int[] requests = { 29, 57, 7, 15, 37, 42 };
		for (int entry = 0; entry < requests.length; entry++) {
			open(entry);
			assertTrue("entry " + entry, received(requests[entry]));
		}
		open(7);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof OptionsMenuScreen));
	}

	@Test
	public void b_guideShowsTheServersText() throws Exception {
		open(6);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof GuideScreen));
		assertTrue(((Match) GuideScreen.entries.elementAt(0)).helpText.startsWith("*Cách chơi"));
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MainMenuScreen));
	}

	@Test
	public void c_emptyGuideSaysThereIsNoInformation() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new DataOutputStream(bytes).writeUTF("");
		// A type-50 packet whose payload is an empty UTF string goes to the handler directly,
		// without a server, and the dialog must report that there is no information.
		new PacketHandler().handleEvent(new Packet((byte) 50, bytes.toByteArray()));
		assertEquals("Chưa có thông tin", DialogPainter.lines[0]);
	}

	@Test
	public void cb_aGuideWithABlankLineShows() throws Exception {
		start();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The blank line between the two text lines is the case under test. The test has no
		// assertion after paint(), so it passes as long as drawing the guide does not throw.
		new DataOutputStream(bytes).writeUTF("*Cách chơi\n\nMỗi vòng, đặt cược.");
		new PacketHandler().handleEvent(new Packet((byte) 50, bytes.toByteArray()));
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof GuideScreen));
		paint();
	}

	@Test
	public void d_exitEndsTheMidlet() throws Exception {
		start();
		show(new MainMenuScreen());
		press(RIGHT_SOFT);
		// The MIDlet counts as ended once the bridge's current MIDlet is no longer
		// MainMidlet.instance.
		assertTrue(waitFor(() -> MIDletBridge.getCurrentMIDlet() != MainMidlet.instance));
	}
}
