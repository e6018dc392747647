/*
 * Scrollable standings table built from the static teams vector. Rows 0, 5, 10 and 15 are group
 * header rows labelled A to D, and the other rows show an OrderRecord's name and figures. The
 * panel slides in from the right; once it settles, handleKeys moves the selection between team
 * rows, skipping headers. It also eases the highlight (pageIndex) toward the selected row's y
 * (cursorY) and scrolls the view so that y sits mid-screen. paintAll draws the rows, the highlight
 * and a fixed title header, and lastSelectedIndex carries the selection over to the next instance.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TeamListScreen extends GameCanvasBase {
    /**
     * Column titles; their count also sets the column pitch in paintAll.
     */
    private String[] headers = new String[]{"T", "T", "H", "B", "HS", "Đ"};
    /**
     * Shared across instances; every element is an OrderRecord, and rows whose id is -1 are drawn
     * without data.
     */
    public static Vector teams = new Vector();
    /**
     * Index into teams of the selected row; paintAll and handleKeys need it to be a valid index.
     */
    int selectedIndex;
    /**
     * Target y of the highlight, kept equal to 70 + selectedIndex*26 by the constructor and every
     * move; pageIndex eases toward it.
     */
    private int cursorY;
    private int slideTargetX;
    private int slideX;
    private int listHeight;
    /**
     * Survives screen changes, so a new instance reopens on the same row.
     */
    public static int lastSelectedIndex = 0;
    private int columnOffset;
    /**
     * Horizontal offset of the selected long name; it swings between plus and minus the name's
     * text width by blinkStep per tick.
     */
    private int blinkOffset;
    private int blinkStep = 2;

    public TeamListScreen() {
        this.columnOffset = 10;
        // A header index falls back to row 1, the first team row.
        if (lastSelectedIndex != 0 && lastSelectedIndex != 5 && lastSelectedIndex != 10 && lastSelectedIndex != 15) {
            this.selectedIndex = lastSelectedIndex;
        } else {
            this.selectedIndex = 1;
        }

        // pageIndex is the highlight's y reference: row i spans y 44 + i*26, and the bar is drawn
        // at pageIndex - 23, 3 px inside it; row 1 gives pageIndex 96, row top 70, bar top 73.
        this.pageIndex = 70 + this.selectedIndex * 26;
        this.cursorY = this.pageIndex;
        this.slideTargetX = 4;
        this.slideX = main.GameCanvas.screenWidth + 40;
        this.listHeight = 551;
        if (this.listHeight > main.GameCanvas.screenHeight - 47) {
            this.listHeight = main.GameCanvas.screenHeight - 47;
        }

        this.refresh();
        this.rightCommand = new MenuItem("Quay lại", new TeamsBackAction(this));
        // The centre and left commands are installed only when not already set.
        if (this.centerCommand == null) {
            this.centerCommand = new MenuItem("", new SelectPrevItemTask(this));
        }

        if (this.leftCommand == null) {
            this.leftCommand = new MenuItem("Chọn", new SelectItemTask(this));
        }

    }

    public final void paintAll(Graphics g) {
        TeamListScreen self = this;
        TeamListScreen self0 = this;
        // The clip starts under the 44 px header band; wide screens leave 80 px free at the
        // bottom, others 70.
        if (main.GameCanvas.screenWidth > 208) {
            g.setClip(0, 44, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight - 80);
        } else {
            g.setClip(0, 44, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight - 70);
        }

        // Applies the scroll translation, so the rows below are drawn in content coordinates.
        self.paintBackground(g);

        String label;
        int row;
        int col;
        for(row = 0; row < teams.size(); ++row) {
            // Even and odd rows alternate between two fills; header rows override them with a
            // third colour.
            if (row % 2 == 0) {
                g.setColor(16777215);
            } else {
                g.setColor(15000804);
            }

            if (row != 0 && row != 5 && row != 10 && row != 15) {
                g.fillRect(self0.slideX, 44 + row * 26, main.GameCanvas.screenWidth - 8, 26);
            } else {
                g.setColor(4802889);
                g.fillRect(self0.slideX, 44 + row * 26, main.GameCanvas.screenWidth - 8, 26);
                // Rows 0, 5, 10 and 15 map to groups A, B, C and D.
                label = "Bảng A";
                if (row == 5) {
                    label = "Bảng B";
                }

                if (row == 10) {
                    label = "Bảng C";
                }

                if (row == 15) {
                    label = "Bảng D";
                }

                TextRenderer.largeText.drawString(g, label, self0.slideX + self0.columnOffset, 50 + row * 26, 0);
                // On wide screens a column sits at slideX + 110 + columnOffset + col * ((width -
                // 114) / 6), so width 240 gives a 21 px pitch from slideX + 120; narrower screens
                // use slideX + 80 and (width - 84) / 6, so width 176 gives 15 px from slideX + 80.
                if (main.GameCanvas.screenWidth > 208) {
                    for(col = 0; col < self0.headers.length; ++col) {
                        TextRenderer.largeText.drawString(g, self0.headers[col], self0.slideX + 110 + self0.columnOffset + col * ((main.GameCanvas.screenWidth - 114) / self0.headers.length), 50 + row * 26, 2);
                    }
                } else {
                    for(col = 0; col < self0.headers.length; ++col) {
                        TextRenderer.largeText.drawString(g, self0.headers[col], self0.slideX + 80 + col * ((main.GameCanvas.screenWidth - 84) / self0.headers.length), 50 + row * 26, 2);
                    }
                }
            }
        }

        // Draws teams.size() + 1 separator lines, one every 26 px from y 18.
        for(row = 0; row <= teams.size(); ++row) {
            g.setColor(10068129);
            g.fillRect(self0.slideX, 18 + row * 26, main.GameCanvas.screenWidth - 8, 1);
        }

        g.setColor(15112385);
        // The 21 px highlight bar follows the eased pageIndex rather than the selection itself, so
        // it glides between rows.
        g.fillRect(self0.slideX + 2, self0.pageIndex - 26 + 3, main.GameCanvas.screenWidth - 12, 21);

        for(row = 0; row < teams.size(); ++row) {
            OrderRecord record;
            // Records with id -1 get no text; every other row gets its name and figures at y 77 +
            // row*26.
            if ((record = (OrderRecord)teams.elementAt(row)).id != -1) {
                // Wide screens show full names and place each figure in a header column picked by
                // index.
                if (main.GameCanvas.screenWidth > 208) {
                    TextRenderer.smallText.drawString(g, record.name, self0.slideX + 2 + self0.columnOffset, row * 26 + 77, 0);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.played))).toString(), self0.slideX + 110 + self0.columnOffset, 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.won))).toString(), self0.slideX + 110 + self0.columnOffset + 1 * ((main.GameCanvas.screenWidth - 114) / self0.headers.length), 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.drawn))).toString(), self0.slideX + 110 + self0.columnOffset + 2 * ((main.GameCanvas.screenWidth - 114) / self0.headers.length), 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.lost))).toString(), self0.slideX + 110 + self0.columnOffset + 3 * ((main.GameCanvas.screenWidth - 114) / self0.headers.length), 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.goalDiff))).toString(), self0.slideX + 110 + self0.columnOffset + 5 * ((main.GameCanvas.screenWidth - 114) / self0.headers.length), 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.points))).toString(), self0.slideX + self0.columnOffset + 110 + 4 * ((main.GameCanvas.screenWidth - 114) / self0.headers.length), 77 + row * 26, 2);
                } else {
                    // On narrow screens, names over 6 characters are cut to 6 plus "...". The
                    // selected row is the exception: it draws the whole name in a 70 px clip
                    // window shifted by blinkOffset, so the name scrolls back and forth.
                    if (record.name.length() > 6) {
                        if (self.selectedIndex == row) {
                            g.setClip(6, row * 26 + 77, 70, 18);
                            TextRenderer.smallText.drawString(g, record.name, self.slideX + 5 + self.blinkOffset, row * 26 + 77, 0);
                            // Replaces the row clip with a window based on scrollY before later
                            // rows are drawn.
                            g.setClip(4, self.scrollY + 70, main.GameCanvas.screenWidth - 8, main.GameCanvas.screenHeight - 103);
                        } else {
                            label = (new StringBuffer(String.valueOf(record.name.substring(0, 6)))).append("...").toString();
                            TextRenderer.smallText.drawString(g, label, self0.slideX + 5, row * 26 + 77, 0);
                        }
                    } else {
                        TextRenderer.smallText.drawString(g, record.name, self0.slideX + 5, row * 26 + 77, 0);
                    }

                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.played))).toString(), self0.slideX + 80, 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.won))).toString(), self0.slideX + 80 + 1 * ((main.GameCanvas.screenWidth - 84) / self0.headers.length), 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.drawn))).toString(), self0.slideX + 80 + 2 * ((main.GameCanvas.screenWidth - 84) / self0.headers.length), 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.lost))).toString(), self0.slideX + 80 + 3 * ((main.GameCanvas.screenWidth - 84) / self0.headers.length), 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.goalDiff))).toString(), self0.slideX + 80 + 5 * ((main.GameCanvas.screenWidth - 84) / self0.headers.length), 77 + row * 26, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(record.points))).toString(), self0.slideX + 80 + 4 * ((main.GameCanvas.screenWidth - 84) / self0.headers.length), 77 + row * 26, 2);
                }
            }
        }

        // Drops the scroll translation and restores the full clip, so the title header is drawn at
        // fixed screen positions over the list.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);
        g.setColor(8653898);
        g.fillRect(self.slideX, 13, main.GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, self.slideX, 13, 20);
        g.setColor(15000804);
        g.fillRect(self.slideX, 13, main.GameCanvas.screenWidth - 8, 1);
        g.fillRect(self.slideX, 13, 1, 70);
        g.fillRect(self.slideX + main.GameCanvas.screenWidth - 9, 13, 1, 70);
        TextRenderer.largeText.drawString(g, "Danh sách \u0111\u1ed9i b\u00f3ng", self.slideX + main.GameCanvas.screenWidth / 2 - 4, 19, 2);
        super.paintAll(g);
    }

    public final void paintBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-this.scrollX, -this.scrollY);
    }

    public final void refresh() {
        this.maxScrollX = 4 * main.GameCanvas.screenWidth;
        // The content height (26 px per row) minus the screen height plus 102; 20 rows on a 208 px
        // screen give 414.
        this.maxScrollY = teams.size() * 26 - main.GameCanvas.screenHeight + 102;
        this.targetX = 0;
        this.scrollX = 0;
        this.targetY = 0;
        this.scrollY = 0;
        if (this.maxScrollX < 0) {
            this.maxScrollX = 0;
        }

        if (this.scrollX < 0) {
            this.scrollX = 0;
        }

        if (this.scrollX > this.maxScrollX) {
            this.scrollX = this.maxScrollX;
        }

        // scrollY is reset to 0, raised to 52, then capped by maxScrollY, so a short list can end
        // with a smaller or negative value.
        if (this.scrollY < 52) {
            this.scrollY = 52;
        }

        if (this.scrollY > this.maxScrollY) {
            this.scrollY = this.maxScrollY;
        }

    }

    public final void handleKeys(boolean[] hd, boolean[] r, int[] rr) {
        TeamListScreen self = this;
        TeamListScreen self0 = this;
        if (teams.size() > 0) {
            // Precondition: selectedIndex < teams.size(), or elementAt throws.
            self0.blinkOffset += self0.blinkStep;
            if (self0.blinkOffset > TextUtil.getWidth(((OrderRecord)teams.elementAt(self0.selectedIndex)).name)) {
                self0.blinkStep = -self0.blinkStep;
            } else if (self0.blinkOffset < -TextUtil.getWidth(((OrderRecord)teams.elementAt(self0.selectedIndex)).name)) {
                self0.blinkStep = -self0.blinkStep;
            }
        }

        // Scroll easing in 4-bit fixed point. Each tick adds 4*(target - scroll) to the fraction,
        // moves by fraction>>4 and keeps the low 4 bits, which covers a quarter of the remaining
        // distance; from 0 toward 100, scrollY goes 25, 43 (fraction 12), 58 (fraction 0).
        GameCanvasBase base = this;
        if (this.scrollX != base.targetX || base.scrollY != base.targetY) {
            base.stepX = (base.targetX - base.scrollX) << 2;
            base.stepY = (base.targetY - base.scrollY) << 2;
            base.fracX += base.stepX;
            base.scrollX += base.fracX >> 4;
            base.fracX &= 0xf;
            base.fracY += base.stepY;
            base.scrollY += base.fracY >> 4;
            base.fracY &= 0xf;
            if (base.scrollX < 0) {
                base.scrollX = 0;
            }

            if (base.scrollX > base.maxScrollX) {
                base.scrollX = base.maxScrollX;
            }

            if (base.scrollY < 0) {
                base.scrollY = 0;
            }

            if (base.scrollY > base.maxScrollY) {
                base.scrollY = base.maxScrollY;
            }

            // maxScrollY is floored at 0 here, after the scroll clamps, and targetY may not exceed
            // it.
            if (base.maxScrollY < 0) {
                base.maxScrollY = 0;
            }

            if (base.targetY > base.maxScrollY) {
                base.targetY = base.maxScrollY;
            }
        }

        // The targets are recomputed every tick, and targetY centres the highlight vertically.
        // targetX is negative while scrollX is floored at 0, so the x values differ whenever this
        // target is in place, and the easing block above runs.
        base.targetX = 0 - main.GameCanvas.screenWidth / 2;
        base.targetY = base.pageIndex - main.GameCanvas.screenHeight / 2;
        // Slides the panel in by halving the distance to slideTargetX each tick.
        if (self0.slideX != self0.slideTargetX) {
            if (self0.slideTargetX - self0.slideX >> 1 == 0) {
                self0.slideX = self0.slideTargetX;
            } else {
                self0.slideX += self0.slideTargetX - self0.slideX >> 1;
            }
        }

        // Highlight motion and input wait until the slide has finished.
        if (self0.slideX == self0.slideTargetX) {
            if (self0.pageIndex != self0.cursorY) {
                if (self0.cursorY - self0.pageIndex >> 1 == 0) {
                    self0.pageIndex = self0.cursorY;
                } else {
                    self0.pageIndex += self0.cursorY - self0.pageIndex >> 1;
                }
            }

            // Keys are handled only when no menu or dialog is open and the highlight has settled;
            // each handled key is cleared from keyDown, so it acts once.
            if (!GameCanvasBase.menuOpen && !GameCanvasBase.dialogOpen && self0.pageIndex == self0.cursorY) {
                // Key 13 selects the next row, wrapping past the end to row 0 (cursorY 70); from
                // row 4 it moves to header row 5 and on to row 6, with cursorY 226.
                if (main.GameCanvas.keyDown[13]) {
                    main.GameCanvas.keyDown[13] = false;
                    ++self0.selectedIndex;
                    self0.blinkOffset = 0;
                    if (self0.selectedIndex > teams.size() - 1) {
                        self0.selectedIndex = 0;
                        self0.cursorY = 70;
                    } else {
                        self0.cursorY += 26;
                    }

                    // group header rows are skipped
                    if (self0.selectedIndex == 0 || self0.selectedIndex == 5 || self0.selectedIndex == 10 || self0.selectedIndex == 15) {
                        ++self0.selectedIndex;
                        self0.blinkOffset = 0;
                        self0.cursorY += 26;
                    }
                } else if (main.GameCanvas.keyDown[12]) {
                    main.GameCanvas.keyDown[12] = false;
                    --self0.selectedIndex;
                    self0.blinkOffset = 0;
                    if (self0.selectedIndex <= 0) {
                        self0.selectedIndex = teams.size() - 1;
                        self0.cursorY = (teams.size() - 1) * 26 + 70;
                    } else {
                        self0.cursorY -= 26;
                    }

                    if (self0.selectedIndex == 5 || self0.selectedIndex == 10 || self0.selectedIndex == 15) {
                        --self0.selectedIndex;
                        self0.blinkOffset = 0;
                        self0.cursorY -= 26;
                    }
                } else if (main.GameCanvas.keyDown[15]) {
                    // right: the statistics tables; left: the round's match list
                    main.GameCanvas.keyDown[15] = false;
                    NetSender.requestTeamStatistics();
                } else if (main.GameCanvas.keyDown[14]) {
                    main.GameCanvas.keyDown[14] = false;
                    NetSender.requestMatchList();
                }
            }
        }

        // Saved every tick for the next TeamListScreen.
        lastSelectedIndex = self0.selectedIndex;
        GameCanvasBase.tickDialog();
        super.handleKeys(hd, r, rr);
    }
}
