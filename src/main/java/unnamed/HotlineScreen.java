/*
 * Shows a contact panel with a fixed prompt and LoginScreen.infoText under a titled header, all
 * sliding in from beyond the right edge. The constructor picks the background row count from the
 * screen width and calls refresh to reset scrolling. Each tick, handleKeys eases slideX toward its
 * resting x before delegating to the base class. paintAll draws every element at slideX, so the
 * panel and header move together.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HotlineScreen extends GameCanvasBase {
   private int cellWidth;
   private int slideX;
   private int rowCount;

   public HotlineScreen() {
      this.pageIndex = 44;
      // cellWidth serves as the resting x that handleKeys slides slideX toward; slideX starts 40
      // px past the right edge.
      this.cellWidth = 4;
      this.slideX = main.GameCanvas.screenWidth + 40;
      // Wider screens get 3 background rows, narrower ones 5.
      if(main.GameCanvas.screenWidth > 208) {
         this.rowCount = 3;
      } else {
         this.rowCount = 5;
      }

      this.refresh();
      this.rightCommand = new MenuItem("Quay lại", new OpenOptionsMenuAction(this));
   }

   public final void refresh() {
      this.maxScrollX = 4 * main.GameCanvas.screenWidth;
      // This is 182 minus the screen height, and the clamp below wins over the 31 floor: a 208 px
      // screen gives maxScrollY -26, so scrollY ends at -26.
      this.maxScrollY = 104 - main.GameCanvas.screenHeight + 78;
      this.targetX = 0;
      this.scrollX = 0;
      this.targetY = 0;
      this.scrollY = 0;
      if(this.maxScrollX < 0) {
         this.maxScrollX = 0;
      }

      if(this.scrollX < 0) {
         this.scrollX = 0;
      }

      if(this.scrollX > this.maxScrollX) {
         this.scrollX = this.maxScrollX;
      }

      if(this.scrollY < 31) {
         this.scrollY = 31;
      }

      if(this.scrollY > this.maxScrollY) {
         this.scrollY = this.maxScrollY;
      }

   }

   public final void paintAll(Graphics g) {
      HotlineScreen self = this;
      HotlineScreen self0 = this;
      // Panel rows are clipped to the band from y 18 down to 34 px above the bottom.
      g.setClip(0, 18, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight - 52);

      for(int i = 0; i < self0.rowCount; ++i) {
         g.setColor(16777215);
         g.fillRect(self0.slideX, 44 + i * 26, main.GameCanvas.screenWidth - 8, 26);
      }

      TextRenderer.smallText.drawString(g, "Vui lòng gọi \u0111\u01b0\u1eddng d\u00e2y nóng", self0.slideX + 4, 60, 0);
      TextRenderer.smallText.drawString(g, LoginScreen.infoText, self0.slideX + 4, 80, 0);
      // Drops any scroll translation so the header is drawn at fixed screen coordinates.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);
      g.setColor(8653898);
      g.fillRect(self.slideX, 13, main.GameCanvas.screenWidth - 9, 31);
      g.drawImage(ImageCache.buttonBar, self.slideX, 13, 20);
      g.setColor(15000804);
      g.fillRect(self.slideX, 13, main.GameCanvas.screenWidth - 8, 1);
      g.fillRect(self.slideX, 13, 1, 47);
      g.fillRect(self.slideX + main.GameCanvas.screenWidth - 9, 13, 1, 47);
      TextRenderer.largeText.drawString(g, "Liên hệ", self.slideX + main.GameCanvas.screenWidth / 2, 21, 2);
      super.paintAll(g);
   }

   public final void paintBackground(Graphics g) {
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.translate(-this.scrollX, -this.scrollY);
   }

   public final void handleKeys(boolean[] kd, boolean[] ks, int[] pos) {
      HotlineScreen self = this;
      if(self.slideX != self.cellWidth) {
         // Halves the remaining distance each tick, and -1>>1 stays -1, so it lands exactly; on a
         // 176-wide screen slideX goes 216, 110, 57, 30, 17, 10, 7, 5, 4.
         if(self.cellWidth - self.slideX >> 1 == 0) {
            self.slideX = self.cellWidth;
         } else {
            self.slideX += self.cellWidth - self.slideX >> 1;
         }
      }

      super.handleKeys(kd, ks, pos);
   }
}
