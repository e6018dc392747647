/*
 * Shows a daily-gift panel that slides in from the right, with a highlight bar that steps between
 * three sections while the scroll follows that bar. The constructor places the panel past the
 * right edge, puts the bar on the first section and sets the scroll range through refresh.
 * paintOverlay draws the panel at currentX in scrolled coordinates, fills it from the shared
 * rewards vector and the first three ScreenManager.prizeEntries, then pins a title bar. handleKeys
 * eases the scroll, slides the panel, and only after the panel lands moves the bar and reads keys
 * 13 and 12.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

public final class DailyRewardsScreen extends GameCanvasBase {
	
   /**
    * Section 0 to 2 under the highlight bar; handleKeys keeps it paired with targetRowY as 0 with
    * 44, 1 with 174 and 2 with 278.
    */
   int selectedRow;
   /**
    * Y the highlight bar, drawn at pageIndex + 3, is heading for; pageIndex closes half the gap to
    * it on each tick.
    */
   private int targetRowY;
   /**
    * currentX is the panel's left edge in every draw call and slides toward this value of 4.
    */
   private int targetPanelX;
   private int currentX;
   private int maxOffset;
   /**
    * Scratch fields, overwritten for each reward in paintOverlay with the first three characters
    * of reward.index, left-padded with "0".
    */
   private String hundredsDigit = "";
   private String tensDigit = "";
   private String unitsDigit = "";
   /**
    * Shared across instances and read on every paint; holds DailyGiftRecord entries, and nothing
    * reward-specific is drawn while it is empty.
    */
   public static Vector rewards = new Vector();
   private String valueText = "";
   
   public DailyRewardsScreen() {
      int[] slotOrder = new int[]{0, 1, 2, 3};
      this.pageIndex = 44;
      this.targetRowY = 44;
      this.targetPanelX = 4;
      // With screenWidth 240 the panel starts at 280 and, halving the gap each tick, reaches 4
      // after nine ticks (142, 73, 38, 21, 12, 8, 6, 5, 4).
      this.currentX = GameCanvas.screenWidth + 40;
      // maxOffset is still 0 here, so this assigns only when the screen is shorter than 47 px,
      // leaving it negative.
      if(this.maxOffset > GameCanvas.screenHeight - 47) {
         this.maxOffset = GameCanvas.screenHeight - 47;
      }
      // Sets maxScrollY and the starting scroll before the first paint.
      this.refresh();
      // The soft-key commands carry empty labels; paintOverlay draws the "Quay lại" and "Xem"
      // texts itself.
      this.rightCommand = new MenuItem("", new RewardsBackAction(this));
      this.leftCommand = new MenuItem("", new ShowRewardAction(this));
      this.centerCommand = new MenuItem("", new ShowRewardAltAction(this));
   }

   public final void paintOverlay(Graphics graphics) {
      // Drawn before the clip and scroll translation below, so the labels stay fixed at the bottom
      // corners.
      TextRenderer.largeText.drawString(graphics, "Quay lại", GameCanvas.screenWidth - 4, GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1), 1);
      TextRenderer.largeText.drawString(graphics, "Xem", 4, GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1), 0);
      graphics.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 50);
      // Clear any earlier translation, then shift by the scroll offset so everything after this is
      // laid out in page coordinates.
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.translate(-this.scrollX, -this.scrollY);
      graphics.setColor(16777215);
      // White block for the first section, y 44 to 174.
      graphics.fillRect(this.currentX, 44, GameCanvas.screenWidth - 8, 130);

      int i;
      // Bands of 104 px from y 174 alternate two fills.
      for(i = 0; i < 10; ++i) {
         if(i % 2 == 0) {
            graphics.setColor(15000804);
         } else {
            graphics.setColor(16777215);
         }

         graphics.fillRect(this.currentX, 174 + i * 104, GameCanvas.screenWidth - 8, 104);
      }

      // Separators at y 278, 382, 486 and 590; the first marks the top of the third section.
      for(i = 0; i < 4; ++i) {
         graphics.setColor(10068129);
         graphics.fillRect(this.currentX, 278 + i * 104, GameCanvas.screenWidth - 8, 1);
      }

      // Dark header strips at the top of each of the three sections.
      graphics.setColor(4802889);
      graphics.fillRect(this.currentX + 2, 176, GameCanvas.screenWidth - 12, 24);
      graphics.fillRect(this.currentX + 2, 280, GameCanvas.screenWidth - 12, 24);
      graphics.fillRect(this.currentX + 2, 46, GameCanvas.screenWidth - 12, 24);
      graphics.setColor(15112385);
      // Highlight strip at the animated pageIndex, so it glides between the section headers as
      // pageIndex moves.
      graphics.fillRect(this.currentX + 2, this.pageIndex + 3, GameCanvas.screenWidth - 12, 24);
      graphics.setColor(10068129);
      graphics.fillRect(this.currentX, 44, GameCanvas.screenWidth - 8, 1);
      graphics.fillRect(this.currentX, 174, GameCanvas.screenWidth - 8, 1);
      // Screens wider than 208 px place the four slots at centre ±28 and ±86, narrower ones at ±20
      // and ±60; the -4 cancels the panel's 4-px left margin, and anchor 17 (HCENTER|TOP) centres
      // each image on that x.
      if(GameCanvas.screenWidth > 208) {
         // Left to right the slots show aImages[0], [1], [2], [3].
         graphics.drawImage(ImageCache.aImages[1], this.currentX + GameCanvas.screenWidth / 2 - 28 - 4, 100, 17);
         graphics.drawImage(ImageCache.aImages[0], this.currentX + GameCanvas.screenWidth / 2 - 86 - 4, 100, 17);
         graphics.drawImage(ImageCache.aImages[3], this.currentX + GameCanvas.screenWidth / 2 + 86 - 4, 100, 17);
         graphics.drawImage(ImageCache.aImages[2], this.currentX + GameCanvas.screenWidth / 2 + 28 - 4, 100, 17);
         // Each slot first gets okImages[1]; the reward loop overlays okImages[0] where a slot is
         // flagged.
         graphics.drawImage(ImageCache.okImages[1], this.currentX + GameCanvas.screenWidth / 2 - 28 - 4, 150, 17);
         graphics.drawImage(ImageCache.okImages[1], this.currentX + GameCanvas.screenWidth / 2 - 86 - 4, 150, 17);
         graphics.drawImage(ImageCache.okImages[1], this.currentX + GameCanvas.screenWidth / 2 + 86 - 4, 150, 17);
         graphics.drawImage(ImageCache.okImages[1], this.currentX + GameCanvas.screenWidth / 2 + 28 - 4, 150, 17);
      } else {
         graphics.drawImage(ImageCache.aImages[1], this.currentX + GameCanvas.screenWidth / 2 - 20 - 4, 100, 17);
         graphics.drawImage(ImageCache.aImages[0], this.currentX + GameCanvas.screenWidth / 2 - 60 - 4, 100, 17);
         graphics.drawImage(ImageCache.aImages[3], this.currentX + GameCanvas.screenWidth / 2 + 60 - 4, 100, 17);
         graphics.drawImage(ImageCache.aImages[2], this.currentX + GameCanvas.screenWidth / 2 + 20 - 4, 100, 17);
         graphics.drawImage(ImageCache.okImages[1], this.currentX + GameCanvas.screenWidth / 2 - 20 - 4, 150, 17);
         graphics.drawImage(ImageCache.okImages[1], this.currentX + GameCanvas.screenWidth / 2 - 60 - 4, 150, 17);
         graphics.drawImage(ImageCache.okImages[1], this.currentX + GameCanvas.screenWidth / 2 + 60 - 4, 150, 17);
         graphics.drawImage(ImageCache.okImages[1], this.currentX + GameCanvas.screenWidth / 2 + 20 - 4, 150, 17);
      }

      // The reward content and title bar are drawn only when rewards is non-empty; otherwise
      // paintOverlay returns with the scroll translation and reduced clip still set.
      if(rewards.size() > 0) {
         // Every draw in this loop uses fixed coordinates that do not depend on i, so each later
         // reward paints over the one before it.
         for(i = 0; i < rewards.size(); ++i) {
            DailyGiftRecord reward = (DailyGiftRecord)rewards.elementAt(i);
            // split the value into up to three single digits
            this.valueText = (new StringBuffer(String.valueOf(reward.index))).toString();
            if(this.valueText.length() <= 1) {
               this.unitsDigit = this.valueText;
               this.hundredsDigit = "0";
               this.tensDigit = "0";
            } else if(this.valueText.length() < 3 && this.valueText.length() >= 2) {
               this.tensDigit = this.valueText.substring(0, 1);
               this.unitsDigit = this.valueText.substring(1, 2);
               this.hundredsDigit = "0";
            } else if(this.valueText.length() >= 3) {
               this.hundredsDigit = this.valueText.substring(0, 1);
               this.tensDigit = this.valueText.substring(1, 2);
               this.unitsDigit = this.valueText.substring(2, 3);
            }

            // reward.score is centred in the 30-px box drawn at y 223; the three digits sit in the
            // boxes at y 323, spaced 35 px apart.
            TextRenderer.smallText.drawString(graphics, (new StringBuffer(String.valueOf(reward.score))).toString(), this.currentX - 4 + GameCanvas.screenWidth / 2 + 2, 231, 2);
            TextRenderer.smallText.drawString(graphics, this.hundredsDigit, this.currentX - 4 + GameCanvas.screenWidth / 2 - 35, 330, 2);
            TextRenderer.smallText.drawString(graphics, this.tensDigit, this.currentX + GameCanvas.screenWidth / 2 - 4, 330, 2);
            TextRenderer.smallText.drawString(graphics, this.unitsDigit, this.currentX + GameCanvas.screenWidth / 2 - 4 + 35, 330, 2);
            // imageData[k] == 1 marks slot k, counted left to right in the same order as
            // aImages[k], by drawing okImages[0] over its okImages[1]; imageData needs at least
            // four entries.
            if(GameCanvas.screenWidth > 208) {
               if(reward.imageData[1] == 1) {
                  graphics.drawImage(ImageCache.okImages[0], this.currentX + GameCanvas.screenWidth / 2 - 28 - 4, 150, 17);
               }

               if(reward.imageData[0] == 1) {
                  graphics.drawImage(ImageCache.okImages[0], this.currentX + GameCanvas.screenWidth / 2 - 86 - 4, 150, 17);
               }

               if(reward.imageData[3] == 1) {
                  graphics.drawImage(ImageCache.okImages[0], this.currentX + GameCanvas.screenWidth / 2 + 86 - 4, 150, 17);
               }

               if(reward.imageData[2] == 1) {
                  graphics.drawImage(ImageCache.okImages[0], this.currentX + GameCanvas.screenWidth / 2 + 28 - 4, 150, 17);
               }
            } else {
               if(reward.imageData[1] == 1) {
                  graphics.drawImage(ImageCache.okImages[0], this.currentX + GameCanvas.screenWidth / 2 - 20 - 4, 150, 17);
               }

               if(reward.imageData[0] == 1) {
                  graphics.drawImage(ImageCache.okImages[0], this.currentX + GameCanvas.screenWidth / 2 - 60 - 4, 150, 17);
               }

               if(reward.imageData[3] == 1) {
                  graphics.drawImage(ImageCache.okImages[0], this.currentX + GameCanvas.screenWidth / 2 + 60 - 4, 150, 17);
               }

               if(reward.imageData[2] == 1) {
                  graphics.drawImage(ImageCache.okImages[0], this.currentX + GameCanvas.screenWidth / 2 + 20 - 4, 150, 17);
               }
            }

            // Needs at least three entries in ScreenManager.prizeEntries; each name heads one
            // section, drawn in large text on the header strip and again with TextUtil 20 px
            // lower.
            ImageItem firstEntry = (ImageItem)ScreenManager.prizeEntries.elementAt(0);
            ImageItem secondEntry = (ImageItem)ScreenManager.prizeEntries.elementAt(1);
            ImageItem thirdEntry = (ImageItem)ScreenManager.prizeEntries.elementAt(2);
            TextRenderer.largeText.drawString(graphics, firstEntry.name, this.currentX + GameCanvas.screenWidth / 2 - 4, 50, 2);
            TextUtil.drawString(graphics, firstEntry.name, this.currentX + GameCanvas.screenWidth / 2 - 4, 70, 2);
            TextRenderer.largeText.drawString(graphics, secondEntry.name, this.currentX - 4 + GameCanvas.screenWidth / 2, 180, 2);
            TextUtil.drawString(graphics, secondEntry.name, this.currentX + GameCanvas.screenWidth / 2 - 4, 200, 2);
            TextRenderer.largeText.drawString(graphics, thirdEntry.name, this.currentX - 4 + GameCanvas.screenWidth / 2, 284, 2);
            TextUtil.drawString(graphics, thirdEntry.name, this.currentX + GameCanvas.screenWidth / 2 - 4, 304, 2);
            // Anchor 10 is VCENTER|RIGHT and 6 is VCENTER|LEFT, so the two icons flank the 30-px
            // score box with a 10-px gap on each side.
            graphics.drawImage(ImageCache.iconImage, this.currentX - 4 + GameCanvas.screenWidth / 2 - 25, 239, 10);
            graphics.drawImage(ImageCache.iconImage, this.currentX - 4 + GameCanvas.screenWidth / 2 + 25, 239, 6);
            graphics.setColor(0);
            // Zero arc sizes make these plain 30×30 squares.
            graphics.drawRoundRect(this.currentX - 4 + GameCanvas.screenWidth / 2 - 15, 223, 30, 30, 0, 0);
            graphics.drawRoundRect(this.currentX - 4 + GameCanvas.screenWidth / 2 - 15, 323, 30, 30, 0, 0);
            graphics.drawRoundRect(this.currentX - 4 + GameCanvas.screenWidth / 2 + 20, 323, 30, 30, 0, 0);
            graphics.drawRoundRect(this.currentX - 4 + GameCanvas.screenWidth / 2 - 50, 323, 30, 30, 0, 0);
         }

         // Back to screen coordinates with a full clip, so the title bar stays at the top whatever
         // the scroll, while still following currentX as the panel slides.
         graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
         graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
         graphics.setColor(8653898);
         graphics.fillRect(this.currentX, 13, GameCanvas.screenWidth - 9, 31);
         graphics.drawImage(ImageCache.buttonBar, this.currentX, 13, 20);
         graphics.setColor(15000804);
         graphics.fillRect(this.currentX, 13, GameCanvas.screenWidth - 8, 1);
         graphics.fillRect(this.currentX, 13, 1, 70);
         graphics.fillRect(this.currentX + GameCanvas.screenWidth - 9, 13, 1, 70);
         TextRenderer.largeText.drawString(graphics, "Quà tặng mỗi ngày", this.currentX + GameCanvas.screenWidth / 2 - 4, 19, 2);
      }
   }
   
   public final void refresh() {
      // Page height 390 plus 26; for example screenHeight 320 gives maxScrollY 96.
      this.maxScrollY = 390 - GameCanvas.screenHeight + 26;
      this.targetX = this.scrollX = this.targetY = this.scrollY = 0;
      // maxScrollX is not set here; only a negative value is raised to 0.
      if(this.maxScrollX < 0) {
    	  this.maxScrollX = 0;
      }

      if(this.scrollX < 0) {
    	  this.scrollX = 0;
      }

      if(this.scrollX > this.maxScrollX) {
    	  this.scrollX = this.maxScrollX;
      }

      // A floor of 52 that the next cap can lower: with screenHeight 400, maxScrollY is 16, so
      // scrollY goes 0, then 52, then 16.
      if(this.scrollY < 52) {
    	  this.scrollY = 52;
      }

      if(this.scrollY > this.maxScrollY) {
    	  this.scrollY = this.maxScrollY;
      }

   }

   public final void handleKeys(boolean[] pressed, boolean[] released, int[] codes) {
      // ease the scroll position towards the target
      if(this.scrollX != this.targetX || this.scrollY != this.targetY) {
         // Each tick adds four times the gap to a 1/16 accumulator, moving a quarter of the gap
         // and carrying the rest: a gap of 100 moves 25 at once, while a gap of 3 adds 12 and
         // moves 0, then reaches 24, moves 1 and keeps 8, so small gaps still close.
         this.stepX = this.targetX - this.scrollX << 2;
         this.stepY = this.targetY - this.scrollY << 2;
         this.fracX += this.stepX;
         this.scrollX += this.fracX >> 4;
         // With >> this is floor division, so a negative gap carries its remainder the same way:
         // -400 moves -25 and leaves 0.
         this.fracX &= 15;
         this.fracY += this.stepY;
         this.scrollY += this.fracY >> 4;
         this.fracY &= 15;
         if(this.scrollX < 0) {
            this.scrollX = 0;
         }

         if(this.scrollX > this.maxScrollX) {
            this.scrollX = this.maxScrollX;
         }

         if(this.scrollY < 0) {
            this.scrollY = 0;
         }

         if(this.scrollY > this.maxScrollY) {
            this.scrollY = this.maxScrollY;
         }

         if(this.maxScrollY < 0) {
            this.maxScrollY = 0;
         }

         if(this.targetY > this.maxScrollY) {
            this.targetY = this.maxScrollY;
         }
      }

      // targetX is negative, so the clamp at 0 holds scrollX there; targetY aims to show the
      // highlight bar 60 px above mid-screen, e.g. pageIndex 278 on a 320-px screen aims at 178,
      // which the ease caps at maxScrollY.
      this.targetX = 0 - GameCanvas.screenWidth / 2;
      this.targetY = this.pageIndex - GameCanvas.screenHeight / 2 + 60;
      if(this.currentX != this.targetPanelX) {
         // For a gap of +1, >>1 gives 0, so snap rather than stall; a gap of -1 gives -1 and still
         // moves.
         if(this.targetPanelX - this.currentX >> 1 == 0) {
            this.currentX = this.targetPanelX;
         } else {
            this.currentX += this.targetPanelX - this.currentX >> 1;
         }
      }

      // The bar moves and keys are read only once the panel has landed.
      if(this.currentX == this.targetPanelX) {
         if(this.pageIndex != this.targetRowY) {
            if(this.targetRowY - this.pageIndex >> 1 == 0) {
               this.pageIndex = this.targetRowY;
            } else {
               this.pageIndex += this.targetRowY - this.pageIndex >> 1;
            }
         }

         // Keys are taken only with no menu or dialog open and the bar at rest, and each one is
         // cleared from GameCanvas.keyDown, so one press moves one section.
         if(!this.menuOpen && !this.dialogOpen && this.pageIndex == this.targetRowY) {
            if(GameCanvas.keyDown[13]) {
               GameCanvas.keyDown[13] = false;
               // Section tops are 44, 174 (44 + 130) and 278 (174 + 104): from 0 the step is +130,
               // from 1 it is +104, and from 2 it wraps to 44.
               ++this.selectedRow;
               if(this.selectedRow > 2) {
                  this.selectedRow = 0;
                  this.targetRowY = 44;
               } else if(this.selectedRow != 2) {
                  this.targetRowY += 130;
               } else {
                  this.targetRowY += 104;
               }
            } else if(GameCanvas.keyDown[12]) {
               GameCanvas.keyDown[12] = false;
               // The reverse: from 0 it wraps to 278, from 2 it steps -104 to 174, and from 1 it
               // steps -130 to 44.
               --this.selectedRow;
               if(this.selectedRow < 0) {
                  this.selectedRow = 2;
                  this.targetRowY = 278;
               } else if(this.selectedRow == 1) {
                  this.targetRowY -= 104;
               } else {
                  this.targetRowY -= 130;
               }
            }
         }
      }

      // Runs on every tick, even while the panel is still sliding in.
      this.tickDialog();
      super.handleKeys(pressed, released, codes);
   }
}
