/*
 * With server.update set before start, the server sends that link. Answering the resulting dialog
 * must open the link and end the MIDlet.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;

import main.MainMidlet;

public class UpdateTest {

	@Test
	public void newVersionOpensItsLinkAndEnds() throws Exception {
		System.setProperty("server.update", "http://127.0.0.1/football.jad");
		final Vector shown = requests();
		start();
		assertTrue(dialogSays("Đã có phiên bản mới"));
		press(FIRE);
		assertTrue(opened(shown, "http://127.0.0.1/football.jad"));
		assertTrue(waitFor(() -> MIDletBridge.getCurrentMIDlet() != MainMidlet.instance));
	}
}
