/*
 * Shows a ranked list from the static entries Vector, one ItemData per 26 px row from y 70. Rank,
 * name, team and score columns change placement and truncation across three screen-width bands.
 * handleKeys advances a blink counter and a name marquee, eases the scroll so the highlighted row
 * sits near the middle, slides the panel in from the right, moves the highlight, and steps the
 * selection with wraparound. paintAll draws from that state, including an arrow image near the
 * bottom whose x follows the blink counter. Each new instance starts on row 0.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import main.GameCanvas;

public final class TopAssistList extends GameCanvasBase {

	/**
	 * Both header arrays have four entries; both header branches divide by wideHeaders.length.
	 */
	private String[] wideHeaders = {"Hạng", "Tên", "Đội", "Đ.C"};
	private String[] compactHeaders = {"Hạng", "Tên", "Đội", "Đ.C"};
	private int selected;
	private int selectTop;
	public static Vector entries = new Vector(); 
	private int targetLeft;
	private int curLeft;
	/**
	 * Takes values 0..3 and is added to the arrow's x.
	 */
	private int blinkFrame;
	private int tick;
	private int listHeight;
	/**
	 * Set only when screenWidth > 208, to screenWidth / 10 (24 at 240); otherwise it stays 0.
	 */
	private int extraOffset;
	private int scrollPos;
	private int scrollStep = 2;

	public TopAssistList() {
		if (GameCanvas.screenWidth > 208) this.extraOffset = GameCanvas.screenWidth / 10;
		this.pageIndex = 70;
		this.selectTop = 70;
		this.targetLeft = 4;
		this.curLeft = GameCanvas.screenWidth + 40;
		this.listHeight = 31 + entries.size() * 26;
		if (this.listHeight > GameCanvas.screenHeight - 47) this.listHeight = GameCanvas.screenHeight - 47;
		this.refresh();
		// The center and left commands both have empty labels and run the top-yellow-card actions.
		this.centerCommand = new MenuItem("", new ShowTopYellowCardsAction(this));
		this.leftCommand = new MenuItem("", new ShowTopYellowCardsAltAction(this));
		this.rightCommand = new MenuItem("Quay lại", new OpenTeamListAction(this));
	}

	public final void paintAll(Graphics graphics) {
		int i;
		// List clip below the header, set before the scroll translation so it stays fixed on
		// screen.
		graphics.setClip(0, 70, GameCanvas.screenWidth, GameCanvas.screenHeight - 103);
		this.paintBackground(graphics);
		for (i = 0; i < entries.size(); ++i) {
			if (i % 2 == 0) {
				graphics.setColor(16777215);
			} else {
				graphics.setColor(15000804);
			}
			graphics.fillRect(this.curLeft, 70 + i * 26, GameCanvas.screenWidth - 8, 26);
		}
		for (i = 0; i < entries.size() + 2; ++i) {
			graphics.setColor(10068129);
			graphics.fillRect(this.curLeft, 18 + i * 26, GameCanvas.screenWidth - 8, 1);
		}
		graphics.setColor(15112385);
		graphics.fillRect(this.curLeft + 2, this.pageIndex + 3, GameCanvas.screenWidth - 12, 21);
		ItemData item;
		for (i = 0; i < entries.size(); ++i) {
			item = (ItemData)entries.elementAt(i);
			// Widths 209..239: names over 15 characters are cut, and team and score are placed on
			// a (screenWidth - 4) / 4 column pitch.
			if (GameCanvas.screenWidth > 208 && GameCanvas.screenWidth < 240) {
				if (item.name.length() > 15) {
					TextRenderer.regular.drawString(graphics, item.name.substring(0, 15) + "...", this.curLeft + 20, i * 26 + 77, 0);
				} else {
					TextRenderer.regular.drawString(graphics, item.name, this.curLeft + 20, i * 26 + 77, 0);
				}
				TextRenderer.regular.drawString(graphics, item.rank + "", this.curLeft + 9, i * 26 + 77, 0);
				TextRenderer.regular.drawString(graphics, item.team + "", this.curLeft + 2 * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4, 77 + i * 26, 0);
				TextRenderer.regular.drawString(graphics, item.score + "", this.curLeft + 3 * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4 + 18, 77 + i * 26, 1);
			} else if (GameCanvas.screenWidth <= 208) {
				if (item.name.length() > 9) {
					if (this.selected == i) {
						// the selected long name scrolls inside its own clip
						graphics.setClip(6, i * 26 + 77, 70, 18);
						TextRenderer.regular.drawString(graphics, item.name, this.curLeft + 20 + this.scrollPos, i * 26 + 77, 0);
						TextRenderer.regular.drawString(graphics, item.rank + "", this.curLeft + 8 + this.scrollPos, i * 26 + 77, 0);
						// Restores the list clip in translated coordinates, where y scrollY + 70
						// is screen y 70.
						graphics.setClip(4, this.scrollY + 70, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 103);
					} else {
						TextRenderer.regular.drawString(graphics, item.name.substring(0, 9) + "...", this.curLeft + 20, i * 26 + 77, 0);
						TextRenderer.regular.drawString(graphics, item.rank + "", this.curLeft + 8, i * 26 + 77, 0);
					}
				} else {
					TextRenderer.regular.drawString(graphics, item.name, this.curLeft + 1 * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4 - 30, i * 26 + 77, 0);
					TextRenderer.regular.drawString(graphics, item.rank + "", this.curLeft + 6, i * 26 + 77, 0);
				}
				// Team names over 9 characters are cut in this band only.
				if (item.team.length() > 9) {
					TextRenderer.regular.drawString(graphics, item.team.substring(0, 9) + "...", this.curLeft + 2 * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4, 77 + i * 26, 0);
				} else {
					TextRenderer.regular.drawString(graphics, item.team, this.curLeft + 2 * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4, 77 + i * 26, 0);
				}
				TextRenderer.regular.drawString(graphics, item.score + "", this.curLeft + 3 * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4 + 30, 77 + i * 26, 1);
			} else if (GameCanvas.screenWidth >= 240) {
				TextRenderer.regular.drawString(graphics, item.name, this.curLeft + 20, i * 26 + 77, 0);
				TextRenderer.regular.drawString(graphics, item.rank + "", this.curLeft + 9, i * 26 + 77, 0);
				TextRenderer.regular.drawString(graphics, item.team + "", this.curLeft + this.extraOffset + 2 * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4, 77 + i * 26, 0);
				TextRenderer.regular.drawString(graphics, item.score + "", this.curLeft + this.extraOffset + 3 * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4 + 18, 77 + i * 26, 1);
			}
		}
		// Header parts are drawn from an untranslated origin so they do not scroll.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		graphics.setColor(4802889);
		graphics.fillRect(this.curLeft, 44, GameCanvas.screenWidth - 8, 26);
		int t;
		if (GameCanvas.screenWidth > 208) {
			for (i = 0; i < this.wideHeaders.length; ++i) {
				t = 0;
				// The name header, index 1, is pulled 10 px left.
				if (i == 1) t = 10;
				// On wide screens the team and score headers move by extraOffset + 6 to follow
				// their columns.
				if (i != 0 && i != 1) {
					TextRenderer.bold.drawString(graphics, this.wideHeaders[i], this.curLeft + this.extraOffset + 6 + i * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4, 51, 0);
				} else {
					TextRenderer.bold.drawString(graphics, this.wideHeaders[i], this.curLeft - t + i * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4, 51, 0);
				}
			}
		} else {
			for (i = 0; i < this.compactHeaders.length; ++i) {
				t = 0;
				if (i == 1) t = 10;
				// On compact screens the score header sits 14 px further right than the pitch
				// alone would place it.
				if (i != 3) {
					TextRenderer.bold.drawString(graphics, this.compactHeaders[i], this.curLeft - t + i * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 4, 51, 0);
				} else {
					TextRenderer.bold.drawString(graphics, this.compactHeaders[i], this.curLeft + i * ((GameCanvas.screenWidth - 4) / this.wideHeaders.length) + 18, 51, 0);
				}
			}
		}
		graphics.setColor(8653898);
		graphics.fillRect(this.curLeft, 13, GameCanvas.screenWidth - 9, 31);
		graphics.drawImage(ImageCache.buttonBar, this.curLeft, 13, 20);
		graphics.setColor(15000804);
		graphics.fillRect(this.curLeft, 13, GameCanvas.screenWidth - 8, 1);
		graphics.fillRect(this.curLeft, 13, 1, 70);
		graphics.fillRect(this.curLeft + GameCanvas.screenWidth - 9, 13, 1, 70);
		TextRenderer.bold.drawString(graphics, "Top Kiến tạo", this.curLeft + GameCanvas.screenWidth / 2, 19, 2);
		// Draws the 8 x 11 region at 0,0 of arrowImages, untransformed, with its bottom-left
		// corner (anchor 36 = BOTTOM | LEFT) at screenHeight - 10. blinkFrame moves it 0..3 px
		// sideways.
		graphics.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, this.curLeft + this.blinkFrame, GameCanvas.screenHeight - 10, 36);
		super.paintAll(graphics);
	}

	public final void paintBackground(Graphics graphics) {

		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.translate(-this.scrollX, -this.scrollY);
	}

	public final void refresh() {
		this.maxScrollX = 4 * GameCanvas.screenWidth;
		// maxScrollY = rows * 26 - screenHeight + 102. With 12 entries on a 320 px screen that is
		// 94, and scrollY starts at 52.
		this.maxScrollY = entries.size() * 26 - GameCanvas.screenHeight + 102;
		this.targetX = 0;
		this.scrollX = 0;
		this.targetY = 0;
		this.scrollY = 0;
		if (this.maxScrollX < 0) this.maxScrollX = 0;
		if (this.scrollX < 0) this.scrollX = 0;
		if (this.scrollX > this.maxScrollX) this.scrollX = this.maxScrollX;
		if (this.scrollY < 52) this.scrollY = 52;
		if (this.scrollY > this.maxScrollY) this.scrollY = this.maxScrollY;
	}

	public final void handleKeys(boolean[] up, boolean[] down, int[] keyMap) {
		// tick wraps at 100; blinkFrame advances every third tick and wraps back to 0 after 3.
		this.tick = (this.tick + 1) % 100;
		if (this.tick % 3 == 0) ++this.blinkFrame;
		if (this.blinkFrame > 3) this.blinkFrame = 0;
		// bounce the marquee offset of the selected name back and forth
		if (entries.size() > 0) {
			this.scrollPos += this.scrollStep;
			// The reversal is checked after the move, so the offset overshoots the name width by
			// up to one step.
			if (this.scrollPos > TextUtil.getWidth(((ItemData)entries.elementAt(this.selected)).name)) {
				this.scrollStep = -this.scrollStep;
			} else if (this.scrollPos < -TextUtil.getWidth(((ItemData)entries.elementAt(this.selected)).name)) {
				this.scrollStep = -this.scrollStep;
			}
		}
		GameCanvasBase self = this;
		// ease the scroll position toward its target in 1/16 steps
		if (self.scrollX != self.targetX || self.scrollY != self.targetY) {
			// With scroll 0 and target 100, the first frame moves 25 and the next moves 18,
			// carrying 12 sixteenths.
			self.stepX = self.targetX - self.scrollX << 2;
			self.stepY = self.targetY - self.scrollY << 2;
			self.fracX += self.stepX;
			self.scrollX += self.fracX >> 4;
			self.fracX &= 0xF;
			self.fracY += self.stepY;
			self.scrollY += self.fracY >> 4;
			self.fracY &= 0xF;
			if (self.scrollX < 0) {
				self.scrollX = 0;
			}
			if (self.scrollX > self.maxScrollX) {
				self.scrollX = self.maxScrollX;
			}
			// The lower bound is applied first, so a negative maxScrollY leaves scrollY negative
			// for this frame before maxScrollY is raised to 0.
			if (self.scrollY < 0) {
				self.scrollY = 0;
			}
			if (self.scrollY > self.maxScrollY) {
				self.scrollY = self.maxScrollY;
			}
			if (self.maxScrollY < 0) {
				self.maxScrollY = 0;
			}
			if (self.targetY > self.maxScrollY) {
				self.targetY = self.maxScrollY;
			}
		}
		// Recomputed for the next frame. pageIndex 200 on a 320 px screen aims scrollY at 40.
		// targetX is below 0, so scrollX stays clamped at 0.
		self.targetX = 0 - GameCanvas.screenWidth / 2;
		self.targetY = self.pageIndex - GameCanvas.screenHeight / 2;
		TopAssistList screen = this;
		int step;
		// Half the gap per frame. The negative gap from screenWidth + 40 still reaches 4, because
		// -1 >> 1 is -1.
		if (curLeft != screen.targetLeft) {
			step = (screen.targetLeft - screen.curLeft) >> 1;
			if (step == 0) {
				screen.curLeft = screen.targetLeft;
			} else {
				screen.curLeft += step;
			}
		}
		// The highlight eases toward selectTop the same way; selectTop stays equal to 70 +
		// selected * 26.
		if (screen.pageIndex != screen.selectTop) {
			step = (screen.selectTop - screen.pageIndex) >> 1;
			if (step == 0) {
				screen.pageIndex = screen.selectTop;
			} else {
				screen.pageIndex += step;
			}
		}
		// Keys count only once the highlight is at rest. Unlike SquadScreen, this screen does not
		// check the menu and dialog flags.
		if (screen.pageIndex == screen.selectTop) {
			if (GameCanvas.keyDown[13]) {
				GameCanvas.keyDown[13] = false;
				++screen.selected;
				// The marquee restarts for the newly selected row.
				screen.scrollPos = 0;
				// Past the last row the selection wraps to row 0 at y 70. Before row 0 it wraps to
				// the last row; with no entries, selected becomes -1 and selectTop 44.
				if (screen.selected > entries.size() - 1) {
					screen.selected = 0;
					screen.selectTop = 70;
				} else {
					screen.selectTop += 26;
				}
			} else if (GameCanvas.keyDown[12]) {
				GameCanvas.keyDown[12] = false;
				--screen.selected;
				screen.scrollPos = 0;
				if (screen.selected < 0) {
					screen.selected = entries.size() - 1;
					screen.selectTop = (entries.size() - 1) * 26 + 70;
				} else {
					screen.selectTop -= 26;
				}
			}
		}
		 // Dialog ticking and the base key handling run every frame.
		 GameCanvasBase.tickDialog();
		super.handleKeys(up, down, keyMap);
	}
}
