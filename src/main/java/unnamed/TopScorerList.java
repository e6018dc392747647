/*
 * Shows a goal-scorer table that slides in from the right, with a highlight bar that eases between
 * rows and a view that follows it. handleKeys runs once per tick: it steps the arrow animation,
 * bounces the selected long name, eases the scroll, slides the table and the bar toward their
 * targets, and only then reads keys 13 and 12. paintAll draws the rows under the scroll
 * translation, then resets it to draw the fixed header, title and arrow. The inherited pageIndex
 * holds the bar's current y, and targetHighlightY holds the y it is heading for.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class TopScorerList extends GameCanvasBase {
	/**
	 * Both header arrays hold the same text; column widths in every layout come from
	 * headersWide.length, which is four.
	 */
	private String[] headersWide = new String[] { "H\u1ea1ng", "T\u00ean", "\u0110\u1ed9i", "B.T" };
	private String[] headersNarrow = new String[] { "H\u1ea1ng", "T\u00ean", "\u0110\u1ed9i", "B.T" };
	private int selectedRow;
	/**
	 * The y the highlight bar eases toward: 70 for the first row plus 26 for each row below it.
	 */
	private int targetHighlightY;
	public static Vector entries = new Vector();
	/**
	 * currentX is the table's left edge; it starts off-screen at screenWidth + 40 and eases to
	 * slideTargetX.
	 */
	private int slideTargetX;
	private int currentX;
	/**
	 * Arrow offset from 0 to 3, advanced every third tick.
	 */
	private int frame;
	private int tick;
	private int listHeight;
	/**
	 * Set only on screens wider than 208, e.g. 24 at width 240; it shifts the team and goals
	 * columns on 240+ screens and headers 2 and 3 on any screen over 208.
	 */
	private int wideOffset;
	/**
	 * Horizontal shift of the scrolling selected name; bounceStep flips sign once the offset
	 * passes plus or minus the name's pixel width.
	 */
	private int bounceOffset;
	private int bounceStep = 2;

	public TopScorerList() {
		if (GameCanvas.screenWidth > 208) {
			this.wideOffset = GameCanvas.screenWidth / 10;
		}

		// pageIndex serves as the highlight bar's y and starts on the first row at 70.
		this.pageIndex = 70;
		this.targetHighlightY = this.pageIndex;
		this.slideTargetX = 4;
		this.currentX = GameCanvas.screenWidth + 40;
		this.listHeight = 31 + entries.size() * 26;
		if (this.listHeight > GameCanvas.screenHeight - 47) {
			this.listHeight = GameCanvas.screenHeight - 47;
		}

		this.refresh();
		this.centerCommand = new MenuItem("", new ShowTopAssistsAction(this));
		this.leftCommand = new MenuItem("", new ShowTopAssistsAction(this));
		this.rightCommand = new MenuItem("Quay l\u1ea1i", new TopScorersBackAction(this));
	}

	public final void paintAll(Graphics graphics) {
		Graphics g = graphics;
		TopScorerList screen = this;
		// Row drawing is clipped to a band from y 70 that stops 33 pixels above the bottom.
		g.setClip(0, 70, GameCanvas.screenWidth, GameCanvas.screenHeight - 103);
		// Shifts the origin by the scroll position so the rows are drawn in list coordinates.
		screen.paintBackground(g);

		int i;
		for (i = 0; i < entries.size(); ++i) {
			if (i % 2 == 0) {
				g.setColor(16777215);
			} else {
				g.setColor(15000804);
			}

			g.fillRect(screen.currentX, 70 + i * 26, GameCanvas.screenWidth - 8, 26);
		}

		// Separator lines fall every 26 pixels from y 18, two more than there are rows.
		for (i = 0; i < entries.size() + 2; ++i) {
			g.setColor(10068129);
			g.fillRect(screen.currentX, 18 + i * 26, GameCanvas.screenWidth - 8, 1);
		}

		g.setColor(15112385);
		// The bar is inset 2 pixels at each side and 3 from the row top, 21 high inside the
		// 26-pixel row.
		g.fillRect(screen.currentX + 2, screen.pageIndex + 3, GameCanvas.screenWidth - 12, 21);

		for (i = 0; i < entries.size(); ++i) {
			ItemData entry = (ItemData) entries.elementAt(i);
			// Screen width picks the layout: 209 to 239 cuts names longer than 15 letters, 208 or
			// less cuts names and teams longer than 9, and 240 or more draws the full text with
			// wideOffset added.
			if (GameCanvas.screenWidth > 208 && GameCanvas.screenWidth < 240) {
				if (entry.name.length() > 15) {
					TextRenderer.regular.drawString(g, entry.name.substring(0, 15) + "...", screen.currentX + 20,
							i * 26 + 77, 0);
				} else {
					TextRenderer.regular.drawString(g, entry.name, screen.currentX + 20, i * 26 + 77, 0);
				}

				TextRenderer.regular.drawString(g, "" + entry.rank, screen.currentX + 9, i * 26 + 77, 0);
				TextRenderer.regular.drawString(g, "" + entry.team,
						screen.currentX + 2 * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4,
						77 + i * 26, 0);
				// At width 220 the column is 54 wide, so the team sits at currentX + 112 and the
				// goals at currentX + 184.
				TextRenderer.regular.drawString(g, "" + entry.goals,
						screen.currentX + 3 * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4 + 18,
						77 + i * 26, 1);
			} else if (GameCanvas.screenWidth <= 208) {
				if (entry.name.length() > 9) {
					if (screen.selectedRow == i) {
						// the selected long name scrolls back and forth inside a narrow clip
						g.setClip(6, i * 26 + 77, 70, 18);
						TextRenderer.regular.drawString(g, entry.name,
								screen.currentX + 20 + screen.bounceOffset, i * 26 + 77, 0);
						TextRenderer.regular.drawString(g, "" + entry.rank, screen.currentX + 8 + screen.bounceOffset,
								i * 26 + 77, 0);
						// Puts back a row clip: with the scroll translation still in force, y
						// scrollY + 70 is screen y 70 again.
						g.setClip(4, screen.scrollY + 70, GameCanvas.screenWidth - 8,
								GameCanvas.screenHeight - 103);
					} else {
						TextRenderer.regular.drawString(g, entry.name.substring(0, 9) + "...",
								screen.currentX + 20, i * 26 + 77, 0);
						TextRenderer.regular.drawString(g, "" + entry.rank, screen.currentX + 8, i * 26 + 77, 0);
					}
				} else {
					// Short names on narrow screens go at the column width minus 26, which is
					// currentX + 17 at width 176.
					TextRenderer.regular.drawString(g, entry.name,
							screen.currentX + 1 * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4 - 30,
							i * 26 + 77, 0);
					TextRenderer.regular.drawString(g, "" + entry.rank, screen.currentX + 6, i * 26 + 77, 0);
				}

				if (entry.team.length() > 9) {
					TextRenderer.regular.drawString(g, entry.team.substring(0, 9) + "...",
							screen.currentX + 2 * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4,
							77 + i * 26, 0);
				} else {
					TextRenderer.regular.drawString(g, entry.team,
							screen.currentX + 2 * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4,
							77 + i * 26, 0);
				}

				// At width 176 the goals sit at currentX + 163.
				TextRenderer.regular.drawString(g, "" + entry.goals,
						screen.currentX + 3 * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4 + 30,
						77 + i * 26, 1);
			} else if (GameCanvas.screenWidth >= 240) {
				TextRenderer.regular.drawString(g, entry.name, screen.currentX + 20, i * 26 + 77, 0);
				TextRenderer.regular.drawString(g, "" + entry.rank, screen.currentX + 9, i * 26 + 77, 0);
				TextRenderer.regular.drawString(g, entry.team, screen.currentX + screen.wideOffset
						+ 2 * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4, 77 + i * 26, 0);
				TextRenderer.regular.drawString(g, "" + entry.goals, screen.currentX + screen.wideOffset
						+ 3 * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4 + 18, 77 + i * 26, 1);
			}
		}

		// Clears the translation and clip so the header, title and arrow stay fixed on screen
		// while the rows scroll.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		g.setColor(4802889);
		g.fillRect(screen.currentX, 44, GameCanvas.screenWidth - 8, 26);
		int shift;
		if (GameCanvas.screenWidth > 208) {
			for (i = 0; i < screen.headersWide.length; ++i) {
				// Header 1 moves 10 pixels left; on wide screens headers 2 and 3 add wideOffset +
				// 6 to line up with their shifted columns.
				if (i == 1) {
					shift = 10;
				} else {
					shift = 0;
				}

				if (i != 0 && i != 1) {
					TextRenderer.bold.drawString(g, screen.headersWide[i], screen.currentX + screen.wideOffset + 6
							+ i * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4, 51, 0);
				} else {
					TextRenderer.bold.drawString(g, screen.headersWide[i], screen.currentX - shift
							+ i * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4, 51, 0);
				}
			}
		} else {
			for (i = 0; i < screen.headersNarrow.length; ++i) {
				if (i == 1) {
					shift = 10;
				} else {
					shift = 0;
				}

				if (i != 3) {
					TextRenderer.bold.drawString(g, screen.headersNarrow[i], screen.currentX - shift
							+ i * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 4, 51, 0);
				} else {
					// On narrow screens header 3 sits at +18 rather than +4.
					TextRenderer.bold.drawString(g, screen.headersNarrow[i], screen.currentX
							+ i * ((GameCanvas.screenWidth - 4) / screen.headersWide.length) + 18, 51, 0);
				}
			}
		}

		g.setColor(8653898);
		g.fillRect(screen.currentX, 13, GameCanvas.screenWidth - 9, 31);
		// Anchor 20 is TOP | LEFT in MIDP Graphics.
		g.drawImage(ImageCache.buttonBar, screen.currentX, 13, 20);
		g.setColor(15000804);
		g.fillRect(screen.currentX, 13, GameCanvas.screenWidth - 8, 1);
		g.fillRect(screen.currentX, 13, 1, 70);
		g.fillRect(screen.currentX + GameCanvas.screenWidth - 9, 13, 1, 70);
		TextRenderer.bold.drawString(g, "Top Ghi b\u00e0n", screen.currentX + GameCanvas.screenWidth / 2, 19, 2);

		// Draws the 8 by 11 top-left region untransformed, with anchor 36 (BOTTOM | LEFT) at the
		// screen's bottom edge; frame moves it 0 to 3 pixels right.
		g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, screen.currentX + screen.frame,
				GameCanvas.screenHeight - 10, 36);

		super.paintAll(graphics);
	}

	public final void paintBackground(Graphics graphics) {
		// Clearing any earlier translation first keeps repeated calls from adding up.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.translate(-this.scrollX, -this.scrollY);
	}

	public final void refresh() {
		this.maxScrollX = 4 * GameCanvas.screenWidth;
		// This is how far the content runs past the visible band; 10 rows on a 208-high screen
		// give 260 - 208 + 102 = 154.
		this.maxScrollY = entries.size() * 26 - GameCanvas.screenHeight + 102;
		this.targetY = 0;
		this.scrollY = 0;
		this.targetX = 0;
		this.scrollX = 0;
		if (this.maxScrollX < 0) {
			this.maxScrollX = 0;
		}

		if (this.scrollX < 0) {
			this.scrollX = 0;
		}

		if (this.scrollX > this.maxScrollX) {
			this.scrollX = this.maxScrollX;
		}

		// After the reset to 0, scrollY is raised to 52 and then capped by maxScrollY, which can
		// pull it lower again for a short list.
		if (this.scrollY < 52) {
			this.scrollY = 52;
		}

		if (this.scrollY > this.maxScrollY) {
			this.scrollY = this.maxScrollY;
		}

	}

	public final void handleKeys(boolean[] keys, boolean[] held, int[] codes) {
		// tick cycles from 0 to 99; frame steps on every third value and wraps after 3, giving
		// four arrow positions.
		this.tick = (this.tick + 1) % 100;
		if (this.tick % 3 == 0) {
			++this.frame;
			if (this.frame > 3) {
				this.frame = 0;
			}
		}

		if (entries.size() > 0) {
			// The offset moves every tick even for short names, and it turns one step after
			// passing a bound.
			this.bounceOffset += this.bounceStep;
			if (this.bounceOffset > TextUtil.getWidth(((ItemData) entries.elementAt(this.selectedRow)).name)) {
				this.bounceStep = -this.bounceStep;
			} else if (this.bounceOffset < -TextUtil
					.getWidth(((ItemData) entries.elementAt(this.selectedRow)).name)) {
				this.bounceStep = -this.bounceStep;
			}
		}

		// eased scrolling in 1/16 steps
		if (this.scrollX != this.targetX || this.scrollY != this.targetY) {
			// Each call covers a quarter of the remaining gap: the gap times 4 goes into an
			// accumulator counted in sixteenths, whole pixels are taken with >> 4 and the rest is
			// kept by & 15. Going from 0 toward 100, the first steps are 25, then 18 with 12 left
			// over.
			this.stepX = this.targetX - this.scrollX << 2;
			this.stepY = this.targetY - this.scrollY << 2;
			this.fracX += this.stepX;
			this.scrollX += this.fracX >> 4;
			this.fracX &= 15;
			this.fracY += this.stepY;
			this.scrollY += this.fracY >> 4;
			this.fracY &= 15;
			if (this.scrollX < 0) {
				this.scrollX = 0;
			}

			if (this.scrollX > this.maxScrollX) {
				this.scrollX = this.maxScrollX;
			}

			if (this.scrollY < 0) {
				this.scrollY = 0;
			}

			if (this.scrollY > this.maxScrollY) {
				this.scrollY = this.maxScrollY;
			}

			if (this.maxScrollY < 0) {
				this.maxScrollY = 0;
			}

			if (this.targetY > this.maxScrollY) {
				this.targetY = this.maxScrollY;
			}
		}

		// These targets are set after the easing, so they take effect on the next call; the view
		// centers on the bar's y, and the negative x target is clamped so scrollX stays 0.
		this.targetX = 0 - GameCanvas.screenWidth / 2;
		this.targetY = this.pageIndex - GameCanvas.screenHeight / 2;
		if (this.currentX != this.slideTargetX) {
			// Halves the gap each call; a gap of +1 halves to 0 and is snapped, while a negative
			// gap shifts to -1 and keeps moving. From 216 to 4 the x runs 110, 57, 30, 17, 10, 7,
			// 5, 4.
			if (this.slideTargetX - this.currentX >> 1 == 0) {
				this.currentX = this.slideTargetX;
			} else {
				this.currentX += this.slideTargetX - this.currentX >> 1;
			}
		}

		if (this.pageIndex != this.targetHighlightY) {
			if (this.targetHighlightY - this.pageIndex >> 1 == 0) {
				this.pageIndex = this.targetHighlightY;
			} else {
				this.pageIndex += this.targetHighlightY - this.pageIndex >> 1;
			}
		}

		// The selection moves only once the bar has arrived; a press made while the bar moves
		// stays set and is taken when it gets there.
		if (this.pageIndex == this.targetHighlightY) {
			// Reads the static GameCanvas.keyDown instead of the keys argument, and clears the
			// entry so one press moves one row.
			if (GameCanvas.keyDown[13]) {
				GameCanvas.keyDown[13] = false;
				++this.selectedRow;
				// Resetting the offset makes the newly selected name start unshifted.
				this.bounceOffset = 0;
				if (this.selectedRow > entries.size() - 1) {
					this.selectedRow = 0;
					this.targetHighlightY = 70;
				} else {
					this.targetHighlightY += 26;
				}
			} else if (GameCanvas.keyDown[12]) {
				GameCanvas.keyDown[12] = false;
				--this.selectedRow;
				this.bounceOffset = 0;
				if (this.selectedRow < 0) {
					this.selectedRow = entries.size() - 1;
					// Moving up from the first row wraps to the last; with 5 rows that gives row 4
					// and bar y 174.
					this.targetHighlightY = (entries.size() - 1) * 26 + 70;
				} else {
					this.targetHighlightY -= 26;
				}
			}
		}

		GameCanvasBase.tickDialog();
		super.handleKeys(keys, held, codes);
	}
}
