/*
 * Shows the outcome of a daily gift: two fixed message lines, a prize line picked by prizeType,
 * and two images. After a short delay it clears DailyGiftScreen.revealing and requests the
 * collection from NetSender. The delay is counted in paintOverlay calls, so its length depends on
 * how often the screen repaints.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class GiftResultScreen extends GameCanvasBase {
    private String[] messages;
    /**
     * 0 shows coins as an amount and 1 or 2 show fixed prize text; any other value draws no prize
     * line.
     */
    public int prizeType;
    public int coins;
    /**
     * Counts paint calls up to 50. The request fires only on the 49th call and never again,
     * because the counter stops at 50.
     */
    private int frames;
    
    public GiftResultScreen() {
        this.messages = new String[] { "Hay qu\u00e1!", "B\u1ea1n \u0111\u00e3 c\u00f3" };
        this.frames = 0;
    }
    
    @Override
    public final void paintOverlay( final Graphics g ) {
        g.drawImage( ImageCache.gdImages[0], GameCanvas.screenWidth / 2 - 40, GameCanvas.screenHeight / 2, 3 );
        g.drawImage( ((ImageItem)main.ScreenManager.prizeEntries.elementAt( 3 )).image, GameCanvas.screenWidth / 2 + 40, GameCanvas.screenHeight / 2 + 60, 3 );
        for ( int i = 0; i < this.messages.length; ++i ) {
            TextRenderer.label.drawString( g, this.messages[i], GameCanvas.screenWidth / 2 - 40, GameCanvas.screenHeight / 2 + i * 20 - 24, 2 );
        }
        if ( this.prizeType == 0 ) {
            TextRenderer.label.drawString( g, this.coins + " xu!", GameCanvas.screenWidth / 2 - 40, GameCanvas.screenHeight / 2 + 20 - 4, 2 );
        }
        else if ( this.prizeType == 1 ) {
            TextRenderer.label.drawString( g, "1 tr\u00e1i b\u00f3ng", GameCanvas.screenWidth / 2 - 40, GameCanvas.screenHeight / 2 + 20 - 4, 2 );
        }
        else if ( this.prizeType == 2 ) {
            TextRenderer.label.drawString( g, "1 chi\u1ebfc \u00e1o", GameCanvas.screenWidth / 2 - 40, GameCanvas.screenHeight / 2 + 20 - 4, 2 );
        }
        if ( this.frames < 50 ) {
            ++this.frames;
            if ( this.frames == 49 ) {
                DailyGiftScreen.revealing = false;
                NetSender.requestCollectionAfterPrize();
            }
        }
    }
}
