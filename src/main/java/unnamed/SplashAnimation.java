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
		topTargetY = main.Device.height / 2 - 40;
		bottomTargetY = main.Device.height / 2 + main.Device.height / 4;
		bottomY = main.Device.height + 40;
		topY = -2;
	}

	public static void paint(Graphics graphics) {
		// Tile the background over the whole screen
		for (int x = main.Device.width % 322; x < main.Device.width + 322; x += 322) {
			for (int y = main.Device.height % 119; y < main.Device.height + 119; y += 119) {
				graphics.drawImage(Images.backgroundTiles[0], main.Device.width - x, main.Device.height - y, 20);
			}
		}
		for (int x = main.Device.width % 156; x < main.Device.width + 156; x += 156) {
			graphics.drawImage(Images.backgroundTiles[1], main.Device.width - x, main.Device.height, 36);
		}
		graphics.drawImage(Images.splashImages[0], main.Device.centerX, topY, 3);
		graphics.drawImage(Images.splashImages[1], main.Device.width / 2, bottomY, 17);
	}

	public static void update() {
		main.Device.updateKeys();
		topStep = abs((topTargetY - topY) / 2);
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
			main.Device.height = ((Displayable) main.Device.getCanvas()).getHeight();
			main.Device.initLayout();
			main.Device.clearKeys();
			main.Game.getInstance().onSizeChanged(main.Device.width, main.Device.height);
			main.Device.state = 1;
		}
	}

	private static int abs(int value) {
		if (value < 0) {
			return -value;
		}
		return value;
	}
}
