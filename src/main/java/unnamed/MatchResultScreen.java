/*
 * Shows the first entry of matchDetails on a panel that slides in from the right, over four
 * striped rows with a highlight bar that moves between them. The constructor starts the panel at
 * screenWidth + 40, and each handleKeys tick halves its distance to slideRestX; the highlight's y,
 * held in the inherited pageIndex, eases toward highlightTargetY the same way. paintAll looks up
 * both teams in ScreenManager.teamEntries, using a placeholder image and name when a lookup
 * throws. It then draws scores, round, time, bet figures and a result sentence, with shorter text
 * on screens 208 pixels wide or less. refresh and handleKeys keep the inherited scroll fields in
 * range, and paintBackground turns them into a translation.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

public final class MatchResultScreen extends GameCanvasBase {
    /**
     * Number of 52-pixel rows drawn and the range of selectedEntry, which wraps within
     * 0..rowCount-1; refresh also derives maxScrollY from it.
     */
    private int rowCount;
    /**
     * Only element 0 is read; when the vector is empty, paintAll still draws the rows, the
     * highlight, the header and the last resultText.
     */
    public static Vector matchDetails = new Vector();
    private int selectedEntry;
    /**
     * handleKeys keeps this equal to 44 + selectedEntry * 52, the top of the selected row.
     */
    private int highlightTargetY;
    private int slideRestX;
    public static int currentPage;
    /**
     * Left edge of the sliding panel; every x drawn in paintAll is offset by it, so the whole
     * panel moves as one.
     */
    private int currentX;
    /**
     * Kept between frames, so the last sentence stays visible even when no match is present.
     */
    private String resultText;

    public MatchResultScreen() {
        this.rowCount = 4;
        final String[] array = {"", "", "", "Tổng số người đặt", " ", " ", "Tin tức:"};
        final String[] narrowLabels = {"", "", "", "Tổng số đặt", "T.lệ: ", "T.lệ : ", "Tin tức:"};
        this.selectedEntry = 0;
        this.resultText = "";
        // Row 0 gives 44 + 0 * 52 = 44 for both current and target, so the highlight starts
        // without easing.
        this.highlightTargetY = this.pageIndex = 44 + this.selectedEntry * 52;
        this.slideRestX = 4;
        // Starts 40 pixels past the right edge so the first ticks slide the panel in.
        this.currentX = GameCanvas.screenWidth + 40;
        // Must run after rowCount is set, because maxScrollY is computed from it.
        this.refresh();
        this.centerCommand = new MenuItem("", new ShowMatchNewsAction(this));
        this.rightCommand = new MenuItem("Quay lại", new MatchDetailBackAction(this));
        this.leftCommand = new MenuItem("Xem", new ShowMatchNewsAction(this));
    }

    @Override
    public final void paintAll(final Graphics graphics) {
        // Clip leaves out the top 18 pixels and keeps screenHeight - 52 rows, so scrolled rows
        // don't draw over the header or the bottom area.
        graphics.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
        // Sets the scroll translation, so the row coordinates below are content coordinates, not
        // screen coordinates.
        this.paintBackground(graphics);
        // Row colours alternate by parity; row i spans 44 + i * 52 for 52 pixels, so row 3 covers
        // 200 to 251.
        for (int i = 0; i < this.rowCount; ++i) {
            if (i % 2 == 0) {
                graphics.setColor(16777215);
            }
            else {
                graphics.setColor(15000804);
            }
            graphics.fillRect(this.currentX, 44 + i * 52, GameCanvas.screenWidth - 8, 52);
        }
        // For four rows this draws six separator lines at 44, 96, 148, 200, 252 and 304.
        for (int j = 0; j < this.rowCount + 2; ++j) {
            graphics.setColor(10068129);
            graphics.fillRect(this.currentX, 44 + j * 52, GameCanvas.screenWidth - 8, 1);
        }
        graphics.setColor(15112385);
        // Highlight is inset 2 pixels at the sides and 3 from the top, and is 47 tall; it follows
        // the animated pageIndex, not highlightTargetY.
        graphics.fillRect(this.currentX + 2, this.pageIndex + 3, GameCanvas.screenWidth - 12, 47);
        if (MatchResultScreen.matchDetails.size() > 0) {
            final Match match = (Match) matchDetails.elementAt(0);
            ImageItem imageItem;
            // Team ids index teamEntries directly; any exception, such as an out-of-range index or
            // a wrong element type, falls back to a placeholder.
            try {
                imageItem = (ImageItem) ScreenManager.teamEntries.elementAt(match.homeTeam);
            }
            catch (Exception ex) {
                imageItem = new ImageItem();
                imageItem.image = ScreenManager.randomImage;
                imageItem.name = "Chưa biết";
            }
            ImageItem awayTeamItem;
            try {
                awayTeamItem = (ImageItem) ScreenManager.teamEntries.elementAt(match.awayTeam);
            }
            catch (Exception ex2) {
                awayTeamItem = new ImageItem();
                awayTeamItem.image = ScreenManager.randomImage;
                awayTeamItem.name = "Chưa biết";
            }
            // Anchor 20 is Graphics.TOP | LEFT and 24 is TOP | RIGHT, so the away image's right
            // edge sits at currentX + screenWidth - 10.
            graphics.drawImage(imageItem.image, this.currentX + 2, 61, 20);
            graphics.drawImage(awayTeamItem.image, this.currentX + 2 + (GameCanvas.screenWidth - 12), 61, 24);
            // The short home and away labels are drawn only on screens wider than 208.
            if (GameCanvas.screenWidth > 208) {
                TextRenderer.textFont.drawString(graphics, match.homeLabel, this.currentX + 38, 80, 0);
                TextRenderer.textFont.drawString(graphics, match.awayLabel, this.currentX + 2 + (GameCanvas.screenWidth - 16 - 32), 80, 1);
            }
            // team names are shortened on narrower screens
            if (GameCanvas.screenWidth > 208) {
                // Between 209 and 319 pixels, names longer than 18 characters are cut to 18 and
                // get "..."; at 320 and wider they are drawn in full.
                if (GameCanvas.screenWidth < 320) {
                    if (imageItem.name.length() > 18) {
                        TextRenderer.textFont.drawString(graphics, imageItem.name.substring(0, 18) + "...", this.currentX + (GameCanvas.screenWidth / 2 - 16), 47, 1);
                    }
                    else {
                        TextRenderer.textFont.drawString(graphics, imageItem.name, this.currentX + (GameCanvas.screenWidth / 2 - 16), 47, 1);
                    }
                }
                else {
                    TextRenderer.textFont.drawString(graphics, imageItem.name, this.currentX + (GameCanvas.screenWidth / 2 - 16), 47, 1);
                }
                if (GameCanvas.screenWidth < 320) {
                    if (awayTeamItem.name.length() > 18) {
                        TextRenderer.textFont.drawString(graphics, awayTeamItem.name.substring(0, 18) + "...", this.currentX + (GameCanvas.screenWidth / 2 + 8), 47, 0);
                    }
                    else {
                        TextRenderer.textFont.drawString(graphics, awayTeamItem.name, this.currentX + (GameCanvas.screenWidth / 2 + 8), 47, 0);
                    }
                }
                else {
                    TextRenderer.textFont.drawString(graphics, awayTeamItem.name, this.currentX + (GameCanvas.screenWidth / 2 + 8), 47, 0);
                }
            }
            else {
                // Screens 208 wide or less cut names at 10 characters instead.
                if (imageItem.name.length() > 10) {
                    TextRenderer.textFont.drawString(graphics, imageItem.name.substring(0, 10) + "...", this.currentX + (GameCanvas.screenWidth / 2 - 16), 47, 1);
                }
                else {
                    TextRenderer.textFont.drawString(graphics, imageItem.name, this.currentX + (GameCanvas.screenWidth / 2 - 16), 47, 1);
                }
                if (awayTeamItem.name.length() > 10) {
                    TextRenderer.textFont.drawString(graphics, awayTeamItem.name.substring(0, 10) + "...", this.currentX + (GameCanvas.screenWidth / 2 + 8), 47, 0);
                }
                else {
                    TextRenderer.textFont.drawString(graphics, awayTeamItem.name, this.currentX + (GameCanvas.screenWidth / 2 + 8), 47, 0);
                }
            }
            TextRenderer.scoreFont.drawString(graphics, "-", this.currentX + (GameCanvas.screenWidth / 2 - 4), 70, 2);
            // round indexes ScreenManager.roundNames directly.
            TextRenderer.textFont.drawString(graphics, ScreenManager.roundNames[match.round], this.currentX + GameCanvas.screenWidth / 2, 98, 2);
            TextUtil.drawString(graphics, match.info, this.currentX + GameCanvas.screenWidth / 2, 113, 2);
            TextRenderer.textFont.drawString(graphics, new StringBuffer().append(match.time).append("   ngày  ").append(match.date).toString(), this.currentX + GameCanvas.screenWidth / 2, 128, 2);
            // The total bet count sits at y 178, under the label drawn at y 163.
            TextRenderer.textFont.drawString(graphics, new StringBuffer().append(match.totalBets).toString(), this.currentX + GameCanvas.screenWidth / 2, 178, 2);
            // The two percentages sit 70 pixels either side of centre on wide screens and 40 on
            // narrow ones.
            if (GameCanvas.screenWidth > 208) {
                TextUtil.drawString(graphics, "Tổng số người đặt", this.currentX + GameCanvas.screenWidth / 2, 163, 2);
                TextRenderer.textFont.drawString(graphics, new StringBuffer().append(match.homePercent).append(" ").append("%").toString(), this.currentX + GameCanvas.screenWidth / 2 - 70, 164, 1);
                TextRenderer.textFont.drawString(graphics, new StringBuffer().append(match.awayPercent).append(" ").append("%").toString(), this.currentX + GameCanvas.screenWidth / 2 + 70, 164, 0);
            }
            else {
                TextUtil.drawString(graphics, "Tổng số đặt", this.currentX + GameCanvas.screenWidth / 2, 163, 2);
                TextRenderer.textFont.drawString(graphics, new StringBuffer().append(match.homePercent).append(" ").append("%").toString(), this.currentX + GameCanvas.screenWidth / 2 - 40, 164, 1);
                TextRenderer.textFont.drawString(graphics, new StringBuffer().append(match.awayPercent).append(" ").append("%").toString(), this.currentX + GameCanvas.screenWidth / 2 + 40, 164, 0);
            }
            // negative scores mean the match has not been played yet
            if (match.homeScore >= 0 && match.awayScore >= 0) {
                TextRenderer.scoreFont.drawString(graphics, new StringBuffer().append(match.homeScore).toString(), this.currentX + (GameCanvas.screenWidth / 2 - 16), 70, 1);
                TextRenderer.scoreFont.drawString(graphics, new StringBuffer().append(match.awayScore).toString(), this.currentX + (GameCanvas.screenWidth / 2 + 8), 70, 0);
            }
            else {
                TextRenderer.scoreFont.drawString(graphics, "?", this.currentX + (GameCanvas.screenWidth / 2 - 16), 70, 1);
                TextRenderer.scoreFont.drawString(graphics, "?", this.currentX + (GameCanvas.screenWidth / 2 + 8), 70, 0);
            }
            // resultText is rebuilt on every paint; for scores 2 and 1 the home name comes first,
            // and for -1 and -1 the first three branches fail (the tie branch needs a score of 0
            // or more), so the last one sets the no-result text.
            if (GameCanvas.screenWidth > 208) {
                if (match.homeScore > match.awayScore) {
                    this.resultText = imageItem.name + " thắng " + awayTeamItem.name;
                }
                else if (match.homeScore < match.awayScore) {
                    this.resultText = awayTeamItem.name + " thắng " + imageItem.name;
                }
                else if (match.homeScore == match.awayScore && (match.homeScore >= 0 || match.awayScore >= 0)) {
                    this.resultText = awayTeamItem.name + " hòa " + imageItem.name;
                }
                else if (match.homeScore < 0 || match.awayScore < 0) {
                    this.resultText = "Chưa có kết quả";
                }
            }
            else {
                // Uses the same 10-character truncation as the names above so the sentence fits
                // the narrow width.
                String shortHomeName = null;
                String shortAwayName = null;
                if (imageItem.name.length() > 10) {
                    shortHomeName = imageItem.name.substring(0, 10) + "...";
                }
                else {
                    shortHomeName = imageItem.name;
                }
                if (awayTeamItem.name.length() > 10) {
                    shortAwayName = awayTeamItem.name.substring(0, 10) + "...";
                }
                else {
                    shortAwayName = awayTeamItem.name;
                }
                if (match.homeScore > match.awayScore) {
                    this.resultText = shortHomeName + " thắng " + shortAwayName;
                }
                else if (match.homeScore < match.awayScore) {
                    this.resultText = shortAwayName + " thắng " + shortHomeName;
                }
                else if (match.homeScore == match.awayScore && (match.homeScore >= 0 || match.awayScore >= 0)) {
                    this.resultText = shortAwayName + " hòa " + shortHomeName;
                }
                else if (match.homeScore < 0 || match.awayScore < 0) {
                    this.resultText = "Chưa có kết quả";
                }
            }
        }
        // Outside the match branch, so the cached sentence is drawn even when matchDetails is
        // empty.
        TextRenderer.textFont.drawString(graphics, this.resultText, this.currentX + (GameCanvas.screenWidth / 2 - 8), 216, 2);
        // Clears the scroll translation and widens the clip so the header is drawn in fixed screen
        // coordinates above the scrolled rows.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.setColor(8653898);
        // Header bar is 31 pixels tall at y 13, framed by one-pixel lines along the top and
        // 47-pixel lines at both sides.
        graphics.fillRect(this.currentX, 13, GameCanvas.screenWidth - 9, 31);
        graphics.drawImage(ImageCache.buttonBar, this.currentX, 13, 20);
        graphics.setColor(15000804);
        graphics.fillRect(this.currentX, 13, GameCanvas.screenWidth - 8, 1);
        graphics.fillRect(this.currentX, 13, 1, 47);
        graphics.fillRect(this.currentX + GameCanvas.screenWidth - 9, 13, 1, 47);
        TextRenderer.titleFont.drawString(graphics, "Kết quả trận đấu", this.currentX + GameCanvas.screenWidth / 2, 21, 2);
        super.paintAll(graphics);
    }

    @Override
    public final void paintBackground(final Graphics graphics) {
        // Cancels any existing translation before applying the scroll, so content point (x, y)
        // lands at (x - scrollX, y - scrollY) on screen no matter how often it is called.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.translate(-this.scrollX, -this.scrollY);
    }

    @Override
    public final void refresh() {
        // With four rows this is 299 - screenHeight; a 240-pixel screen gives 59.
        this.maxScrollY = this.rowCount * 52 - GameCanvas.screenHeight + 91;
        this.targetX = 0;
        this.scrollX = 0;
        this.targetY = 0;
        this.scrollY = 0;
        // maxScrollX is not set here; only a negative inherited value is raised to 0.
        if (this.maxScrollX < 0) {
            this.maxScrollX = 0;
        }
        if (this.scrollX < 0) {
            this.scrollX = 0;
        }
        if (this.scrollX > this.maxScrollX) {
            this.scrollX = this.maxScrollX;
        }
        // The 31 minimum is applied before the maximum, so when maxScrollY is below 31 the maximum
        // wins.
        if (this.scrollY < 31) {
            this.scrollY = 31;
        }
        if (this.scrollY > this.maxScrollY) {
            this.scrollY = this.maxScrollY;
        }
    }

    @Override
    public final void handleKeys(final boolean[] array, final boolean[] heldFlags, final int[] typedCodes) {
        // ease the scroll position toward its target in 1/16 steps
        if (this.scrollX != this.targetX || this.scrollY != this.targetY) {
            // The step is four times the gap, added in sixteenths, so each tick moves about a
            // quarter of the remaining gap: target 100 from 0 gives 400, a move of 25 and a carry
            // of 0.
            this.stepX = this.targetX - this.scrollX << 2;
            this.stepY = this.targetY - this.scrollY << 2;
            this.fracX += this.stepX;
            this.scrollX += this.fracX >> 4;
            // Keeps the low four bits as the carried remainder; the arithmetic shift rounds down,
            // so negative steps also keep a remainder from 0 to 15.
            this.fracX &= 0xF;
            this.fracY += this.stepY;
            this.scrollY += this.fracY >> 4;
            this.fracY &= 0xF;
            if (this.scrollX < 0) {
                this.scrollX = 0;
            }
            if (this.scrollX > this.maxScrollX) {
                this.scrollX = this.maxScrollX;
            }
            if (this.scrollY < 0) {
                this.scrollY = 0;
            }
            if (this.scrollY > this.maxScrollY) {
                this.scrollY = this.maxScrollY;
            }
            // maxScrollY is made non-negative only after scrollY has been clamped against it, and
            // targetY is then capped to it.
            if (this.maxScrollY < 0) {
                this.maxScrollY = 0;
            }
            if (this.targetY > this.maxScrollY) {
                this.targetY = this.maxScrollY;
            }
        }
        // Targets are recomputed after easing, so the next tick eases toward the new values;
        // targetY centres the highlight vertically.
        this.targetX = 0 - GameCanvas.screenWidth / 2;
        this.targetY = this.pageIndex - GameCanvas.screenHeight / 2;
        // Halves the gap each tick and snaps when half the gap rounds to 0: from 280 toward 4 the
        // x goes 142, 73, 38, 21, 12, 8, 6, 5, 4.
        if (this.currentX != this.slideRestX) {
            if (this.slideRestX - this.currentX >> 1 == 0) {
                this.currentX = this.slideRestX;
            }
            else {
                this.currentX += this.slideRestX - this.currentX >> 1;
            }
        }
        if (this.pageIndex != this.highlightTargetY) {
            if (this.highlightTargetY - this.pageIndex >> 1 == 0) {
                this.pageIndex = this.highlightTargetY;
            }
            else {
                this.pageIndex += this.highlightTargetY - this.pageIndex >> 1;
            }
        }
        // Selection keys are read only once the highlight has come to rest and no dialog or menu
        // is open, so a press can't be taken in the middle of a move.
        if (this.pageIndex == this.highlightTargetY && !GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen) {
            if (GameCanvas.keyDown[13]) {
                // Clearing the flag uses up the press, so one press moves one row.
                GameCanvas.keyDown[13] = false;
                ++this.selectedEntry;
                if (this.selectedEntry > this.rowCount - 1) {
                    // Going past the last row wraps to row 0 at y 44.
                    this.selectedEntry = 0;
                    this.highlightTargetY = 44;
                }
                else {
                    this.highlightTargetY += 52;
                }
            }
            else if (GameCanvas.keyDown[12]) {
                GameCanvas.keyDown[12] = false;
                --this.selectedEntry;
                if (this.selectedEntry < 0) {
                    // Going before row 0 wraps to the last row; with four rows that is 3 * 52 + 44
                    // = 200.
                    this.selectedEntry = this.rowCount - 1;
                    this.highlightTargetY = (this.rowCount - 1) * 52 + 44;
                }
                else {
                    this.highlightTargetY -= 52;
                }
            }
        }
        // The dialog tick runs before the base key handling.
        GameCanvasBase.tickDialog();
        super.handleKeys(array, heldFlags, typedCodes);
    }
}
