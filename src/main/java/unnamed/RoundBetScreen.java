/*
 * Shows one betting round as a list of matches. Each row has team names and images, two odds, a
 * pick marker and a numeric InputField for the stake, and a footer shows the points. The static
 * rows vector of Match and totalPoints must be set before construction. The constructor builds one
 * field per row, stores them in the static inputs vector, and decides from the saved bet amounts
 * whether the round already has results. Each handleKeys call slides the panel in, recomputes
 * enteredTotal, applies pick and wrap-around keys, lets the base class act, then eases the scroll
 * toward its target; paintAll draws from that state.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

public final class RoundBetScreen extends GameCanvasBase {
	/**
	 * Copy of the initial pageIndex; pick keys only work while pageIndex still equals it.
	 */
	private int restY;
	/**
	 * handleKeys moves currentX toward slideTargetX, and every drawn panel element is offset by
	 * currentX.
	 */
	private int slideTargetX;
	private int currentX;
	private InputField focusedField;
	private int rowY;
	private int inputX;
	/**
	 * Match entries for this round, shared statically; they must be filled before construction
	 * because scores is sized from rows.size().
	 */
	public static Vector rows = new Vector();
	/**
	 * One InputField per row, in row order; cleared and refilled by each constructor, and summed
	 * by remainingPoints.
	 */
	public static Vector inputs = new Vector();
	private int[] scores;
	/**
	 * Points available to stake: shown as is when results exist, otherwise reduced by the stakes
	 * typed into the fields.
	 */
	public static int totalPoints;
	long enteredTotal = 0L;
	public boolean hasResults;
	/**
	 * Zero-based; the title shows roundIndex + 1.
	 */
	public static int roundIndex;
	boolean dirty = false;

	public RoundBetScreen() {
		name = "pl";
		this.scores = new int[rows.size()];
		inputs.removeAllElements();

		int i;
		for (i = 0; i < rows.size(); ++i) {
			Match match = (Match) rows.elementAt(i);
			this.scores[i] = match.betAmount;
			// Any nonzero saved stake marks the round as already bet, which swaps the commands and
			// blocks pick changes.
			if (match.betAmount != 0) {
				this.hasResults = true;
				InputField.active = true;
			}
		}

		name = "PPL";
		this.pageIndex = 44;
		this.restY = this.pageIndex;
		this.slideTargetX = 4;
		// The panel starts 40 px past the right edge and slides in to x = 4.
		this.currentX = GameCanvas.screenWidth + 40;
		this.rowY = 22;
		this.inputX = GameCanvas.screenWidth + 40;

		String text;
		for (i = 0; i < rows.size(); ++i) {
			text = "";
			// Zero or negative stakes start as empty fields, which remainingPoints counts as zero.
			if (this.scores[i] > 0) {
				text = "" + this.scores[i];
			}

			this.focusedField = new InputField(text, 3, 1);
			this.focusedField.setMode(22);
			// Fields sit 52 px apart at y 60 + i*52, inside the row band that starts at 44 + i*52.
			this.focusedField.setBounds(this.inputX, 60 + i * 52, this.rowY + 5, 21);
			this.addItem(this.focusedField);
			if (i == 0) {
				this.selectItem(this.focusedField);
			}

			inputs.addElement(this.focusedField);
		}

		this.refresh();
		// Commands are only set when no dialog or menu is open: without results a centre send
		// command and a left back command, otherwise only a right back command.
		if (!dialogOpen && !menuOpen) {
			if (!this.hasResults) {
				this.centerCommand = new MenuItem("G\u1eedi", new PlaceBetAction(this));
				if (this.leftCommand == null) {
					this.leftCommand = new MenuItem("Quay l\u1ea1i", new FinishBetAction(this));
				}
			} else if (this.rightCommand == null) {
				this.rightCommand = new MenuItem("Quay l\u1ea1i", new CompleteBetAction(this));
			}
		}

	}

	/**
	 * Walks the digits right to left, prepending each and adding a comma after every third one,
	 * e.g. "-1234567" becomes "-1,234,567".
	 */
	private static String formatThousands(String value) {
		int count = 0;
		String result = "";

		for (int i = value.length() - 1; i >= 0; --i) {
			++count;
			result = value.charAt(i) + result;
			// The '-' check keeps a comma out between the sign and the first group, so "-123"
			// stays "-123".
			if (count % 3 == 0 && i > 0 && value.charAt(i - 1) != '-') {
				result = "," + result;
			}
		}

		return result;
	}

	/**
	 * Returns totalPoints minus the sum of all field values; the result goes negative if stakes
	 * exceed the total.
	 */
	private static long remainingPoints() {
		long sum = 0L;

		for (int i = 0; i < inputs.size(); ++i) {
			InputField field;
			// Empty fields count as zero; text parseInt cannot read throws NumberFormatException.
			if (!(field = (InputField) inputs.elementAt(i)).getText().equals("")) {
				sum += Integer.parseInt(field.getText());
			}
		}

		return totalPoints - sum;
	}

	public final void paintAll(Graphics graphics) {
		Graphics g = graphics;
		RoundBetScreen screen = this;
		// Clips row drawing to the area between the header and the footer.
		g.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
		screen.paintBackground(g);

		int i;
		for (i = 0; i < rows.size(); ++i) {
			if (i % 2 == 0) {
				g.setColor(16777215);
			} else {
				g.setColor(15000804);
			}

			g.fillRect(screen.currentX, 44 + i * 52, GameCanvas.screenWidth - 8, 52);
		}

		// Using <= draws rows.size() + 1 separator lines, closing the bottom of the last band.
		for (i = 0; i <= rows.size(); ++i) {
			g.setColor(10068129);
			g.fillRect(screen.currentX, 44 + i * 52, GameCanvas.screenWidth - 8, 1);
		}

		g.setColor(15112385);
		// The highlight uses pageIndex (44, the first band's top), so it covers the selected row's
		// band.
		g.fillRect(screen.currentX + 2, screen.pageIndex + 3 + screen.selectedIndex * 52,
				GameCanvas.screenWidth - 12, 47);

		for (i = 0; i < rows.size(); ++i) {
			g.drawImage(ImageCache.okImages[1], screen.currentX + (GameCanvas.screenWidth / 2) + 28, 63 + i * 52, 17);
			g.drawImage(ImageCache.okImages[1], screen.currentX + (GameCanvas.screenWidth / 2) - 34, 63 + i * 52, 17);
			Match match = (Match) rows.elementAt(i);
			ImageItem home = (ImageItem) ScreenManager.teamEntries.elementAt(match.homeTeam);
			ImageItem away = (ImageItem) ScreenManager.teamEntries.elementAt(match.awayTeam);
			// Pick 0 puts the marker on the left box at centre - 34 and pick 1 on the right box at
			// centre - 34 + 62 = centre + 28.
			g.drawImage(ImageCache.okImages[0], screen.currentX + (GameCanvas.screenWidth / 2) - 34 + match.pick * 62,
					63 + i * 52, 17);
			// Team images only fit on screens wider than 208 px; narrower screens also pull the
			// names closer to the centre.
			if (GameCanvas.screenWidth > 208) {
				g.drawImage(home.image, screen.currentX + 2, 61 + i * 52, 20);
				g.drawImage(away.image, screen.currentX + 2 + GameCanvas.screenWidth - 12, 61 + i * 52, 24);
			}

			if (GameCanvas.screenWidth > 208) {
				TextRenderer.regular.drawString(g, home.name, screen.currentX + (GameCanvas.screenWidth / 2) - 44,
						47 + i * 52, 1);
				TextRenderer.regular.drawString(g, away.name, screen.currentX + (GameCanvas.screenWidth / 2) + 38,
						47 + i * 52, 0);
			} else {
				TextRenderer.regular.drawString(g, home.name, screen.currentX + (GameCanvas.screenWidth / 2) - 16,
						47 + i * 52, 1);
				TextRenderer.regular.drawString(g, away.name, screen.currentX + (GameCanvas.screenWidth / 2) + 8,
						47 + i * 52, 0);
			}

			TextRenderer.regular.drawString(g, "-", screen.currentX + (GameCanvas.screenWidth / 2) - 4, 74 + i * 52, 2);
			TextUtil.drawString(g, match.homeOdds, screen.currentX + (GameCanvas.screenWidth / 2) - 44, 63 + i * 52, 1);
			TextUtil.drawString(g, match.awayOdds, screen.currentX + (GameCanvas.screenWidth / 2) + 38, 63 + i * 52, 0);
		}

		// Removes the scroll translation so the header and footer stay fixed while rows scroll.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		g.setColor(8653898);
		g.fillRect(screen.currentX, 13, GameCanvas.screenWidth - 9, 31);
		g.drawImage(ImageCache.buttonBar, screen.currentX, 13, 20);
		g.setColor(15000804);
		g.fillRect(screen.currentX, 13, GameCanvas.screenWidth - 8, 1);
		g.fillRect(screen.currentX, 13, 1, 47);
		g.fillRect(screen.currentX + GameCanvas.screenWidth - 9, 13, 1, 47);
		TextRenderer.bold.drawString(g, "\u0110\u1eb7t c\u01b0\u1ee3c v\u00f2ng " + (roundIndex + 1),
				screen.currentX + (GameCanvas.screenWidth / 2) - 4, 21, 2);
		g.setColor(4802889);
		if (GameCanvas.screenWidth > 208) {
			g.fillRect(screen.currentX, GameCanvas.screenHeight - 48, GameCanvas.screenWidth - 8, 26);
		} else {
			g.fillRect(screen.currentX, GameCanvas.screenHeight - 47, GameCanvas.screenWidth - 8, 26);
		}

		TextRenderer.bold.drawString(g,
				"T\u1ed5ng s\u1ed1 \u0111i\u1ec3m: " + formatThousands(new StringBuffer(String.valueOf(
						screen.enteredTotal)).toString()),
				GameCanvas.screenWidth / 2 - 10, GameCanvas.screenHeight - 42, 2);
		g.setColor(16777215);
		g.drawRoundRect(screen.currentX, 13, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 35, 0, 0);
		if (screen.hasResults) {
			TextRenderer.bold.drawString(g, "Quay l\u1ea1i", GameCanvas.screenWidth - 47,
					GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1), 0);
		}

		// After the base class paints its items, the footer band is refilled on top when no dialog
		// or menu is open and, without results, labelled with the bet points.
		super.paintAll(graphics);
		g = graphics;
		screen = this;
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		if (!dialogOpen && !menuOpen) {
			g.setColor(4802889);
			if (GameCanvas.screenWidth > 208) {
				g.fillRect(screen.currentX, GameCanvas.screenHeight - 48, GameCanvas.screenWidth - 8, 26);
			} else {
				g.fillRect(screen.currentX, GameCanvas.screenHeight - 47, GameCanvas.screenWidth - 8, 26);
			}

			if (!screen.hasResults) {
				TextRenderer.bold.drawString(g,
						"\u0110i\u1ec3m c\u01b0\u1ee3c: " +
								formatThousands(
										new StringBuffer(String.valueOf(screen.enteredTotal)).toString()),
						GameCanvas.screenWidth / 2 - 10, GameCanvas.screenHeight - 42, 2);
			}
		}

	}

	public final void paintBackground(Graphics graphics) {
		// Clears any earlier translation, then offsets by the scroll position so rows drawn
		// afterwards scroll.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.translate(-this.scrollX, -this.scrollY);
	}

	public final void refresh() {
		// With no items the scroll state is left untouched.
		if (items.size() > 0) {
			ListItem last = (ListItem) items.elementAt(items.size() - 1);
			// maxScrollY is how far the last item's bottom, plus twice the padding and 30 px,
			// extends past the screen, floored at 0.
			this.maxScrollY = last.top + last.getHeight() - GameCanvas.screenHeight + (MiscUtil.padding << 1) + 30;
			if (this.maxScrollY < 0) {
				this.maxScrollY = 0;
			}

			this.targetY = 0;
			this.scrollY = 0;
			this.targetX = 0;
			this.scrollX = 0;
		}
	}

	public final void updateScroll() {
		// Eases toward the target in fixed point: Y moves a quarter of the gap per call, e.g. a
		// gap of 100 gives stepY 400 and a move of 25; X moves an eighth, with only the low four
		// fraction bits carried.
		if (this.scrollX != this.targetX || this.scrollY != this.targetY) {
			this.stepX = this.targetX - this.scrollX << 3;
			this.stepY = this.targetY - this.scrollY << 2;
			this.fracX += this.stepX;
			this.scrollX += this.fracX >> 6;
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

			if (this.scrollY > this.maxScrollY) {
				this.scrollY = this.maxScrollY;
			}

			if (this.scrollY < 0) {
				this.scrollY = 0;
			}

			// Keeps the target from staying below 0 after the negative offsets set in handleKeys.
			if (this.targetY <= 0) {
				this.targetY = 0;
			}

		}
	}

	public final void handleKeys(boolean[] keys, boolean[] held, int[] codes) {
		RoundBetScreen screen = this;
		if (currentX != this.slideTargetX) {
			// Halves the gap each call, with the shift rounding negative gaps down, e.g. for
			// screenWidth 240 x goes 280, 142, 73, 38, 21, 12, 8, 6, 5, 4.
			if (screen.slideTargetX - screen.currentX >> 1 == 0) {
				screen.currentX = screen.slideTargetX;
			} else {
				screen.currentX += screen.slideTargetX - screen.currentX >> 1;
			}
		}

		remainingPoints();
		// With results the footer shows the full total; otherwise it shows what is left after the
		// typed stakes.
		if (this.hasResults) {
			this.enteredTotal = totalPoints;
		} else {
			this.enteredTotal = remainingPoints();
		}

		screen = this;
		// Keys 15 and 14 pick the right or left side of the selected match, only without results
		// and while no dialog or menu is open.
		if (!dialogOpen && !menuOpen && screen.pageIndex == screen.restY) {
			if (GameCanvas.keyDown[15]) {
				if (!screen.hasResults) {
					((Match) rows.elementAt(screen.selectedIndex)).pick = 1;
				}
			} else if (GameCanvas.keyDown[14]) {
				if (!screen.hasResults) {
					((Match) rows.elementAt(screen.selectedIndex)).pick = 0;
				}
			}
		}

		if (!menuOpen && !dialogOpen) {
			// Moving down from the last item wraps to the first and clears the key so the base
			// class does not move the selection again.
			if (keys[13] && selectedIndex != -1) {
				if (selectedIndex < items.size() - 1) {
					ListItem item = (ListItem) items.elementAt(selectedIndex);
					this.targetY = item.top + item.getHeight() - GameCanvas.centerY + 34;
				} else {
					selectedIndex = 0;
					this.targetY = 0;
					keys[13] = false;
				}
			} else if (keys[12]) {
				ListItem item;
				if (selectedIndex > 0) {
					item = (ListItem) items.elementAt(selectedIndex);
					// Otherwise the scroll target follows the item, 34 px from the screen centre.
					this.targetY = item.top - GameCanvas.centerY - 34;
				} else {
					// Moving up from the first item wraps to the last and clears the key for the
					// same reason.
					selectedIndex = items.size() - 1;
					item = (ListItem) items.elementAt(selectedIndex);
					this.targetY = item.top + item.getHeight() - GameCanvas.centerY + 34;
					keys[12] = false;
				}
			}
		}

		// The base class handles keys after the targets are set, and updateScroll runs last so it
		// uses this call's targets.
		GameCanvasBase.tickDialog();
		super.handleKeys(keys, held, codes);
		this.updateScroll();
	}
}
