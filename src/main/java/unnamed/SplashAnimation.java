/*
 * Splash sequence kept in static state: two banner images slide into place over a tiled
 * background, then the game leaves the splash. The constructor must run first, since it sets the
 * start and target positions that update and paint read. Each update moves both banners. Once both
 * have settled and 30 settled updates have passed, it finalises the screen size, initialises the
 * screen manager and sets screenState to 1.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class SplashAnimation {
	private static int frameCounter = 0;
	private static int bottomY;
	private static int topY;
	private static int bottomStep;
	private static int topStep;
	private static int bottomTargetY;
	private static int topTargetY;

	static {
		int[] steps = {2, 4, 8};
	}

	public SplashAnimation() {
		topTargetY = main.GameCanvas.screenHeight / 2 - 40;
		bottomTargetY = main.GameCanvas.screenHeight / 2 + main.GameCanvas.screenHeight / 4;
		bottomY = main.GameCanvas.screenHeight + 40;
		topY = -2;
	}

	public static void paint(Graphics graphics) {
		// Tile the background over the whole screen
		for (int x = main.GameCanvas.screenWidth % 322; x < main.GameCanvas.screenWidth + 322; x += 322) {
			for (int y = main.GameCanvas.screenHeight % 119; y < main.GameCanvas.screenHeight + 119; y += 119) {
				graphics.drawImage(ImageCache.bkImages[0], main.GameCanvas.screenWidth - x, main.GameCanvas.screenHeight - y, 20);
			}
		}
		for (int x = main.GameCanvas.screenWidth % 156; x < main.GameCanvas.screenWidth + 156; x += 156) {
			graphics.drawImage(ImageCache.bkImages[1], main.GameCanvas.screenWidth - x, main.GameCanvas.screenHeight, 36);
		}
		graphics.drawImage(ImageCache.bannerImages[0], main.GameCanvas.centerX, topY, 3);
		graphics.drawImage(ImageCache.bannerImages[1], main.GameCanvas.screenWidth / 2, bottomY, 17);
	}

	public static void update() {
		main.GameCanvas.updateHeight();
		topStep = abs((topTargetY - topY) / 2);
		// Each banner moves half its remaining gap while that half is at least 2, then snaps; at
		// height 320 the bottom banner runs 360, 300, 270, 255, 248, 244, 242, 240.
		if ((bottomStep = abs((bottomY - bottomTargetY) / 2)) / 2 > 0) {
			bottomY -= bottomStep;
		} else {
			bottomY = bottomTargetY;
		}
		if ((topStep = abs((topTargetY - topY) / 2)) / 2 > 0) {
			topY += topStep;
		} else {
			topY = topTargetY;
		}
		// Once both images are in place, wait 30 frames before leaving the splash
		if (topY == topTargetY && bottomY == bottomTargetY && ++frameCounter >= 30) {
			// frameCounter only advances while both banners are settled, because && skips it
			// otherwise. The height is re-read from the canvas before the layout and screen
			// manager setup use it.
			main.GameCanvas.screenHeight = ((Displayable) main.GameCanvas.getInstance()).getHeight();
			main.GameCanvas.recalcLayout();
			main.GameCanvas.clearKeyDown();
			main.ScreenManager.getInstance().initialize(main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);
			main.GameCanvas.screenState = 1;
		}
	}

	private static int abs(int value) {
		if (value < 0) {
			return -value;
		}
		return value;
	}
}
