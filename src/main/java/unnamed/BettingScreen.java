/*
 * Shows the current round's fixtures as a scrolling list of 52-pixel match rows under a fixed
 * header, with team images, names and scores, and lets the user move a highlight bar and request
 * other rounds. The constructor restores the saved selection and starts the list off-screen to the
 * right. handleKeys runs each frame: it eases the scroll, the list x and the highlight toward
 * their targets, then turns key flags into row moves or round requests sent through NetSender.
 * paintAll draws the scrolled rows, then resets translation and clip to draw the header on top.
 * The static matches, roundIndex and matchCount are read here but never filled here.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

public final class BettingScreen extends GameCanvasBase {

    /**
     * Index into matches of the highlighted row; copied to savedIndex every frame.
     */
    int currentIndex;
    /**
     * Target y of the highlight bar, which pageIndex eases toward; row i sits at 44 + i*52, so
     * index 2 gives 148.
     */
    private int targetScrollY;
    /**
     * Resting x of the list; currentX slides toward it.
     */
    private int targetListX;
    /**
     * Current x of the list and header, starting off-screen right at screenWidth + 40.
     */
    private int currentX;
    /**
     * Outward offset of the round arrows, cycling 0 to 3.
     */
    private int arrowOffset;
    /**
     * Frame counter 0..99 that paces the arrow offset, one step every third frame.
     */
    private int tick;
    public static Vector matches = new Vector(); // Match entries of the current round
    /**
     * Selection kept across instances: the constructor starts from it and handleKeys writes it
     * back each frame.
     */
    public static int savedIndex;

    /**
     * Bound for round wrap-around: the round keys keep the requested round within 0..matchCount-1.
     */
    public static int matchCount;
    /**
     * Zero-based index of the shown round; the header prints it plus one in view mode 0, or uses
     * it to pick a name from ScreenManager.roundNames.
     */
    public static int roundIndex;

    public BettingScreen() {
        final int[] columnWidths = new int[3];
        final int width = 33;
        columnWidths[0] = width;
        columnWidths[1] = width;
        columnWidths[2] = width;

        currentIndex = savedIndex;
        // pageIndex holds the highlight's y; starting it equal to the target means the bar does
        // not slide on open.
        targetScrollY = pageIndex = currentIndex * 52 + 44;
        targetListX = 4;
        currentX = GameCanvas.screenWidth + 40;
        // Each command is created only while still null, so one set earlier is kept.
        if (centerCommand == null) {
            centerCommand = new MenuItem("", new SelectRoundAction(this));
        }
        if (rightCommand == null) {
            rightCommand = new MenuItem("Quay lại",
                    new FixturesBackAction(this));
        }
        if (leftCommand == null) {
            leftCommand = new MenuItem("Menu", new ViewModeMenuAction(this));
        }
        // refresh derives the scroll limits from the match count.
        refresh();
    }

    public final void paintAll(final Graphics g) {
        // Clip to the band between the header and the bottom bar so scrolled rows don't draw over
        // either.
        g.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
        // Applies the negative scroll translation, so the rows below draw in list coordinates.
        paintBackground(g);
        for (int i = 0; i < BettingScreen.matches.size(); ++i) {
            if (i % 2 == 0) {
                g.setColor(16777215);
            } else {
                g.setColor(15000804);
            }
            g.fillRect(currentX, 44 + i * 52, GameCanvas.screenWidth - 8, 52);
        }
        // Uses <= to draw one more separator than there are rows, closing the last row's bottom
        // edge.
        for (int i = 0; i <= BettingScreen.matches.size(); ++i) {
            g.setColor(10068129);
            g.fillRect(currentX, 44 + i * 52, GameCanvas.screenWidth - 8, 1);
        }
        g.setColor(15112385);
        // Highlight bar inset 2 px horizontally and 3 px vertically inside the selected row.
        g.fillRect(currentX + 2, pageIndex + 3, GameCanvas.screenWidth - 12,
                47);
        for (int i = 0; i < BettingScreen.matches.size(); ++i) {
            final Match match = (Match) BettingScreen.matches.elementAt(i);
            ImageItem teamAItem;
            // Any exception in the lookup, such as an out-of-range team index, falls back to a
            // placeholder image and name instead of aborting the paint.
            try {
                teamAItem = (ImageItem) ScreenManager.teamEntries.elementAt(match.teamA);
            } catch (Exception e) {
                teamAItem = new ImageItem();
                teamAItem.image = ScreenManager.randomImage;
                teamAItem.name = "Chưa biết";
            }
            ImageItem teamBItem;
            try {
                teamBItem = (ImageItem) ScreenManager.teamEntries.elementAt(match.teamB);
            } catch (Exception e) {
                teamBItem = new ImageItem();
                teamBItem.image = ScreenManager.randomImage;
                teamBItem.name = "Chưa biết";
            }
            // Anchor 20 is TOP|LEFT and 24 is TOP|RIGHT, so team A's image sits at the left edge
            // of the row and team B's ends at the right edge.
            g.drawImage(teamAItem.image, currentX + 2,
                    61 + i * 52, 20);
            g.drawImage(teamBItem.image,
                    currentX + 2 + (GameCanvas.screenWidth - 12),
                    61 + i * 52, 24);
            TextRenderer.nameFont.drawString(g, teamAItem.name, currentX
                    + (GameCanvas.screenWidth / 2 - 16), 47 + i * 52, 1);
            TextRenderer.nameFont.drawString(g, teamBItem.name, currentX
                    + (GameCanvas.screenWidth / 2 + 8), 47 + i * 52, 0);
            TextRenderer.scoreFont.drawString(g, "-", currentX
                    + (GameCanvas.screenWidth / 2 - 4), 70 + i * 52, 2);
            // A negative score on either side means no result yet, shown as question marks.
            if (match.scoreA >= 0 && match.scoreB >= 0) {
                TextRenderer.scoreFont.drawString(g,
                        new StringBuffer(String.valueOf(match.scoreA))
                                .toString(), currentX
                                + (GameCanvas.screenWidth / 2 - 16), 70 + i
                                * 52, 1);
                TextRenderer.scoreFont.drawString(g,
                        new StringBuffer(String.valueOf(match.scoreB))
                                .toString(), currentX
                                + (GameCanvas.screenWidth / 2 + 8), 70 + i
                                * 52, 0);
            } else {
                TextRenderer.scoreFont.drawString(g, "?", currentX
                        + (GameCanvas.screenWidth / 2 - 16), 70 + i * 52, 1);
                TextRenderer.scoreFont.drawString(g, "?", currentX
                        + (GameCanvas.screenWidth / 2 + 8), 70 + i * 52, 0);
            }
        }
        // Undo the scroll translation and widen the clip so the header draws fixed above the list.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(8653898);
        g.fillRect(currentX, 13, GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, currentX, 13, 20);
        g.setColor(15000804);
        g.fillRect(currentX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(currentX, 13, 1, 47);
        g.fillRect(currentX + GameCanvas.screenWidth - 9, 13, 1, 47);
        // Screens wider than 208 px get the long title; narrower ones a short form.
        if (GameCanvas.screenWidth > 208) {
            TextRenderer.titleFont.drawString(g, "Lịch thi đấu", currentX
                    + (GameCanvas.screenWidth / 2 + 30), 21, 1);
        } else {
            TextRenderer.titleFont.drawString(g, "L.Đấu", currentX
                    + GameCanvas.screenWidth / 2, 21, 1);
        }
        // View mode 0 labels the round by number, roundIndex + 1; other modes use the name at
        // roundIndex in roundNames.
        if (ScreenManager.fixturesViewMode == 0) {
            TextRenderer.titleFont.drawString(g, new StringBuffer("Vòng ").append(
                    BettingScreen.roundIndex + 1).toString(), currentX + 3
                    + (GameCanvas.screenWidth - 52), 20, 2);
        } else {
            TextRenderer.titleFont.drawString(g,
                    ScreenManager.roundNames[BettingScreen.roundIndex],
                    currentX + 3 + (GameCanvas.screenWidth - 52), 20, 2);
        }
        // Arrows use transform 0 (none) and 2 (mirror) with anchor 36, BOTTOM|LEFT; adding
        // arrowOffset on the right and subtracting it on the left makes them pulse outward, spaced
        // wider in the non-zero mode.
        if (ScreenManager.fixturesViewMode == 0) {
            g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, currentX
                    + (GameCanvas.screenWidth - 26) + arrowOffset, 33, 36);
            g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 2, currentX
                    + (GameCanvas.screenWidth - 78) - arrowOffset, 33, 36);
        } else {
            g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, currentX
                    + (GameCanvas.screenWidth - 20) + arrowOffset, 33, 36);
            g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 2, currentX
                    + (GameCanvas.screenWidth - 86) - arrowOffset, 33, 36);
        }
        super.paintAll(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
    }

    public final void paintBackground(Graphics g) {
        // Clear any leftover translation before applying the scroll, so offsets don't build up
        // across frames.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-super.scrollX, -super.scrollY);
    }

    public final void refresh() {
        // Example: 10 matches on a 320 px high screen gives 520 - 320 + 91 = 291.
        super.maxScrollY = BettingScreen.matches.size() * 52
                - GameCanvas.screenHeight + 88 + 3;
        super.targetX = 0;
        super.scrollX = 0;
        super.targetY = 0;
        super.scrollY = 0;
        if (super.maxScrollX < 0) {
            super.maxScrollX = 0;
        }
        if (super.scrollX < 0) {
            super.scrollX = 0;
        }
        if (super.scrollX > super.maxScrollX) {
            super.scrollX = super.maxScrollX;
        }
        // The lower bound 31 is applied before the upper bound, so when maxScrollY is below 31
        // scrollY ends at maxScrollY, which can be negative: 2 matches at height 320 give 104 -
        // 320 + 91 = -125.
        if (super.scrollY < 31) {
            super.scrollY = 31;
        }
        if (super.scrollY > super.maxScrollY) {
            super.scrollY = super.maxScrollY;
        }
    }

    public final void handleKeys(final boolean[] keyDown,
            final boolean[] keyHeld, final int[] keyData) {
        final BettingScreen screen = this;
        // Ease the scroll position towards its target in 1/16 steps
        if (super.scrollX != super.targetX || super.scrollY != super.targetY) {
            super.stepX = super.targetX - super.scrollX << 2;
            super.stepY = super.targetY - super.scrollY << 2;
            super.fracX += super.stepX;
            super.scrollX += super.fracX >> 4;
            // Keep the low 4 bits so sub-pixel progress carries into the next frame.
            super.fracX &= 0xF;
            super.fracY += super.stepY;
            super.scrollY += super.fracY >> 4;
            super.fracY &= 0xF;
            if (super.scrollX < 0) {
                super.scrollX = 0;
            }
            if (super.scrollX > super.maxScrollX) {
                super.scrollX = super.maxScrollX;
            }
            if (super.scrollY < 0) {
                super.scrollY = 0;
            }
            if (super.scrollY > super.maxScrollY) {
                super.scrollY = super.maxScrollY;
            }
            // maxScrollY is floored at 0 here, after scrollY has already been clamped against it.
            if (super.maxScrollY < 0) {
                super.maxScrollY = 0;
            }
            if (super.targetY > super.maxScrollY) {
                super.targetY = super.maxScrollY;
            }
        }
        // Targets are recomputed every frame, and targetY centers the highlight bar vertically.
        // targetX is negative, so scrollX clamps to 0 and the easing block above runs on each
        // frame.
        super.targetX = 0 - GameCanvas.screenWidth / 2;
        super.targetY = screen.pageIndex - GameCanvas.screenHeight / 2;
        // Halve the gap each frame and snap once the halved gap is 0; a shifted negative gap of -1
        // stays -1, so a leftward slide still lands. Example at width 240: 280 goes to 142, 73,
        // 38, and so on toward 4.
        if (currentX != screen.targetListX) {
            if (screen.targetListX - screen.currentX >> 1 == 0) {
                screen.currentX = screen.targetListX;
            } else {
                screen.currentX += screen.targetListX - screen.currentX >> 1;
            }
        }
        // Same halving for the highlight bar's y.
        if (pageIndex != screen.targetScrollY) {
            if (screen.targetScrollY - pageIndex >> 1 == 0) {
                pageIndex = screen.targetScrollY;
            } else {
                pageIndex += screen.targetScrollY - pageIndex >> 1;
            }
        }
        // Row moves are taken only with no dialog or menu open and the bar at rest, so the bar
        // finishes one move before another begins.
        if (!GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen
                && pageIndex == screen.targetScrollY) {
            // Flags are read from GameCanvas.keyDown rather than the parameter, and cleared so one
            // press counts once.
            if (GameCanvas.keyDown[13]) {
                GameCanvas.keyDown[13] = false;
                ++screen.currentIndex;
                // Moving past the last row wraps to row 0 at y 44.
                if (screen.currentIndex > BettingScreen.matches.size() - 1) {
                    screen.currentIndex = 0;
                    screen.targetScrollY = 44;
                } else {
                    screen.targetScrollY += 52;
                }
            } else if (GameCanvas.keyDown[12]) {
                GameCanvas.keyDown[12] = false;
                --screen.currentIndex;
                // Moving before the first row wraps to the last; with 5 matches that is index 4 at
                // y 4*52 + 44 = 252.
                if (screen.currentIndex < 0) {
                    screen.currentIndex = BettingScreen.matches.size() - 1;
                    screen.targetScrollY = (BettingScreen.matches.size() - 1) * 52 + 44;
                } else {
                    screen.targetScrollY -= 52;
                }
            }
        }
        tick = (tick + 1) % 100;
        if (tick % 3 == 0) {
            ++screen.arrowOffset;
        }
        if (screen.arrowOffset > 3) {
            screen.arrowOffset = 0;
        }
        if (!GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen) {
            // Round keys only send a request; roundIndex is not changed here. With matchCount 5
            // and roundIndex 4, this requests round 0.
            if (GameCanvas.keyDown[15]) {
                GameCanvas.keyDown[15] = false;
                final int nextRound = BettingScreen.roundIndex + 1;
                final int candidate = nextRound;
                int round = candidate;
                if (nextRound >= BettingScreen.matchCount) {
                    round = 0;
                }
                NetSender
                        .requestFixturesOfRound(round);
            } else if (GameCanvas.keyDown[14]) {
                GameCanvas.keyDown[14] = false;
                // Previous round wraps from 0 to matchCount - 1.
                final int currentRound = BettingScreen.roundIndex;
                int round = currentRound - 1;
                if (round < 0) {
                    round = BettingScreen.matchCount - 1;
                }
                NetSender
                        .requestFixturesOfRound(round);
            }
        }
        // Saved every frame so a rebuilt screen reopens on this row.
        BettingScreen.savedIndex = screen.currentIndex;
        super.handleKeys(keyDown, keyHeld, keyData);
    }
}
