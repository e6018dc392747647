/*
 * Shows the first mailbox entry's text as a list of 26-pixel rows on a panel that slides in from
 * the right, with a fixed title bar drawn over it. The constructor wraps the text and sets start
 * positions, refresh derives the scroll limits, handleKeys eases the scroll, the panel and a focus
 * y toward their targets each frame and moves the selection, and paintAll draws with the scroll
 * offset that paintBackground applies. When entries is empty only a centred notice is drawn and
 * the selection keys are ignored.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MailboxScreen extends GameCanvasBase
{
	/**
	 * Wrapped text of the first entry, one string per 26-pixel row, wrapped to screenWidth - 40.
	 */
	private String[] lines;
    /**
     * Row index the keys move, wrapping between 0 and lines.length - 1.
     */
    private int selectedEntry;
    /**
     * Y that pageIndex, the current focus y, eases toward; kept at 44 plus selectedEntry times 26.
     */
    private int highlightTargetY;
    private int slideRestX;
    /**
     * Panel x; it starts 40 pixels past the right edge and slides to slideRestX, which is 4.
     */
    private int panelX;
	/**
	 * Shared list filled elsewhere; this screen reads only element 0, as a Match.
	 */
	public static Vector entries = new Vector();
	
    public MailboxScreen()
    {
        String s;
        if(entries.size() > 0)
        {
        	s = ((Match)entries.elementAt(0)).info;
        	if(s.length() > 0)
        		lines = TextRenderer.leftText.wrapText(s, main.GameCanvas.screenWidth - 40);
        }
        // pageIndex serves as the focus y; it starts equal to its target, so no focus easing runs
        // at first.
        pageIndex = 44;
        highlightTargetY = 44;
        slideRestX = 4;
        panelX = main.GameCanvas.screenWidth + 40;
        refresh();
        rightCommand = new MenuItem("Quay lại", new OpenPlayerInfoAction(this));
    }

    public final void refresh()
    {
        if(entries.size() > 0)
        {
            maxScrollX = 4 * main.GameCanvas.screenWidth;
            // The limit is rows times 26 plus 78 minus the screen height: 10 rows on a 320-pixel
            // screen give 260 + 78 - 320 = 18.
            maxScrollY = lines.length * 26 - main.GameCanvas.screenHeight + 78;
            targetX = 0;
            scrollX = 0;
            targetY = 0;
            scrollY = 0;
            if(maxScrollX < 0)
                maxScrollX = 0;
            if(scrollX < 0)
                scrollX = 0;
            if(scrollX > maxScrollX)
                scrollX = maxScrollX;
            // scrollY, just set to 0, is raised to 31 and then capped by the limit, so with a
            // limit of 18 it ends at 18.
            if(scrollY < 31)
                scrollY = 31;
            if(scrollY > maxScrollY)
                scrollY = maxScrollY;
        }
    }

    public final void paintAll(Graphics g)
    {
    	// Rows are clipped to y 18 through screenHeight - 34 and drawn shifted by the scroll that
    	// paintBackground applies.
    	g.setClip(0, 18, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight - 52);
        paintBackground(g);
        if(entries.size() > 0)
        {
	        for(int i = 0; i < lines.length; i++)
	        {
	            if(i % 2 == 0)
	                g.setColor(0xffffff);
	            else
	                g.setColor(0xe4e4e4);
	            // Row i fills y 44 + i * 26, alternating white and 0xE4E4E4.
	            g.fillRect(panelX, 44 + i * 26, main.GameCanvas.screenWidth - 8, 26);
	        }
	
	        // Two more dividers than rows, starting at y 18, so both the top of the first row and
	        // the bottom of the last row get a line.
	        for(int i = 0; i < lines.length + 2; i++)
	        {
	            g.setColor(0x99a0a1);
	            g.fillRect(panelX, 18 + i * 26, main.GameCanvas.screenWidth - 8, 1);
	        }
	
	        for(int i = 0; i < lines.length; i++)
	            TextRenderer.leftText.drawString(g, lines[i], panelX + 9, 44 + i * 26 + 6, 0);
        }
        // Translation and clip are reset so the title bar is drawn at a fixed y of 13 to 44, over
        // any rows scrolled beneath it.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);
        if(entries.size() > 0)
        {
	        g.setColor(0x840c4a);
	        g.fillRect(panelX, 13, main.GameCanvas.screenWidth - 9, 31);
	        g.drawImage(ImageCache.buttonBar, panelX, 13, 20);
	        g.setColor(0xe4e4e4);
	        g.fillRect(panelX, 13, main.GameCanvas.screenWidth - 8, 1);
	        g.fillRect(panelX, 13, 1, 47);
	        g.fillRect((panelX + main.GameCanvas.screenWidth) - 9, 13, 1, 47);
	        TextRenderer.centerText.drawString(g, "Hộp thư", panelX + main.GameCanvas.screenWidth / 2, 19, 2);
        }
        else
        {
        	// no entries: show the empty notice
        	g.setColor(0xe698c1);
            g.fillRect(0, main.GameCanvas.screenHeight / 2 - 10, main.GameCanvas.screenWidth, 40);
            
            TextRenderer.centerText.drawString(g, "Chưa có thông tin", main.GameCanvas.screenWidth / 2, main.GameCanvas.screenHeight / 2, 2);
        }
        // super.paintAll runs last, so what it draws lands over everything drawn here.
        super.paintAll(g);
    }

    public final void paintBackground(Graphics g)
    {
        // The earlier translation is cleared first so offsets do not pile up across calls.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-scrollX, -scrollY);
    }

    public final void handleKeys(boolean flags[], boolean flags1[], int ai[])
    {
        if(scrollX != targetX || scrollY != targetY)
        {
            // The gap times 4 is added to a remainder kept in 1/16 pixels, so each frame closes a
            // quarter of the gap: from 0 toward 100 the first step is 400 / 16 = 25.
            stepX = targetX - scrollX << 2;
            stepY = targetY - scrollY << 2;
            fracX += stepX;
            scrollX += fracX >> 4;
            // Only the part below one pixel is carried to the next frame; for a negative gap, -400
            // still splits into a step of -25 and a remainder of 0.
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
        targetX = 0 - main.GameCanvas.screenWidth / 2;
        // Aims the scroll so the focus y sits mid-screen: a focus of 148 on a 320-pixel screen
        // gives -12, which the clamp above holds at 0.
        targetY = pageIndex - main.GameCanvas.screenHeight / 2;
        if(panelX != slideRestX)
        {
            // The panel moves half the gap per frame; a gap of 1 halves to 0 and snaps, while -1
            // shifts to -1 and still lands on the target.
            if(slideRestX - panelX >> 1 == 0)
                panelX = slideRestX;
            else
                panelX += slideRestX - panelX >> 1;
        }
        if(entries.size() > 0)
        {
            if(pageIndex != highlightTargetY)
            {
                // Same halving for the focus: from 44 toward 70 it passes 57, 63, 66, 68 and 69,
                // then snaps to 70.
                if(highlightTargetY - pageIndex >> 1 == 0)
                    pageIndex = highlightTargetY;
                else
                	pageIndex += highlightTargetY - pageIndex >> 1;
            }
            // Keys act only with no dialog or menu open and the focus settled, and the key flag is
            // cleared, so one press moves exactly one row.
            if(!dialogOpen && !menuOpen && pageIndex == highlightTargetY)
            {
                if(main.GameCanvas.keyDown[13])
                {
                	main.GameCanvas.keyDown[13] = false;
                	selectedEntry++;
                    // Moving past the last row wraps to row 0 at y 44; with 5 rows, row 4 goes to
                    // row 0.
                    if(selectedEntry > lines.length - 1)
                    {
                        selectedEntry = 0;
                        highlightTargetY = 44;
                    } else
                    {
                        highlightTargetY += 26;
                    }
                } else
                if(main.GameCanvas.keyDown[12])
                {
                	main.GameCanvas.keyDown[12] = false;
                    selectedEntry--;
                    if(selectedEntry < 0)
                    {
                        // Moving below row 0 wraps to the last row: with 5 rows this is y 44 + 4 *
                        // 26 = 148.
                        selectedEntry = lines.length - 1;
                        highlightTargetY = 44 + (lines.length - 1) * 26;
                    } else
                    {
                    	highlightTargetY -= 26;
                    }
                }
            }
        }
        super.handleKeys(flags, flags1, ai);
    }
}
