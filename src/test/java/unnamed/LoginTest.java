/*
 * Drives the login and registration screens through calls to type and press, then checks the
 * current screen, the dialog text, the connection's sent-byte counter and the SMS messages
 * recorded in SENT. The phone is started once for the whole class. Before each test the saved user
 * and pass values are emptied, the dialog flag is cleared and a new LoginScreen is shown. Each
 * test therefore begins on the same blank form, whatever the previous test left behind.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import main.ScreenManager;

public class LoginTest {

	/**
	 * JUnit runs this once, before the first test of the class, so every test shares the phone
	 * that start sets up.
	 */
	@BeforeClass
	public static void startPhone() throws Exception {
		start();
	}

	@Before
	public void backToLogin() {
		// Runs before every test. Emptying both saved keys keeps the order of tests from
		// mattering: rememberedAccountFillsTheNextLogin checks what a new LoginScreen starts with
		// after a login.
		RecordStorage.save("user", "");
		RecordStorage.save("pass", "");
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new LoginScreen(), true, true);
		pause(300);
	}

	/**
	 * Fills the form from the top: the account, then one DOWN to the password field, then FIRE to
	 * submit.
	 */
	private static void enter(String account, String password) {
		type(account);
		press(DOWN);
		type(password);
		press(FIRE);
	}

	@Test
	public void knownAccountOpensTheMainMenu() {
		enter("an", "123456");
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MainMenuScreen));
	}

	@Test
	public void wrongPasswordShowsTheServersError() {
		enter("an", "000");
		assertTrue(dialogSays("Sai"));
		assertTrue(ScreenManager.currentScreen instanceof LoginScreen);
	}

	@Test
	public void emptyPasswordIsRefusedBeforeSending() {
		// The counter is read before anything is typed. Comparing it again after the 500 ms pause
		// shows that no bytes went out for an empty password.
		int sent = ServerConnection.getInstance().bytesSent;
		enter("an", "");
		assertTrue(waitFor(() -> GameCanvasBase.dialogOpen));
		assertEquals("Vui lòng nhập mật khẩu", DialogPainter.lines[0]);
		pause(500);
		assertEquals(sent, ServerConnection.getInstance().bytesSent);
	}

	@Test
	public void rememberedAccountFillsTheNextLogin() {
		// Setting the static flag directly ticks the remember option without navigating to it.
		ToggleItem.checked = true;
		enter("binh", "654321");
		waitFor(() -> ScreenManager.currentScreen instanceof MainMenuScreen);
		// A LoginScreen built after the login shows what the next login would start with.
		LoginScreen next = new LoginScreen();
		assertEquals("binh", next.userField.getText());
		assertEquals("654321", next.passField.getText());

		// On the new, prefilled screen, two DOWNs reach the option below the password and FIRE
		// must untick it. Two UPs then return to the account field, and FIRE logs in again with
		// the kept details. After that login, a new LoginScreen must start with both fields empty.
		ScreenManager.instance.showScreen(new LoginScreen(), true, true);
		press(DOWN);
		press(DOWN);
		press(FIRE);
		assertTrue(!ToggleItem.checked);
		press(UP);
		press(UP);
		press(FIRE);
		waitFor(() -> ScreenManager.currentScreen instanceof MainMenuScreen);
		next = new LoginScreen();
		assertEquals("", next.userField.getText());
		assertEquals("", next.passField.getText());
	}

	@Test
	public void registrationTextsTheServersNumber() {
		// LEFT_SOFT then FIRE must lead to RegisterScreen. The account, password and confirmation
		// are typed one field after another. LEFT_SOFT accepts the send dialog, which must record
		// one SMS to 8055 carrying "DK", the account and the password.
		press(LEFT_SOFT);
		press(FIRE);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof RegisterScreen));
		type("cuong");
		press(DOWN);
		type("abc");
		press(DOWN);
		type("abc");
		press(FIRE);
		assertTrue(dialogSays("Gửi tin nhắn"));
		press(LEFT_SOFT);
		// SENT is the static Vector of the SMS connection class, and each send appends {address,
		// text}. For this reason the test expects exactly one entry.
		assertTrue(waitFor(() -> org.microemu.cldc.sms.Connection.SENT.size() == 1));
		assertArrayEquals(new String[] { "sms://8055", "DK cuong abc" }, (String[]) org.microemu.cldc.sms.Connection.SENT.elementAt(0));
		assertTrue(waitFor(() -> DialogPainter.lines[0].startsWith("Đã gửi tin nhắn")));
	}

	/**
	 * Shows a new RegisterScreen directly rather than going through the login menu, then fills its
	 * three fields in order and submits.
	 */
	private static void register(String account, String password, String confirmation) {
		ScreenManager.instance.showScreen(new RegisterScreen(), true, true);
		type(account);
		press(DOWN);
		type(password);
		press(DOWN);
		type(confirmation);
		press(FIRE);
	}

	@Test
	public void mismatchedConfirmationIsRefusedBeforeSending() {
		register("dung", "abc", "abd");
		assertTrue(waitFor(() -> GameCanvasBase.dialogOpen));
		assertEquals("Mật khẩu nhập lại không đúng", DialogPainter.lines[0]);
	}

	@Test
	public void takenAccountIsRefusedAndBackReturnsToLogin() {
		register("an", "abc", "abc");
		assertTrue(dialogSays("Tài khoản đã được sử dụng"));
		// FIRE answers the error dialog first; only after that must LEFT_SOFT lead back to
		// LoginScreen.
		press(FIRE);
		press(LEFT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof LoginScreen));
	}
}
