/*
 * Lists the static entries as 52-pixel match rows and lets keys step a highlight bar through them.
 * Each row shows both team names, a choice marker, the title, score, stake and result; a footer
 * shows the total points won and the round number. The constructor sets the start positions and
 * calls refresh for the scroll limits. Each frame, handleKeys eases the scroll toward the
 * highlight, slides the panel in, animates the footer arrows and moves the highlight target once
 * the bar has settled. paintAll draws the scrolled rows in a clip, then the fixed header, the base
 * class's painting and finally the footer.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

public final class ScoreScreen extends GameCanvasBase {
	public ScoreScreen() {
		// pointValues has ten slots, so more than ten entries throws
		// ArrayIndexOutOfBoundsException here.
		for (int index = 0; index < entries.size(); ++index) {
			Match match = (Match) entries.elementAt(index);
			pointValues[index] = match.points;
		}
		name = "PPL";
		// Same start positions as GuideScreen: the highlight sits at the first row's top (44) and
		// the panel starts 40 pixels past the right edge.
		pageIndex = 44;
		targetScrollY = 44;
		targetPanelX = 4;
		panelX = 40 + GameCanvas.screenWidth;
		refresh();
		rightCommand = new MenuItem("Quay lại", new ReturnAction(this));
	}

	/**
	 * Sums pointsWon over matches whose resultType is not 0, adding only positive values, so the
	 * result is never below zero short of overflow; e.g. wins of 5 and 3 plus a pending match give
	 * 8.
	 */
	private static int totalScore() {
		int total = 0;
		for (int index = 0; index < entries.size(); ++index) {
			Match match = (Match) entries.elementAt(index);
			if (match.resultType != 0 && match.pointsWon > 0) total += match.pointsWon;
		}

		return total;
	}

	private void paintCenterCommand(Graphics graphics) {
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		// The footer bar is hidden while a dialog or menu is open, and it sits one pixel higher on
		// screens wider than 208.
		if (!dialogOpen && !menuOpen) {
			graphics.setColor(4802889);
			if (GameCanvas.screenWidth > 208) graphics.fillRect(panelX, GameCanvas.screenHeight - 48, GameCanvas.screenWidth - 8, 26);
			else graphics.fillRect(panelX, GameCanvas.screenHeight - 47, GameCanvas.screenWidth - 8, 26);
		}

		graphics.setColor(16777215);
		// drawRoundRect with zero arc sizes draws a plain outline around the whole panel.
		graphics.drawRoundRect(panelX, 13, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 35, 0, 0);
		if (totalScore() > 0) TextRenderer.titleFont.drawString(graphics, "Tổng điểm thắng: " + totalScore(), panelX + GameCanvas.screenWidth - 14, GameCanvas.screenHeight - 42, 1);
		else if (totalScore() < 0) TextRenderer.titleFont.drawString(graphics, "Tổng số điểm: " + totalScore(), panelX + GameCanvas.screenWidth - 14, GameCanvas.screenHeight - 42, 1);
		else TextRenderer.titleFont.drawString(graphics, "Tổng số điểm: " + totalScore(), panelX + GameCanvas.screenWidth - 14, GameCanvas.screenHeight - 42, 1);
		// roundNumber is shown one-based.
		TextRenderer.titleFont.drawString(graphics, "" + (roundNumber + 1), panelX + 30, GameCanvas.screenHeight - 42, 2);
		// Two arrows flank the round number; transform 2 is Sprite.TRANS_MIRROR, so one is a
		// mirrored copy, and blinkStep (0 to 3) pushes both outward by the same amount. Anchor 36
		// is BOTTOM | LEFT.
		graphics.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 2, panelX + 36 + blinkStep, GameCanvas.screenHeight - 30, 36);
		graphics.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, panelX + 15 - blinkStep, GameCanvas.screenHeight - 30, 36);
	}

	public final void paintAll(Graphics graphics) {
		graphics.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
		paintBackground(graphics);

		int index;
		for (index = 0; index < entries.size(); ++index) {
			if (index % 2 == 0) graphics.setColor(16777215);
			else graphics.setColor(15000804);

			// Rows alternate white and light grey.
			graphics.fillRect(panelX, 44 + index * 52, GameCanvas.screenWidth - 8, 52);
		}

		// Draws entries.size() + 2 separator lines, so they continue below the last row.
		for (index = 0; index < entries.size() + 2; ++index) {
			graphics.setColor(10068129);
			graphics.fillRect(panelX, 44 + index * 52, GameCanvas.screenWidth - 8, 1);
		}

		graphics.setColor(15112385);
		// The highlight bar fills the row at pageIndex inside a 3-pixel inset.
		graphics.fillRect(panelX + 2, pageIndex + 3, GameCanvas.screenWidth - 12, 47);

		for (index = 0; index < entries.size(); ++index) {
			Match match = (Match) entries.elementAt(index);
			// teamAIndex and teamBIndex must be valid positions in ScreenManager.teamEntries, or
			// elementAt throws.
			ImageItem teamA = (ImageItem) ScreenManager.teamEntries.elementAt(match.teamAIndex);
			ImageItem teamB = (ImageItem) ScreenManager.teamEntries.elementAt(match.teamBIndex);
			// Two slot images sit at x offsets 10 and 10 + width/3, then the selected image goes
			// sliderPos slots along; e.g. on a 240-wide screen sliderPos 1 puts it at 90, over the
			// second slot.
			graphics.drawImage(ImageCache.okImages[1], panelX + 10 + GameCanvas.screenWidth / 3, 70 + index * 52, 17);
			graphics.drawImage(ImageCache.okImages[1], panelX + 10, 70 + index * 52, 17);
			graphics.drawImage(ImageCache.okImages[0], panelX + 10 + match.sliderPos * (GameCanvas.screenWidth / 3), 70 + index * 52, 17);
			// Screens wider than 208 pixels get full team names; narrower ones shift the title,
			// score and stake columns and cut names longer than six characters to six plus an
			// ellipsis.
			if (GameCanvas.screenWidth > 208) {
				TextRenderer.bodyFont.drawString(graphics, teamA.name, panelX + 4, 47 + index * 52, 0);
				TextRenderer.bodyFont.drawString(graphics, teamB.name, panelX + 4 + GameCanvas.screenWidth / 3, 47 + index * 52, 0);
				TextRenderer.bodyFont.drawString(graphics, match.title, panelX + GameCanvas.screenWidth / 5, 70 + index * 52, 2);
				TextRenderer.bodyFont.drawString(graphics, "" + match.score, panelX + (GameCanvas.screenWidth / 2 + 16), 70 + index * 52, 2);
				TextRenderer.bodyFont.drawString(graphics, "" + match.points, panelX + GameCanvas.screenWidth - 64, 70 + index * 52, 1);
				// resultType 0 shows '?', 1 shows '+pointsWon' and 2 shows '0'; any other value
				// leaves the column empty.
				if (match.resultType == 0) TextRenderer.bodyFont.drawString(graphics, "?", panelX + GameCanvas.screenWidth - 14, 70 + index * 52, 1);
				else if (match.resultType == 1) TextRenderer.bodyFont.drawString(graphics, "+" + match.pointsWon, panelX + GameCanvas.screenWidth - 14, 70 + index * 52, 1);
				else if (match.resultType == 2) TextRenderer.bodyFont.drawString(graphics, "0", panelX + GameCanvas.screenWidth - 14, 70 + index * 52, 1);
			} else {
				TextRenderer.bodyFont.drawString(graphics, match.title, panelX - 5 + GameCanvas.screenWidth / 5, 70 + index * 52, 2);
				TextRenderer.bodyFont.drawString(graphics, "" + match.score, panelX - 15 + (GameCanvas.screenWidth / 2 + 16), 70 + index * 52, 2);
				if (teamA.name.length() > 6) TextRenderer.bodyFont.drawString(graphics, teamA.name.substring(0, 6) + "...", panelX + 4, 47 + index * 52, 0);
				else TextRenderer.bodyFont.drawString(graphics, teamA.name, panelX + 4, 47 + index * 52, 0);
				if (teamB.name.length() > 6) TextRenderer.bodyFont.drawString(graphics, teamB.name.substring(0, 6) + "...", panelX + 4 + GameCanvas.screenWidth / 3, 47 + index * 52, 0);
				else TextRenderer.bodyFont.drawString(graphics, teamB.name, panelX + 4 + GameCanvas.screenWidth / 3, 47 + index * 52, 0);
				TextRenderer.bodyFont.drawString(graphics, "" + match.points, panelX + 15 + GameCanvas.screenWidth - 64, 70 + index * 52, 1);
				if (match.resultType == 0) TextRenderer.bodyFont.drawString(graphics, "?", panelX + GameCanvas.screenWidth - 14, 70 + index * 52, 1);
				else if (match.resultType == 1) TextRenderer.bodyFont.drawString(graphics, "+" + match.pointsWon, panelX + GameCanvas.screenWidth - 14, 70 + index * 52, 1);
				else if (match.resultType == 2) TextRenderer.bodyFont.drawString(graphics, "0", panelX + GameCanvas.screenWidth - 14, 70 + index * 52, 1);
			}
		}

		// Return to screen coordinates and the full clip for the fixed header.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		graphics.setColor(8653898);
		graphics.fillRect(panelX, 13, GameCanvas.screenWidth - 9, 31);
		graphics.drawImage(ImageCache.buttonBar, panelX, 13, 20);
		graphics.setColor(15000804);
		graphics.fillRect(panelX, 13, GameCanvas.screenWidth - 8, 1);
		graphics.fillRect(panelX, 13, 1, 47);
		graphics.fillRect(panelX + GameCanvas.screenWidth - 9, 13, 1, 47);
		// Column headings are abbreviated on narrow screens to fit above the stake and result
		// columns.
		if (GameCanvas.screenWidth > 208) {
			TextRenderer.titleFont.drawString(graphics, "Đ.cược", panelX + GameCanvas.screenWidth - 55, 21, 1);
			TextRenderer.titleFont.drawString(graphics, "Kquả", panelX + GameCanvas.screenWidth - 14, 21, 1);
		} else {
			TextRenderer.titleFont.drawString(graphics, "Đ.C", panelX + GameCanvas.screenWidth - 48, 21, 1);
			TextRenderer.titleFont.drawString(graphics, "K.Q", panelX + GameCanvas.screenWidth - 14, 21, 1);
		}

		// The footer is painted after the base class so it lies on top.
		super.paintAll(graphics);
		paintCenterCommand(graphics);
	}

	public final void paintBackground(Graphics graphics) {
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.translate(-scrollX, -scrollY);
	}

	public final void refresh() {
		maxScrollX = 4 * GameCanvas.screenWidth;
		// Content height for rows of 52 from y 44, minus the viewport; e.g. 10 entries on a
		// 320-high screen give 520 - 320 + 91 = 291.
		maxScrollY = entries.size() * 52 - GameCanvas.screenHeight + 91;
		targetX = 0;
		scrollX = 0;
		targetY = 0;
		scrollY = 0;
		if (maxScrollX < 0) maxScrollX = 0;
		if (scrollX < 0) scrollX = 0;
		if (scrollX > maxScrollX) scrollX = maxScrollX;
		// The floor of 31 comes before the upper clamp, so a maxScrollY under 31 wins.
		if (scrollY < 31) scrollY = 31;
		if (scrollY > maxScrollY) scrollY = maxScrollY;
	}

	public final void handleKeys(boolean[] keys, boolean[] lastKeys, int[] pointerState) {
		// ease the scroll position toward its target in 1/16 steps
		if (scrollX != targetX || scrollY != targetY) {
			// Each frame adds four times the gap to a 1/16 accumulator and moves by its whole
			// part, about a quarter of the gap, keeping the low four bits; the arithmetic shift
			// and the mask stay consistent for negative gaps too.
			stepX = targetX - scrollX << 2;
			stepY = targetY - scrollY << 2;
			fracX += stepX;
			scrollX += fracX >> 4;
			fracX &= 15;
			fracY += stepY;
			scrollY += fracY >> 4;
			fracY &= 15;
			if (scrollX < 0) scrollX = 0;
			if (scrollX > maxScrollX) scrollX = maxScrollX;
			if (scrollY < 0) scrollY = 0;
			if (scrollY > maxScrollY) scrollY = maxScrollY;
			if (maxScrollY < 0) maxScrollY = 0;
			if (targetY > maxScrollY) targetY = maxScrollY;
		}

		// The negative horizontal target keeps scrollX clamped at 0; the vertical target centres
		// the highlight bar.
		targetX = 0 - GameCanvas.screenWidth / 2;
		targetY = pageIndex - GameCanvas.screenHeight / 2;
		if (panelX != targetPanelX) {
			if (targetPanelX - panelX >> 1 == 0) panelX = targetPanelX;
			else panelX += targetPanelX - panelX >> 1;
		}

		// keyDown[14] is consumed when no dialog or menu is open, and keyDown[15] otherwise.
		if (!dialogOpen && !menuOpen) {
			if (GameCanvas.keyDown[14]) GameCanvas.keyDown[14] = false;
		} else if (GameCanvas.keyDown[15]) GameCanvas.keyDown[15] = false;

		// frameCounter wraps at 100 and blinkStep cycles 0 to 3 every third frame; since both 99
		// and 0 are multiples of 3, it advances on two frames in a row at the wrap.
		++frameCounter;
		frameCounter %= 100;
		if (frameCounter % 3 == 0) {
			++blinkStep;
			if (blinkStep > 3) blinkStep = 0;
		}

		totalScore();
		tickDialog();
		// The highlight moves only when no dialog or menu is open; inputLocked is set while the
		// bar is travelling and cleared once it lands.
		if (!dialogOpen && !menuOpen) {
			if (pageIndex != targetScrollY) {
				if (targetScrollY - pageIndex >> 1 == 0) pageIndex = targetScrollY;
				else pageIndex += targetScrollY - pageIndex >> 1;
			}

			if (pageIndex == targetScrollY) {
				inputLocked = false;
				// Unlike GuideScreen, the key flags are not cleared here, so they are still set
				// when super.handleKeys runs; for a non-empty list targetScrollY stays 44 +
				// selectedIndex * 52 and wraps at both ends.
				if (GameCanvas.keyDown[13]) {
					++selectedIndex;
					if (selectedIndex > entries.size() - 1) {
						selectedIndex = 0;
						targetScrollY = 44;
					} else {
						targetScrollY += 52;
					}
				} else if (GameCanvas.keyDown[12]) {
					--selectedIndex;
					if (selectedIndex < 0) {
						selectedIndex = entries.size() - 1;
						targetScrollY = (entries.size() - 1) * 52 + 44;
					} else {
						targetScrollY -= 52;
					}
				}
			} else {
				inputLocked = true;
			}
		}

		super.handleKeys(keys, lastKeys, pointerState);
	}

	/**
	 * Shared static list of Match objects, read by the constructor, paintAll, refresh and
	 * totalScore.
	 */
	public static Vector entries = new Vector();
	public static int roundNumber;
	/**
	 * Overwritten from each entry's points in the constructor, with room for ten entries.
	 */
	private int pointValues[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
	private int selectedIndex;
	private int targetScrollY;
	private int targetPanelX;
	private int panelX;
	private int frameCounter;
	private int blinkStep;
}
