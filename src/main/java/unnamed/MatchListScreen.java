/*
 * Shows the shared match list as 52 pixel rows from y 44, each with both teams' images and names
 * and the score, or question marks when there is none, under a header with the selected match's
 * time. handleKeys runs each frame. It eases the scroll toward the highlight, slides the whole
 * screen in from the right by halving curX's distance to 4, and glides the highlight bar the same
 * way. Only after the bar arrives do keys 13 and 12 move the selection, with wraparound. paintAll
 * draws from that state, and a static keeps the selected row for the next screen.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

///////////////////////////////////////////////////////
////         MÀN HÌNH DANH SÁCH TRẬN ĐẤU         /////
//////////////////////////////////////////////////
public final class MatchListScreen extends GameCanvasBase 
{

    /**
     * curX is the left edge of everything drawn, so easing it slides the whole screen; arrowPhase
     * (0 to 3) pushes the header arrows apart.
     */
    private int selectedRow, targetHighlightY, targetCurX, curX, arrowPhase, frameCounter;
    public static Vector matches;
    private static int lastSelected;

    public MatchListScreen() 
    {
        selectedRow = lastSelected;
        // pageIndex holds the highlight's current y and starts at its target, so the bar does not
        // glide when the screen opens; row 2 gives 44 + 2*52 = 148.
        targetHighlightY = pageIndex = 0x2c + selectedRow * 0x34;
        targetCurX = 4;
        curX = GameCanvas.screenWidth + 40;
        refresh();
        centerCommand = new MenuItem("", new NoOpAction4(this));
        rightCommand = new MenuItem("Quay lại", new OpenTeamListFromMatchesAction(this));
        leftCommand = new MenuItem("Chọn", new NoOpAltAction(this));
    }

    public final void paintAll(Graphics g) 
    {
        // Row drawing is limited to the band from y 18 down to 34 pixels above the bottom edge.
        g.setClip(0, 0x12, GameCanvas.screenWidth, GameCanvas.screenHeight - 0x34);
        paintBackground(g);
        for(int i = 0; i < matches.size(); i++) 
        {
            if(i % 2 == 0) 
            {
                g.setColor(0xffffff);
            }
            else 
            {
                g.setColor(0xe4e4e4);
            }
            g.fillRect(curX, 0x2c + i * 0x34, GameCanvas.screenWidth - 8, 0x34);
        }

        for(int i = 0; i < matches.size() + 2; i++) 
        {
            g.setColor(0x99a0a1);
            g.fillRect(curX, 0x2c + i * 0x34, GameCanvas.screenWidth - 8, 1);
        }

        g.setColor(0xe698c1);
        // The bar follows pageIndex, not selectedRow, so it glides between rows.
        g.fillRect(curX + 2, pageIndex + 3, GameCanvas.screenWidth - 12, 0x2f);
           
        for(int i = 0; i < matches.size(); i++) 
        {
            Match match = (Match)matches.elementAt(i);
            g.drawImage(((ImageItem) ScreenManager.teamEntries.elementAt(match.homeTeam)).image, curX + 2, 0x3d + i * 0x34, 0x14);
            // Anchor 0x18 is TOP|RIGHT, so the away image ends at curX + screenWidth - 10.
            g.drawImage(((ImageItem) ScreenManager.teamEntries.elementAt(match.awayTeam)).image, curX + 2 + (GameCanvas.screenWidth - 12), 0x3d + i * 0x34, 0x18);
            TextRenderer.teamFont.drawString(g, match.homeName, curX + (GameCanvas.screenWidth / 2 - 16), 0x2f + i * 0x34, 1);
            TextRenderer.teamFont.drawString(g, match.awayName, curX + (GameCanvas.screenWidth / 2 + 8), 0x2f + i * 0x34, 0);
            
            TextRenderer.scoreFont.drawString(g, "-", curX + (GameCanvas.screenWidth / 2 - 4), 0x46 + i * 0x34, 2);
            
            // a negative score means the match has no result yet
            if(match.homeScore >=0 && match.awayScore >= 0) 
            {
                TextRenderer.scoreFont.drawString(g, new StringBuffer().append(match.homeScore).toString(), curX + (GameCanvas.screenWidth / 2 - 16), 0x46 + i * 0x34, 1);
                TextRenderer.scoreFont.drawString(g, new StringBuffer().append(match.awayScore).toString(), curX + (GameCanvas.screenWidth / 2 + 8), 0x46 + i * 0x34, 0);
            } else
             {
                TextRenderer.scoreFont.drawString(g, "?", curX + (GameCanvas.screenWidth / 2 - 16), 0x46 + i * 0x34, 1);
                TextRenderer.scoreFont.drawString(g, "?", curX + (GameCanvas.screenWidth / 2 + 8), 0x46 + i * 0x34, 0);
             }
                      
        }

        // Clearing the translation keeps the header fixed while the rows scroll.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(0x840c4a);
        g.fillRect(curX, 13, GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, curX, 13, 20);
        g.setColor(0xe4e4e4);
        g.fillRect(curX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(curX, 13, 1, 47);
        g.fillRect(curX + GameCanvas.screenWidth - 9, 13, 1, 47);
        TextRenderer.headerFont.drawString(g, "Nhà", curX + (GameCanvas.screenWidth / 2 - 4) - 10, 21, 1);
        TextRenderer.headerFont.drawString(g, "Khách", curX + (GameCanvas.screenWidth / 2 - 4) + 10, 21, 0);
        for(int i = 0; i < matches.size(); i++) 
        {
            Match match = (Match)matches.elementAt(i);
            if(selectedRow == i) 
            {
                TextRenderer.headerFont.drawString(g, new StringBuffer().append(match.time).toString(), curX + 3 + (GameCanvas.screenWidth - 40), 20, 2);
            }
        }

        // The arrows appear only on screens wider than 208; transform 2 mirrors the right one.
        if(GameCanvas.screenWidth > 208) 
        {
            g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 2, curX + (GameCanvas.screenWidth - 26) + arrowPhase, 33, 36);
            g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, curX + (GameCanvas.screenWidth - 56) - arrowPhase, 33, 36);
        }
        
        super.paintAll(g);
        
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        if(!dialogOpen && !menuOpen) 
        {
            g.setColor(0x494949);
            if(GameCanvas.screenWidth > 208) g.fillRect(curX, GameCanvas.screenHeight - 48, GameCanvas.screenWidth - 8, 26);
            else g.fillRect(curX, GameCanvas.screenHeight - 47, GameCanvas.screenWidth - 8, 26);
        }
        g.setColor(0xffffff);
        g.drawRoundRect(curX, 13, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 35, 0, 0);
        
    }

    public final void paintBackground(Graphics g) 
    {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-scrollX, -scrollY);
    }

    public final void refresh() 
    {
        maxScrollX = 4 * GameCanvas.screenWidth;
        // 52 per row plus 91 for header and footer: 10 matches on a 320 pixel screen give 291.
        maxScrollY = matches.size() * 52 - GameCanvas.screenHeight + 91;
        targetX = 0;
        scrollX = 0;
        targetY = 0;
        scrollY = 0;
        if(maxScrollX < 0) maxScrollX = 0;
        if(scrollX < 0) scrollX = 0;
        if(scrollX > maxScrollX) scrollX = maxScrollX;
        // scrollY starts at 31 and is lowered to maxScrollY when that is smaller.
        if(scrollY < 31) scrollY = 0x1f;
        if(scrollY > maxScrollY) scrollY = maxScrollY;
        
    }

    public final void handleKeys(boolean[] bkeyPressed, boolean[] keyPressed, int[] keyRepeated) 
    {
        if(scrollX != targetX || scrollY != targetY) 
        {
            // Fixed point with 4 fraction bits: the gap times 4 is added and its sixteenths are
            // moved, so each frame covers a quarter of the gap; target 100 from 0 moves 25 and
            // leaves fraction 0.
            stepX = targetX - scrollX << 2;
            stepY = targetY - scrollY << 2;
            fracX += stepX;
            scrollX += fracX >> 4;
            fracX &= 0xf;
            fracY += stepY;
            scrollY += fracY >> 4;
            fracY &= 0xf;
            if(scrollX < 0)
            scrollX = 0;
            if(scrollX > maxScrollX)
            scrollX = maxScrollX;
            if(scrollY < 0)
            scrollY = 0;
            if(scrollY > maxScrollY)
            scrollY = maxScrollY;
            if(maxScrollY < 0)
            maxScrollY = 0;
            if(targetY > maxScrollY)
            targetY = maxScrollY;
        }
        // These are set after the step, so new targets take effect next frame; targetY centres the
        // view on the highlight.
        targetX = 0 - GameCanvas.screenWidth / 2;
        targetY = pageIndex - GameCanvas.screenHeight / 2;
        // Halves the distance each frame and snaps when the half is 0; from 280 toward 4 it goes
        // 142, 73, 38, 21, 12, 8, 6, 5, 4.
        if(curX != targetCurX) 
        {
            if(targetCurX - curX >> 1 == 0)
            curX = targetCurX;
            else
            curX += targetCurX - curX >> 1;
        }
        if(pageIndex != targetHighlightY) 
        {
            if(targetHighlightY - pageIndex >> 1 == 0)
            pageIndex = targetHighlightY;
            else
            pageIndex += targetHighlightY - pageIndex >> 1;
        }
        // Selection waits until the highlight has arrived, and clearing the flag consumes the
        // press, so one press moves one row.
        if(!dialogOpen && !menuOpen && pageIndex == targetHighlightY) 
        {  
            if(GameCanvas.keyDown[13]) 
            {
                GameCanvas.keyDown[13] = false;
                selectedRow++;
                // Moving past the last row wraps to row 0 at y 44.
                if(selectedRow > matches.size() - 1) {
                    selectedRow = 0;
                    targetHighlightY = 0x2c;
                } else  targetHighlightY += 0x34;
            } 
            else 
            if(GameCanvas.keyDown[12]) 
            {
                GameCanvas.keyDown[12] = false;
                selectedRow--;
                if(selectedRow < 0) 
                {
                    // Moving before row 0 wraps to the last row; with 5 matches y is 4*52+44 =
                    // 252.
                    selectedRow = matches.size() - 1;
                    targetHighlightY = (matches.size() - 1) * 0x34 + 0x2c;
                } else targetHighlightY -= 0x34;
            }
        }
        // frameCounter cycles 0 to 99, and arrowPhase steps every second frame through 0 to 3.
        frameCounter = (frameCounter + 1) % 100;
        if(frameCounter % 2 == 0) arrowPhase++;
        if(arrowPhase > 3) arrowPhase = 0;
        // Saved each frame so the next screen reopens on this row.
        lastSelected = selectedRow;
        tickDialog();
        super.handleKeys(bkeyPressed, keyPressed, keyRepeated);
    }

    static 
    {
        (new int[2])[1] = 1;
        // One empty list per class load, shared by all instances.
        matches = new Vector();
        new Random(System.currentTimeMillis());
    }
}
