/*
 * Browses three prize pages: key indices 15 and 14 cycle through them, and key index 18 leaves for
 * a new MainMenuScreen. The constructor wraps the names of the first three prizeEntries once.
 * paintExtras draws the current page's image and wrapped text, plus details from each
 * DailyGiftRecord in DailyRewardsScreen.rewards. handleKeys changes the page and also decays the
 * two arrow offsets that paintExtras uses to nudge the arrows.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

public final class PrizeScreen extends GameCanvasBase {
    private String[] firstPrizeLines;
    private String[] secondPrizeLines;
    private String[] thirdPrizeLines;
    private String[] labels;
    private int page;
    /**
     * Shared by all instances and loaded once in the static block; it stays null if loading fails,
     * because the exception is swallowed.
     */
    private static Image prizeImage;
    private byte leftAnim;
    private byte rightAnim;
    
    static {
        try {
            if ( PrizeScreen.prizeImage == null ) {
                PrizeScreen.prizeImage = Image.createImage( "/n.png" );
            }
        }
        catch ( Exception ex ) {}
    }
    
    public PrizeScreen() {
        // Each page's text starts as a single empty line and keeps it when there are no rewards.
        this.firstPrizeLines = new String[] { "" };
        this.secondPrizeLines = new String[] { "" };
        this.thirdPrizeLines = new String[] { "" };
        this.labels = new String[] { "Hay qu\u00e1!", "B\u1ea1n \u0111\u00e3 c\u00f3" };
        this.page = 0;
        // Prize names are wrapped only when at least one reward record exists, and in that case
        // prizeEntries needs at least three entries.
        if ( DailyRewardsScreen.rewards.size() > 0 ) {
            DailyRewardsScreen.rewards.elementAt( 0 );
            final ImageItem firstPrize = (ImageItem)main.ScreenManager.prizeEntries.elementAt( 0 );
            final ImageItem secondPrize = (ImageItem)main.ScreenManager.prizeEntries.elementAt( 1 );
            final ImageItem thirdPrize = (ImageItem)main.ScreenManager.prizeEntries.elementAt( 2 );
            this.firstPrizeLines = TextRenderer.label.wrapText( firstPrize.name, 80 );
            this.secondPrizeLines = TextRenderer.label.wrapText( secondPrize.name, 80 );
            this.thirdPrizeLines = TextRenderer.label.wrapText( thirdPrize.name, 80 );
        }
    }
    
    @Override
    public final void handleKeys( final boolean[] array, final boolean[] heldFlags, final int[] typedCodes ) {
        // Each call moves both arrow offsets one step toward 0, so a value of 2 shifts an arrow
        // for two calls.
        if ( this.leftAnim > 0 ) {
            --this.leftAnim;
        }
        else {
            this.leftAnim = 0;
        }
        if ( this.rightAnim > 0 ) {
            --this.rightAnim;
        }
        else {
            this.rightAnim = 0;
        }
        // The key flag is cleared in GameCanvas.keyDown so one press changes the page only once.
        if ( GameCanvas.keyDown[15] ) {
            GameCanvas.keyDown[15] = false;
            ++this.page;
            this.rightAnim = 2;
            // Pages wrap in both directions: moving forward from 2 gives 0, and moving back from 0
            // gives 2.
            if ( this.page > 2 ) {
                this.page = 0;
            }
        }
        else if ( GameCanvas.keyDown[14] ) {
            GameCanvas.keyDown[14] = false;
            --this.page;
            this.leftAnim = 2;
            if ( this.page < 0 ) {
                this.page = 2;
            }
        }
        else if ( GameCanvas.keyDown[18] ) {
            GameCanvas.keyDown[18] = false;
            main.ScreenManager.instance.showScreen( new MainMenuScreen(), true, true );
        }
    }
    
    @Override
    protected final void paintExtras( final Graphics g ) {
        // Bottom bar: the back label at the right edge, with >> and << on either side of centre,
        // each pushed outward by its animation offset.
        TextRenderer.label.drawString( g, "Quay l\u1ea1i", GameCanvas.screenWidth - 4, GameCanvas.screenHeight - 12 - ( TextUtil.lineHeight >> 1 ), 1 );
        TextUtil.drawString( g, ">>", GameCanvas.screenWidth / 2 + 10 + this.rightAnim, GameCanvas.screenHeight - 10 - ( TextUtil.lineHeight >> 1 ), 0 );
        TextUtil.drawString( g, "<<", GameCanvas.screenWidth / 2 - 10 - this.leftAnim, GameCanvas.screenHeight - 10 - ( TextUtil.lineHeight >> 1 ), 1 );
        // Anchor 17 centres the banner horizontally at its top edge; anchor 24 right-aligns the
        // page's prize image at x = centre - 10.
        g.drawImage( ImageCache.gdImages[1], GameCanvas.screenWidth / 2 + 40, 10, 17 );
        g.drawImage( ((ImageItem)main.ScreenManager.prizeEntries.elementAt( this.page )).image, GameCanvas.screenWidth / 2 - 10, ImageCache.gdImages[1].getHeight() / 2 - 5, 24 );
        if ( DailyRewardsScreen.rewards.size() > 0 ) {
            // Every record draws at the same positions, so when there are several records, later
            // ones paint over earlier ones.
            for ( int i = 0; i < DailyRewardsScreen.rewards.size(); ++i ) {
                final DailyGiftRecord rewardData = (DailyGiftRecord)DailyRewardsScreen.rewards.elementAt( i );
                if ( this.page == 0 ) {
                    // On page 0, each imageData slot equal to 1 gets prizeImage in a two-row grid,
                    // column j/2 and row j%2, 50 pixels apart. For example, j=3 lands at x =
                    // centre + 65, y = 96.
                    for ( int j = 0; j < rewardData.imageData.length; ++j ) {
                        if ( rewardData.imageData[j] == 1 ) {
                            g.drawImage( PrizeScreen.prizeImage, GameCanvas.screenWidth / 2 + 15 + j / 2 * 50, 46 + j % 2 * 50, 17 );
                        }
                    }
                }
                else if ( this.page == 2 ) {
                    for ( int k = 0; k < this.labels.length; ++k ) {
                        TextRenderer.label.drawString( g, this.labels[k], GameCanvas.screenWidth / 2 + 40, 60 + k * 20, 2 );
                    }
                    TextRenderer.label.drawString( g, rewardData.index + " xu!", GameCanvas.screenWidth / 2 + 40, 100, 2 );
                }
                else {
                    // Page 1 shows prizeImage between two iconImage copies, with the record's
                    // score below it.
                    g.drawImage( PrizeScreen.prizeImage, GameCanvas.screenWidth / 2 + 40, 70, 17 );
                    g.drawImage( ImageCache.iconImage, GameCanvas.screenWidth / 2, 70, 17 );
                    g.drawImage( ImageCache.iconImage, GameCanvas.screenWidth / 2 + 80, 70, 17 );
                    TextRenderer.value.drawString( g, rewardData.score + "", GameCanvas.screenWidth / 2 + 40, 80, 2 );
                }
            }
        }
        // On page 0 the aImages fill the same grid slots afterwards, so they are drawn on top of
        // any prizeImage there.
        if ( this.page == 0 ) {
            for ( int l = 0; l < ImageCache.aImages.length; ++l ) {
                g.drawImage( ImageCache.aImages[l], GameCanvas.screenWidth / 2 + 15 + l / 2 * 50, 46 + l % 2 * 50, 17 );
            }
        }
        // Picks the wrapped text for the page; the loops below index the matching array for the
        // same page, so the loop bound fits.
        final String[] pageText = this.page == 0 ? this.firstPrizeLines : this.page == 1 ? this.secondPrizeLines : this.thirdPrizeLines;
        // On screens wider than 208 pixels the text starts 20 pixels below the banner at x =
        // centre + 110; on narrower ones it starts 40 pixels below mid-height at x = centre + 70.
        if ( main.GameCanvas.screenWidth > 208 ) {
            for ( int lineIndex = 0; lineIndex < pageText.length; ++lineIndex ) {
                if ( this.page == 0 ) {
                    TextRenderer.label.drawString( g, this.firstPrizeLines[lineIndex], GameCanvas.screenWidth / 2 + 110, 20 + ImageCache.gdImages[1].getHeight() + lineIndex * 20, 1 );
                }
                else if ( this.page == 1 ) {
                    TextRenderer.label.drawString( g, this.secondPrizeLines[lineIndex], GameCanvas.screenWidth / 2 + 110, 20 + ImageCache.gdImages[1].getHeight() + lineIndex * 20, 1 );
                }
                else {
                    TextRenderer.label.drawString( g, this.thirdPrizeLines[lineIndex], GameCanvas.screenWidth / 2 + 110, 20 + ImageCache.gdImages[1].getHeight() + lineIndex * 20, 1 );
                }
            }
        }
        else {
            for ( int lineIndex = 0; lineIndex < pageText.length; ++lineIndex ) {
                if ( this.page == 0 ) {
                    TextRenderer.label.drawString( g, this.firstPrizeLines[lineIndex], GameCanvas.screenWidth / 2 + 70, GameCanvas.screenHeight / 2 + 40 + lineIndex * 20, 1 );
                }
                else if ( this.page == 1 ) {
                    TextRenderer.label.drawString( g, this.secondPrizeLines[lineIndex], GameCanvas.screenWidth / 2 + 70, GameCanvas.screenHeight / 2 + 40 + lineIndex * 20, 1 );
                }
                else {
                    TextRenderer.label.drawString( g, this.thirdPrizeLines[lineIndex], GameCanvas.screenWidth / 2 + 70, GameCanvas.screenHeight / 2 + 40 + lineIndex * 20, 1 );
                }
            }
        }
    }
}
