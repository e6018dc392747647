/*
 * Walks the entries of the options menu: the introduction, sending the game to a friend by SMS,
 * the profile form and its gender picker, the avatar, top-up, contact and another game. The static
 * loggedIn flag makes open log in only on its first call, so the tests run in name order on one
 * session. Later tests therefore see the account changes that earlier ones made. Each check on
 * SENT compares against its size before the action, or against its last element, because messages
 * accumulate across tests.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Commands;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.cldc.sms.Connection;

import main.MainMidlet;
import main.ScreenManager;

/** The options menu ("Tùy chọn"); opening another game ends the MIDlet, so it runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsTest {
	/**
	 * Static because JUnit builds a new instance of the class for each test method, while static
	 * fields last for the whole run.
	 */
	private static boolean loggedIn;

	private static void open(int entry) throws Exception {
		start();
		if (!loggedIn)
			logIn("an", "123456");
		// Set after the first call, so later calls skip logIn.
		loggedIn = true;
		show(new OptionsMenuScreen());
		choose(entry);
	}

	@Test
	public void a_introductionShowsAndGoesBack() throws Exception {
		open(0);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof IntroMenu));
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof OptionsMenuScreen));
	}

	@Test
	public void b_givingTheGameTextsTheInvitationToTheTypedNumber() throws Exception {
		// Entry 2 shows an LCDUI Form rather than a canvas screen, so the form is taken from the
		// Display and its Ok command is fired with Commands.press.
		open(2);
		Form form = (Form) Display.getDisplay(MainMidlet.instance).getCurrent();
		// Ok with the number field still empty must send nothing; the pause gives a send time to
		// appear before SENT is checked. The number is then put into the form's first field, and
		// Ok must send the invitation to that exact number.
		Commands.press(form, "Ok");
		pause(500);
		assertEquals(0, Connection.SENT.size());
		((TextField) form.get(0)).setString("0901234567");
		Commands.press(form, "Ok");
		assertTrue(waitFor(() -> Connection.SENT.size() == 1));
		assertArrayEquals(new String[] { "sms://0901234567", "Choi game du doan bong da cung minh nhe" }, (String[]) Connection.SENT.elementAt(0));
		assertTrue(dialogSays("Đã gửi tin nhắn"));
	}

	@Test
	public void c_profileIsSavedOnlyWithTheRightPassword() throws Exception {
		// A wrong password is refused first. FIRE answers the dialog, and the loop then runs three
		// times, once per character of "000", before the right password is typed.
		open(3);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof UserInfoScreen));
		type("000");
		press(FIRE);
		assertTrue(dialogSays("Sai mật khẩu"));
		press(FIRE);
		for (int i = 0; i < 3; i++)
			press(RIGHT_SOFT);
		type("123456");
		// DOWN moves to the name field, and the typed " Jr" must follow the existing name.
		// Reopening the profile then shows the name as the server kept it.
		press(DOWN);
		type(" Jr");
		press(FIRE);
		assertTrue(dialogSays("Cập nhật thành công"));
		open(3);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof UserInfoScreen));
		assertEquals("Nguyễn Văn An Jr", ((FanEntry) UserInfoScreen.entries.elementAt(0)).fullName);
		press(LEFT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof OptionsMenuScreen));
	}

	@Test
	public void cb_profilesGenderStaysWhenItsListIsOpenedAndClosed() throws Exception {
		open(3);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof UserInfoScreen));
		// The expected label is looked up from the profile's own gender index, so the check holds
		// whatever gender the account has.
		String gender = ScreenManager.genderLabels[((FanEntry) UserInfoScreen.entries.elementAt(0)).genderIndex];
		DropdownBox picker = (DropdownBox) ScreenManager.currentScreen.items.elementAt(2);
		assertEquals(gender, picker.getCurrentText());
		// Two DOWNs reach the picker, which is the third item of the screen. One FIRE expands it
		// and a second FIRE closes it without moving, and the shown label must not change.
		press(DOWN);
		press(DOWN);
		press(FIRE);
		assertTrue(picker.expanded);
		press(FIRE);
		assertEquals(gender, picker.getCurrentText());
		press(LEFT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof OptionsMenuScreen));
	}

	@Test
	public void d_chosenAvatarIsKept() throws Exception {
		open(4);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof AvatarPicker));
		assertEquals(0, AvatarPicker.selected);
		press(RIGHT);
		press(FIRE);
		assertTrue(dialogSays("Cập nhật thành công"));
		// Resetting the static to 0 before reopening proves that the 1 seen afterwards was loaded
		// again, not left over from the press above.
		AvatarPicker.selected = 0;
		open(4);
		assertTrue(waitFor(() -> AvatarPicker.selected == 1));
	}

	@Test
	public void e_topUpTextsOnlyAfterYes() throws Exception {
		open(5);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof TopUpScreen));
		// The size is read first because earlier tests already added messages. LEFT_SOFT followed
		// by RIGHT_SOFT must send nothing. Two LEFT_SOFTs must add exactly one message, "NAP 6" to
		// 8755.
		int sent = Connection.SENT.size();
		press(LEFT_SOFT);
		press(RIGHT_SOFT);
		pause(500);
		assertEquals(sent, Connection.SENT.size());
		press(LEFT_SOFT);
		press(LEFT_SOFT);
		assertTrue(waitFor(() -> Connection.SENT.size() == sent + 1));
		assertArrayEquals(new String[] { "sms://8755", "NAP 6" }, (String[]) Connection.SENT.lastElement());
		assertTrue(dialogSays("Chúc mừng bạn đã nạp"));
	}

	@Test
	public void f_contactShowsAndGoesBack() throws Exception {
		open(6);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof HotlineScreen));
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof OptionsMenuScreen));
	}

	@Test
	public void g_anotherGameOpensItsLinkAndEnds() throws Exception {
		// The request list is taken before the screen opens, so the link that LEFT_SOFT opens for
		// the first of the two listed games can be found in it afterwards.
		final Vector shown = requests();
		open(1);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof GameDownloadScreen));
		assertEquals(2, GameDownloadScreen.games.size());
		press(LEFT_SOFT);
		assertTrue(opened(shown, "http://127.0.0.1/games/cup.jad"));
		assertTrue(waitFor(() -> MIDletBridge.getCurrentMIDlet() != MainMidlet.instance));
	}
}
