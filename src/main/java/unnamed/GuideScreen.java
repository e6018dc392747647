/*
 * Shows the help text of the first item in the static entries list as wrapped lines in striped
 * 26-pixel rows, with a highlight bar the user moves up and down. The constructor wraps the text
 * once and sets the starting positions. Each frame, handleKeys eases the vertical scroll toward
 * the highlight and slides the panel in from the right by halving its distance to x 4. Once the
 * bar has settled, it moves the highlight target one row per key press. paintAll draws the
 * scrolled rows inside a clip, then resets translation and clip to draw the fixed header.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class GuideScreen extends GameCanvasBase {
	public GuideScreen() {
		text = "";
		// lines stays the empty array when entries is empty or the first entry's help text is
		// empty, so the row loops draw nothing; wrapping uses the screen width minus 40 pixels.
		if (entries.size() > 0) {
			text = ((Match) entries.elementAt(0)).helpText;
			if (text.length() > 0) lines = TextRenderer.bodyFont.wrapText(text, GameCanvas.screenWidth - 40);
		}

		// pageIndex is the y of the highlight bar and targetScrollY is where it is heading, with
		// 44 as the top of the first row; panelX starts 40 pixels past the right edge and slides
		// to targetPanelX.
		pageIndex = 44;
		targetScrollY = 44;
		targetPanelX = 4;
		panelX = 40 + GameCanvas.screenWidth;
		refresh();
		rightCommand = new MenuItem("Quay lại", new BackToMainMenuAction(this));
	}

	public final void refresh() {
		maxScrollX = 4 * GameCanvas.screenWidth;
		// Content height minus viewport for rows of 26 starting at y 44; e.g. 20 lines on a
		// 320-high screen give 520 - 320 + 78 = 278.
		maxScrollY = lines.length * 26 - GameCanvas.screenHeight + 78;
		targetX = 0;
		scrollX = 0;
		targetY = 0;
		scrollY = 0;
		if (maxScrollX < 0) maxScrollX = 0;
		if (scrollX < 0) scrollX = 0;
		if (scrollX > maxScrollX) scrollX = maxScrollX;
		// The floor of 31 is applied before the upper clamp, so when maxScrollY is below 31,
		// scrollY ends at maxScrollY.
		if (scrollY < 31) scrollY = 31;
		if (scrollY > maxScrollY) scrollY = maxScrollY;
	}

	public final void paintAll(Graphics graphics) {
		// Clip the scrolled body to the band from y 18 down to 34 pixels above the bottom;
		// paintBackground then shifts the origin by the scroll offset.
		graphics.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
		paintBackground(graphics);
		if (entries.size() > 0) {
			for (int index = 0; index < lines.length; ++index) {
				if (index % 2 == 0) graphics.setColor(16777215);
				else graphics.setColor(15000804);

				graphics.fillRect(panelX, 44 + index * 26, GameCanvas.screenWidth - 8, 26);
			}

			graphics.setColor(15112385);
			graphics.fillRect(panelX + 2, pageIndex + 3, GameCanvas.screenWidth - 12, 21);

			for (int index = 0; index < lines.length; ++index) {
				// A leading '*' marks a bold line and is dropped; a '*' in the second position
				// drops the first two characters instead.
				if (lines[index].startsWith("*")) TextRenderer.boldFont.drawString(graphics, lines[index].substring(1, lines[index].length()), panelX + 9, 44 + index * 26 + 6, 0);
				else if (lines[index].startsWith("*", 1)) TextRenderer.boldFont.drawString(graphics, lines[index].substring(2, lines[index].length()), panelX + 9, 44 + index * 26 + 6, 0);
				else TextRenderer.bodyFont.drawString(graphics, lines[index], panelX + 9, 44 + index * 26 + 6, 0);
			}
		}

		// Undo the scroll translation and clip so the header is drawn at fixed screen coordinates
		// over the rows.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		if (entries.size() > 0) {
			graphics.setColor(8653898);
			graphics.fillRect(panelX, 13, GameCanvas.screenWidth - 9, 31);
			graphics.drawImage(ImageCache.buttonBar, panelX, 13, 20);
			graphics.setColor(15000804);
			graphics.fillRect(panelX, 13, GameCanvas.screenWidth - 8, 1);
			graphics.fillRect(panelX, 13, 1, 47);
			graphics.fillRect(panelX + GameCanvas.screenWidth - 9, 13, 1, 47);
			TextRenderer.titleFont.drawString(graphics, "Hướng dẫn", panelX + GameCanvas.screenWidth / 2, 19, 2);
		} else if (text.length() <= 0) {
			graphics.setColor(15112385);
			graphics.fillRect(0, GameCanvas.screenHeight / 2 - 10, GameCanvas.screenWidth, 40);
			TextRenderer.titleFont.drawString(graphics, "Chưa có thông tin", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 2);
		}

		super.paintAll(graphics);
	}

	public final void paintBackground(Graphics graphics) {
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.translate(-scrollX, -scrollY);
	}

	public final void handleKeys(boolean[] keys, boolean[] lastKeys, int[] pointerState) {
		// ease the scroll position toward its target in 1/16 steps
		if (scrollX != targetX || scrollY != targetY) {
			// Each frame adds four times the remaining gap to a 1/16 accumulator, so the scroll
			// moves about a quarter of the gap and the low four bits carry over; e.g. a gap of 100
			// moves 25, then a gap of 75 gives 300 >> 4 = 18 with 12 kept.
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

		// The horizontal target is negative and the clamp to 0 above holds scrollX at 0; the
		// vertical target centres the highlight bar on screen.
		targetX = 0 - GameCanvas.screenWidth / 2;
		targetY = pageIndex - GameCanvas.screenHeight / 2;
		if (panelX != targetPanelX) {
			// Halve the distance each frame and snap once the half rounds to zero; e.g. 280 toward
			// 4 moves by -138 to 142, then by -69 to 73, and so on.
			if (targetPanelX - panelX >> 1 == 0) panelX = targetPanelX;
			else panelX += targetPanelX - panelX >> 1;
		}

		if (entries.size() > 0) {
			// Same halving ease as panelX; for a gap of -1 the shift yields -1, so it still lands
			// exactly.
			if (pageIndex != targetScrollY) {
				if (targetScrollY - pageIndex >> 1 == 0) pageIndex = targetScrollY;
				else pageIndex += targetScrollY - pageIndex >> 1;
			}

			// Steps are taken only once the bar has settled and no dialog or menu is open, and the
			// key flag is cleared so one press moves one row.
			if (!dialogOpen && !menuOpen && pageIndex == targetScrollY) {
				if (GameCanvas.keyDown[13]) {
					GameCanvas.keyDown[13] = false;
					++selectedIndex;
					// With at least one line, targetScrollY stays 44 + selectedIndex * 26, and
					// stepping past either end wraps to the row at the other end.
					if (selectedIndex > lines.length - 1) {
						selectedIndex = 0;
						targetScrollY = 44;
					} else {
						targetScrollY += 26;
					}
				} else if (GameCanvas.keyDown[12]) {
					GameCanvas.keyDown[12] = false;
					--selectedIndex;
					if (selectedIndex < 0) {
						selectedIndex = lines.length - 1;
						targetScrollY = (lines.length - 1) * 26 + 44;
					} else {
						targetScrollY -= 26;
					}
				}
			}
		}

		super.handleKeys(keys, lastKeys, pointerState);
	}

	public static Vector entries = new Vector();
	private String[] lines = new String[0];
	private int selectedIndex;
	private int targetScrollY;
	private int targetPanelX;
	private int panelX;
	private String text;
}
