/*
 * Builds a scrollable store list from the shared shopItems vector, one InfoPanel per item stacked
 * from y 45, each showing the name, subtitle, a price line and an image. The constructor creates
 * the panels, sets the scroll range through refresh, and selects the first or last panel depending
 * on ScreenManager.isVisible. paintOverlay pins a title with a position counter and draws stripes
 * behind the scrolled panels. handleKeys adds wrap-around before the base class's selection and
 * scroll handling and marks only the selected panel as scrolling.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.ScreenManager;

public final class ShopListScreen extends GameCanvasBase {
   
   public static Vector shopItems = new Vector();
   /**
    * Copied from ScreenManager.isVisible at construction; true starts the selection on the last
    * panel.
    */
   private boolean soundEnabled = false;
   /**
    * Height of the first panel, used for every stripe in paintOverlay.
    */
   private int itemHeight;

   public ShopListScreen() {
      this.hintText = " ";
      this.name = "store";
      this.soundEnabled = ScreenManager.isVisible;
      // Running y for the next panel, starting under the 45-px header and growing by each added
      // panel's height.
      int size = 45;
      InfoPanel infoPanel;
      if (!shopItems.isEmpty()) {
		for (int i = 0; i < shopItems.size(); i++) {
			ShopItem shopItem = (ShopItem) shopItems.elementAt(i);
			// Only non-zero amounts are appended: shirts 2 and coins 500 give "Giá:   2 cái áo 500
			// xu ".
			String price = "Giá:   ";
			if (shopItem.shirts > 0)
				price = price + shopItem.shirts + " cái áo ";
			if (shopItem.balls > 0)
				price = price + shopItem.balls + " quả bóng ";
			if (shopItem.coins > 0)
				price = price + shopItem.coins + " xu ";
			if (shopItem.gold > 0)
				price = price + shopItem.gold + " lượng";
			String[] lbls = { shopItem.name, shopItem.subtitle, price };
			try {
				Image img = null;
				// Uses the item's own image bytes when there are any, else the bundled /i.png
				// resource.
				if (shopItem.imageData.length > 0)
					img = Image.createImage(shopItem.imageData, 0,
							shopItem.imageData.length);
				else
					img = Image.createImage("/i.png");
				infoPanel = new InfoPanel(lbls, img, true, new ShopViewAction(
						this), shopItem.price, true, false);
				infoPanel.setBounds(0, size, GameCanvas.screenWidth, 0);
				infoPanel.setSize(infoPanel.width, infoPanel.height);
				addItem(infoPanel);
				if (i == 0)
					selectItem(infoPanel);
				// Reads back the panel just added as the last element of items to advance the y
				// for the next one.
				ListItem item = (ListItem) items.elementAt(items.size() - 1);
				size += item.height;
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("loi load hinh soteeeeeeeeeee");
			}
		}

		refresh();
		// When starting on the last panel, targetY scrolls so its top sits 10 px below centerY.
		if (!this.soundEnabled) {
			selectItem((ListItem) items.elementAt(0));
		} else {
			selectItem((ListItem) items.elementAt(items.size() - 1));
			targetY = ((ListItem) items.elementAt(selectedIndex)).top
					- GameCanvas.centerY - 10;
		}
      }

		rightCommand = new MenuItem("Quay lại", new GoBackAction(this));
		leftCommand = new MenuItem("Xem", new ShopViewAction(this));
		centerCommand = new MenuItem(" ",
				new NoOpAction(this));
   }

   public final void refresh() {
      if(!items.isEmpty()) {
         ListItem lastItem = (ListItem)items.elementAt(items.size() - 1);
         // The range ends where the last panel's bottom, plus twice MiscUtil.padding and 10 px,
         // fits on screen; lists shorter than the screen get 0.
         this.maxScrollY = lastItem.top + lastItem.getHeight() - GameCanvas.screenHeight + (MiscUtil.padding << 1) + 10;
         if(this.maxScrollY < 0) {
            this.maxScrollY = 0;
         }

         this.targetX = this.scrollX = this.targetY = this.scrollY = 0;
      }
   }

   public final void paintOverlay(Graphics graphics) {
      if(shopItems.size() > 0) {
      	graphics.setColor(8653898);
      	graphics.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
      	graphics.drawImage(ImageCache.buttonBar, 4, 13, 20);
      	graphics.setColor(15000804);
      	graphics.fillRect(4, 13, GameCanvas.screenWidth - 8, 1);
      	graphics.fillRect(4, 13, 1, 70);
      	graphics.fillRect(4 + GameCanvas.screenWidth - 9, 13, 1, 70);
      }

		if (GameCanvas.screenWidth > 208) {
			TextRenderer.largeText.drawString(graphics, "Cửa hàng",
					GameCanvas.screenWidth / 2, 19, 2);
			// The counter is 1-based, e.g. "3/5" for selectedIndex 2 of five items; both width
			// branches draw the same text.
			TextRenderer.largeText.drawString(graphics, (selectedIndex + 1)
					+ "/" + shopItems.size(), GameCanvas.screenWidth - 20, 19, 1);
		} else {
			TextRenderer.largeText.drawString(graphics, "Cửa hàng",
					GameCanvas.screenWidth / 2, 19, 2);
			TextRenderer.largeText.drawString(graphics, (selectedIndex + 1)
					+ "/" + shopItems.size(), GameCanvas.screenWidth - 20, 19, 1);
		}

      // The clip keeps the panels below the 45-px header and above the bottom 43 px.
      graphics.setClip(4, 45, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 88);
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.translate(-this.scrollX, -this.scrollY);
      if(shopItems.size() > 0) {
         this.itemHeight = ((ListItem)items.elementAt(0)).height;

         for(int i = 0; i < items.size(); ++i) {
            if(i % 2 == 0) {
               graphics.setColor(15000804);
            } else {
               graphics.setColor(16777215);
            }

            // Stripes assume every panel has the first panel's height.
            graphics.fillRect(4, 45 + i * this.itemHeight + 2, GameCanvas.screenWidth - 8, this.itemHeight + 2);
         }
      }

   }

   public final void handleKeys(boolean[] pressed, boolean[] released, int[] codes) {
      // & evaluates both operands but gives the same result as && here.
      if(!this.menuOpen & !this.dialogOpen) {
         // Before the last panel, key 13 stays set for super.handleKeys, and targetY aims to put
         // the current panel's bottom 10 px above centerY.
         if(pressed[13] && this.selectedIndex != -1) {
            if(this.selectedIndex < items.size() - 1) {
               this.targetY = ((ListItem)items.elementAt(this.selectedIndex)).top + ((ListItem)items.elementAt(this.selectedIndex)).getHeight() - GameCanvas.centerY + 10;
            } else {
               // wrap around to the first item
               this.selectedIndex = 0;
               this.targetY = 0;
               // Clearing the key after the wrap keeps super.handleKeys from acting on this same
               // press.
               pressed[13] = false;
            }
         } else if(pressed[12] && this.selectedIndex != -1) {
            if(this.selectedIndex > 0) {
               // Before a step back, targetY aims to put the current panel's top 10 px above
               // centerY.
               this.targetY = ((ListItem)items.elementAt(this.selectedIndex)).top - GameCanvas.centerY - 10;
            } else {
               // wrap around to the last item
               this.selectedIndex = items.size() - 1;
               this.targetY = ((ListItem)items.elementAt(this.selectedIndex)).top + ((ListItem)items.elementAt(this.selectedIndex)).getHeight() - GameCanvas.centerY + 10;
               // Cleared for the same reason as the forward wrap.
               pressed[12] = false;
            }
         }

         if(items.size() > 0) {
            for(int i = 0; i < items.size(); ++i) {
               // The cast holds because the constructor adds only InfoPanels; only the panel at
               // selectedIndex gets scrolling set to true.
               InfoPanel panel = (InfoPanel)items.elementAt(i);
               if(this.selectedIndex == i) {
                  panel.scrolling = true;
               } else {
                  panel.scrolling = false;
               }
            }
         }
      }

      // The order is tickDialog, then the base key handling, then updateScroll on every tick.
      this.tickDialog();
      super.handleKeys(pressed, released, codes);
      this.updateScroll();
   }
}
