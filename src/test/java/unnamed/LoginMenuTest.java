/*
 * Tests the login screen's menu in name order, because quitting ends the MIDlet. The second item
 * asks the device to dial the hotline, and the item reached with UP quits.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import main.MainMidlet;

/** The login screen's MENU; quitting ends the MIDlet, so it runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginMenuTest {

	@Test
	public void a_forgottenPasswordCallsTheHotline() throws Exception {
		start();
		final Vector shown = requests();
		press(LEFT_SOFT);
		press(DOWN);
		press(FIRE);
		assertTrue(opened(shown, "tel:19001234"));
	}

	@Test
	public void b_quitKeepsTheRememberedAccountAndEnds() throws Exception {
		start();
		// Checks the remember box and stores a user, so quitting must keep the name and leave co
		// at "0".
		ToggleItem.checked = true;
		RecordStorage.save("user", "an");
		press(LEFT_SOFT);
		press(UP);
		press(FIRE);
		assertTrue(waitFor(() -> MIDletBridge.getCurrentMIDlet() != MainMidlet.instance));
		assertEquals("0", RecordStorage.load("co"));
		assertEquals("an", RecordStorage.load("user"));
	}
}
