/*
 * Keeps the active screen of a MIDP client, paints a tiled background under it, passes key and
 * pointer input to it, and turns server packets into screens. Most packet handlers clear a static
 * list or field on a target screen class, read values from the packet in a fixed order, clear the
 * dialog flag and call showScreen, which empties the screen stack and pushes a newly built screen.
 * The handlers reach the manager through the static instance field, so that field must be set
 * before any packet arrives. Each handler stores its data before it builds the screen, so a screen
 * that reads those statics when it is built sees the new values.
 */
package main;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ChoiceListScreen;
import unnamed.TextUtil;
import unnamed.PredictionScreen;
import unnamed.GiftInfoScreen;
import unnamed.DailyGiftScreen;
import unnamed.MiscUtil;
import unnamed.BetResultScreen;
import unnamed.RankingScreen;
import unnamed.ImageCache;
import unnamed.StatsScreen;
import unnamed.FriendListScreen;
import unnamed.StoreListScreen;
import unnamed.ListItem;
import unnamed.PrizeScreen;
import unnamed.GiftResultScreen;
import unnamed.GameDownloadScreen;
import unnamed.ItemData;
import unnamed.TopUpScreen;
import unnamed.ShopScreen;
import unnamed.MainMenuScreen;
import unnamed.ScoreScreen;
import unnamed.GuideScreen;
import unnamed.ShopItem;
import unnamed.TopRedCardList;
import unnamed.TopSearchScreen;
import unnamed.LoginScreen;
import unnamed.TeamListScreen;
import unnamed.ShopItemScreen;
import unnamed.MatchResultScreen;
import unnamed.PlayerDetailScreen;
import unnamed.PredictionMenuScreen;
import unnamed.BettingScreen;
import unnamed.GameCanvasBase;
import unnamed.ShopFormScreen;
import unnamed.TopScorerList;
import unnamed.RoundBetScreen;
import unnamed.MenuItem;
import unnamed.MailboxScreen;
import unnamed.TopAssistList;
import unnamed.ResultsScreen;
import unnamed.PlayerInfoScreen;
import unnamed.NetSender;
import unnamed.Packet;
import unnamed.OrderRecord;
import unnamed.Match;
import unnamed.DailyRewardsScreen;
import unnamed.ShopListScreen;
import unnamed.MatchInfoScreen;
import unnamed.FanRankScreen;
import unnamed.MatchListScreen;
import unnamed.SquadScreen;
import unnamed.PacketHandler;
import unnamed.TopYellowCardList;
import unnamed.DailyGiftRecord;
import unnamed.AvatarPicker;
import unnamed.FanEntry;
import unnamed.UserInfoScreen;

public final class ScreenManager {

	/**
	 * Set by setSize to a third of the width left after a 40-pixel margin, e.g. 240 wide gives
	 * (240 - 40) / 3 = 66.
	 */
	private static int columnWidth;
	/**
	 * Top of the menu area, always the font height plus 3; setSize keeps MiscUtil.headerHeight at
	 * the same value.
	 */
	public static int menuTop;
	/**
	 * Font height as read in setSize, used as the base for menuTop.
	 */
	private static int baseY;

	/**
	 * Read by showScreen's scroll calculation; this class never assigns it, so it keeps Java's
	 * default of 0.
	 */
	private static int visibleCount;
	/**
	 * Public, so it can be set directly or by getInstance; the packet handlers call through it
	 * without a null check.
	 */
	public static ScreenManager instance; // The ScreenManager instance

	// The screens stack
	private static Vector screens = new Vector();
	/**
	 * Static, so every instance and the static handlers share one active screen; update, onPointer
	 * and paint all send work to it.
	 */
	public static GameCanvasBase currentScreen; // Reference to the current
												// screen
	private static int selectedIndex; // Selected screen index

	private int screenWidth, screenHeight; // Screen dimensions
	/**
	 * Index of the first visible entry; handleKeys only ever moves it alongside selectedIndex.
	 */
	private int scrollOffset; // Scroll offset of the screen list
	/**
	 * Updated only when addScreen actually appends a screen, so a duplicate name leaves it
	 * unchanged.
	 */
	private int screenCount; // Number of screens
	/**
	 * Loaded once by the static initializer; stays null if loading fails.
	 */
	private static Image backgroundImage;
	/**
	 * Incremented on every update and wrapped at 10000, so it stays in 0..9999.
	 */
	private static int frameCounter = 0;
	private static boolean transitioning;
	private static Image logoImage;
	/**
	 * Loaded by the static initializer if still null; public so other classes can draw it.
	 */
	public static Image randomImage;
	/**
	 * Filled by onRegisterPrompt together with registerSmsText before the dialog opens, so the
	 * dialog tasks, which receive this manager, can read both.
	 */
	String registerSmsNumber;
	String registerSmsText;
	public static boolean isLoading;
	public static boolean isReady;
	public static boolean isVisible;
	public static Vector teamEntries = null;
	public static Vector prizeEntries = null;
	public static String[] genderLabels = null;
	public static String[] cachedCities = null;
	/**
	 * Seven round labels in order: four group-stage names, then three knockout-stage names.
	 */
	public static String[] roundNames = { "Bảng A", "Bảng B", "Bảng C", "Bảng D",
			"Tứ kết", "Bán kết", "Chung kết" };
	/**
	 * Set from the first byte of the weekly fixtures packet in onWeekly.
	 */
	public static int fixturesViewMode = 0;
	/**
	 * Set from the first byte of the score board packet in onScoreBoard.
	 */
	public static int rankPosition = 0;
	private int scrollSteps;
	/**
	 * Entry count of the last account search; onAccountSearch decides from it whether to show
	 * results or an error.
	 */
	private int itemCount;

	public ScreenManager() {
	}

	static {
		try {
			if (ScreenManager.randomImage == null) {
				ScreenManager.randomImage = Image
						.createImage("/ramdom.png");
			}

			if (ScreenManager.backgroundImage == null) {
				ScreenManager.backgroundImage = Image
						.createImage("/bkg.png");
			}
			if (ScreenManager.logoImage == null) {
				ScreenManager.logoImage = Image.createImage("/logoo.png");
			}

		} catch (Exception ex) {
		}
	}

	/**
	 * Initialize the ScreenManager with the specified size and show the login
	 * screen.
	 */
	public final void initialize(int width, int height) {
		// Size must be set first, because it computes menuTop and the header height that the login
		// screen may use.
		setSize(width, height);
		selectedIndex = 0;
		LoginScreen loginScreen = new LoginScreen();
		// addScreen runs before currentScreen is set, so the stack already holds the login screen
		// when input and painting start.
		addScreen(loginScreen);
		currentScreen = loginScreen;

	}

	/**
	 * Sets the size of the screen
	 */
	private void setSize(int screenWidth, int screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		// Integer division drops the remainder, e.g. 200 wide gives 160 / 3 = 53.
		columnWidth = (screenWidth - 40) / 3;
		baseY = TextUtil.fontHeight;
		menuTop = baseY + 3;
		// Kept equal to menuTop so the shared header and this menu start at the same y.
		MiscUtil.headerHeight = baseY + 3;

	}

	/**
	 * Switch to a new GameCanvas
	 */
	public final void showScreen(GameCanvasBase canvasToShow,
			boolean replaceHistory, boolean clearStack) {

		// The stack is emptied on every call, so after showScreen it holds only the new screen.
		screens.removeAllElements();
		selectedIndex = 0;
		scrollOffset = 0;
		screenCount = 0;
		// Any transition in progress is cancelled by the switch.
		transitioning = false;

		// Add the new screen to the stack
		addScreen(canvasToShow);

		// Update the scroll offset to ensure the selected screen is visible
		int newIdx = 0;
		// The stack now holds one element, so the loop below matches at index 0 and sets
		// selectedIndex to 0.
		GameCanvasBase tar = canvasToShow;
		ScreenManager tem = this;
		for (int j = tem.screens.size(), i = 0; i < j; i++) {
			GameCanvasBase tmp = (GameCanvasBase) tem.screens.elementAt(i);
			if (tmp.equals(tar)) {
				newIdx = i;
				tem.selectedIndex = newIdx;

				// With j = 1 and selectedIndex = 0 the first test holds, so scrollOffset becomes 1
				// - visibleCount, which is 1 while visibleCount stays 0.
				if (((selectedIndex == j - 1) || ((selectedIndex < j - 1) && (selectedIndex > j
						- visibleCount)))
						|| (selectedIndex == j - visibleCount)) {
					tem.scrollOffset = j - visibleCount;
				} else {
					tem.scrollOffset = selectedIndex - 1;
					if (tem.scrollOffset < 0)
						tem.scrollOffset = 0;
				}

				// Static field written through the instance reference; the same value is written
				// again just below.
				tem.currentScreen = (GameCanvasBase) tem.screens
						.elementAt(selectedIndex);
			}
		}
		// Clearing the stored key code stops a key pressed on the old screen from being read by
		// the new one.
		GameCanvas.lastKeyCode[0] = 0;
		// Set from the argument, not the stack, so the new screen is current even if addScreen
		// skipped it as a duplicate.
		currentScreen = canvasToShow;
	}

	/**
	 * Add a new screen to the stack unless one with the same name is already
	 * there
	 */
	private void addScreen(GameCanvasBase canvasToShow) {
		// Rebuilds the vector if it was ever set to null, so later calls never read a null stack.
		if (screens == null) {
			screens = new Vector();
		}
		for (int i = 0; i < screens.size(); i++) {
			GameCanvasBase tmp = (GameCanvasBase) screens.elementAt(i);
			if (tmp.name.equals(canvasToShow.name))

			{
				// A duplicate returns before screenCount and the key code are touched.
				return;
			}
		}
		screens.addElement(canvasToShow);
		screenCount = screens.size();
		GameCanvas.lastKeyCode[0] = 0;
	}

	/**
	 * Paint the ScreenManager
	 */
	public final void paint(Graphics g) {
		// Tiles 322 pixels wide are laid from the right edge leftwards. For a 240-wide screen
		// indexX starts at 240 % 322 = 240, so one tile is drawn at x = 0 and the loop stops at
		// 562.
		for (int indexX = GameCanvas.screenWidth
				% 322; indexX < GameCanvas.screenWidth + 322; indexX += 322) {
			// Same pattern with 119-pixel rows: a 320-high screen gives indexY = 82, 201, 320, so
			// rows are drawn at y = 238, 119 and 0. Anchor 20 is TOP | LEFT.
			for (int indexY = GameCanvas.screenHeight
					% 119; indexY < GameCanvas.screenHeight + 119; indexY += 119)
				g.drawImage(ImageCache.bkImages[0],
						GameCanvas.screenWidth
								- indexX,
						GameCanvas.screenHeight
								- indexY, 20);
		}
		// A row of 156-wide tiles with anchor 36 (BOTTOM | LEFT), so the row sits on the bottom
		// edge. For 240 wide, i = 84 and 240, which puts tiles at x = 156 and 0.
		for (int i = GameCanvas.screenWidth % 156; i < GameCanvas.screenWidth + 156; i += 156)
			g.drawImage(ImageCache.bkImages[1],
					GameCanvas.screenWidth - i,
					GameCanvas.screenHeight, 36);
		currentScreen.paintAll(g);
		return;
	}

	/**
	 * Creates the manager lazily on the first call; later calls return the same object.
	 */
	public static ScreenManager getInstance() {
		if (ScreenManager.instance == null) {
			ScreenManager.instance = new ScreenManager();
		}
		return ScreenManager.instance;
	}

	/**
	 * Passes a tap to the current screen only while a press is pending, then always clears the
	 * flag, so each press reaches a screen at most once.
	 */
	public static void onPointer(int tx, int ty) {
		if (GameCanvas.pointerDown) {
			currentScreen.handlePointer(tx, ty);
		}
		GameCanvas.pointerDown = false;
	}

	/**
	 * Runs once per frame: the current screen handles keys first, then its selected item, and the
	 * manager only gets the keys when no item is selected or the item did not consume them.
	 */
	public final void update(boolean[] keyState, boolean[] firstPress,
			int[] keyCodes) {
		try {
			// The modulo keeps the counter from overflowing on long sessions.
			frameCounter = (frameCounter + 1) % 10000;

			// Handle key actions for the currently active screen
			currentScreen.handleKeys(keyState, firstPress, keyCodes);

			// An index of -1 means no item is selected, so navigation goes straight to the
			// manager.
			if (currentScreen.selectedIndex != -1) {

				// The selected element is cast to ListItem, so every element of a screen's items
				// vector must be one; a bad cast is caught below.
				if (((ListItem) currentScreen.items
						.elementAt(currentScreen.selectedIndex))
						.handleKeys(keyState) == false) {
					// The selected item did not consume the keys
					this.handleKeys(keyState);
				}
			} else {
				this.handleKeys(keyState);

			}
		} catch (Exception e) {
			// Any exception in a screen's key handling is logged and the frame goes on, so one
			// faulty screen does not stop the loop.
			e.printStackTrace();
			System.out
					.println(e.toString()
							+ " update(boolean[]keyPressed,boolean[]keyHold,int currentAsccii[])");
		}
		// Runs even after an exception, so key-down flags never carry over into the next frame.
		GameCanvas.clearKeyDown();
	}

	/**
	 * Moves the stack selection with key slot 15 (forward) or 14 (back). Nothing moves while a
	 * dialog is open.
	 */
	private void handleKeys(boolean[] keyState) {
		if (GameCanvasBase.dialogOpen) {
			return;
		} else if (keyState[15]) {
			// The bound stops the index at the last screen, so a one-screen stack keeps it at 0.
			if (selectedIndex < screens.size() - 1) {
				selectedIndex++;
			}
			// Scrolls one step when the selection moves past the last visible entry, which is
			// scrollOffset + screenCount - 1.
			if (selectedIndex > scrollOffset + this.screenCount - 1) {
				this.scrollOffset++;
				this.scrollSteps++;
			}
			currentScreen = (GameCanvasBase) screens
					.elementAt(selectedIndex);
			// Consumes the key so it is not handled again this frame.
			keyState[15] = false;
			return;
		} else if (keyState[14]) {
			if (selectedIndex > 0) {
				selectedIndex--;
			}
			// Scrolls back so the selected entry is at the top of the visible range.
			if (scrollOffset > selectedIndex) {
				scrollOffset = selectedIndex;
				this.scrollSteps--;
			}

			currentScreen = (GameCanvasBase) screens
					.elementAt(selectedIndex);
			keyState[14] = false;
		}
	}

	/**
	 * Case-insensitive lookup by screen name; returns null when no stacked screen matches.
	 */
	public static GameCanvasBase findScreenByName(String name) {
		for (int i = 0; i < screens.size(); i++) {
			GameCanvasBase tmp;
			if ((tmp = (GameCanvasBase) screens
					.elementAt(i)).name.toLowerCase().equals(
					name.toLowerCase())) {
				return tmp;
			}
		}
		return null;
	}

	/**
	 * Sets the new dimensions, then asks every stacked screen to rebuild its menu for the new
	 * layout.
	 */
	public final void resize(int width, int height) {
		this.setSize(width, height);
		if (screens != null) {
			int l = screens.size();
			for (int i = 0; i < l; i++) {
				GameCanvasBase s = (GameCanvasBase) screens
						.elementAt(i);
				s.reopenMenu();
			}
		}
	}

	/**
	 * Reads the rank position and one fan record, then shows the player info screen. If a read
	 * fails, the list stays empty and the screen is still shown.
	 */
	public static void onScoreBoard(Packet p) {
		try {
			PlayerInfoScreen.players.removeAllElements();
			// The read order below is the wire format: byte, UTF, byte, three ints, two UTFs,
			// three ints; reordering any read shifts every value after it.
			FanEntry fan = new FanEntry();
			ScreenManager.rankPosition = p.input().readByte();
			fan.title = p.input().readUTF();
			fan.imageIndex = p.input().readByte();
			fan.rank = p.input().readInt();
			fan.number = p.input().readInt();
			fan.count = p.input().readInt();
			fan.subtitle = p.input().readUTF();
			fan.detail = p.input().readUTF();
			fan.points = p.input().readInt();
			fan.total = p.input().readInt();
			fan.level = p.input().readInt();
			PlayerInfoScreen.players.addElement(fan);
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("my score board");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new PlayerInfoScreen(), true,
				true);
	}

	/**
	 * A true result shows a confirmation and asks the server for the friend list again with
	 * argument 1; false shows an error message. The current screen is left as is.
	 */
	public static void onDeleteResult(Packet p) {
		try {
			final boolean rst = p.input().readBoolean();
			if (rst) {
				GameCanvasBase.showMessageDialog("Đã xóa");
				NetSender.requestFriendList(1);
			} else
				GameCanvasBase
						.showMessageDialog("Đã có lỗi xảy ra. Vui lòng thử lại sau");
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("deleteeee");
		}
	}

	/**
	 * Entry count comes first as a signed byte, so a count can be 0..127; a negative count leaves
	 * the list empty.
	 */
	public static void onTopRanking(Packet p) {
		try {
			FanRankScreen.fans.removeAllElements();
			int entryCount = p.input().readByte();
			for (int j = 0; j < entryCount; j++) {
				FanEntry fan = new FanEntry();
				fan.teamIndex = p.input().readByte();
				fan.fanCount = p.input().readInt();
				fan.rank = p.input().readByte();
				FanRankScreen.fans.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi top fannnnn");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new FanRankScreen(), true,
				true);
	}

	/**
	 * Stores the avatar index from the server as the picker's selection, then opens the picker.
	 */
	public static void onAvatarChanged(Packet p) {
		try {
			final int a = p.input().readByte();
			AvatarPicker.selected = (byte) a;
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi chang avatar");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new AvatarPicker(), true,
				true);
	}

	/**
	 * Shows a success message only; no packet data is read.
	 */
	public static void onAvatarUpdated() {
		try {
			GameCanvasBase.showMessageDialog("Cập nhật thành công");
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi update avatar");
		}
	}

	/**
	 * Round count and round index are read before the entries, so RankingScreen has them even if
	 * an entry read fails part-way.
	 */
	public static void onTopTuan(Packet p) {
		try {
			RankingScreen.results.removeAllElements();
			RankingScreen.roundCount = p.input().readByte();
			RankingScreen.roundIndex = p.input().readByte();
			int entryCount = p.input().readByte();
			for (int j = 0; j < entryCount; j++) {
				FanEntry fan = new FanEntry();
				fan.id = p.input().readInt();
				fan.rank = p.input().readShort();
				fan.name = p.input().readUTF();
				fan.teamIndex = p.input().readByte();
				// Points come as a long here, unlike the int points in other records.
				fan.points = p.input().readLong();
				fan.team = p.input().readUTF();
				RankingScreen.results.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi top tuannnnn");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance
				.showScreen(new RankingScreen(), true, true);
	}

	/**
	 * Each entry is rank byte, name, value byte, team name, read in that order.
	 */
	public static void onTopSearch(Packet p) {
		try {
			TopSearchScreen.entries.removeAllElements();
			int entryCount = p.input().readByte();
			for (int j = 0; j < entryCount; j++) {
				FanEntry fan = new FanEntry();
				fan.rank = p.input().readByte();
				fan.name = p.input().readUTF();
				fan.value = p.input().readByte();
				fan.team = p.input().readUTF();
				TopSearchScreen.entries.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi top ssea");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new TopSearchScreen(), true,
				true);
	}

	/**
	 * Paging header first: page (short), page size (byte), max page (short), entry count (byte),
	 * total (int), offset (int); the count is read fourth, before total and offset.
	 */
	public final void onSearchResult(Packet p) {
		try {
			FriendListScreen.friends.removeAllElements();
			FriendListScreen.page = p.input().readShort();
			FriendListScreen.pageSize = p.input().readByte();
			FriendListScreen.maxPage = p.input().readShort();
			int entryCount = p.input().readByte();
			FriendListScreen.totalCount = p.input().readInt();
			FriendListScreen.pageOffset = p.input().readInt();
			for (int j = 0; j < entryCount; j++) {

				FanEntry fan = new FanEntry();
				fan.id = p.input().readInt();
				fan.imageIndex = p.input().readByte();
				fan.name = p.input().readUTF();
				fan.points = p.input().readInt();
				fan.team = p.input().readUTF();
				FriendListScreen.friends.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi searchhhhhhhhhhh");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new FriendListScreen(), true,
				true);
	}

	/**
	 * Same header layout as onSearchResult, filling ResultsScreen, but the results screen is shown
	 * only when at least one entry arrives.
	 */
	public final void onAccountSearch(Packet p) {
		try {
			// Reset before reading so a packet that fails before the count still counts as empty
			// and gets the not-found message.
			itemCount = 0;
			ResultsScreen.searchResults.removeAllElements();
			ResultsScreen.currentPage = p.input().readShort();
			ResultsScreen.pageSize = p.input().readByte();
			ResultsScreen.pageCount = p.input().readShort();
			int entryCount = p.input().readByte();
			ResultsScreen.totalCount = p.input().readInt();
			ResultsScreen.pageStart = p.input().readInt();
			itemCount = entryCount;
			for (int j = 0; j < entryCount; j++) {

				FanEntry fan = new FanEntry();
				fan.orderId = p.input().readInt();
				fan.teamIndex = p.input().readByte();
				fan.name = p.input().readUTF();
				fan.score = p.input().readInt();
				fan.team = p.input().readUTF();

				ResultsScreen.searchResults.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi searchhhhhhhhhhh");
		}
		// Returns without changing screens and leaves dialogOpen as it was.
		if (itemCount <= 0) {
			GameCanvasBase
					.showMessageDialog("Tên tài khoản hiện tại không tồn tại");
			return;
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new ResultsScreen(), true,
				true);
	}

	/**
	 * A leading boolean picks the row layout. True rows also carry a bet amount and pick. False
	 * puts a total-points byte before the count, and its rows stop after the away odds.
	 */
	public static void onRoundBets(Packet p) {
		try {
			// Reset first so the true branch, which never reads it, leaves 0 rather than an old
			// total.
			RoundBetScreen.totalPoints = 0;
			RoundBetScreen.rows.removeAllElements();
			RoundBetScreen.roundIndex = p.input().readByte();
			if (p.input().readBoolean()) {
				int count = p.input().readByte();
				for (int k = 0; k < count; k++) {
					Match match = new Match();
					match.id = p.input().readShort();
					match.homeTeam = p.input().readByte();
					match.homeOdds = p.input().readUTF();
					match.awayTeam = p.input().readByte();
					match.awayOdds = p.input().readUTF();
					match.betAmount = p.input().readShort();
					match.pick = p.input().readByte();
					RoundBetScreen.rows.addElement(match);
				}
			} else {
				RoundBetScreen.totalPoints = p.input().readByte();
				int count = p.input().readByte();
				for (int k = 0; k < count; k++) {
					Match match = new Match();
					match.id = p.input().readShort();
					match.homeTeam = p.input().readByte();
					match.homeOdds = p.input().readUTF();
					match.awayTeam = p.input().readByte();
					match.awayOdds = p.input().readUTF();
					RoundBetScreen.rows.addElement(match);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi plllll");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new RoundBetScreen(), true,
				true);
	}

	/**
	 * Each history row is nine values: short id, two team bytes around a title, a score string,
	 * three bytes, then an int.
	 */
	public static void onPlayerHistory(Packet p) {
		try {
			ScoreScreen.entries.removeAllElements();
			ScoreScreen.roundNumber = p.input().readByte();
			int count = p.input().readByte();
			for (int k = 0; k < count; k++) {
				Match match = new Match();
				match.id = p.input().readShort();
				match.teamAIndex = p.input().readByte();
				match.title = p.input().readUTF();
				match.teamBIndex = p.input().readByte();
				match.score = p.input().readUTF();
				match.points = p.input().readByte();
				match.sliderPos = p.input().readByte();
				match.resultType = p.input().readByte();
				match.pointsWon = p.input().readInt();
				ScoreScreen.entries.addElement(match);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi plllll historyyyyy");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new ScoreScreen(), true,
				true);
	}

	/**
	 * An empty text shows a message and returns without opening the screen, leaving the mailbox
	 * list empty. Otherwise the one text entry is shown.
	 */
	public static void onRankList(Packet p) {
		try {
			MailboxScreen.entries.removeAllElements();
			Match infoEntry = new Match();
			infoEntry.info = p.input().readUTF();
			if (infoEntry.info.equals("")) {
				GameCanvasBase.showMessageDialog("Chưa có thông tin");
				return;
			}
			MailboxScreen.entries.addElement(infoEntry);
			GameCanvasBase.dialogOpen = false;
			ScreenManager.instance.showScreen(
					new MailboxScreen(), true, true);
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi newssssssssssss");
		}
	}

	/**
	 * Two strings are read, but only the second (the title) is checked for emptiness; an empty
	 * title shows a message and no screen.
	 */
	public static void onNewsFeed(Packet p) {
		try {
			GiftInfoScreen.gifts.removeAllElements();
			DailyGiftRecord fan = new DailyGiftRecord();
			fan.subtitle = p.input().readUTF();
			fan.title = p.input().readUTF();
			if (fan.title.equals("")) {
				GameCanvasBase.showMessageDialog("Chưa có thông tin");
				return;
			}
			GiftInfoScreen.gifts.addElement(fan);
			GameCanvasBase.dialogOpen = false;
			ScreenManager.instance
					.showScreen(new GiftInfoScreen(), true, true);
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi newssssssssssss");
		}
	}

	/**
	 * Parses the rewards through readRewards and opens the prize screen even if parsing failed.
	 */
	public static void onDailyResult(Packet p) {
		readRewards(p);
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new PrizeScreen(),
				true, true);
	}

	/** The account's collection, which answers 40 and 42 carry and the daily gift's screens draw. */
	private static void readRewards(Packet p) {
		// Exactly one record: four raw bytes, then two shorts. Callers must have read any prefix
		// first, as onDailyCheck does with its boolean.
		try {
			DailyRewardsScreen.rewards.removeAllElements();
			DailyGiftRecord it = new DailyGiftRecord();
			it.imageData = new byte[4];
			it.imageData[0] = p.input().readByte();
			it.imageData[1] = p.input().readByte();
			it.imageData[2] = p.input().readByte();
			it.imageData[3] = p.input().readByte();
			it.score = p.input().readShort();
			it.index = p.input().readShort();
			DailyRewardsScreen.rewards.addElement(it);
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi daily result");
		}
	}

	/**
	 * False means the reward data follows in this packet and the daily gift screen opens. True
	 * sends a collection request, so the result arrives in a later packet.
	 */
	public static void onDailyCheck(Packet p) {
		try {
			boolean b = p.input().readBoolean();
			if (!b) {
				readRewards(p);
				GameCanvasBase.dialogOpen = false;
				ScreenManager.instance.showScreen(
						new DailyGiftScreen(), true, true);
				return;
			}

			NetSender.requestCollection();
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi check dailyyyyyyyyyyyy");
		}
	}

	/**
	 * Marks the gift screen as revealing and empties its gifts before the result screen is built
	 * from the prize type and coin bytes.
	 */
	public static void onRewardResult(Packet p) {
		try {

			DailyGiftScreen.revealing = true;
			DailyGiftScreen.gifts.removeAllElements();
			GiftResultScreen it = new GiftResultScreen();
			it.prizeType = p.input().readByte();
			it.coins = p.input().readByte();
			GameCanvasBase.dialogOpen = false;
			ScreenManager.instance.showScreen(it, true, true);
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi phan reward");
		}
	}

	/**
	 * If the name is free, the message text and number are stored before the three-option dialog
	 * opens, so the tasks built with this manager can read them. Otherwise an error message shows.
	 * Exceptions are swallowed silently.
	 */
	public final void onRegisterPrompt(Packet p) {
		try {
			boolean rst = p.input().readBoolean();
			if (rst) {
				this.registerSmsText = p.input().readUTF();
				this.registerSmsNumber = p.input().readUTF();
				GameCanvasBase
						.showDialog(
								"Gửi tin nhắn để đăng ký tài khoản ?",
								new MenuItem("Đồng ý",
										new SmsRetryTask(this)),
								new MenuItem("Không", new FlagResetTask(this)),
								new MenuItem("", new SmsSendTask(this)));
			} else {
				GameCanvasBase
						.showMessageDialog("Tài khoản đã được sử dụng. Vui lòng chọn tên tài khoản khác");
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Result code 1 is success, 2 a general error, 3 a wrong password; any other value shows
	 * nothing.
	 */
	public static void onProfileUpdated(Packet p) {
		try {
			byte b = p.input().readByte();
			if (b == 1) {
				GameCanvasBase.showMessageDialog("Cập nhật thành công");
			}
			if (b == 2) {
				GameCanvasBase
						.showMessageDialog("Có lỗi xảy ra, vui lòng thử lại sau");
			}
			if (b == 3) {
				GameCanvasBase.showMessageDialog("Sai mật khẩu, vui lòng nhập lại");
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("update profile sai");
		}
	}

	/**
	 * Reads the profile fields in wire order (name, gender, city, birth year, phone, email) and
	 * opens the user info screen with them.
	 */
	public static void onChangePro(Packet p) {
		try {
			UserInfoScreen.entries.removeAllElements();
			FanEntry fan = new FanEntry();
			fan.fullName = p.input().readUTF();
			fan.genderIndex = p.input().readByte();
			fan.cityIndex = p.input().readByte();
			fan.birthYear = p.input().readShort();
			fan.phone = p.input().readUTF();
			fan.email = p.input().readUTF();
			UserInfoScreen.entries.addElement(fan);
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi tai ham changPro");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new UserInfoScreen(), true,
				true);
	}

	/**
	 * Resets the saved selection so the betting screen starts from the first match.
	 */
	public static void onWeekly(Packet p) {
		try {
			BettingScreen.matches.removeAllElements();
			BettingScreen.savedIndex = 0;
			fixturesViewMode = p.input().readByte();
			BettingScreen.matchCount = p.input().readByte();
			BettingScreen.roundIndex = p.input().readByte();
			int entryCount = p.input().readByte();
			for (int j = 0; j < entryCount; j++) {
				Match fan = new Match();
				// Each match is a short id, then team and score bytes for each side.
				fan.matchId = p.input().readShort();
				fan.teamA = p.input().readByte();
				fan.scoreA = p.input().readByte();
				fan.teamB = p.input().readByte();
				fan.scoreB = p.input().readByte();
				BettingScreen.matches.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi weekly");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new BettingScreen(),
				true, true);
	}

	/**
	 * Reads one match's full detail; the page byte goes to MatchResultScreen and the other values
	 * to the entry. The screen is shown before the dialog flag is cleared.
	 */
	public static void onMatchDetail(Packet p) {
		try {
			MatchResultScreen.matchDetails.removeAllElements();
			Match it = new Match();
			it.id = p.input().readShort();
			MatchResultScreen.currentPage = p.input().readByte();
			it.round = p.input().readByte();
			it.info = p.input().readUTF();
			it.time = p.input().readInt();
			it.date = p.input().readUTF();
			it.totalBets = p.input().readUTF();
			it.homeTeam = p.input().readByte();
			it.homeScore = p.input().readByte();
			it.homePercent = p.input().readInt();
			it.homeLabel = p.input().readUTF();
			it.awayTeam = p.input().readByte();
			it.awayScore = p.input().readByte();
			it.awayPercent = p.input().readInt();
			it.awayLabel = p.input().readUTF();
			MatchResultScreen.matchDetails.addElement(it);
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi detail match");
		}
		ScreenManager.instance.showScreen(new MatchResultScreen(), true,
				true);
		GameCanvasBase.dialogOpen = false;
	}

	/**
	 * The first byte is read and discarded to keep the stream aligned. Ids here are ints and team
	 * ids shorts, unlike onMatchDetail.
	 */
	public static void onMatchList(Packet p) {
		try {
			MatchListScreen.matches.removeAllElements();
			p.input().readByte();
			int entryCount = p.input().readByte();
			for (int j = 0; j < entryCount; j++) {
				Match fan = new Match();
				fan.id = p.input().readInt();
				fan.time = p.input().readByte();
				fan.homeTeam = p.input().readShort();
				fan.homeName = p.input().readUTF();
				fan.homeScore = p.input().readByte();
				fan.awayTeam = p.input().readShort();
				fan.awayName = p.input().readUTF();
				fan.awayScore = p.input().readByte();
				MatchListScreen.matches.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loiiiiiiiiii match");
		}
		ScreenManager.instance.showScreen(new MatchListScreen(), true,
				true);
		GameCanvasBase.dialogOpen = false;
	}

	public static void onDetailInfo(Packet p) {
		try {
			// Built before any read, so a failed read leaves a partly filled object that the
			// detail screen still shows.
			PlayerDetailScreen.selectedTeam = new ItemData();
			PlayerDetailScreen.selectedTeam.imageIndex = p.input().readByte();
			PlayerDetailScreen.selectedTeam.name = p.input().readUTF();
			PlayerDetailScreen.selectedTeam.position = p.input().readUTF();
			PlayerDetailScreen.selectedTeam.shirtNumber = p.input().readShort();
			PlayerDetailScreen.selectedTeam.nationality = p.input().readUTF();
			PlayerDetailScreen.selectedTeam.birthDate = p.input().readUTF();
			PlayerDetailScreen.selectedTeam.weight = p.input().readUTF();
			PlayerDetailScreen.selectedTeam.height = p.input().readUTF();
			PlayerDetailScreen.selectedTeam.appearances = p.input().readUTF();
			PlayerDetailScreen.selectedTeam.goals = p.input().readByte();
			PlayerDetailScreen.selectedTeam.assists = p.input().readByte();
			PlayerDetailScreen.selectedTeam.yellowCards = p.input().readByte();
			PlayerDetailScreen.selectedTeam.redCards = p.input().readByte();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		ScreenManager.instance.showScreen(new PlayerDetailScreen(), true,
				true);
		GameCanvasBase.dialogOpen = false;
	}

	/**
	 * Replaces the stack with the main menu screen; any exception is swallowed.
	 */
	public static void showDaily() {
		try {
			ScreenManager.instance.showScreen(new MainMenuScreen(),
					true, true);
		} catch (Exception ex) {
		}
	}

	/**
	 * An empty help text shows a message and no screen; otherwise the single text entry opens the
	 * guide screen.
	 */
	public static void onHelp(Packet p) {
		try {
			GuideScreen.entries.removeAllElements();
			Match infoEntry = new Match();
			infoEntry.helpText = p.input().readUTF();
			if (infoEntry.helpText.equals("")) {
				GameCanvasBase.showMessageDialog("Chưa có thông tin");
				return;
			} else {
				GuideScreen.entries.addElement(infoEntry);
				GameCanvasBase.dialogOpen = false;
				ScreenManager.instance.showScreen(
						new GuideScreen(), true, true);
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi helttt");
		}
	}

	/**
	 * Same empty-check pattern as onHelp, filling the match info list.
	 */
	public static void onNews(Packet p) {
		try {
			MatchInfoScreen.matches.removeAllElements();
			Match infoEntry = new Match();
			infoEntry.info = p.input().readUTF();
			if (infoEntry.info.equals("")) {
				GameCanvasBase
						.showMessageDialog("Chưa có thông tin về trận đấu");
				return;
			} else {
				MatchInfoScreen.matches.addElement(infoEntry);
				GameCanvasBase.dialogOpen = false;
				ScreenManager.instance.showScreen(
						new MatchInfoScreen(), true, true);
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi newssssssssssss");
		}
	}

	/**
	 * The profile flag is stored before it is checked. An incomplete profile shows a message and
	 * stops before the item id is read; otherwise the item is recorded as bought and a success
	 * message shows.
	 */
	public static void onPurchase(Packet p) {
		try {
			boolean profileFilled = p.input().readBoolean();
			GameCanvasBase.profileComplete = profileFilled;
			if (!profileFilled) {
				GameCanvasBase
						.showMessageDialog("Bạn chưa cập nhật đầy đủ thông tin. Vui lòng cập nhật đầy đủ thông tin");
				return;
			}

			short times = p.input().readShort();
			PacketHandler.itemBought = true;
			GameCanvasBase.boughtItemId = times;
			GameCanvasBase
					.showMessageDialog("Chúc mừng bạn đã mua thành công.");
		} catch (Exception ex) {
		}
	}

	/**
	 * Three parallel arrays of the same length are allocated before any string is read. A negative
	 * count throws on the first allocation, so the arrays keep their old contents and the top-up
	 * screen still opens.
	 */
	public static void onCities(Packet p) {
		try {
			int count = p.input().readByte();
			TopUpScreen.itemNames = new String[count];
			TopUpScreen.itemValues = new String[count];
			TopUpScreen.itemDescriptions = new String[count];
			for (int j = 0; j < count; j++) {
				TopUpScreen.itemNames[j] = p.input().readUTF();
				TopUpScreen.itemValues[j] = p.input().readUTF();
				TopUpScreen.itemDescriptions[j] = p.input().readUTF();
			}
		} catch (Exception ex) {
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new TopUpScreen(),
				true, true);
	}

	/**
	 * Contact name and phone come before the store count. A count of 0 shows a message and
	 * returns, leaving the contact fields set and the store list empty.
	 */
	public static void onLocation(Packet p) {
		try {
			StoreListScreen.shopItems.removeAllElements();
			StoreListScreen.storeContactName = p.input().readUTF();
			StoreListScreen.storeContactPhone = p.input().readUTF();
			short itemCount = p.input().readShort();
			if (itemCount == 0) {
				GameCanvasBase.showMessageDialog("Hiện tại chưa có cửa hàng.");
				return;
			}
			for (int k = 0; k < itemCount; k++) {
				ShopItem fan = new ShopItem();

				fan.title = p.input().readUTF();
				fan.subtitle = p.input().readUTF();
				fan.detail = p.input().readUTF();
				StoreListScreen.shopItems.addElement(fan);
			}
			// The image length is checked against the bytes left before the array is allocated, so
			// a bad length throws and no oversized array is made.
			StoreListScreen.imageLength = p.input().readInt();
			checkLength(p, StoreListScreen.imageLength);
			StoreListScreen.imageData = new byte[StoreListScreen.imageLength];
			for (int m = 0; m < StoreListScreen.imageData.length; m++)
				StoreListScreen.imageData[m] = p.input().readByte();
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi location");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new StoreListScreen(),
				true, true);
	}

	/**
	 * Fills the prediction menu's name array from a byte count, then opens the menu even if a read
	 * failed.
	 */
	public static void onStores(Packet p) {
		try {
			int itemCount = p.input().readByte();
			PredictionMenuScreen.teamNames = new String[itemCount];
			for (int i = 0; i < PredictionMenuScreen.teamNames.length; i++) {
				PredictionMenuScreen.teamNames[i] = p.input().readUTF();
			}
		} catch (Exception ex) {
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new PredictionMenuScreen(),
				true, true);
	}

	/**
	 * Reads one offer with its image bytes and opens the form screen. The screen opens only if
	 * every read succeeds, and any failure is swallowed.
	 */
	public static void onItemDetail(Packet p) {
		try {
			ShopFormScreen.offers.removeAllElements();
			ShopItem fan = new ShopItem();
			fan.shopId = p.input().readShort();
			fan.giftName = p.input().readUTF();
			fan.giftDescription = p.input().readUTF();
			fan.imageLength = p.input().readInt();
			checkLength(p, fan.imageLength);
			fan.imageData = new byte[fan.imageLength];
			for (int m = 0; m < fan.imageData.length; m++) {
				fan.imageData[m] = p.input().readByte();
			}
			ShopFormScreen.offers.addElement(fan);
			GameCanvasBase.dialogOpen = false;
			ScreenManager.instance.showScreen(new ShopFormScreen(),
					true, true);
		} catch (Exception ex) {
		}
	}

	/**
	 * After the image bytes, kind 1 opens ShopScreen and any other kind opens ShopItemScreen, both
	 * drawing the single stored record.
	 */
	public static void onItemInfo(Packet p) {
		try {
			ShopItemScreen.itemDetails.removeAllElements();
			ShopItem fan = new ShopItem();
			fan.title = p.input().readUTF();
			fan.id = p.input().readShort();
			fan.kind = p.input().readByte();
			fan.subtitle = p.input().readUTF();
			fan.phoneNumber = p.input().readUTF();
			fan.description = p.input().readUTF();
			fan.location = p.input().readUTF();
			fan.shirtPrice = p.input().readByte();
			fan.ballPrice = p.input().readByte();
			fan.coinPrice = p.input().readShort();
			fan.goldPrice = p.input().readShort();
			// A short whose value is discarded, read to keep the later fields aligned.
			p.input().readShort();
			fan.quantity = p.input().readShort();
			fan.startDate = p.input().readUTF();
			fan.expiryDate = p.input().readUTF();

			fan.purchasable = p.input().readBoolean();
			fan.inStock = p.input().readBoolean();
			fan.imageLength = p.input().readInt();
			checkLength(p, fan.imageLength);
			fan.imageData = new byte[fan.imageLength];
			for (int m = 0; m < fan.imageLength; m++) {
				fan.imageData[m] = p.input().readByte();
			}
			ShopItemScreen.itemDetails.addElement(fan);

			GameCanvasBase.dialogOpen = false;
			if (fan.kind == 1) {
				ScreenManager.instance
						.showScreen(new ShopScreen(), true, true);
			} else {
				ScreenManager.instance.showScreen(
						new ShopItemScreen(), true, true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi info item");
		}
	}

	/**
	 * Each item carries its own length-checked image. A failure ends the loop, but the items
	 * already read stay in the list and the screen still opens.
	 */
	public static void onDownloadList(Packet p) {
		try {
			ShopListScreen.shopItems.removeAllElements();
			int ItemCount = p.input().readByte();
			for (int g = 0; g < ItemCount; g++) {
				ShopItem fan = new ShopItem();
				fan.id = p.input().readShort();
				fan.price = p.input().readByte();
				fan.name = p.input().readUTF();
				fan.subtitle = p.input().readUTF();
				fan.shirts = p.input().readByte();
				fan.balls = p.input().readByte();
				fan.coins = p.input().readShort();
				fan.gold = p.input().readShort();
				fan.imageLength = p.input().readInt();
				checkLength(p, fan.imageLength);
				fan.imageData = new byte[fan.imageLength];
				for (int m = 0; m < fan.imageLength; m++) {
					fan.imageData[m] = p.input().readByte();
				}
				ShopListScreen.shopItems.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("loi download");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new ShopListScreen(),
				true, true);
	}

	/**
	 * Parses only when the games list is empty; if games are already loaded, the packet body is
	 * ignored and the existing list is shown again.
	 */
	public static void onDownloadMore(Packet p) {
		try {
			if (GameDownloadScreen.games.size() == 0) {
				GameDownloadScreen.games.removeAllElements();
				int ItemCount = p.input().readByte();
				for (int g = 0; g < ItemCount; g++) {
					ShopItem fan = new ShopItem();
					fan.url = p.input().readUTF();
					fan.title = p.input().readUTF();
					fan.subtitle = p.input().readUTF();
					fan.imageLength = p.input().readInt();
					checkLength(p, fan.imageLength);
					fan.imageData = new byte[fan.imageLength];
					for (int m = 0; m < fan.imageLength; m++) {
						fan.imageData[m] = p.input().readByte();
					}
					GameDownloadScreen.games.addElement(fan);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("loi download");
		}
		GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new GameDownloadScreen(),
				true, true);
	}

	/**
	 * Throws unless 0 <= length <= bytes still available. For example, a length of 5000 with 1200
	 * bytes left throws before any allocation; callers catch the IOException.
	 */
	private static void checkLength(Packet p, int length) throws IOException {
		if (length < 0 || length > p.input().available()) {
			throw new IOException("Invalid image length: " + length);
		}
	}

	/**
	 * Each record is an int id, rank byte, name and five short stats. The stats screen opens only
	 * if every read succeeds.
	 */
	public static void onTeamList(Packet p) {
		try {

			StatsScreen.players.removeAllElements();
			final int count = p.input().readByte();
			for (int k = 0; k < count; ++k) {
				OrderRecord fan = new OrderRecord();
				fan.id = p.input().readInt();
				fan.rank = p.input().readByte();
				fan.name = p.input().readUTF();
				fan.statT = p.input().readShort();
				fan.statBT = p.input().readShort();
				fan.statBB = p.input().readShort();
				fan.statTV = p.input().readShort();
				fan.statTD = p.input().readShort();
				StatsScreen.players.addElement(fan);
			}
			GameCanvasBase.dialogOpen = false;
			ScreenManager.instance.showScreen(new StatsScreen(), true,
					true);
		} catch (Exception ex) {
		}

	}

	/**
	 * A third string per team is read and discarded. An empty row with id -1 follows entries 3, 7,
	 * 11 and 15, so 8 teams become 10 rows in two blocks of four.
	 */
	public static void onPlayerList(Packet p) {
		try {
			TeamListScreen.teams.removeAllElements();
			final int count = p.input().readByte();
			for (int k = 0; k < count; ++k) {
				OrderRecord fan = new OrderRecord();
				fan.id = p.input().readByte();
				fan.name = p.input().readUTF();
				p.input().readUTF();
				fan.goalDiff = p.input().readByte();
				fan.played = p.input().readByte();
				fan.won = p.input().readByte();
				fan.drawn = p.input().readByte();
				fan.lost = p.input().readByte();
				fan.points = p.input().readByte();
				TeamListScreen.teams.addElement(fan);
				// An empty separator row after every fourth entry
				if ((k == 3) || (k == 7) || (k == 11) || (k == 15)) {
					OrderRecord fun = new OrderRecord();
					fun.id = -1;
					fun.name = "";
					TeamListScreen.teams.addElement(fun);
				}
			}
			GameCanvasBase.dialogOpen = false;
			ScreenManager.instance.showScreen(new TeamListScreen(),
					true, true);
		} catch (Exception ex) {
		}

	}

	/**
	 * Same grouping as onPlayerList, but each record is only an id and a name. The caller's title,
	 * subtitle and kind go to the new screen.
	 */
	public static void onSchedule(Packet p, String scheduleTitle, String scheduleSubtitle, int predictionKind) {
		try {
			PredictionScreen.predictions.removeAllElements();
			final int count = p.input().readByte();
			for (int k = 0; k < count; ++k) {
				OrderRecord fan = new OrderRecord();
				fan.id = p.input().readByte();
				fan.name = p.input().readUTF();
				PredictionScreen.predictions.addElement(fan);
				if ((k == 3) || (k == 7) || (k == 11) || (k == 15)) {
					OrderRecord fun = new OrderRecord();
					fun.id = -1;
					fun.name = "";
					PredictionScreen.predictions.addElement(fun);
				}
			}
			GameCanvasBase.dialogOpen = false;
			ScreenManager.instance.showScreen(
					new PredictionScreen(scheduleTitle, scheduleSubtitle, predictionKind), true, true);
		} catch (Exception ex) {
		}
	}

	/**
	 * The header is read in the outer try and the list in an inner one. A failed list read still
	 * opens the screen with the entries read so far, while a failed header read shows nothing.
	 */
	public static void onGroupList(Packet p) {
		try {
			byte action = p.input().readByte();
			String title = p.input().readUTF();
			String subTitle = p.input().readUTF();
			try {
				ChoiceListScreen.choiceItems.removeAllElements();
				int count = p.input().readByte();
				for (int k = 0; k < count; k++) {
					ItemData fan = new ItemData();
					fan.id = p.input().readShort();
					fan.count = p.input().readByte();
					fan.label = p.input().readUTF();
					ChoiceListScreen.choiceItems.addElement(fan);
				}
			} catch (Exception ex) {
			}

			ScreenManager.instance.showScreen(new ChoiceListScreen(
					action, title, subTitle), true, true);
			GameCanvasBase.dialogOpen = false;
		} catch (Exception ex) {
		}
	}

	/**
	 * All four lists are cleared so only the requested type holds data. Types 0 to 3 pick goals,
	 * assists, yellow cards and red cards; any other value fills the red card list but opens no
	 * screen.
	 */
	public static void onRankingList(Packet p, int rankType) {
		try {
			TopScorerList.entries.removeAllElements();
			TopYellowCardList.entries.removeAllElements();
			TopRedCardList.entries.removeAllElements();
			TopAssistList.entries.removeAllElements();
			int count = p.input().readByte();
			for (int i = 0; i < count; i++) {
				ItemData fan = new ItemData();
				fan.rank = p.input().readByte();
				fan.name = p.input().readUTF();
				fan.team = p.input().readUTF();
				if (rankType == 0) {
					fan.goals = p.input().readShort();
					TopScorerList.entries.addElement(fan);
				} else if (rankType == 1) {
					fan.score = p.input().readShort();
					TopAssistList.entries.addElement(fan);
				} else if (rankType == 2) {
					fan.score = p.input().readShort();
					TopYellowCardList.entries.addElement(fan);
				} else {
					fan.score = p.input().readShort();
					TopRedCardList.entries.addElement(fan);
				}
			}
		} catch (Exception ex) {
		}
		switch (rankType) {
		case 0:
			ScreenManager.instance.showScreen(
					new TopScorerList(), true, true);
			break;
		case 1:
			ScreenManager.instance.showScreen(
					new TopAssistList(), true, true);
			break;
		case 2:
			ScreenManager.instance.showScreen(new TopYellowCardList(),
					true, true);
			break;
		case 3:
			ScreenManager.instance.showScreen(
					new TopRedCardList(), true, true);
			break;
		default:
			break;
		}
		// Runs whatever the type, so the dialog flag is cleared even when no screen was opened.
		GameCanvasBase.dialogOpen = false;
		GameCanvasBase.dialogOpen = false;
		GameCanvasBase.dialogOpen = false;
		GameCanvasBase.dialogOpen = false;
	}

	/**
	 * Each record is rank byte, odds int, win and loss bytes, and an amount int. The count is also
	 * printed to the console.
	 */
	public static void onPointTracker(Packet p) {
		try {
			BetResultScreen.results.removeAllElements();
			int count = p.input().readByte();
			System.out.println(count);
			for (int t = 0; t < count; t++) {
				FanEntry fan = new FanEntry();
				fan.rank = p.input().readByte();
				fan.odds = p.input().readInt();
				fan.wins = p.input().readByte();
				fan.losses = p.input().readByte();
				fan.amount = p.input().readInt();
				BetResultScreen.results.addElement(fan);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			System.out.println("loi point tracker");
		}
		ScreenManager.instance.showScreen(new BetResultScreen(),
				true, true);
		GameCanvasBase.dialogOpen = false;
	}

	/**
	 * Reads a flag byte and team name, then the players, each with four trailing stat bytes. Read
	 * errors are swallowed and the screen opens anyway.
	 */
	public static void onTable(Packet p) {
		try {
			SquadScreen.teams.removeAllElements();
			SquadScreen.flag = p.input().readByte();
			SquadScreen.teamName = p.input().readUTF();
			int count = p.input().readByte();
			for (int i = 0; i < count; i++) {
				ItemData fan = new ItemData();
				fan.id = p.input().readShort();
				fan.shirtNumber = p.input().readByte();
				fan.playerName = p.input().readUTF();
				fan.phone = p.input().readUTF();
				fan.firstValue = p.input().readByte();
				fan.secondValue = p.input().readByte();
				fan.thirdValue = p.input().readByte();
				fan.fourthValue = p.input().readByte();
				SquadScreen.teams.addElement(fan);
			}
		} catch (Exception ex) {
		}
		// Reset before the screen is built so it opens with the first row selected.
		SquadScreen.lastSelected = 0;
		ScreenManager.instance.showScreen(new SquadScreen(),
				true, true);
		GameCanvasBase.dialogOpen = false;
	}

}
