/*
 * Builds a paged, scrollable list of friends from the static friends vector, one InfoPanel per
 * FanEntry, and draws a header, a position counter and striped row backgrounds behind it. Paging
 * state (page, maxPage, pageSize, totalCount, pageOffset) is static, so it outlives each screen
 * instance. Moving past the last or first row either wraps within the list, when totalCount fits
 * in one page, or asks NetSender for the next or previous page. main.ScreenManager.isReady carries
 * the paging direction: handleKeys sets it before a request, and the constructor reads it to
 * choose whether to select the first or the last row.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class FriendListScreen extends GameCanvasBase {
    /**
     * Entries of the current page, read as FanEntry by the constructor and openSelected.
     */
    public static Vector friends = new Vector();
    public static int page;
    public static int maxPage;
    public static int pageSize;
    /**
     * True when the list should open on its last row; copied from main.ScreenManager.isReady at
     * construction.
     */
    private boolean fromBottom;
    /**
     * Item height measured in paintOverlay and used to space the stripes.
     */
    private int rowHeight;
    public static int totalCount;
    public static int pageOffset;

    public FriendListScreen() {
        this.fromBottom = false;
        hintText = " ";
        this.fromBottom = main.ScreenManager.isReady;
        // Rows start at y=60, under the 31-pixel header band that begins at y=28. Each row is
        // placed below the previous one at its own height plus 2 pixels, so 40-pixel rows land at
        // 60, 102 and 144.
        int nextY = 60;
        if ( friends.size() > 0 ) {
            for ( int i = 0; i < friends.size() ; i++ ) {
                final FanEntry friend = (FanEntry)friends.elementAt( i );
                InfoPanel item = null;
                // The avatar comes from the shared teamEntries vector, indexed by
                // friend.imageIndex.
                final ImageItem img = (ImageItem)main.ScreenManager.teamEntries.elementAt( friend.imageIndex );
                String rankStr = String.valueOf(friend.rank);
                // A rank of zero or below is shown as "?" instead of the number.
                if ( friend.rank <= 0 ) {
                    rankStr = "?";
                }
                final String[] lines = {
                    "T\u00ean   "        + friend.name ,
                    "H\u1ea1ng   "    + rankStr ,
                    "\u0110i\u1ec3m   " + friend.points
                };
                // If a row's panel cannot be built, the error is logged, the row is skipped and
                // nextY is not advanced for it.
                try {
                    item = new InfoPanel( lines, img.image, true, new NoOpAction( this ), false, false, false, false );
                    item.setBounds( 0, nextY, main.GameCanvas.screenWidth, 0 );
                    item.setSize( item.width, item.height );
                    this.addItem( item );
                    nextY += item.height + 2;
                } catch ( Exception ex ) {
                    ex.printStackTrace();
                    System.out.println( "loi load hinh dowload" );
                }
            }
            // refresh zeroes the scroll position, so it has to run before the bottom-start branch
            // sets targetY.
            this.refresh();
            // After a previous-page request, the last row is selected and the scroll target puts
            // that row's top 10 pixels below the vertical centre.
            if ( this.fromBottom ) {
                this.selectItem( (ListItem)items.elementAt( friends.size() - 1 ) );
                this.targetY = ((ListItem)items.elementAt( this.selectedIndex )).top - GameCanvas.centerY - 10;
            }
            else {
                this.selectItem( (ListItem)items.elementAt( 0 ) );
            }
        }
        // The left Menu command is added only when the right command was also unset.
        if ( this.rightCommand == null ) {
            this.rightCommand = new MenuItem( "Quay l\u1ea1i", new FriendsBackAction( this ) );
            if ( this.leftCommand == null ) {
                this.leftCommand = new MenuItem( "Menu", new FriendMenuAction( this ) );
            }
        }
    }
    
    /**
     * Sends a remove-friend request for the FanEntry at the current selection, found at the same
     * index in friends.
     */
    public final void openSelected() {
        final FanEntry friendEntry = (FanEntry)friends.elementAt( this.selectedIndex );
        NetSender.removeFriend( friendEntry.id );
    }
    
    /**
     * Recomputes maxScrollY so the last row's bottom can scroll into view with 2*padding + 10
     * pixels to spare, then jumps back to the top. For example, last row top 300, height 40,
     * screen height 320 and padding 4 give 300+40-320+8+10 = 38. A short list gives a negative
     * value, which is clamped to 0.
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
        // The header band is drawn only when there is at least one friend.
        if ( friends.size() > 0 ) {
            g.setColor( 0x840c4a );
            g.fillRect( 4, 28, GameCanvas.screenWidth - 8, 31 );
            g.drawImage( ImageCache.buttonBar, 4, 28, 20 );
            g.setColor( 0xe4e4e4 );
            g.fillRect( 4, 28, GameCanvas.screenWidth - 8, 1 );
            g.fillRect( 4, 28, 1, 47 );
            g.fillRect( 4 + GameCanvas.screenWidth - 9, 28, 1, 47 );
        }
        // With an empty list, a centred notice box replaces the title.
        if ( friends.size() <= 0 ) {
            g.setColor( 0xe698c1 );
            g.fillRect( 4, GameCanvas.screenHeight / 2 - 10, GameCanvas.screenWidth - 8, 40 );
            g.setColor( 0xffffff );
            g.drawRoundRect( 4, GameCanvas.screenHeight / 2 - 10, GameCanvas.screenWidth - 8, 40, 0, 0 );
            TextRenderer.plain.drawString( g, "Ch\u01b0a c\u00f3 danh s\u00e1ch b\u1ea1n b\u00e8", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 2 );
        }
        else if ( main.GameCanvas.screenWidth > 208 ) {
            TextRenderer.label.drawString( g, "Danh s\u00e1ch b\u1ea1n b\u00e8", GameCanvas.screenWidth / 2, 34, 2 );
            // The counter shows the absolute position across pages. The integers are summed before
            // the "/" is appended, so pageOffset 20 and selectedIndex 4 show 25/totalCount.
            TextRenderer.label.drawString( g, pageOffset + this.selectedIndex + 1 + "/" + totalCount, GameCanvas.screenWidth - 20, 34, 1 );
        }
        else {
            TextRenderer.label.drawString( g, "Danh s\u00e1ch", 50, 34, 0 );
            TextRenderer.label.drawString( g, pageOffset + this.selectedIndex + 1 + "/" + totalCount, GameCanvas.screenWidth - 20, 34, 1 );
        }
        // Clip to the list area below the header, clear any current translation, then apply the
        // scroll offset so the stripes scroll with the rows.
        g.setClip( 0, 60, GameCanvas.screenWidth, GameCanvas.screenHeight - 103 );
        g.translate( -g.getTranslateX(), -g.getTranslateY() );
        g.translate( -this.scrollX, -this.scrollY );
        if ( friends.size() > 0 ) {
            // The stripe pitch is the first item's height plus the same 2-pixel gap the
            // constructor uses, so it assumes all rows are the same height.
            this.rowHeight = ((ListItem)items.elementAt( 0 )).height;
            for ( int i = 0; i < items.size(); ++i ) {
                if ( i % 2 == 0 ) {
                    g.setColor( 0xe4e4e4 );
                }
                else {
                    g.setColor( 0xffffff );
                }
                g.fillRect( 4, 60 + i * (this.rowHeight + 2), GameCanvas.screenWidth - 8, this.rowHeight + 2 );
            }
        }
    }
    
    @Override
    public final void handleKeys( final boolean[] keyState, final boolean[] pressedBefore, final int[] prevKeyState ) {
        // Navigation is ignored while a menu or dialog is open; tickDialog and the base handler
        // still run below.
        if ( !menuOpen & !dialogOpen ) {
            // Key index 13 with a selection on a middle row aims the scroll at the current row's
            // bottom edge before super.handleKeys processes the same key.
            if ( keyState[13] && this.selectedIndex != -1 ) {
                if ( this.selectedIndex < items.size() - 1 ) {
                    final ListItem sel = (ListItem)items.elementAt( this.selectedIndex );
                    this.targetY = sel.top + sel.getHeight() - GameCanvas.centerY + 10;
                }
                else if ( totalCount <= pageSize ) {
                    this.selectedIndex = 0;
                    this.targetY = 0;
                    keyState[13] = false;
                }
                else {
                    // past the last row: request the next page from the server
                    this.fromBottom = false;
                    // Clearing isReady makes a FriendListScreen built afterwards select its first
                    // row.
                    main.ScreenManager.isReady = this.fromBottom;
                    // Pages are 1-based and wrap, so page 1 follows maxPage.
                    if ( page < maxPage ) {
                        ++page;
                    }
                    else {
                        page = 1;
                    }
                    NetSender.requestFriendList( page );
                }
            }
            else if ( keyState[12] ) {
                if ( this.selectedIndex > 0 ) {
                    this.targetY = ((ListItem)items.elementAt( this.selectedIndex )).top - GameCanvas.centerY - 10;
                }
                else if ( totalCount <= pageSize ) {
                    this.selectedIndex = items.size() - 1;
                    final ListItem selectedRowItem = (ListItem)items.elementAt( this.selectedIndex );
                    this.targetY = selectedRowItem.top + selectedRowItem.getHeight() - GameCanvas.centerY + 10;
                    keyState[12] = false;
                }
                else {
                    // before the first row: request the previous page from the server
                    this.fromBottom = true;
                    // Setting isReady makes a FriendListScreen built afterwards open on its last
                    // row.
                    main.ScreenManager.isReady = this.fromBottom;
                    // Going back from page 1 wraps round to maxPage.
                    if ( page > 1 ) {
                        --page;
                    }
                    else {
                        page = maxPage;
                    }
                    NetSender.requestFriendList( page );
                }
            }
        }
        // updateScroll runs last so it sees the targetY chosen above and any selection change made
        // by super.handleKeys.
        tickDialog();
        super.handleKeys( keyState, pressedBefore, prevKeyState );
        this.updateScroll();
    }
}
