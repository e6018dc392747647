/*
 * Shows a scrollable list of store entries from the static shopItems vector, each an InfoPanel
 * with a bundled icon, under a header that holds a contact image, storeContactName and
 * storeContactPhone. The contact image is decoded from imageData when it has bytes; otherwise it
 * is loaded from a resource. Key indices 12 and 13 wrap the selection within the list, and
 * callNumber turns a phone string into a tel: request to the platform. shopItems and imageData are
 * read directly by the constructor, so they have to be set before a screen is built.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import main.GameCanvas;
import main.MainMidlet;

public final class StoreListScreen extends GameCanvasBase {
    public static Vector shopItems = new Vector();
    private int rowHeight;
    /**
     * Y position where the next row goes. Rows start at 110, just below the divider drawn at
     * y=109.
     */
    private int listTop;
    public static String storeContactName;
    public static String storeContactPhone;
    /**
     * Number of bytes of imageData to decode, starting at offset 0.
     */
    public static int imageLength;
    public static byte[] imageData;
    private Image icon;
    
    public StoreListScreen() {
        this.listTop = 110;
        hintText = " ";
        if ( shopItems.size() > 0 ) {
            for ( int i = 0 ; i < shopItems.size() ; ++i ) {
                final ShopItem shopItem = (ShopItem)StoreListScreen.shopItems.elementAt( i );
                final String[] lines = {
                    shopItem.title,
                    shopItem.subtitle,
                    shopItem.detail
                };
                try {
                    // If loading the image or building the row fails, the error is logged and only
                    // that row is skipped.
                    final Image image = Image.createImage( "/k.png" );
                    InfoPanel item = new InfoPanel( lines, image, true, new NoOpAction5( this ), false, false, false, false );
                    item.setBounds( 0, this.listTop, main.GameCanvas.screenWidth, 0 );
                    item.setSize( item.width, item.height );
                    this.addItem( item );
                    // When the first row is built successfully, it becomes the selection, so the
                    // list opens on the top entry.
                    if ( i == 0 ) {
                        this.selectItem( item );
                    }
                    // Rows are stacked with no gap: the next one starts at the bottom of the item
                    // just added.
                    final ListItem current = (ListItem)items.elementAt( items.size() - 1 );
                    this.listTop += current.height;
                }
                catch ( Exception ex ) {
                    ex.printStackTrace();
                    System.out.println( "loi load hinh dowload" );
                }
            }
        }
        // A non-empty imageData supplies the contact image; otherwise the bundled resource is
        // used, and a failed load leaves icon null.
        if ( StoreListScreen.imageData.length > 0 ) {
            this.icon = Image.createImage( StoreListScreen.imageData, 0, StoreListScreen.imageLength );
        }
        else {
            try {
                this.icon = Image.createImage( "/i.png" );
            }
            catch ( Exception ex2 ) {}
        }
        if ( this.rightCommand == null ) {
            this.rightCommand = new MenuItem( "Quay l\u1ea1i", new StoresBackAction( this ) );
        }
        if ( this.leftCommand == null ) {
            this.leftCommand = new MenuItem( "G\u1ecdi", new CallStoreContactAction( this ) );
        }
        // refresh runs after all rows exist so that maxScrollY is measured from the real last row.
        this.refresh();
    }
    
    /**
     * Same calculation as the friend list: maxScrollY lets the last row's bottom scroll into view
     * with 2*padding + 10 pixels to spare, is clamped at 0, and the scroll position is reset to
     * the top.
     */
    public final void refresh() {
        if ( items.size() > 0 ) {
            final ListItem lastItem = (ListItem)items.elementAt( items.size() - 1 );
            maxScrollY = lastItem.top + lastItem.getHeight() - GameCanvas.screenHeight + ( MiscUtil.padding << 1 ) + 10;
            if ( maxScrollY < 0 ) {
                maxScrollY = 0;
            }
            this.targetX = 0;
            this.scrollX = 0;
            this.targetY = 0;
            this.scrollY = 0;
        }
    }
    
    @Override
    public final void paintOverlay( final Graphics g ) {
        g.setColor( 0xffffff );
        g.fillRect( 4, 28, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 49 );
        g.setColor( 0x840c4a );
        g.fillRect( 4, 28, GameCanvas.screenWidth - 8, 31 );
        g.drawImage( ImageCache.buttonBar, 4, 28, 20 );
        g.setColor( 0xe4e4e4 );
        g.fillRect( 4, 28, GameCanvas.screenWidth - 8, 1 );
        g.fillRect( 4, 28, 1, 47 );
        g.fillRect( 4 + GameCanvas.screenWidth - 9, 28, 1, 47 );
        g.setColor( 0xffffff );
        // White frame around the list region, which starts at y=60 and is 103 pixels shorter than
        // the screen.
        g.drawRoundRect( 4, 60, GameCanvas.screenWidth - 9, GameCanvas.screenHeight - 103, 0, 0 );
        // Screens wider than 208 pixels show the full title; others show an abbreviated one.
        if ( main.GameCanvas.screenWidth > 208 ) {
            TextRenderer.label.drawString( g, "Danh s\u00e1ch \u0111\u1ecba ch\u1ec9 \u0111\u1ed5i qu\u00e0", GameCanvas.screenWidth / 2, 34, 2 );
        }
        else {
            TextRenderer.label.drawString( g, "D.s\u00e1ch \u0111.ch\u1ec9 \u0111\u1ed5i qu\u00e0", GameCanvas.screenWidth / 2, 34, 2 );
        }
        g.drawImage( this.icon, 6, 65, 20 );
        // The contact name and phone are placed 20 pixels to the right of the contact image's
        // width.
        TextRenderer.plain.drawString( g, StoreListScreen.storeContactName, 20 + this.icon.getWidth(), 65, 0 );
        TextUtil.drawString( g, StoreListScreen.storeContactPhone, 20 + this.icon.getWidth(), 85, 0 );
        g.setColor( 0 );
        g.fillRect( 4, 109, GameCanvas.screenWidth - 8, 1 );
        // Clip to the list area below the divider, clear any translation, then apply the scroll
        // offset so the stripes move with the rows.
        g.setClip( 4, 110, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 133 );
        g.translate( -g.getTranslateX(), -g.getTranslateY() );
        g.translate( -this.scrollX, -this.scrollY );
        if ( shopItems.size() > 0 ) {
            // The stripe pitch is the selected row's height with no gap, matching the constructor;
            // each stripe is one pixel taller, so neighbouring stripes overlap.
            this.rowHeight = ((ListItem)items.elementAt( this.selectedIndex )).height;
            for ( int i = 0; i < items.size() ; ++i ) {
                if ( i % 2 == 0 ) {
                    g.setColor( 0xe4e4e4 );
                }
                else {
                    g.setColor( 0xffffff );
                }
                g.fillRect( 4, 110 + i * this.rowHeight, GameCanvas.screenWidth - 8, this.rowHeight + 1 );
            }
        }
    }
    
    /**
     * Removes dashes from the number, prefixes tel: and passes the result to
     * MIDlet.platformRequest, so "12-34" becomes "tel:1234". Failures are printed and otherwise
     * ignored.
     */
    public final void callNumber( final String s ) {
        String phoneNumber = stripDashes( s );
        phoneNumber = stripDashes( phoneNumber );
        final String phoneUri = "tel:" + phoneNumber;
        try {
            ( (MIDlet)MainMidlet.getInstance() ).platformRequest( phoneUri );
        }
        catch ( Exception ex ) {
            ex.printStackTrace();
            System.out.println( "loi call" );
        }
    }
    
    /**
     * Copies every character except '-' into a new string; an empty input gives an empty string.
     */
    private static String stripDashes( final String s ) {
        String result = "";
        for ( int i = 0; i < s.length(); ++i ) {
            final char c = s.charAt( i );
            if ( s.charAt( i ) != '-' ) {
                result = result + c;
            }
        }
        return result;
    }
    
    @Override
    public final void handleKeys( final boolean[] keyState, final boolean[] pressedBefore, final int[] prevKeyState ) {
        // Unlike the friend list there is no paging: moving past either end always wraps within
        // the current rows and clears the key so super.handleKeys does not move again.
        if ( !menuOpen & !dialogOpen ) {
            if ( keyState[13] && this.selectedIndex != -1 ) {
                if ( this.selectedIndex < items.size() - 1 ) {
                    final ListItem sel = (ListItem)items.elementAt( this.selectedIndex );
                    // On a middle row, the scroll target is set to the current row's bottom edge
                    // before super.handleKeys handles the same key.
                    this.targetY = sel.top + sel.getHeight() - GameCanvas.centerY + 10;
                }
                else {
                    this.selectedIndex = 0;
                    this.targetY = 0;
                    keyState[13] = false;
                }
            }
            else if ( keyState[12] ) {
                if ( this.selectedIndex > 0 ) {
                    this.targetY = ((ListItem)items.elementAt( this.selectedIndex )).top - GameCanvas.centerY - 10;
                }
                else {
                    this.selectedIndex = items.size() - 1;
                    final ListItem selectedRowItem = (ListItem)items.elementAt( this.selectedIndex );
                    this.targetY = selectedRowItem.top + selectedRowItem.getHeight() - GameCanvas.centerY + 10;
                    keyState[12] = false;
                }
            }
        }
        super.handleKeys( keyState, pressedBefore, prevKeyState );
        // updateScroll runs after the base handler so it uses the final selection and targetY.
        this.updateScroll();
    }
}
