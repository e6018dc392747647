package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

public final class GiftScreen2 extends GameCanvasBase {
    private String[] text1;
    private String[] text2;
    private String[] text3;
    private String[] labels;
    private int page;
    private static Image prizeImage;
    private byte leftAnim;
    private byte rightAnim;
    
    static {
        try {
            if ( GiftScreen2.prizeImage == null ) {
                GiftScreen2.prizeImage = Image.createImage( "/n.png" );
            }
        }
        catch ( Exception ex ) {}
    }
    
    public GiftScreen2() {
        this.text1 = new String[] { "" };
        this.text2 = new String[] { "" };
        this.text3 = new String[] { "" };
        this.labels = new String[] { "Hay qu\u00e1!", "B\u1ea1n \u0111\u00e3 c\u00f3" };
        this.page = 0;
        if ( DailyGiftScreen2.rewards.size() > 0 ) {
            DailyGiftScreen2.rewards.elementAt( 0 );
            final ImageItem item1 = (ImageItem)main.ScreenManager.cachedNames.elementAt( 0 );
            final ImageItem item2 = (ImageItem)main.ScreenManager.cachedNames.elementAt( 1 );
            final ImageItem item3 = (ImageItem)main.ScreenManager.cachedNames.elementAt( 2 );
            this.text1 = TextRenderer.label.wrapText( item1.name, 80 );
            this.text2 = TextRenderer.label.wrapText( item2.name, 80 );
            this.text3 = TextRenderer.label.wrapText( item3.name, 80 );
        }
    }
    
    @Override
    public final void handleKeys( final boolean[] array, final boolean[] array2, final int[] array3 ) {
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
        if ( GameCanvas.keyDown[15] ) {
            GameCanvas.keyDown[15] = false;
            ++this.page;
            this.rightAnim = 2;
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
        TextRenderer.label.drawString( g, "Quay l\u1ea1i", GameCanvas.screenWidth - 4, GameCanvas.screenHeight - 12 - ( TextUtil.lineHeight >> 1 ), 1 );
        TextUtil.drawString( g, ">>", GameCanvas.screenWidth / 2 + 10 + this.rightAnim, GameCanvas.screenHeight - 10 - ( TextUtil.lineHeight >> 1 ), 0 );
        TextUtil.drawString( g, "<<", GameCanvas.screenWidth / 2 - 10 - this.leftAnim, GameCanvas.screenHeight - 10 - ( TextUtil.lineHeight >> 1 ), 1 );
        g.drawImage( ImageCache.gdImages[1], GameCanvas.screenWidth / 2 + 40, 10, 17 );
        g.drawImage( ((ImageItem)main.ScreenManager.cachedNames.elementAt( this.page )).image, GameCanvas.screenWidth / 2 - 10, ImageCache.gdImages[1].getHeight() / 2 - 5, 24 );
        if ( DailyGiftScreen2.rewards.size() > 0 ) {
            for ( int i = 0; i < DailyGiftScreen2.rewards.size(); ++i ) {
                final ItemData2 itemData2 = (ItemData2)DailyGiftScreen2.rewards.elementAt( i );
                if ( this.page == 0 ) {
                    for ( int j = 0; j < itemData2.imageData.length; ++j ) {
                        if ( itemData2.imageData[j] == 1 ) {
                            g.drawImage( GiftScreen2.prizeImage, GameCanvas.screenWidth / 2 + 15 + j / 2 * 50, 46 + j % 2 * 50, 17 );
                        }
                    }
                }
                else if ( this.page == 2 ) {
                    for ( int k = 0; k < this.labels.length; ++k ) {
                        TextRenderer.label.drawString( g, this.labels[k], GameCanvas.screenWidth / 2 + 40, 60 + k * 20, 2 );
                    }
                    TextRenderer.label.drawString( g, itemData2.index + " xu!", GameCanvas.screenWidth / 2 + 40, 100, 2 );
                }
                else {
                    g.drawImage( GiftScreen2.prizeImage, GameCanvas.screenWidth / 2 + 40, 70, 17 );
                    g.drawImage( ImageCache.iconImage, GameCanvas.screenWidth / 2, 70, 17 );
                    g.drawImage( ImageCache.iconImage, GameCanvas.screenWidth / 2 + 80, 70, 17 );
                    TextRenderer.value.drawString( g, itemData2.score + "", GameCanvas.screenWidth / 2 + 40, 80, 2 );
                }
            }
        }
        if ( this.page == 0 ) {
            for ( int l = 0; l < ImageCache.aImages.length; ++l ) {
                g.drawImage( ImageCache.aImages[l], GameCanvas.screenWidth / 2 + 15 + l / 2 * 50, 46 + l % 2 * 50, 17 );
            }
        }
        final String[] pageText = this.page == 0 ? this.text1 : this.page == 1 ? this.text2 : this.text3;
        if ( main.GameCanvas.screenWidth > 208 ) {
            for ( int k2 = 0; k2 < pageText.length; ++k2 ) {
                if ( this.page == 0 ) {
                    TextRenderer.label.drawString( g, this.text1[k2], GameCanvas.screenWidth / 2 + 110, 20 + ImageCache.gdImages[1].getHeight() + k2 * 20, 1 );
                }
                else if ( this.page == 1 ) {
                    TextRenderer.label.drawString( g, this.text2[k2], GameCanvas.screenWidth / 2 + 110, 20 + ImageCache.gdImages[1].getHeight() + k2 * 20, 1 );
                }
                else {
                    TextRenderer.label.drawString( g, this.text3[k2], GameCanvas.screenWidth / 2 + 110, 20 + ImageCache.gdImages[1].getHeight() + k2 * 20, 1 );
                }
            }
        }
        else {
            for ( int l2 = 0; l2 < pageText.length; ++l2 ) {
                if ( this.page == 0 ) {
                    TextRenderer.label.drawString( g, this.text1[l2], GameCanvas.screenWidth / 2 + 70, GameCanvas.screenHeight / 2 + 40 + l2 * 20, 1 );
                }
                else if ( this.page == 1 ) {
                    TextRenderer.label.drawString( g, this.text2[l2], GameCanvas.screenWidth / 2 + 70, GameCanvas.screenHeight / 2 + 40 + l2 * 20, 1 );
                }
                else {
                    TextRenderer.label.drawString( g, this.text3[l2], GameCanvas.screenWidth / 2 + 70, GameCanvas.screenHeight / 2 + 40 + l2 * 20, 1 );
                }
            }
        }
    }
}
