/*
 * Follows the four prediction categories from the prediction menu to the SMS each sends. It checks
 * that missing input is refused with no message recorded, and that declining the confirmation
 * sends nothing. openCategory reaches the category through main-menu entry 1 as "an". assertTexted
 * waits for the wanted text and then checks its number and the success dialog.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

import main.ScreenManager;

/** "Dự đoán cùng Euro": the prediction categories, each ending in a paid SMS. */
public class PredictionsTest {

	/** Opens a category (0 best player, 1 top scorer, 2 champion, 3 total goals). */
	private static void openCategory(int category) throws Exception {
		// Logs in as "an", picks main-menu entry 1 and requires PredictionMenuScreen before
		// choosing the category.
		openAs("an", 1);
		assertTrue(showing(PredictionMenuScreen.class));
		choose(category);
	}

	private static void assertTexted(String text) {
		// The wait matches the text of the last recorded message rather than the count, so
		// messages left by earlier tests cannot satisfy it early. Every category must text 8555.
		assertTrue(waitFor(() -> !Connection.SENT.isEmpty() && text.equals(((String[]) Connection.SENT.lastElement())[1])));
		assertArrayEquals(new String[] { "sms://8555", text }, (String[]) Connection.SENT.lastElement());
		assertTrue(dialogSays("Chúc mừng bạn đã g"));
	}

	@Test
	public void categoriesOpenTheirTeamsAndGoBack() throws Exception {
		openCategory(0);
		assertTrue(showing(PredictionScreen.class));
		PredictionScreen teams = (PredictionScreen) ScreenManager.currentScreen;
		assertEquals("DDCT", teams.title);
		assertEquals(20, PredictionScreen.predictions.size());
		press(RIGHT_SOFT);
		assertTrue(showing(PredictionMenuScreen.class));
		assertEquals(4, PredictionMenuScreen.teamNames.length);
		press(RIGHT_SOFT);
		assertTrue(showing(MainMenuScreen.class));
	}

	@Test
	public void bestPlayerIsTextedWithTheCountOnlyOnceItIsTyped() throws Exception {
		openCategory(0);
		assertTrue(showing(PredictionScreen.class));
		// FIRE on the first team lists its three players, and FIRE on the first player opens the
		// count form. Submitting it empty must leave SENT unchanged. After the dialog is answered,
		// typing 12 leads to the confirmation, and LEFT_SOFT sends "DDCT 0 12".
		press(FIRE);
		assertTrue(showing(ChoiceListScreen.class));
		assertEquals(3, ChoiceListScreen.choiceItems.size());
		press(FIRE);
		assertTrue(showing(SmsPredictForm.class));
		int sent = Connection.SENT.size();
		press(FIRE);
		assertTrue(dialogSays("Bạn chưa nhập"));
		assertEquals(sent, Connection.SENT.size());
		press(FIRE);
		type("12");
		press(FIRE);
		assertTrue(dialogSays("Bạn có muốn gửi tin nhắn"));
		press(LEFT_SOFT);
		assertTexted("DDCT 0 12");
	}

	@Test
	public void aTeamWithNoPlayersLeavesTheNextListWhole() throws Exception {
		// The third team has no players, so its list is empty. choiceItems is a static shared by
		// every ChoiceListScreen, so the first team opened afterwards must show its three players
		// again.
		openCategory(0);
		assertTrue(showing(PredictionScreen.class));
		press(DOWN);
		press(DOWN);
		press(FIRE);
		assertTrue(showing(ChoiceListScreen.class));
		assertEquals(0, ChoiceListScreen.choiceItems.size());
		press(UP);
		press(RIGHT_SOFT);
		assertTrue(showing(PredictionScreen.class));
		press(UP);
		press(FIRE);
		assertTrue(showing(ChoiceListScreen.class));
		assertEquals(3, ChoiceListScreen.choiceItems.size());
		press(RIGHT_SOFT);
		assertTrue(showing(PredictionScreen.class));
	}

	@Test
	public void championIsTextedOnlyAfterYes() throws Exception {
		openCategory(2);
		assertTrue(showing(PredictionScreen.class));
		press(FIRE);
		assertTrue(showing(PredictionSmsScreen.class));
		type("5");
		press(FIRE);
		assertTrue(dialogSays("Bạn có muốn gửi tin nhắn"));
		int sent = Connection.SENT.size();
		// RIGHT_SOFT in the confirmation must close it with nothing sent. FIRE then submits the
		// typed 5 again, and LEFT_SOFT confirms, sending "DDVD 0 5".
		press(RIGHT_SOFT);
		pause(500);
		assertTrue(!GameCanvasBase.dialogOpen);
		assertEquals(sent, Connection.SENT.size());
		press(FIRE);
		press(LEFT_SOFT);
		assertTexted("DDVD 0 5");
	}

	@Test
	public void totalGoalsAreTextedOnlyOnceTheyAreTyped() throws Exception {
		openCategory(3);
		assertTrue(showing(SmsPredictionScreen.class));
		// Only the second field is filled, with 3, so the form is refused. UP returns to the first
		// field for 64. The text then lists the first field before the second: "DDBT 64 3".
		press(DOWN);
		type("3");
		press(FIRE);
		assertTrue(dialogSays("Bạn chưa nhập tổng số"));
		press(FIRE);
		press(UP);
		type("64");
		press(FIRE);
		assertTrue(dialogSays("Bạn có muốn gửi tin nhắn"));
		press(LEFT_SOFT);
		assertTexted("DDBT 64 3");
	}
}
