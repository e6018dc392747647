/*
 * Shows a 4x4 grid of gift boxes that slides in from the right, with a wrapping cursor that opens
 * the box under it through a server request. Each handleKeys tick advances the arrow bob, reads
 * keys unless a reveal, dialog or menu is active, and eases the grid toward its target x.
 * paintOverlay draws the boxes, the reveal overlay and four arrows around the cursor cell. The
 * static revealing flag blocks all cursor input while set, and RewardsBackAction clears it.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DailyGiftScreen extends GameCanvasBase {
	private int cursorX;
	private int cursorY;
	/**
	 * Top edge of the grid: half the screen height minus 60, moved down 10 more on screens 208
	 * pixels wide or less.
	 */
	private int gridY = main.GameCanvas.screenHeight / 2 - 60;
	/**
	 * Tick counter cycling 0..99; every second tick advances arrowOffset through 0..3, so the
	 * arrows bob by up to 3 pixels.
	 */
	private int frame;
	private int arrowOffset;
	/**
	 * Id of the box last opened, which the grid no longer draws; -1 matches no id, so all boxes
	 * show at first.
	 */
	private int openedGift = -1;
	private int gridTargetX;
	private int gridX;
	public static boolean revealing;
	public static Vector gifts = new Vector();
	/**
	 * Maps [cursorX][cursorY] to a box id; ids[0] relies on default zeros to read {0, 1, 2, 3}.
	 */
	private int[][] giftIds;
	private int gridSize;
	private int cellSize;
	private static Image giftImage;

	static {
		try {
			// Loaded once per class; a failed load is swallowed and leaves giftImage null.
			if (giftImage == null) {
				giftImage = Image.createImage("/i0.png");
			}
		} catch (Exception e) {}
	}

	public DailyGiftScreen() {
		new Random(System.currentTimeMillis());
		int[][] ids = new int[5][];
		int[] firstRow = new int[4];
		firstRow[1] = 1;
		firstRow[2] = 2;
		firstRow[3] = 3;
		ids[0] = firstRow;
		ids[1] = new int[]{4, 5, 6, 7};
		ids[2] = new int[]{8, 9, 10, 11};
		ids[3] = new int[]{12, 13, 14, 15};
		ids[4] = new int[]{16, 17, 18, 19};
		giftIds = ids;
		gridSize = 4;
		cellSize = 35;
		hintText = "Qu\u00e0 t\u1eb7ng m\u1ed7i ng\u00e0y";
		// The grid starts 40 pixels past the right edge and slides to half the width minus 60.
		gridX = main.GameCanvas.screenWidth + 40;
		gridTargetX = main.GameCanvas.screenWidth / 2 - 60;
		leftCommand = new MenuItem("Xem", new ShowGiftInfoAction(this));
		if (rightCommand == null) {
			rightCommand = new MenuItem("Quay l\u1ea1i", new DailyGiftBackAction(this));
		}
		// Wider screens get 40-pixel cells; the early return also skips the 10-pixel drop applied
		// to narrow screens.
		if (main.GameCanvas.screenWidth > 208) {
			cellSize = 40;
			return;
		}
		gridY += 10;
	}

	public final void handleKeys(boolean[] pressed, boolean[] released, int[] pointer) {
		frame = (frame + 1) % 100;
		if (frame % 2 == 0) {
			arrowOffset++;
			if (arrowOffset > 3) {
				arrowOffset = 0;
			}
		}
		// Move the cursor over the 4x4 grid, wrapping at the edges
		if (!revealing && !GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen) {
			// keyDown[15] steps forward, and past column 3 it moves to column 0 of the next row;
			// from (3, 3) it wraps to (0, 0). Each key flag is cleared on use, so one press moves
			// one cell.
			if (main.GameCanvas.keyDown[15]) {
				main.GameCanvas.keyDown[15] = false;
				if (cursorX < 3) {
					cursorX++;
				} else if (cursorY == 3) {
					cursorX = 0;
					cursorY = 0;
				} else {
					cursorX = 0;
					if (cursorY < 3) {
						cursorY++;
					} else {
						cursorY = 3;
					}
				}
			} else if (main.GameCanvas.keyDown[14]) {
				// keyDown[14] mirrors this backwards, wrapping from (0, 0) to (3, 3).
				main.GameCanvas.keyDown[14] = false;
				if (cursorX > 0) {
					cursorX--;
				} else if (cursorY == 0) {
					cursorX = 3;
					cursorY = 3;
				} else {
					cursorX = 3;
					if (cursorY > 0) {
						cursorY--;
					} else {
						cursorY = 0;
					}
				}
			} else if (main.GameCanvas.keyDown[13]) {
				// keyDown[13] and keyDown[12] only change the row, wrapping between 0 and 3.
				main.GameCanvas.keyDown[13] = false;
				if (cursorY < 3) {
					cursorY++;
				} else {
					cursorY = 0;
				}
			} else if (main.GameCanvas.keyDown[12]) {
				main.GameCanvas.keyDown[12] = false;
				if (cursorY > 0) {
					cursorY--;
				} else {
					cursorY = 3;
				}
			} else if (main.GameCanvas.keyDown[16]) {
				// The box id is recorded before the server is asked to open it, so paintOverlay
				// stops drawing that box.
				openedGift = giftIds[cursorX][cursorY];
				NetSender.openGift();
				main.GameCanvas.keyDown[16] = false;
			}
		}
		if (gridX != gridTargetX) {
			// Moves half the remaining distance per tick. The shift floors, so a negative gap
			// never halves to zero and the last steps are 1 pixel; at width 240 the grid runs 280,
			// 170, 115, 87, 73, 66, 63, 61, 60.
			if (gridTargetX - gridX >> 1 == 0) {
				gridX = gridTargetX;
			} else {
				gridX += gridTargetX - gridX >> 1;
			}
		}
		GameCanvasBase.tickDialog();
		super.handleKeys(pressed, released, pointer);
	}

	public final void paintOverlay(Graphics graphics) {
		// Narrow screens (208 or less) draw the grid 10 pixels further right.
		int offset = 10;
		if (main.GameCanvas.screenWidth > 208) {
			offset = 0;
		}
		for (int column = 0; column < gridSize; column++) {
			for (int row = 0; row < gridSize; row++) {
				if (openedGift != giftIds[column][row]) {
					// Each box is centered (anchor 3) on its column and row offset; the opened box
					// is skipped.
					graphics.drawImage(((ImageItem) main.ScreenManager.prizeEntries.elementAt(4)).image,
							gridX + offset + column * cellSize, gridY + row * cellSize, 3);
				}
			}
		}
		if (gifts.size() > 0) {
			for (int index = 0; index < gifts.size(); index++) {
				gifts.elementAt(index);
				// While revealing, giftImage and a numeric label are drawn over the cursor cell,
				// once per entry in gifts.
				if (revealing) {
					graphics.drawImage(giftImage, gridX + offset + cursorX * cellSize,
							main.GameCanvas.screenHeight / 2 - 62 + cursorY * cellSize, 3);
					TextRenderer.number.drawString(graphics, String.valueOf(0), gridX + offset + cursorX * cellSize,
							main.GameCanvas.screenHeight / 2 - 70 + cursorY * cellSize, 2);
				}
			}
		}
		// Four animated arrows around the selected cell
		graphics.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, gridX + offset - 20 + arrowOffset + cursorX * cellSize,
				gridY + cursorY * cellSize, 3);
		// The same 8x11 region is drawn with four Sprite transforms, one per side; adding or
		// subtracting arrowOffset moves every arrow toward the cell.
		graphics.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 4, gridX + offset + cursorX * cellSize,
				gridY - 22 + arrowOffset + cursorY * cellSize, 3);
		graphics.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 7, gridX + offset + cursorX * cellSize,
				gridY + 20 - arrowOffset + cursorY * cellSize, 3);
		graphics.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 2, gridX + offset + 20 - arrowOffset + cursorX * cellSize,
				gridY + cursorY * cellSize, 3);
		// The prompt is hidden during a reveal, when input is ignored.
		if (!revealing) {
			TextRenderer.bold.drawString(graphics, "Ch\u1ecdn", main.GameCanvas.centerX,
					main.GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1), 2);
		}
	}
}
