/*
 * Checks what the client keeps from the data pushed right after it connects: the info texts, the
 * phone number, the team list, the gender labels, and a welcome message and ticker when those are
 * configured. The last test checks that dropping the connection from the server side is reported
 * in a dialog.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import main.ScreenManager;

/** What the stand-in pushes at connection; dropping the connection runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PushedTest {

	@Test
	public void a_welcomeFillsTheTeamsTextsMessageAndTicker() throws Exception {
		// The message and ticker are sent only when these properties are set, so they must be in
		// place before start connects.
		System.setProperty("server.message", "Chào mừng");
		System.setProperty("server.ticker", "Trận cầu đỉnh cao tối nay");
		start();
		assertEquals("Hotline 1900 1234", LoginScreen.infoText);
		assertEquals("19001234", LoginScreen.phoneNumber);
		assertTrue(IntroMenu.text.startsWith("Dự đoán bóng đá"));
		assertEquals(16, ScreenManager.teamEntries.size());
		assertEquals("Pháp", ((ImageItem) ScreenManager.teamEntries.elementAt(0)).name);
		assertArrayEquals(new String[] { "Nữ", "Nam" }, ScreenManager.genderLabels);
		assertTrue(waitFor(() -> GameCanvasBase.dialogOpen && "Chào mừng".equals(DialogPainter.lines[0])));
		assertTrue(GameCanvasBase.toastOpen && GameCanvasBase.toastText.startsWith("Trận cầu"));
	}

	@Test
	public void b_lostConnectionIsReported() throws Exception {
		start();
		press(FIRE);
		// The connection is closed from the server's side; the client must answer with its
		// lost-connection dialog.
		server.close();
		assertTrue(dialogSays("Mất kết nối"));
	}
}
