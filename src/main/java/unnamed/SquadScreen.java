/*
 * Shows a scrollable table of the players in the static teams Vector, one ItemData per 26 px row
 * from y 70, inside a panel that slides in from the right. Each row has a shirt number, a name and
 * five value columns taken from phone and firstValue to fourthValue, under a fixed header. Each
 * handleKeys frame bounces a marquee offset for the selected long name, eases the scroll so the
 * highlighted row sits near the vertical middle, slides the panel and the highlight, and steps the
 * selection on key input; paintAll draws from that state. The selected index is copied into the
 * static lastSelected every frame, so a new SquadScreen reopens on the same row.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

///////////////////////////////////////////////////////
////    MÀN HÌNH THÔNG TIN CẦU THỦ ĐỘI BÓNG      /////
//////////////////////////////////////////////////

public final class SquadScreen extends GameCanvasBase {
    
    /**
     * Header labels. Their count, 5, also sets the value column pitch.
     */
    private String columnLabels[];
    int selectedEntry;
    /**
     * Resting y of the highlight; pageIndex eases toward it. At rest it equals 70 + selectedEntry
     * * 26.
     */
    private int targetHighlightY;
    public static Vector teams;
    public static byte flag;
    public static String teamName;
    private int targetCurX;
    private int curX;
    private int arrowPhase;
    private int frameCounter;
    private int listHeight;
    /**
     * Survives across instances. It must be a valid index into teams when teams is non-empty,
     * because handleKeys reads teams.elementAt(selectedEntry).
     */
    public static int lastSelected;
    private int colOffset;
    private int nameScrollX; // scroll offset of the selected row's long name
    /**
     * Marquee step, flipped between 2 and -2.
     */
    private int scrollStep;

    public SquadScreen() 
    {
        columnLabels = (new String[] {
            "VT", "BT", "ĐC", "TV", "TĐ"
        });
        scrollStep = 2;
        // Wide screens shift the value columns by screenWidth / 22, which is 10 px at 240;
        // narrower screens use 3.
        if(GameCanvas.screenWidth > 208)
            colOffset = GameCanvas.screenWidth / 22;
        else
            colOffset = 3;
        selectedEntry = lastSelected;
        // The highlight starts on the restored row with no easing, because target and current y
        // are equal.
        targetHighlightY = pageIndex = 70 + selectedEntry * 26;
        targetCurX = 4;
        curX = GameCanvas.screenWidth + 40;
        listHeight = 31 + teams.size() * 26;
        if(listHeight > GameCanvas.screenHeight - 47)
            listHeight = GameCanvas.screenHeight - 47;
        refresh();
        centerCommand = new MenuItem("", new PlayerSelectAction(this));
        leftCommand = new MenuItem("Chọn", new SelectItemAction(this));
        rightCommand = new MenuItem("Quay lại", new SquadBackAction(this));
        
    }

    public final void paintAll(Graphics g) 
    {
        // Clip to the list band below the header. It is set before paintBackground translates, so
        // it stays fixed on screen while the rows scroll.
        g.setClip(0, 70, GameCanvas.screenWidth, GameCanvas.screenHeight - 103);
        paintBackground(g);
        for(int i = 0; i < teams.size(); i++) 
        {
            if(i % 2 == 0)
            g.setColor(0xffffff);
            else
            g.setColor(0xe4e4e4);
            g.fillRect(curX, 70 + i * 26, GameCanvas.screenWidth - 8, 26);
        }

        for(int i = 0; i < teams.size() + 2; i++) 
        {
            g.setColor(0x99a0a1);
            g.fillRect(curX, 18 + i * 26, GameCanvas.screenWidth - 8, 1);
        }

        g.setColor(0xe698c1);
        g.fillRect(curX + 2, pageIndex + 3, GameCanvas.screenWidth - 12, 21);
        for(int i = 0; i < teams.size(); i++) 
        {
            ItemData row = (ItemData)teams.elementAt(i);
			if(GameCanvas.screenWidth>208) {
        		TextRenderer.teamFont.drawString(g, row.phone, curX + 120 + colOffset, i * 26 + 77, 2);
	            // Wide layout: column k sits at curX + 120 + colOffset + k * ((screenWidth - 124)
	            // / 5). At 240 px the pitch is 23, giving curX + 130, 153, 176, 199 and 222.
	            TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.firstValue).toString(), curX + 120 + colOffset + 1 * ((GameCanvas.screenWidth - 124) / columnLabels.length), i * 26 + 77, 2);
	            TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.secondValue).toString(), curX + colOffset + 120 + 2 * ((GameCanvas.screenWidth - 124) / columnLabels.length), i * 26 + 77, 2);
	            TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.thirdValue).toString(), curX + 120 + colOffset + 3 * ((GameCanvas.screenWidth - 124) / columnLabels.length), i * 26 + 77, 2);
	            TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.fourthValue).toString(), curX + 120 + colOffset + 4 * ((GameCanvas.screenWidth - 124) / columnLabels.length), i * 26 + 77, 2);
			} else {
        		TextRenderer.teamFont.drawString(g, row.phone, curX + 90 + colOffset, i * 26 + 77, 2);
	            // Narrow layout uses base 90 and (screenWidth - 94) / 5. At 176 px the pitch is
	            // 16, giving curX + 93, 109, 125, 141 and 157.
	            TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.firstValue).toString(), curX + 90 + colOffset + 1 * ((GameCanvas.screenWidth - 94) / columnLabels.length), i * 26 + 77, 2);
	            TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.secondValue).toString(), curX + colOffset + 90 + 2 * ((GameCanvas.screenWidth - 94) / columnLabels.length), i * 26 + 77, 2);
	            TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.thirdValue).toString(), curX + colOffset + 90 + 3 * ((GameCanvas.screenWidth - 94) / columnLabels.length), i * 26 + 77, 2);
	            TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.fourthValue).toString(), curX + colOffset + 90 + 4 * ((GameCanvas.screenWidth - 94) / columnLabels.length), i * 26 + 77, 2);				
			}
			if(GameCanvas.screenWidth>208) {
				// Names over 15 characters (8 on narrow screens) are cut with an ellipsis. The
				// selected row is the exception: it draws the full name shifted by nameScrollX.
				if(row.playerName.length()>15) 
				{
					if(selectedEntry==i) 
					{
						// A clip around the row keeps the moving name inside its cell. The clip is
						// as wide as the name here and 80 px wide in the narrow branch.
						g.setClip(6, i*26+77, TextUtil.getWidth(row.playerName), 18);
	            		TextRenderer.teamFont.drawString(g, row.playerName, curX + 22+nameScrollX, i * 26 + 77, 0);
	            		// A shirtNumber of -1 means no number is drawn.
	            		if(row.shirtNumber != -1)
	                		TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.shirtNumber).toString(), curX + 19+nameScrollX, i * 26 + 77, 1);
						// Restores the list clip in translated coordinates: after the -scrollY
						// translation, y scrollY + 70 maps back to screen y 70.
						g.setClip(4,this.scrollY+70,GameCanvas.screenWidth-8,GameCanvas.screenHeight-103);
					} else {
	            		TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.playerName.substring(0, 15)).append("...").toString(), curX + 22, i * 26 + 77, 0);
		            	if(row.shirtNumber != -1)
	                		TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.shirtNumber).toString(), curX + 19, i * 26 + 77, 1);
					}
				} else 
				{
	            	TextRenderer.teamFont.drawString(g, row.playerName, curX + 22, i * 26 + 77, 0);
		            if(row.shirtNumber != -1)
	                	TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.shirtNumber).toString(), curX + 19, i * 26 + 77, 1);
				}
			} else 
			{
				if(row.playerName.length()>8) 
				{
					if(selectedEntry==i) 
					{
						g.setClip(6, i*26+77, 80, 18);
	            		TextRenderer.teamFont.drawString(g, row.playerName, curX + 22+nameScrollX, i * 26 + 77, 0);
	            		if(row.shirtNumber != -1)
	                		TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.shirtNumber).toString(), curX + 19+nameScrollX, i * 26 + 77, 1);
						g.setClip(4,this.scrollY+70,GameCanvas.screenWidth-8,GameCanvas.screenHeight-103);
					} else {
	            		TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.playerName.substring(0, 8)).append("...").toString(), curX + 22, i * 26 + 77, 0);
		            	if(row.shirtNumber != -1)
	                		TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.shirtNumber).toString(), curX + 19, i * 26 + 77, 1);
					}
				} else 
				{
	            	TextRenderer.teamFont.drawString(g, row.playerName, curX + 22, i * 26 + 77, 0);
		            if(row.shirtNumber != -1)
	                	TextRenderer.teamFont.drawString(g, new StringBuffer().append(row.shirtNumber).toString(), curX + 19, i * 26 + 77, 1);
				}
			}
        }

        // Header drawing starts from an untranslated origin with a full-screen clip, so it ignores
        // the scroll.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(0x494949);
        // The column header band fills y 44..69, just above the first row.
        g.fillRect(curX, 44, GameCanvas.screenWidth - 8, 26);
        TextRenderer.headerFont.drawString(g, "Số", curX + 4, 51, 0);
        TextRenderer.headerFont.drawString(g, "Tên", curX + 30, 51, 0);
        if(GameCanvas.screenWidth > 208) {
            for(int i = 0; i < columnLabels.length; i++) { TextRenderer.headerFont.drawString(g, columnLabels[i], curX + 120 + i * ((GameCanvas.screenWidth - 124) / columnLabels.length) + colOffset, 51, 2); }
        } else {
        	for(int i = 0; i < columnLabels.length; i++) 
        		TextRenderer.headerFont.drawString(g, columnLabels[i], curX + 90 + i * ((GameCanvas.screenWidth - 94) / columnLabels.length), 51, 2);			
        }
        g.setColor(8653898);
        g.fillRect(curX, 13, GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, curX, 13, 20);
        g.setColor(0xe4e4e4);
        g.fillRect(curX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(curX, 13, 1, 70);
        g.fillRect(curX + GameCanvas.screenWidth - 9, 13, 1, 70);
        if(GameCanvas.screenWidth>208)
        	TextRenderer.headerFont.drawString(g, new StringBuffer().append("Thông tin cầu thủ đội bóng ").append(teamName).toString(), curX + (GameCanvas.screenWidth / 2), 19, 2);
		else TextRenderer.headerFont.drawString(g, new StringBuffer().append("T.tin c.thủ đội ").append(teamName).toString(), curX + (GameCanvas.screenWidth / 2), 19, 2);
		
        super.paintAll(g);
        
    }

    public final void paintBackground(Graphics g) 
    {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-scrollX, -scrollY);
    }

    public final void refresh() 
    {
        maxScrollX = 4 * GameCanvas.screenWidth;
        // maxScrollY = rows * 26 - screenHeight + 102. scrollY is then raised to 52 and capped by
        // maxScrollY.
        maxScrollY = teams.size() * 26 - GameCanvas.screenHeight + 102;
        targetX = 0;
        scrollX = 0;
        targetY = 0;
        scrollY = 0;
        if(maxScrollX < 0)maxScrollX = 0;
        if(scrollX < 0)scrollX = 0;
        if(scrollX > maxScrollX)scrollX = maxScrollX;
        if(scrollY < 0x34)scrollY = 0x34;
        if(scrollY > maxScrollY)scrollY = maxScrollY;
        
    }

    public final void handleKeys(boolean[] bkeyPressed, boolean[] keyPressed, int[] keyRepeated) 
    {
    	// Marquee: the offset moves 2 px per frame and reverses once it passes plus or minus the
    	// selected name's width. Because the check follows the move, a 90 px name swings between
    	// 92 and -92.
    	if(teams.size()>0) 
    	{
			nameScrollX+=scrollStep;
    		if(nameScrollX > TextUtil.getWidth(((ItemData)teams.elementAt(selectedEntry)).playerName)) 
			{scrollStep = -scrollStep;}
			else 
			if(nameScrollX < -TextUtil.getWidth(((ItemData)teams.elementAt(selectedEntry)).playerName)) 
			{scrollStep = -scrollStep;}
		}
        // frameCounter wraps at 100, which is not a multiple of 3, so frames 99 and 0 both advance
        // arrowPhase. arrowPhase cycles 0 to 3.
        frameCounter = (frameCounter + 1) % 100;
        if(frameCounter % 3 == 0) 
        {
            arrowPhase++;
            if(arrowPhase > 3) {arrowPhase = 0;}
        }
        
		if(scrollX != targetX || scrollY != targetY) 
		{
            // Easing in sixteenths: four times the gap is added to fracX. Its whole sixteenths
            // move the scroll and its low 4 bits carry over, so each frame covers about a quarter
            // of the gap. From 0 toward 100 the scroll moves 400 / 16 = 25, then 300 gives 18 with
            // 12 left over.
            stepX = targetX - scrollX << 2;
            stepY = targetY - scrollY << 2;
            fracX += stepX;
            scrollX += fracX >> 4;
            fracX &= 0xf;
            fracY += stepY;
            scrollY += fracY >> 4;
            fracY &= 0xf;
            // The lower bound is applied first, so a negative maxScrollY leaves scrollY negative
            // for this frame before maxScrollY itself is raised to 0.
            if(scrollX < 0)scrollX = 0;
            if(scrollX > maxScrollX)scrollX = maxScrollX;
            if(scrollY < 0)scrollY = 0;
            if(scrollY > maxScrollY)scrollY = maxScrollY;
            if(maxScrollY < 0)maxScrollY = 0;
            if(targetY > maxScrollY)targetY = maxScrollY;
        }
        // Targets are recomputed after the move, for use on the next frame. targetY puts the
        // highlighted row at half the screen height: pageIndex 200 on a 320 px screen aims at 40.
        // targetX lies below 0, so the clamp holds scrollX at 0.
        targetX = 0 - GameCanvas.screenWidth / 2;
        targetY = pageIndex - GameCanvas.screenHeight / 2;
        if(curX != targetCurX) 
        {
            // Panel slide: half the gap per frame. A negative gap never rounds to 0, so curX steps
            // all the way down to targetCurX, 4.
            if(targetCurX - curX >> 1 == 0)
            	curX = targetCurX;
            else
            	curX += targetCurX - curX >> 1;
        }
		// Highlight motion and key input pause while a dialog or menu is open.
		if(!dialogOpen && !menuOpen){
	        if(pageIndex != targetHighlightY) 
	        {
	            if(targetHighlightY - pageIndex >> 1 == 0)
	            	pageIndex = targetHighlightY;
	            else
	            	pageIndex += targetHighlightY - pageIndex >> 1;
	        }
			// Keys count only when the highlight is at rest.
			if(pageIndex==targetHighlightY) 
			{
		        if(GameCanvas.keyDown[13]) 
		        {
		            GameCanvas.keyDown[13] = false;
		            selectedEntry++;
		            // Resetting nameScrollX restarts the marquee for the newly selected row.
		            nameScrollX=0;
		            if(selectedEntry > teams.size() - 1) 
		            {
		                selectedEntry = 0;
		                // Past the last row the selection wraps to row 0 at y 70.
		                targetHighlightY = 70;
		            } else
		                targetHighlightY += 26;
		        } else if(GameCanvas.keyDown[12]) 
		        {
		            GameCanvas.keyDown[12] = false;
		            selectedEntry--;
		            nameScrollX=0;
		            if(selectedEntry < 0) 
		            {
		                selectedEntry = teams.size() - 1;
		                // Before row 0 the selection wraps to the last row, at (n - 1) * 26 + 70.
		                // With an empty teams Vector, selectedEntry becomes -1; the marquee block
		                // is skipped because size is 0.
		                targetHighlightY = (teams.size() - 1) * 26 + 70;
		            } else
		                targetHighlightY -= 26;
		        }
			}
		}
        tickDialog();
        // Saved every frame so the next SquadScreen starts on this row.
        lastSelected = selectedEntry;
        super.handleKeys(bkeyPressed, keyPressed, keyRepeated);
    }

    static 
    {
        // Created at class load, so teams is non-null before any code assigns it.
        teams = new Vector();
    }
}
