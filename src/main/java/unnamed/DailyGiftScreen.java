package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DailyGiftScreen extends Screen {
	private int cursorX;
	private int cursorY;
	private int gridY = main.Device.height / 2 - 60;
	private int frame;
	private int arrowOffset;
	private int openedGift = -1;
	private int gridTargetX;
	private int gridX;
	public static boolean revealing;
	public static Vector gifts = new Vector();
	private int[][] giftIds;
	private int gridSize;
	private int cellSize;
	private static Image giftImage;

	static {
		try {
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
		title = "Qu\u00e0 t\u1eb7ng m\u1ed7i ng\u00e0y";
		gridX = main.Device.width + 40;
		gridTargetX = main.Device.width / 2 - 60;
		leftButton = new SoftButton("Xem", new GiftViewAction(this));
		if (rightButton == null) {
			rightButton = new SoftButton("Quay l\u1ea1i", new GiftBackAction(this));
		}
		if (main.Device.width > 208) {
			cellSize = 40;
			return;
		}
		gridY += 10;
	}

	public final void update(boolean[] pressed, boolean[] released, int[] pointer) {
		frame = (frame + 1) % 100;
		if (frame % 2 == 0) {
			arrowOffset++;
			if (arrowOffset > 3) {
				arrowOffset = 0;
			}
		}
		// Move the cursor over the 4x4 grid, wrapping at the edges
		if (!revealing && !Screen.dialogVisible && !Screen.popupVisible) {
			if (main.Device.keys[15]) {
				main.Device.keys[15] = false;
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
			} else if (main.Device.keys[14]) {
				main.Device.keys[14] = false;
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
			} else if (main.Device.keys[13]) {
				main.Device.keys[13] = false;
				if (cursorY < 3) {
					cursorY++;
				} else {
					cursorY = 0;
				}
			} else if (main.Device.keys[12]) {
				main.Device.keys[12] = false;
				if (cursorY > 0) {
					cursorY--;
				} else {
					cursorY = 3;
				}
			} else if (main.Device.keys[16]) {
				openedGift = giftIds[cursorX][cursorY];
				Requests.openGift();
				main.Device.keys[16] = false;
			}
		}
		if (gridX != gridTargetX) {
			if (gridTargetX - gridX >> 1 == 0) {
				gridX = gridTargetX;
			} else {
				gridX += gridTargetX - gridX >> 1;
			}
		}
		Screen.tick();
		super.update(pressed, released, pointer);
	}

	public final void paintContent(Graphics graphics) {
		int offset = 10;
		if (main.Device.width > 208) {
			offset = 0;
		}
		for (int column = 0; column < gridSize; column++) {
			for (int row = 0; row < gridSize; row++) {
				if (openedGift != giftIds[column][row]) {
					graphics.drawImage(((ItemSprite) main.Game.sprites.elementAt(4)).image,
							gridX + offset + column * cellSize, gridY + row * cellSize, 3);
				}
			}
		}
		if (gifts.size() > 0) {
			for (int index = 0; index < gifts.size(); index++) {
				gifts.elementAt(index);
				if (revealing) {
					graphics.drawImage(giftImage, gridX + offset + cursorX * cellSize,
							main.Device.height / 2 - 62 + cursorY * cellSize, 3);
					Fonts.number.drawString(graphics, String.valueOf(0), gridX + offset + cursorX * cellSize,
							main.Device.height / 2 - 70 + cursorY * cellSize, 2);
				}
			}
		}
		// Four animated arrows around the selected cell
		graphics.drawRegion(Images.arrowImage, 0, 0, 8, 11, 0, gridX + offset - 20 + arrowOffset + cursorX * cellSize,
				gridY + cursorY * cellSize, 3);
		graphics.drawRegion(Images.arrowImage, 0, 0, 8, 11, 4, gridX + offset + cursorX * cellSize,
				gridY - 22 + arrowOffset + cursorY * cellSize, 3);
		graphics.drawRegion(Images.arrowImage, 0, 0, 8, 11, 7, gridX + offset + cursorX * cellSize,
				gridY + 20 - arrowOffset + cursorY * cellSize, 3);
		graphics.drawRegion(Images.arrowImage, 0, 0, 8, 11, 2, gridX + offset + 20 - arrowOffset + cursorX * cellSize,
				gridY + cursorY * cellSize, 3);
		if (!revealing) {
			Fonts.bold.drawString(graphics, "Ch\u1ecdn", main.Device.centerX,
					main.Device.height - 12 - (Layout.softkeyHeight >> 1), 2);
		}
	}
}
