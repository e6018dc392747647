/*
 * Builds a scrolling list with one panel per entry in the shared fans vector, showing the team's
 * name and image with the entry's rank and fan count. The constructor stacks the panels down from
 * y 45 and calls refresh to reset scrolling. paintOverlay draws the title bar and the striped row
 * backgrounds in the clipped, scrolled list area. handleKeys aims the scroll at the selected row,
 * then passes the keys to the base class and calls updateScroll.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

///////////////////////////////////////////////////////
////         MÀN HÌNH BẢNG XẾP HẠNG FAN HÂM MỘ   /////
////////////////////////////////////////////////////

public final class FanRankScreen extends GameCanvasBase {
    
    
    /**
     * Shared by every instance and read when a screen is built or painted; each element's
     * teamIndex is an index into ScreenManager.teamEntries.
     */
    public static Vector fans = new Vector();
    private int rowHeight;
    
    
    public FanRankScreen() 
    {
        // Each added panel moves this down by its height plus a 2 pixel gap, so 40 pixel panels
        // start at 45, 87 and 129.
        int nextY = 45;
        this.hintText = " ";
        if(fans.size()>0) 
        {
            for(int j = 0; j < fans.size(); j++) 
            {
                FanEntry f = (FanEntry) fans.elementAt(j);
                ImageItem t = (ImageItem) ScreenManager.teamEntries.elementAt(f.teamIndex);
                String[] a = {new StringBuffer().append("Tên   ").append(t.name).toString(),
                                    new StringBuffer().append("Hạng   ").append(f.rank).toString(),
                                        new StringBuffer().append("Fan hâm mộ   ").append(f.fanCount).toString()};
                
                // A failing entry is logged and skipped without moving nextY.
                try 
                {
                    InfoPanel p = new InfoPanel(a, t.image, true, new NoOpAction3(this), false, false, false,false);
                    p.setBounds(0, nextY, GameCanvas.screenWidth, 0);
                    p.setSize(p.width,p.height);
                    addItem(p);
                    if(j == 0) 
                    {
                        selectItem(p);
                    }
                    nextY+=p.height+2;

                }
                catch(Exception e) 
                {
                    e.printStackTrace();
                    System.out.println("loi load hinh dowload");
                }
            }
        } 
        
        this.refresh();
        this.rightCommand = new MenuItem("Quay lại", new GoBackAction(this));

    }
    
    
    
    public final void refresh() 
    {
        if (items.size() > 0) 
        {
            ListItem lastItem = (ListItem)items.elementAt(items.size() - 1);
            // For example, a last panel bottom of 500 with screenHeight 320 and padding 4 gives
            // 500-320+8+10 = 198; a short list clamps to 0, and the view returns to the top.
            this.maxScrollY = lastItem.top + lastItem.getHeight() -GameCanvas.screenHeight + (MiscUtil.padding << 1) + 10;
            if(this.targetY <= 0) 
                this.targetY = 0;
            if(this.maxScrollY < 0) 
                this.maxScrollY = 0;
            this.targetX = 0;
            this.scrollX = 0;
            this.targetY = 0;
            this.scrollY = 0;
        }
    }
    
    public final void paintOverlay(Graphics g) {
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        g.drawImage(ImageCache.buttonBar, 4, 13, 20);
        g.setColor(0xe4e4e4);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(4, 13, 1, 70);
        g.fillRect(4+GameCanvas.screenWidth - 9, 13, 1, 70);
        if(GameCanvas.screenWidth>208)
            TextRenderer.headerFont.drawString(g, "Xếp hạng fan hâm mộ", GameCanvas.screenWidth/2, 19, 2);
        else TextRenderer.headerFont.drawString(g, "X.hạng fan hâm mộ", GameCanvas.screenWidth/2, 19, 2);
        // The clip and the translation reset let the stripes scroll with the panels below the
        // header.
        g.setClip(4,45,GameCanvas.screenWidth-8,GameCanvas.screenHeight-88);
        g.translate(-g.getTranslateX(),-g.getTranslateY());
        g.translate(-this.scrollX,-this.scrollY);
        
        if(fans.size()>0) 
        {
            // Every stripe uses the first panel's height, which matches the constructor's layout
            // when all panels are equally tall.
            rowHeight = ((ListItem)items.elementAt(0)).height;
            for (int i = 0; i < items.size(); i++) 
            {
                if(i%2 ==0) 
                {
                    g.setColor(0xe4e4e4);
                } else g.setColor(0xffffff);
                g.fillRect(4, 45+i*(rowHeight+2), GameCanvas.screenWidth-8, rowHeight+2);
            }
        }
    }
    
    
    
    public final void handleKeys(boolean[] k, boolean[] bkeyRepeated, int[] keyRepeated) 
    {
        if(!menuOpen & !dialogOpen) 
        {
            if(k[13] && selectedIndex!=-1) 
            {
                if(selectedIndex<items.size()-1) 
                {
                    ListItem _item = (ListItem)items.elementAt(selectedIndex);
                    // This leaves the panel's bottom 10 pixels above the vertical centre; top 300,
                    // height 40 and centerY 160 give 190.
                    targetY = _item.top+_item.getHeight()-GameCanvas.centerY+10;
                } else 
                {
                    selectedIndex = 0;
                    targetY =0;
                    // Clearing the key keeps the base class from also acting on the wrapped press.
                    k[13] = false; 
                }
            } else
            if(k[12] && selectedIndex!=-1) 
            {
                if(selectedIndex>0) 
                {
                    ListItem _item = (ListItem)items.elementAt(selectedIndex);
                    // This leaves the panel's top 10 pixels below the vertical centre.
                    targetY = _item.top-GameCanvas.centerY-10;
                } else 
                {
                    // From the first row it wraps to the last and scrolls to that row's bottom.
                    selectedIndex = items.size()-1;
                    ListItem _item = (ListItem)items.elementAt(selectedIndex);
                    targetY = _item.top+_item.getHeight()-GameCanvas.centerY+10;
                    k[12] = false;    
                }
            }
        }
        super.handleKeys(k, bkeyRepeated, keyRepeated);
        updateScroll();
    }
}
