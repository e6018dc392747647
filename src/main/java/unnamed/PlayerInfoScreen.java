/*
 * Shows one player's account data, taken from the first element of the static players list, in a
 * panel that slides in from the right. A highlight moves over rows 2 to 10, and the select key
 * sends the network request tied to that row. Each tick, handleKeys first eases the scroll toward
 * its target. It then slides offsetX toward 4, and only after that eases the highlight y
 * (pageIndex) toward targetRowY. Keys are read only once the highlight has come to rest. paintAll
 * draws rows, labels and values in scrolled coordinates, then draws the header bar and soft-key
 * labels in fixed screen coordinates.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

/** Player info popup screen. */
public final class PlayerInfoScreen extends GameCanvasBase {

    /**
     * paintAll reads element 0 without a check, so this must hold at least one FanEntry before the
     * screen is painted.
     */
    public static Vector players = new Vector();
    /**
     * Rows 0 and 1 form the header block, so the selection only wraps within 2 to rowCount-1.
     */
    private int selectedRow = 2;
    /**
     * Pixel y of the selected row, 44 + row * 26; row 2 gives 96.
     */
    private int targetRowY;
    private int targetOffsetX;
    /**
     * Current x of the panel. It starts screenWidth + 40 and halves its distance to targetOffsetX
     * each tick.
     */
    private int offsetX;
    private int rowCount = 11;
    /**
     * Label i is drawn at y 96 + i * 26 = 44 + (i + 2) * 26, so it sits on row i + 2.
     */
    private String[] tabLabels = new String[]{"Lượt chơi", "Lượng", "Fan hâm mộ", "Top mùa giải", "Top vòng", "Kết quả đặt cược", "Bạn bè", "Cửa hàng", "Hộp thư"};

    public PlayerInfoScreen() {
        this.targetRowY = 44 + this.selectedRow * 26;
        // pageIndex serves as the animated highlight y; starting it at the target means no
        // vertical easing on entry.
        this.pageIndex = this.targetRowY;
        this.targetOffsetX = 4;
        this.offsetX = GameCanvas.screenWidth + 40;
        this.refresh();
        this.rightCommand = new MenuItem("", new OpenMainMenuAction(this));
        this.leftCommand = new MenuItem("", new ActivatePlayerRowAction(this));
    }

    public final void paintAll(Graphics graphics) {
        // The clip keeps the top 18 px and bottom 34 px free for the header and soft-key labels.
        graphics.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
        this.paintBackground(graphics);

        for (int row = 0; row < this.rowCount; ++row) {
            int rowY;
            // Rows 0 and 1 share one 78 px white block at y 44. Its lower 26 px is repainted when
            // row 2 is drawn next. Later rows alternate colour by parity.
            if (row != 0 && row != 1) {
                if (row % 2 == 0) {
                    graphics.setColor(15000804);
                } else {
                    graphics.setColor(16777215);
                }

                rowY = 44 + row * 26;
                graphics.fillRect(this.offsetX, rowY, GameCanvas.screenWidth - 8, 26);
            } else {
                graphics.setColor(16777215);
                rowY = 44;
                graphics.fillRect(this.offsetX, 44, GameCanvas.screenWidth - 8, 78);
            }
        }

        for (int row = 0; row < this.rowCount; ++row) {
            graphics.setColor(10068129);
            int lineY = 96 + row * 26;
            graphics.fillRect(this.offsetX, lineY, GameCanvas.screenWidth - 8, 1);
        }

        // The highlight follows the animated pageIndex rather than targetRowY, so it glides
        // between rows. It is inset 2 px and 3 px inside the 26 px row.
        if (this.selectedRow != 0 && this.selectedRow != 1) {
            graphics.setColor(15112385);
            graphics.fillRect(this.offsetX + 2, this.pageIndex + 3, GameCanvas.screenWidth - 12, 21);
        }

        FanEntry entry = (FanEntry) players.elementAt(0);

        for (int i = 0; i < this.tabLabels.length; ++i) {
            // Label 4 gets the rank position appended, shown one-based (0 becomes 1).
            if (i == 4) {
                String label = this.tabLabels[i];
                TextRenderer.normal.drawString(graphics, label + " " + (ScreenManager.rankPosition + 1), this.offsetX + 9, 96 + i * 26 + 6, 0);
            } else {
                TextRenderer.normal.drawString(graphics, this.tabLabels[i], this.offsetX + 9, 96 + i * 26 + 6, 0);
            }
        }

        // Anchor 20 is Graphics.TOP | Graphics.LEFT. The entry's imageIndex selects the picture
        // from ScreenManager.teamEntries.
        graphics.drawImage(((ImageItem) ScreenManager.teamEntries.elementAt(entry.imageIndex)).image, this.offsetX + 9, 55, 20);
        TextRenderer.normal.drawString(graphics, entry.title, this.offsetX + 100, 45, 0);
        String rankText = String.valueOf(entry.rank);
        // A rank of zero or below shows as "?". The same rankText is drawn again at y 180, on
        // label 3's row.
        if (entry.rank <= 0) {
            rankText = "?";
        }

        TextUtil.drawString(graphics, rankText, this.offsetX + 100, 60, 0);
        TextRenderer.normal.drawString(graphics, entry.subtitle, this.offsetX + 100, 75, 0);
        // Value y positions are the label baselines 96 + i * 26 + 6: 102, 128, 154, 180, 206, 258
        // and 284 for labels 0 to 4, 6 and 7.
        TextRenderer.normal.drawString(graphics, new StringBuffer(String.valueOf(entry.number)).toString(), this.offsetX + GameCanvas.screenWidth - 18, 102, 1);
        TextRenderer.normal.drawString(graphics, entry.detail, this.offsetX + GameCanvas.screenWidth - 18, 128, 1);
        if (entry.count == 0) {
            TextRenderer.normal.drawString(graphics, "?", this.offsetX + GameCanvas.screenWidth - 18, 154, 1);
        } else {
            TextRenderer.normal.drawString(graphics, new StringBuffer(String.valueOf(entry.count)).toString(), this.offsetX + GameCanvas.screenWidth - 18, 154, 1);
        }

        TextRenderer.normal.drawString(graphics, rankText, this.offsetX + GameCanvas.screenWidth - 18, 180, 1);
        if (entry.points <= 0) {
            TextRenderer.normal.drawString(graphics, "?", this.offsetX + GameCanvas.screenWidth - 18, 206, 1);
        } else {
            TextRenderer.normal.drawString(graphics, new StringBuffer(String.valueOf(entry.points)).toString(), this.offsetX + GameCanvas.screenWidth - 18, 206, 1);
        }

        TextRenderer.normal.drawString(graphics, new StringBuffer(String.valueOf(entry.total)).toString(), this.offsetX + GameCanvas.screenWidth - 18, 258, 1);
        TextRenderer.normal.drawString(graphics, new StringBuffer(String.valueOf(entry.level)).toString(), this.offsetX + GameCanvas.screenWidth - 18, 284, 1);
        TextRenderer.normal.drawString(graphics, "Tên", this.offsetX + 50, 45, 0);
        TextUtil.drawString(graphics, "Hạng", this.offsetX + 50, 60, 0);
        TextRenderer.normal.drawString(graphics, "Điểm", this.offsetX + 50, 75, 0);
        // The scroll translation is cleared and the full clip restored, so the header at y 13
        // (outside the earlier clip) draws at fixed screen positions.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.setColor(8653898);
        graphics.fillRect(this.offsetX, 13, GameCanvas.screenWidth - 9, 31);
        graphics.drawImage(ImageCache.buttonBar, this.offsetX, 13, 20);
        graphics.setColor(15000804);
        graphics.fillRect(this.offsetX, 13, GameCanvas.screenWidth - 8, 1);
        graphics.fillRect(this.offsetX, 13, 1, 47);
        graphics.fillRect(this.offsetX + GameCanvas.screenWidth - 9, 13, 1, 47);
        TextRenderer.bold.drawString(graphics, "Thông tin tài khoản", this.offsetX + GameCanvas.screenWidth / 2, 21, 2);
        // Soft-key labels ignore offsetX, so they stay put while the panel slides.
        TextRenderer.bold.drawString(graphics, "Quay lại", GameCanvas.screenWidth - 4, GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1), 1);
        TextRenderer.bold.drawString(graphics, "Chọn", 4, GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1), 0);
        // The superclass paints last, on top of this screen.
        super.paintAll(graphics);
    }

    public final void paintBackground(Graphics graphics) {
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.translate(-this.scrollX, -this.scrollY);
    }

    public final void refresh() {
        this.maxScrollX = 4 * GameCanvas.screenWidth;
        // Content height is rowCount * 26 + 78, less the screen height. With height 320 this is
        // 364 - 320 = 44.
        this.maxScrollY = this.rowCount * 26 - GameCanvas.screenHeight + 78;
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

        // The scroll is forced to 52 and then capped, so with maxScrollY 44 it ends at 44.
        if (this.scrollY < 52) {
            this.scrollY = 52;
        }

        if (this.scrollY > this.maxScrollY) {
            this.scrollY = this.maxScrollY;
        }

    }

    public final void activateRow() {
        // Rows 2 and 3 send nothing. Rows 4 to 10 each send one request, matching labels 2 to 8.
        switch (this.selectedRow) {
            case 4:
                NetSender.requestFanRanking();
                return;
            case 5:
                NetSender.requestSeasonTop();
                return;
            case 6:
                NetSender.requestRoundTop();
                return;
            case 7:
                NetSender.requestBetResults(1);
                return;
            case 8:
                NetSender.requestFriendList(1);
                return;
            case 9:
                NetSender.requestShop(1);
                return;
            case 10:
                NetSender.requestMailbox();
                return;
            default:
        }
    }

    public final void handleKeys(boolean[] states, boolean[] changes, int[] codes) {
        if (this.scrollX != this.targetX || this.scrollY != this.targetY) {
            // Easing in 1/16 units: the step is four times the remaining distance, whole pixels
            // move and the remainder stays in fracX or fracY. From scroll 44 to target 0, the step
            // is -176, so the scroll moves -11 to 33 with a fraction of 0.
            this.stepX = this.targetX - this.scrollX << 2;
            this.stepY = this.targetY - this.scrollY << 2;
            this.fracX += this.stepX;
            this.scrollX += this.fracX >> 4;
            this.fracX &= 15;
            this.fracY += this.stepY;
            this.scrollY += this.fracY >> 4;
            this.fracY &= 15;
            // Clamping after each step keeps the scroll within 0 to the maximum even when the
            // target lies outside that range.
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

            if (this.maxScrollY < 0) {
                this.maxScrollY = 0;
            }

            if (this.targetY > this.maxScrollY) {
                this.targetY = this.maxScrollY;
            }
        }

        // The targets are recomputed every tick, so the view keeps centring the highlight
        // vertically as pageIndex moves.
        this.targetX = 0 - GameCanvas.screenWidth / 2;
        this.targetY = this.pageIndex - GameCanvas.screenHeight / 2;
        if (this.offsetX != this.targetOffsetX) {
            // The distance is halved each tick and snaps when the half becomes 0. From 280 toward
            // 4 the steps give 142, 73, 38 and so on. For negative distances >> 1 rounds down, so
            // the final step is -1 instead of a snap.
            if (this.targetOffsetX - this.offsetX >> 1 == 0) {
                this.offsetX = this.targetOffsetX;
            } else {
                this.offsetX += this.targetOffsetX - this.offsetX >> 1;
            }
        }

        // The highlight waits until the slide-in has finished.
        if (this.offsetX == this.targetOffsetX) {
            if (this.pageIndex != this.targetRowY) {
                if (this.targetRowY - this.pageIndex >> 1 == 0) {
                    this.pageIndex = this.targetRowY;
                } else {
                    this.pageIndex += this.targetRowY - this.pageIndex >> 1;
                }
            }

            // Input is ignored while a menu or dialog is open or the highlight is still moving.
            // Each handled flag is cleared, so one press moves exactly one row.
            if (!GameCanvasBase.menuOpen && !GameCanvasBase.dialogOpen && this.pageIndex == this.targetRowY) {
                if (GameCanvas.keyDown[13]) {
                    GameCanvas.keyDown[13] = false;
                    ++this.selectedRow;
                    // Moving past the last row wraps to row 2 and recomputes its y; otherwise the
                    // target moves one row height.
                    if (this.selectedRow > this.rowCount - 1) {
                        this.selectedRow = 2;
                        int row = this.selectedRow;
                        this.targetRowY = 44 + row * 26;
                    } else {
                        this.targetRowY += 26;
                    }
                } else if (GameCanvas.keyDown[12]) {
                    GameCanvas.keyDown[12] = false;
                    --this.selectedRow;
                    // Moving above row 2 wraps to the last row, at y 44 + 10 * 26 = 304.
                    if (this.selectedRow < 2) {
                        this.selectedRow = this.rowCount - 1;
                        int row = this.rowCount - 1;
                        this.targetRowY = 44 + row * 26;
                    } else {
                        this.targetRowY -= 26;
                    }
                } else if (GameCanvas.keyDown[16]) {
                    GameCanvas.keyDown[16] = false;
                    this.activateRow();
                }
            }
        }

        // The dialog is advanced before the superclass handles the same key arrays.
        GameCanvasBase.tickDialog();
        super.handleKeys(states, changes, codes);
    }
}
