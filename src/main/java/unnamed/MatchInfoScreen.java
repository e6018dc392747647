/*
 * Shows the info text of the first entry in the shared matches vector as wrapped lines on striped
 * 26-px rows, in a panel that slides in from the right. The constructor wraps that text once, and
 * refresh sets the scroll range from the line count. handleKeys eases the scroll toward a selected
 * line and steps that line with keys 13 and 12. paintAll draws the rows in scrolled coordinates,
 * then pins a title bar on top, or draws only a placeholder message when there are no matches.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class MatchInfoScreen extends GameCanvasBase {
   /**
    * Wrapped to screenWidth - 40 from the first match's info; left unassigned when matches or that
    * info is empty.
    */
   private String[] lines;
   /**
    * Current line; targetRowY follows it as 44 + selectedLine * 26.
    */
   private int selectedLine;
   private int targetRowY;
   private int targetPanelX;
   private int currentX;
   /**
    * Shared across instances; holds Match entries, and only element 0 is read.
    */
   public static Vector matches = new Vector();
   public MatchInfoScreen() {
	   String info;
      // info is read only when matches is non-empty, and empty text is not wrapped.
      if(matches.size() > 0 && (info = ((Match)matches.elementAt(0)).info).length() > 0) {
         this.lines = TextRenderer.plainText.wrapText(info, GameCanvas.screenWidth - 40);
      }

      this.pageIndex = 44;
      this.targetRowY = 44;
      this.targetPanelX = 4;
      // Starts 40 px past the right edge and slides to targetPanelX in handleKeys.
      this.currentX = GameCanvas.screenWidth + 40;
      this.refresh();
      this.rightCommand = new MenuItem("Quay lại", new MatchInfoBackAction(this));
   }

   public final void refresh() {
      if(matches.size() > 0) {
         this.maxScrollX = 4 * GameCanvas.screenWidth;
         // Rows start at y 44 and are 26 px tall; e.g. 10 lines on a 320-px screen give 260 - 320
         // + 78 = 18.
         this.maxScrollY = this.lines.length * 26 - GameCanvas.screenHeight + 78;
         this.targetX = this.scrollX = this.targetY = this.scrollY = 0;
         if(this.maxScrollX < 0) {
            this.maxScrollX = 0;
         }

         if(this.scrollX < 0) {
            this.scrollX = 0;
         }

         if(this.scrollX > this.maxScrollX) {
            this.scrollX = this.maxScrollX;
         }

         // A floor of 31 that the next cap can lower, so in the 10-line example scrollY ends at
         // 18.
         if(this.scrollY < 31) {
            this.scrollY = 31;
         }

         if(this.scrollY > this.maxScrollY) {
            this.scrollY = this.maxScrollY;
         }

      }
   }

   public final void paintAll(Graphics graphics) {
      // The clip leaves out the top 18 px and the bottom 34 px of the screen.
      graphics.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
      this.paintBackground(graphics);
      int i;
      if(matches.size() > 0) {
         for(i = 0; i < this.lines.length; ++i) {
            if(i % 2 == 0) {
               graphics.setColor(16777215);
            } else {
               graphics.setColor(15000804);
            }

            graphics.fillRect(this.currentX, 44 + i * 26, GameCanvas.screenWidth - 8, 26);
         }

         // Two more separators than lines, starting at y 18, so the last one falls at 44 + lines *
         // 26, under the final row.
         for(i = 0; i < this.lines.length + 2; ++i) {
            graphics.setColor(10068129);
            graphics.fillRect(this.currentX, 18 + i * 26, GameCanvas.screenWidth - 8, 1);
         }

         for(i = 0; i < this.lines.length; ++i) {
            // Text sits 9 px in from the panel edge and 6 px below each row top.
            TextRenderer.plainText.drawString(graphics, this.lines[i], this.currentX + 9, 44 + i * 26 + 6, 0);
         }
      }
      // Back to screen coordinates and a full clip, so the title bar stays pinned at the top.
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
      if(matches.size() > 0) {
         graphics.setColor(8653898);
         graphics.fillRect(this.currentX, 13, GameCanvas.screenWidth - 9, 31);
         graphics.drawImage(ImageCache.buttonBar, this.currentX, 13, 20);
         graphics.setColor(15000804);
         graphics.fillRect(this.currentX, 13, GameCanvas.screenWidth - 8, 1);
         graphics.fillRect(this.currentX, 13, 1, 47);
         graphics.fillRect(this.currentX + GameCanvas.screenWidth - 9, 13, 1, 47);
         TextRenderer.largeText.drawString(graphics, "Thông tin trận đấu", this.currentX + GameCanvas.screenWidth / 2, 19, 2);
      } else {
         // This branch runs only when matches is empty, so the test always holds and the
         // placeholder is centred on screen with no scroll applied.
         if(matches.size() == 0 || ((Match)matches.elementAt(0)).info.length() <= 0) {
            graphics.setColor(15112385);
            graphics.fillRect(0, GameCanvas.screenHeight / 2 - 10, GameCanvas.screenWidth, 40);
            TextRenderer.largeText.drawString(graphics, "Chưa có thông tin", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 2);
         }
      }
      super.paintAll(graphics);
   }

   public final void paintBackground(Graphics graphics) {
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      // Clears any earlier translation before applying the scroll, so repeated calls do not stack
      // offsets.
      graphics.translate(-this.scrollX, -this.scrollY);
   }

   public final void handleKeys(boolean[] pressed, boolean[] released, int[] codes) {
      // ease the scroll position towards the target
      if(this.scrollX != this.targetX || this.scrollY != this.targetY) {
         this.stepX = this.targetX - this.scrollX << 2;
         this.stepY = this.targetY - this.scrollY << 2;
         this.fracX += this.stepX;
         this.scrollX += this.fracX >> 4;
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

      this.targetX = 0 - GameCanvas.screenWidth / 2;
      // pageIndex is never drawn; it only steers targetY so the selected line's row scrolls toward
      // mid-screen.
      this.targetY = this.pageIndex - GameCanvas.screenHeight / 2;
      if(this.currentX != this.targetPanelX) {
         if(this.targetPanelX - this.currentX >> 1 == 0) {
            this.currentX = this.targetPanelX;
         } else {
            this.currentX += this.targetPanelX - this.currentX >> 1;
         }
      }

      // Unlike the rewards screen, lines move and keys are read even while the panel is still
      // sliding in.
      if(matches.size() > 0) {
         if(this.pageIndex != this.targetRowY) {
            if(this.targetRowY - this.pageIndex >> 1 == 0) {
               this.pageIndex = this.targetRowY;
            } else {
               this.pageIndex += this.targetRowY - this.pageIndex >> 1;
            }
         }

         if(!this.dialogOpen && !this.menuOpen && this.pageIndex == this.targetRowY) {
            if(GameCanvas.keyDown[13]) {
               GameCanvas.keyDown[13] = false;
               ++this.selectedLine;
               if(this.selectedLine > this.lines.length - 1) {
                  this.selectedLine = 0;
                  this.targetRowY = 44;
               } else {
                  this.targetRowY += 26;
               }
            } else if(GameCanvas.keyDown[12]) {
               GameCanvas.keyDown[12] = false;
               --this.selectedLine;
               if(this.selectedLine < 0) {
                  this.selectedLine = this.lines.length - 1;
                  this.targetRowY = (this.lines.length - 1) * 26 + 44;
               } else {
                  this.targetRowY -= 26;
               }
            }
         }
      }

      super.handleKeys(pressed, released, codes);
   }
}
