/*
 * Shows one page of account search results taken from the static searchResults vector. The
 * constructor stacks an InfoPanel per FanEntry from y = 60 down. handleKeys moves through them
 * and, past either end, wraps within the page or asks NetSender.searchAccount for the neighbouring
 * page when totalCount exceeds pageSize. The direction travels in ScreenManager.isLoading, so the
 * screen built for the new page starts on its first or last entry. The left command adds the
 * selected entry as a friend.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import main.GameCanvas;
import main.ScreenManager;

public final class ResultsScreen extends GameCanvasBase {

	/**
	 * Holds FanEntry objects; each entry's teamIndex picks the ImageItem in
	 * ScreenManager.teamEntries that supplies the panel image.
	 */
	public static Vector searchResults = new Vector(); 
	public static int currentPage;
	public static int pageCount;
	public static int totalCount;
	/**
	 * Added to selectedIndex + 1 for the position counter in the header.
	 */
	public static int pageStart;
	public static int pageSize;
	public static String pageKey;
	/**
	 * True when the page was reached by moving up, so the last entry gets selected.
	 */
	private boolean backward = false;
	private int itemHeight;

	public ResultsScreen() {
		this.hintText = " ";
		this.backward = ScreenManager.isLoading;
		int yPos = 60;
		// Panels are stacked with a 2-pixel gap: with 40-pixel panels, the tops are at 60, 102 and
		// 144.
		for (int j = 0; j < searchResults.size(); ++j) {
			FanEntry e = (FanEntry)searchResults.elementAt(j);
			ImageItem ii = (ImageItem)ScreenManager.teamEntries.elementAt(e.teamIndex);
			String rank = String.valueOf(e.rank);
			// A rank of zero or less is shown as "?".
			if (e.rank <= 0) rank = "?";
			String[] rows = {
				"Tên   " + e.name,
				"Hạng   " + rank,
				"Điểm   " + e.score
			};
			try {
				InfoPanel ip = new InfoPanel(rows, ii.image, true, new NoopResultsAction(this), false, false, false, false);
				ip.setBounds(0, yPos, GameCanvas.screenWidth, 0);
				ip.setSize(ip.width, ip.height);
				this.addItem(ip);
				yPos += ip.height + 2;
			} catch (Exception ex) {
				ex.printStackTrace();
				System.out.println("loi load hinh dowload");
			}
		}
		// Must run after all panels are added, since maxScrollY is measured from the last one.
		this.refresh();
		if (!this.backward) {
			this.selectItem((ListItem)this.items.elementAt(0));
		} else {
			this.selectItem((ListItem)this.items.elementAt(searchResults.size() - 1));
			// Scrolls so the last entry sits just above the screen centre.
			this.targetY = ((ListItem)this.items.elementAt(this.selectedIndex)).top - GameCanvas.centerY - 10;
		}
		this.rightCommand = new MenuItem("Quay lại", new BackToFriendsAction(this));
		this.leftCommand = new MenuItem("Thêm bạn", new OpenSelectedResultAction(this));
	}

	public final void openSelectedItem() {
		// selectedIndex is used directly as an index into searchResults.
		int orderId = ((FanEntry)searchResults.elementAt(this.selectedIndex)).orderId;
		NetSender.addFriend(orderId);
	}

	public final void refresh() {
		if (this.items.size() > 0) {
			ListItem last = (ListItem)this.items.elementAt(this.items.size() - 1);
			// With the last item at top 200 and height 40, screenHeight 220 and padding 3, this
			// gives 200 + 40 - 220 + 6 + 10 = 36.
			this.maxScrollY = last.top + last.getHeight() - GameCanvas.screenHeight + (MiscUtil.padding << 1) + 10;
			if (this.maxScrollY < 0) this.maxScrollY = 0;
			this.targetX = 0;
			this.scrollX = 0;
			this.targetY = 0;
			this.scrollY = 0;
		}
	}

	/**
	 * Draws the header with its title and counter, then clips to the list area and paints
	 * alternating stripes behind the panels.
	 */
	public final void paintOverlay(Graphics graphics) {
		graphics.setColor(8653898);
		graphics.fillRect(4, 28, GameCanvas.screenWidth - 8, 31);
		graphics.drawImage(ImageCache.buttonBar, 4, 28, 20);
		graphics.setColor(15000804);
		graphics.fillRect(4, 28, GameCanvas.screenWidth - 8, 1);
		graphics.fillRect(4, 28, 1, 47);
		graphics.fillRect(4 + GameCanvas.screenWidth - 9, 28, 1, 47);
		graphics.setColor(16777215);
		graphics.drawRoundRect(4, 60, GameCanvas.screenWidth - 9, GameCanvas.screenHeight - 103, 0, 0);
		TextRenderer.bold.drawString(graphics, "Kết quả", GameCanvas.screenWidth / 2, 34, 2);
		if (GameCanvas.screenWidth > 208) {
			TextRenderer.bold.drawString(graphics, (this.pageStart + this.selectedIndex + 1) + "/" + totalCount, GameCanvas.screenWidth - 20, 34, 1);
		} else {
			TextRenderer.bold.drawString(graphics, (this.pageStart + this.selectedIndex + 1) + "/" + totalCount, GameCanvas.screenWidth - 20, 34, 1);
		}
		graphics.setClip(0, 60, GameCanvas.screenWidth, GameCanvas.screenHeight - 103);
		GameCanvasBase self = this;
		// The translation is reset to the origin before the scroll offset is applied, so the
		// stripes line up with panels placed from y = 60.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.translate(-self.scrollX, -self.scrollY);
		// All stripes use the first panel's height plus the 2-pixel gap.
		this.itemHeight = ((ListItem)this.items.elementAt(0)).height;
		for (int i = 0; i < this.items.size(); ++i) {
			if (i % 2 == 0) {
				graphics.setColor(15000804);
			} else {
				graphics.setColor(16777215);
			}
			graphics.fillRect(4, 60 + i * (this.itemHeight + 2), GameCanvas.screenWidth - 8, this.itemHeight + 2);
		}
	}

	public final void handleKeys(boolean[] pressed, boolean[] released, int[] keyMap) {
		// Navigation runs only when no menu or dialog is open; tickDialog and the base handler run
		// on every call.
		boolean notModalVisible = !menuOpen & !dialogOpen;
		if (notModalVisible) {
			if (pressed[13] && this.selectedIndex != -1) {
				if (this.selectedIndex < this.items.size() - 1) {
					ListItem selectedItem = (ListItem)this.items.elementAt(this.selectedIndex);
					// Scrolls so the bottom of the current item sits near the screen centre.
					this.targetY = selectedItem.top + selectedItem.getHeight() - GameCanvas.centerY + 10;
				} else if (totalCount <= pageSize) {
					this.selectedIndex = 0;
					this.targetY = 0;
					pressed[13] = false;
				} else {
					// past the last item: request the next page, wrapping to the first
					this.backward = false;
					// Stores the direction so the screen built for the next page selects its first
					// entry.
					ScreenManager.isLoading = this.backward;
					// The page wraps: on page 4 of 4, the next request is for page 1.
					if (currentPage < pageCount) {
						++currentPage;
					} else {
						currentPage = 1;
					}
					NetSender.searchAccount(pageKey, currentPage);
				}
			} else if (pressed[12]) {
				if (this.selectedIndex > 0) {
					ListItem prev = (ListItem)this.items.elementAt(this.selectedIndex);
					this.targetY = prev.top - GameCanvas.centerY - 10;
				} else if (totalCount <= pageSize) {
					// A single page wraps to the last item and scrolls to its bottom.
					this.selectedIndex = this.items.size() - 1;
					ListItem last = (ListItem)this.items.elementAt(this.selectedIndex);
					this.targetY = last.top + last.getHeight() - GameCanvas.centerY + 10;
					pressed[12] = false;
				} else {
					// before the first item: request the previous page, wrapping to the last
					this.backward = true;
					ScreenManager.isLoading = this.backward;
					// Moving back from page 1 requests page pageCount.
					if (currentPage > 1) {
						--currentPage;
					} else {
						currentPage = pageCount;
					}
					NetSender.searchAccount(pageKey, currentPage);
				}
			} else if (GameCanvas.keyDown[16]) {
				// The key is consumed here before the selected result is sent as a friend request.
				GameCanvas.keyDown[16] = false;
				openSelectedItem();
			}
		}
		 GameCanvasBase.tickDialog();
		super.handleKeys(pressed, released, keyMap);
		// Scroll is updated after the base handler has processed the keys.
		this.updateScroll();
	}
}
