/*
 * Base screen for a MIDP canvas that holds a vertical list of ListItem components, a pop-up menu,
 * a modal dialog and a sliding banner, and routes key and pointer input between them. Each frame
 * the owner is expected to call handleKeys, then updateScroll and tickDialog, then paintAll with a
 * Graphics translated by the scroll offset. Input goes to the first layer that is open: the dialog
 * takes all keys, then the menu, then the selected list item and the screen's soft commands.
 * Dialog and menu flags and most of their content are static, so one dialog and one menu state are
 * shared by every screen built on this class. Subclasses hook in through refresh, onMessage,
 * paintBackground, paintOverlay and paintExtras, which do nothing here.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import main.GameCanvas;
import main.MainMidlet;
import main.ScreenManager;

public class GameCanvasBase {

    /**
     * Set only by showLoading and cleared by showDialog and showMessageDialog, so tickDialog
     * counts connectTimeout down only for the loading dialog.
     */
    private static boolean loadingActive = false;

    static {
        String[][] accentTable = {
                {
                        "áàảãạăắằẳẵặâấầẩẫậ",
                        "éèẻẽẹêếềểễệ",
                        "íìỉĩị",
                        "óòỏõọôốồổỗộ",
                        "ơớờởỡợ",
                        "úùủũụưứừửữự",
                        "ýỳỷỹỵ"
                },
                {
                        "a", "e", "i", "o", "o", "u", "y"
                }
        };
    }

    /**
     * Scroll destination in content pixels; updateScroll moves scrollX and scrollY toward it, and
     * every painted position adds scrollX and scrollY so it stays fixed on screen.
     */
    public int targetX;
    public int targetY;
    public int stepX;
    public int stepY;
    /**
     * Sub-pixel remainders carried between updateScroll calls: fracX keeps 64ths of a pixel and
     * fracY keeps 16ths.
     */
    public int fracX;
    public int fracY;
    public int scrollX;
    public int scrollY;
    /**
     * Upper scroll limits; the lower limit is 0 on both axes.
     */
    public int maxScrollX;
    public int maxScrollY;
    /**
     * ListItem components in paint and navigation order; each knows its own top and height in
     * content coordinates.
     */
    public Vector items = new Vector();
    /**
     * Index into items, or -1 for no selection, in which case key handling falls back to the
     * screen's soft commands.
     */
    public int selectedIndex = -1;
    /**
     * Screen-level soft commands; the selected item's rightCommand and centerCommand take their
     * place when set.
     */
    public MenuItem leftCommand;
    public MenuItem rightCommand;
    public MenuItem centerCommand;
    public int pageIndex;
    public String name = "";
    /**
     * Static, like menuItems and menuIndex, so the open flag, the labels and the highlighted row
     * are shared by all screens, while position, actions and soft keys belong to the instance that
     * opened the menu.
     */
    public static boolean menuOpen;
    private int menuWidth;
    private int menuHeight;
    private int menuX;
    private int menuY;
    private static String[] menuItems;
    private Action[] menuActions;
    private static int menuIndex;
    private MenuItem menuLeftCommand;
    private MenuItem menuRightCommand;
    /**
     * While set, handleKeys gives every key to the dialog commands and paintAll draws the dialog
     * on top of everything.
     */
    public static boolean dialogOpen;
    private static MenuItem dialogLeftCommand;
    private static MenuItem dialogRightCommand;
    private static MenuItem dialogCenterCommand;
    public String caption = "";
    public String subtitleText = "";
    /**
     * Horizontal position of the head of toastQueue, advanced in handleKeys; it restarts at
     * screenWidth for each message.
     */
    private static int toastScroll;
    private static Vector toastQueue = new Vector();
    public String hintText = "";
    /**
     * Banner drawn by paintAll: toastCounter counts frames and moves the text 3 pixels left per
     * frame until it has left the screen.
     */
    public static boolean toastOpen;
    private static int toastCounter = 0;
    public static String toastText = "";
    /**
     * When set, up and down keys do not move the list selection.
     */
    public static boolean inputLocked;
    public static boolean topUpPending = false;
    public static boolean busyFlag;
    /**
     * Y of the highlight bar; handleKeys eases it toward menuTargetY.
     */
    private int menuCurrentY;
    /**
     * 0 puts the menu at the left edge, 1 at the right edge and any other value centres it; 2 also
     * widens the box and centres the labels.
     */
    private int menuStyle;
    private int menuTargetY;
    public static int boughtItemId;
    public static String serverUrl = "http://wap.studio.example/";
    public static boolean profileComplete = true;
    /**
     * Tick counter read by tickDialog while the loading dialog is shown.
     */
    public static int connectTimeout;
    /**
     * Top of the first item, read on the first list tap and reused afterwards.
     */
    private int listTopY = -1;
    /**
     * Y of the first menu label, computed by layoutMenu and used for both drawing and tap hit
     * testing.
     */
    private static int menuTextY;
    private int lastKey = 0;
    private static String currentToast = "";

    public GameCanvasBase() {
        int[] colors = {16762482, 16767391, 16777127, 16755063};
    }

    public void refresh() {
    }

    /**
     * Eases the scroll toward the target in fixed point: X gains one eighth of the remaining
     * distance per call and Y one quarter, with the fractional part carried over. Example: scrollX
     * 0, targetX 100 gives stepX 800, fracX 800, scrollX 12 and fracX 32; scrollY 0, targetY 40
     * gives stepY 160, scrollY 10 and fracY 0.
     */
    public void updateScroll() {
        if (this.scrollX != this.targetX || this.scrollY != this.targetY) {

            // ease toward the target using fixed-point fractions
            this.stepX = this.targetX - this.scrollX << 3;
            this.stepY = this.targetY - this.scrollY << 2;

            this.fracX += this.stepX;
            // The shift is arithmetic, so a negative fraction moves left and the mask leaves a
            // positive remainder: fracX -80 gives -2 pixels and a remainder of 48, since -128 + 48
            // = -80.
            this.scrollX += this.fracX >> 6;
            this.fracX &= 63;

            this.fracY += this.stepY;
            this.scrollY += this.fracY >> 4;
            this.fracY &= 15;

            // Clamping happens after the step, so a target outside 0..max is never reached and the
            // easing keeps pressing against the limit.
            if (this.scrollX < 0) {
                this.scrollX = 0;
            }
            if (this.scrollX > this.maxScrollX) {
                this.scrollX = this.maxScrollX;
            }
            if (this.scrollY > this.maxScrollY) {
                this.scrollY = this.maxScrollY;
            }
            if (this.scrollY < 0) {
                this.scrollY = 0;
            }
            // targetY is floored at 0 here, while targetX is left as set.
            if (this.targetY <= 0) {
                this.targetY = 0;
            }
        }
    }

    public void onMessage(String sender, String message) {
    }

    public void paintOverlay(Graphics g) {
    }

    /**
     * Runs only while the loading dialog shown by showLoading is up. At 1100 it disconnects,
     * replaces the dialog with a timeout message and opens LoginScreen; that clears loadingActive,
     * so later calls stop counting. At 10 it shows a message and exits the MIDlet. Any other
     * positive value is decremented, and 0 closes the dialog, so a loading dialog with
     * connectTimeout 0 closes on the next tick.
     */
    public static void tickDialog() {
        if (!dialogOpen || !loadingActive) {
            return;
        }
        if (connectTimeout == 1100) {
            ServerConnection.getInstance().disconnect();
            showMessageDialog("Conection Time Out");
            ScreenManager.instance.showScreen(new LoginScreen(), true, true);
        }
        if (connectTimeout == 10) {
            dialogOpen = false;
            showMessageDialog("Không thể kết nối. Vui lòng thoát game");
            connectTimeout = 0;
            MainMidlet.getInstance().exit();
            return;
        }
        if (connectTimeout > 0) {
            connectTimeout--;
            return;
        }
        dialogOpen = false;
    }

    /**
     * Paints in layers: background, overlay, visible items, header hint, extras, soft-key labels,
     * banner, dialog and finally the menu, so later layers cover earlier ones.
     */
    public void paintAll(Graphics g) {
        this.paintBackground(g);
        this.paintOverlay(g);

        if (this.items != null) {
            int count = this.items.size();
            int i = 0;
            while (i < count) {
                ListItem component = (ListItem) this.items.elementAt(i);
                int bottom = component.top + component.getHeight();
                // Culls items that are off screen; the 10-pixel margin above keeps a partly
                // scrolled item drawn, and the header height is taken off the visible height
                // below.
                if (bottom >= this.scrollY - 10 &&
                        component.top <= this.scrollY + GameCanvas.screenHeight - MiscUtil.headerHeight) {

                    // The focus background is painted before the item so the item draws over it.
                    if (i == this.selectedIndex) {
                        component.paintFocus(g);
                    }
                    component.paint(g);
                }
                i++;
            }
        }

        if (!this.hintText.equals("")) {
            // Limits drawing to the header band while the hint and its rule are drawn, then widens
            // the clip to the full screen plus 30 pixels for the layers after it.
            g.setClip(this.scrollX, this.scrollY, GameCanvas.screenWidth, MiscUtil.headerHeight + 10);
            g.fillRect(this.scrollX, this.scrollY + MiscUtil.headerHeight + 20, GameCanvas.screenWidth, 2);
            TextUtil.drawString(g, this.hintText, GameCanvas.centerX, this.scrollY + 10, 2);
            g.setClip(this.scrollX, this.scrollY, GameCanvas.screenWidth, GameCanvas.screenHeight + 30);
        }

        this.paintExtras(g);

        // Soft-key labels come from the dialog if open, else the menu, else the selected item's
        // overrides or the screen's commands. The x values and last argument pair up: 4 with 0 at
        // the left, screenWidth - 4 with 1 at the right, centerX with 2 in the middle.
        ListItem selected = null;
        if (!InputField.active) {
            if (dialogOpen) {
                if (dialogCenterCommand != null) {
                    TextRenderer.defaultFont.drawString(g, dialogCenterCommand.label,
                            GameCanvas.centerX + this.scrollX,
                            GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 2);
                }
                if (dialogLeftCommand != null) {
                    TextRenderer.defaultFont.drawString(g, dialogLeftCommand.label,
                            4 + this.scrollX,
                            GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 0);
                }
                if (dialogRightCommand != null) {
                    TextRenderer.defaultFont.drawString(g, dialogRightCommand.label,
                            GameCanvas.screenWidth - 4 + this.scrollX,
                            GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 1);
                }
            } else if (menuOpen) {
                if (this.menuLeftCommand != null) {
                    TextRenderer.menuFont.drawString(g, this.menuLeftCommand.label,
                            4 + this.scrollX,
                            GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 0);
                }
                if (this.menuRightCommand != null) {
                    TextRenderer.menuFont.drawString(g, this.menuRightCommand.label,
                            GameCanvas.screenWidth - 4 + this.scrollX,
                            GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 1);
                }
            } else {
                if (this.selectedIndex != -1) {
                    selected = (ListItem) this.items.elementAt(this.selectedIndex);
                }
                if (selected != null) {
                    // The selected item's right and centre commands replace the screen's labels
                    // only when set; the left label always comes from the screen.
                    if (selected.rightCommand != null && !menuOpen) {
                        TextRenderer.defaultFont.drawString(g, selected.rightCommand.label,
                                GameCanvas.screenWidth - 4 + this.scrollX,
                                GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 1);
                    } else {
                        this.paintRightCommand(g);
                    }

                    if (selected.centerCommand != null && !menuOpen) {
                        if (selected.centerCommand != null) {
                            TextRenderer.defaultFont.drawString(g, selected.centerCommand.label,
                                    GameCanvas.centerX + this.scrollX,
                                    GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 2);
                        }
                    } else {
                        this.paintCenterCommand(g);
                    }

                    this.paintLeftCommand(g);
                } else {
                    this.paintRightCommand(g);
                    this.paintCenterCommand(g);
                    this.paintLeftCommand(g);
                }
            }
        }

        if (toastOpen) {
            // Undoes the scroll translation so the banner is placed in screen coordinates at the
            // top right.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setColor(16777215);
            int h = TextRenderer.defaultFont.getHeight() + 4;
            int w = TextRenderer.defaultFont.getWidth(toastText) + 4;
            g.fillRect(GameCanvas.screenWidth - toastCounter * 3 - 2, 2, w, h);
            TextRenderer.defaultFont.drawString(g, toastText, GameCanvas.screenWidth - toastCounter * 3, 4, 0);
            toastCounter++;
            // The banner ends once its right edge passes x 0. Example: screenWidth 240 and text
            // box width 60 end when 240 - counter * 3 + 60 < 0, i.e. at counter 101.
            if (GameCanvas.screenWidth - toastCounter * 3 + w < 0) {
                toastOpen = false;
                toastText = "";
                toastCounter = 0;
            }
        }

        if (dialogOpen) {
            DialogPainter.paint(g);
        }

        if (menuOpen) {
            // Style 2 draws a box 10 pixels wider than other styles to leave room for centred
            // labels.
            if (this.menuStyle == 2) {
                g.setColor(7382568);
                g.fillRect(this.menuX + this.scrollX, this.menuY + this.scrollY, this.menuWidth + 14, this.menuHeight - 1);
                g.setColor(16777215);
                g.drawRect(this.menuX + this.scrollX, this.menuY + this.scrollY, this.menuWidth + 14, this.menuHeight - 1);
            } else {
                g.setColor(7382568);
                g.fillRect(this.menuX + this.scrollX, this.menuY + this.scrollY, this.menuWidth + 4, this.menuHeight - 1);
                g.setColor(16777215);
                g.drawRect(this.menuX + this.scrollX, this.menuY + this.scrollY, this.menuWidth + 4, this.menuHeight - 1);
            }

            g.setColor(16777215);
            // The highlight bar follows menuCurrentY rather than menuIndex, so it slides between
            // rows while the eased position catches up.
            if (this.menuStyle == 2) {
                g.fillRect(this.menuX + 2 + this.scrollX, this.menuCurrentY + 2 + this.scrollY, this.menuWidth + 10, TextUtil.fontHeight + 2);
                g.setColor(16509528);
                g.drawRect(this.menuX + 2 + this.scrollX, this.menuCurrentY + 2 + this.scrollY, this.menuWidth + 10, TextUtil.fontHeight + 2);
            } else {
                g.fillRect(this.menuX + 2 + this.scrollX, this.menuCurrentY + 2 + this.scrollY, this.menuWidth, TextUtil.fontHeight + 2);
                g.setColor(16509528);
                g.drawRect(this.menuX + 2 + this.scrollX, this.menuCurrentY + 2 + this.scrollY, this.menuWidth, TextUtil.fontHeight + 2);
            }

            int align = 0;
            if (this.menuStyle != 2) {
                align = 0;
            } else if (this.menuStyle == 2) {
                align = 2;
            }

            // Rows are 20 pixels apart starting at menuTextY; style 2 centres each label on the
            // screen and the others draw it 5 pixels inside the box's left edge.
            for (int i = 0; i < menuItems.length; i++) {
                if (align != 2) {
                    TextRenderer.menuItemFont.drawString(g, menuItems[i],
                            this.menuX + 5 + this.scrollX,
                            menuTextY + i * 20 + this.scrollY - 3, align);
                } else {
                    TextRenderer.menuItemFont.drawString(g, menuItems[i],
                            GameCanvas.screenWidth / 2 + this.scrollX,
                            menuTextY + i * 20 + this.scrollY - 3, align);
                }
            }
        }
    }

    protected void paintExtras(Graphics g) {
    }

    public void paintBackground(Graphics g) {
    }

    /**
     * The caller returns at once; the send and the success and failure actions are handed to
     * SmsSender, which runs on a new thread.
     */
    public static void startSms(String smsText, String smsAddress, Action onSuccess, Action onFail) {
        SmsSender task = new SmsSender(smsAddress, smsText, onSuccess, onFail);
        new Thread(task).start();
    }

    private void paintRightCommand(Graphics g) {
        if (this.rightCommand != null) {
            TextRenderer.defaultFont.drawString(g, this.rightCommand.label,
                    GameCanvas.screenWidth - 4 + this.scrollX,
                    GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 1);
        }
    }

    private void paintLeftCommand(Graphics g) {
        if (this.leftCommand != null) {
            TextRenderer.defaultFont.drawString(g, this.leftCommand.label,
                    4 + this.scrollX,
                    GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 0);
        }
    }

    private void paintCenterCommand(Graphics g) {
        if (this.centerCommand != null) {
            TextRenderer.defaultFont.drawString(g, this.centerCommand.label,
                    GameCanvas.centerX + this.scrollX,
                    GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + this.scrollY, 2);
        }
    }

    /**
     * Sets the owner before the item is added.
     */
    public final void addItem(ListItem c) {
        c.owner = this;
        this.items.addElement(c);
    }

    /**
     * Compares the current selection with c using equals; false when nothing is selected.
     */
    public final boolean isSelected(ListItem c) {
        if (this.selectedIndex != -1) {
            ListItem sel = (ListItem) this.items.elementAt(this.selectedIndex);
            if (sel.equals(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the selection to the first item equal to c, but only if c is selectable. The previous
     * item's selectable flag is set back to true, and the new item gets focus(). Returns false
     * when c is not found or not selectable, leaving the selection as it was.
     */
    public final boolean selectItem(ListItem c) {
        if (this.items != null) {
            for (int i = 0, sz = this.items.size(); i < sz; i++) {
                if (c.equals((ListItem) this.items.elementAt(i)) && c.selectable) {
                    if (this.selectedIndex != -1) {
                        ListItem prev = (ListItem) this.items.elementAt(this.selectedIndex);
                        prev.selectable = true;
                    }
                    this.selectedIndex = i;
                    ((ListItem) this.items.elementAt(this.selectedIndex)).focus();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks the item at idx as selectable and all others as not, without changing selectedIndex;
     * an idx outside the list leaves every item unselectable.
     */
    public final boolean selectIndex(int idx) {
        if (this.items != null) {
            System.out.println(new StringBuffer("component.size(): ").append(this.items.size()).toString());
            for (int i = 0; i < this.items.size(); i++) {
                ListItem comp = (ListItem) this.items.elementAt(i);
                if (i == idx) {
                    comp.selectable = true;
                } else {
                    comp.selectable = false;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Builds a soft command whose action is a RecordStorage bound to this screen.
     */
    public final MenuItem createLeftCommand(String label) {
        return new MenuItem(label, new RecordStorage(this));
    }

    /**
     * Builds a soft command whose action is a ScreenResetAction bound to this screen.
     */
    public final MenuItem createRightCommand(String label) {
        return new MenuItem(label, new ScreenResetAction(this));
    }

    /**
     * Sizes and places the menu. Width is the widest label plus 2, because the inner loop visits
     * every label; at least one label is required. The box sits 21 pixels above the bottom of the
     * screen. Example: screenHeight 320 and three labels give menuHeight 63, menuY 236 and
     * menuTextY 236 + 31 - 30 + 4 = 241.
     */
    private void layoutMenu(int style, String[] items) {
        this.menuStyle = style;
        int width = 0;
        if (items.length > 1) {
            for (int i = 0; i < items.length - 1; i++) {
                for (int j = 0; j < items.length; j++) {
                    int first = TextUtil.getWidth(items[i]) + 2;
                    int second = TextUtil.getWidth(items[j]) + 2;
                    if (first < second) {
                        first = second;
                    }
                    if (first > width) {
                        width = first;
                    }
                }
            }
        } else {
            width = TextUtil.getWidth(items[0]) + 2;
        }
        this.menuWidth = width;
        if (style == 0) {
            this.menuX = 0;
        } else if (style == 1) {
            this.menuX = GameCanvas.screenWidth - this.menuWidth - 1;
        } else {
            // The extra 7 pixels centre the box, since style 2 draws it 14 pixels wider than
            // menuWidth.
            this.menuX = GameCanvas.centerX - this.menuWidth / 2 - 7;
        }
        this.menuY = GameCanvas.screenHeight - 21 - this.menuHeight;
        // The highlight starts on the first row and has nowhere to move, matching menuIndex 0 as
        // left by closeMenu.
        this.menuCurrentY = GameCanvas.screenHeight - 21 - this.menuHeight;
        this.menuTargetY = this.menuCurrentY;
        menuTextY = this.menuY + this.menuHeight / 2 - items.length * 20 / 2 + 4;
    }


    /**
     * menuHeight must be set before layoutMenu, which uses it for menuY and menuTextY. menuIndex
     * is not reset here, so the highlighted row is whatever closeMenu last left, normally 0.
     */
    public final void showMenu(String[] labels, Action[] actions, MenuItem leftSoftCommand, MenuItem rightSoftCommand, int style) {
        menuOpen = true;
        menuItems = labels;
        menuHeight = labels.length * 21;
        layoutMenu(style, labels);
        menuActions = actions;
        menuLeftCommand = leftSoftCommand;
        menuRightCommand = rightSoftCommand;
    }

    /**
     * Recomputes the menu position from the current screen size unless the menu sits at x 0.
     */
    public final void reopenMenu() {
        if (this.menuX != 0) {
            layoutMenu(this.menuStyle, menuItems);
        }
    }

    /**
     * menuIndex is static, so this resets the highlighted row for every screen.
     */
    public final void closeMenu() {
        menuOpen = false;
        menuIndex = 0;
        this.menuActions = null;
        this.menuRightCommand = null;
        this.menuLeftCommand = null;
    }

    /**
     * The action runs before closeMenu, so it still sees menuIndex and the menu fields; the menu
     * is closed whether or not an action ran.
     */
    public final void fireMenuAction() {
        if (this.menuActions != null && this.menuActions[menuIndex] != null) {
            this.menuActions[menuIndex].execute();
        }
        this.closeMenu();
    }

    /**
     * keys holds one-frame presses and keysHeld keys held down; handled entries are cleared so
     * they fire once. Index 17 triggers the left command, 18 the right, 16 the centre, 12 moves up
     * or back and 13 moves down or forward. typedChars[0] carries a typed character, 0 meaning
     * none.
     */
    public void handleKeys(boolean[] keys, boolean[] keysHeld, int[] typedChars) {

        // An open dialog takes all input and returns before the menu, list and banner code.
        if (dialogOpen) {
            if (keys[17]) {
                if (dialogLeftCommand != null) {
                    dialogLeftCommand.action.execute();
                }
                keys[17] = false;
                return;
            }
            if (keys[18]) {
                if (dialogRightCommand != null) {
                    dialogRightCommand.action.execute();
                }
                keys[18] = false;
                return;
            }
            if (keys[16]) {
                if (dialogCenterCommand != null) {
                    dialogCenterCommand.action.execute();
                }
                keys[16] = false;
            }
            return;
        }
        int itemCount;
        int i;
        if (menuOpen) {
            if (keys[18]) {
                if (this.menuRightCommand != null && this.menuRightCommand.action != null) {
                    this.menuRightCommand.action.execute();
                }
                keys[18] = false;
            } else if (keys[12]) {
                if (--menuIndex < 0) {
                    menuIndex = menuItems.length - 1;
                    this.menuTargetY = GameCanvas.screenHeight - 21 - this.menuHeight + (menuItems.length - 1) * 20;
                } else {
                    this.menuTargetY -= 20;
                }
                keys[12] = false;
            } else if (keys[13]) {
                if (++menuIndex > menuItems.length - 1) {
                    menuIndex = 0;
                    this.menuTargetY = GameCanvas.screenHeight - 21 - this.menuHeight;
                } else {
                    this.menuTargetY += 20;
                }
                keys[13] = false;
            } else if (keys[17] || keys[16]) {
                this.fireMenuAction();
                keys[16] = false;
                keys[17] = false;
            }
            // Moves the highlight half the remaining distance per call and snaps once half rounds
            // to 0. Example: 200 toward 220 goes 210, 215, 217, 218, 219, then snaps to 220.
            if (this.menuCurrentY != this.menuTargetY) {
                if (this.menuTargetY - this.menuCurrentY >> 1 == 0) {
                    this.menuCurrentY = this.menuTargetY;
                } else {
                    this.menuCurrentY += this.menuTargetY - this.menuCurrentY >> 1;
                }
            }
        } else {
            // a typed character skips the per-frame item update
            boolean charTyped = false;
            if (this.selectedIndex != -1) {
                int keyIndex;
                // A typed character goes only to the selected item, and charTyped then skips the
                // onEnter pass below for this frame.
                if (typedChars[0] > 0) {
                    ((ListItem) this.items.elementAt(this.selectedIndex)).handleKey(typedChars[0]);
                    typedChars[0] = 0;
                    GameCanvas.clearKeyDown();
                    charTyped = true;
                } else {
                    for (keyIndex = 0; keyIndex < 21; keyIndex++) {
                        if (keys[keyIndex]) {
                            // The selected item's handleKey decides whether the screen acts on the
                            // key: true lets navigation or commands run, false only clears the
                            // key.
                            if (this.selectedIndex != -1 && ((ListItem) this.items.elementAt(this.selectedIndex)).handleKey(keyIndex)) {
                                ((ListItem) this.items.elementAt(this.selectedIndex)).keyHoldTime = 0;
                                if (keyIndex == 12) {
                                    // Searches backward for the nearest focusable item that also
                                    // accepts key 12; with none, i stays at the current index, so
                                    // the selection does not move but focus() still runs. With
                                    // inputLocked the key is left set.
                                    if (!inputLocked) {
                                        int key = keyIndex;
                                        int startIndex = this.selectedIndex;
                                        itemCount = startIndex;
                                        while (true) {
                                            if (--itemCount == -1) {
                                                i = startIndex;
                                                break;
                                            }
                                            if (((ListItem) this.items.elementAt(itemCount)).focusable && ((ListItem) this.items.elementAt(itemCount)).handleKey(key)) {
                                                i = itemCount;
                                                break;
                                            }

                                        }
                                        if (this.selectedIndex != -1) {
                                            ListItem previous = (ListItem) this.items.elementAt(this.selectedIndex);
                                            previous.selectable = true;
                                        }
                                        this.selectedIndex = i;
                                        if (this.selectedIndex != -1) {
                                            ((ListItem) this.items.elementAt(this.selectedIndex)).focus();
                                        }
                                        keys[keyIndex] = false;
                                    }
                                } else if (keyIndex == 13) {
                                    // Same search forward with key 13, stopping at the end of the
                                    // list without wrapping.
                                    if (!inputLocked) {
                                        int key = keyIndex;
                                        int count = this.selectedIndex;
                                        while (true) {
                                            if (++count == this.items.size()) {
                                                itemCount = this.selectedIndex;
                                                i = itemCount;
                                                break;
                                            }
                                            if (((ListItem) this.items.elementAt(count)).focusable && ((ListItem) this.items.elementAt(count)).handleKey(key)) {
                                                i = count;
                                                break;
                                            }

                                        }
                                        if (this.selectedIndex != -1) {
                                            ListItem previous = (ListItem) this.items.elementAt(this.selectedIndex);
                                            previous.selectable = true;
                                        }
                                        this.selectedIndex = i;
                                        if (this.selectedIndex != -1) {
                                            ListItem current = (ListItem) this.items.elementAt(this.selectedIndex);
                                            current.focus();
                                        }
                                        keys[keyIndex] = false;
                                    }
                                } else if (keyIndex == 17) {
                                    Action action = null;
                                    if (this.leftCommand != null) {
                                        action = this.leftCommand.action;
                                    }
                                    if (this.selectedIndex != -1) {
                                        this.items.elementAt(this.selectedIndex);
                                    }
                                    if (action != null) {
                                        action.execute();
                                    }
                                    keys[keyIndex] = false;
                                } else if (keyIndex == 18) {
                                    // The cast throws ClassCastException on other screens, which
                                    // is caught, so betForm is non-null only on a RoundBetScreen.
                                    RoundBetScreen betForm = null;
                                    try {
                                        betForm = (RoundBetScreen) this;
                                    } catch (Exception ignored) {
                                    }
                                    if (betForm != null) {
                                        Action action = null;
                                        if (this.rightCommand != null) {
                                            action = this.rightCommand.action;
                                        }
                                        ListItem current;
                                        // On a RoundBetScreen with results, the screen's right
                                        // command is used even if the selected item has its own.
                                        if (!betForm.hasResults && this.selectedIndex != -1) {
                                            current = (ListItem) this.items.elementAt(this.selectedIndex);
                                            if (current.rightCommand != null) {
                                                action = current.rightCommand.action;
                                            }
                                        }
                                        if (action != null) {
                                            action.execute();
                                        }
                                        keys[keyIndex] = false;
                                    } else {
                                        Action action = null;
                                        if (this.rightCommand != null) {
                                            action = this.rightCommand.action;
                                        }
                                        ListItem current;
                                        if (this.selectedIndex != -1) {
                                            current = (ListItem) this.items.elementAt(this.selectedIndex);
                                            if (current.rightCommand != null) {
                                                action = current.rightCommand.action;
                                            }
                                        }
                                        if (action != null) {
                                            action.execute();
                                        }
                                        keys[keyIndex] = false;
                                    }
                                } else if (keyIndex == 16) {
                                    Action action = null;
                                    if (this.centerCommand != null) {
                                        action = this.centerCommand.action;
                                    }
                                    ListItem current;
                                    if (this.selectedIndex != -1) {
                                        current = (ListItem) this.items.elementAt(this.selectedIndex);
                                        if (current.centerCommand != null) {
                                            action = current.centerCommand.action;
                                        }
                                    }
                                    if (action != null) {
                                        action.execute();
                                    }
                                    keys[keyIndex] = false;
                                }
                            } else {
                                keys[keyIndex] = false;
                            }

                        }
                        // Held keys reach the selected item on every call, whether or not the
                        // press was handled above.
                        if (keysHeld[keyIndex] && this.selectedIndex != -1) {
                            ((ListItem) this.items.elementAt(this.selectedIndex)).handleKeyHeld(keyIndex);
                        }
                    }
                }
            } else if (keys[17]) {
                Action action = null;
                if (this.leftCommand != null) {
                    action = this.leftCommand.action;
                }
                if (action != null) {
                    action.execute();
                }
                keys[17] = false;
            } else if (keys[18]) {
                Action action = null;
                if (this.rightCommand != null) {
                    action = this.rightCommand.action;
                }

                ListItem current;
                if (this.selectedIndex != -1) {
                    current = (ListItem) this.items.elementAt(this.selectedIndex);
                    if (current.rightCommand != null) {
                        action = current.rightCommand.action;
                    }
                }
                if (action != null) {
                    action.execute();
                }
                keys[18] = false;
            } else if (keys[16]) {
                if (this.centerCommand != null && this.centerCommand.action != null) {
                    this.centerCommand.action.execute();
                }
                keys[16] = false;
            }
            int itemTotal;
            // Every item gets onEnter on each call unless a character was typed this call.
            if (!charTyped && (itemTotal = this.items.size()) > 0) {
                for (i = 0; i < itemTotal; i++) {
                    ((ListItem) this.items.elementAt(i)).onEnter();
                }
            }
        }
        // The banner queue shows one message at a time: at screenWidth the head becomes
        // currentToast, then it moves 5 pixels per call until it passes scrollX, after which it is
        // removed and the position returns to screenWidth.
        if (toastQueue != null && toastQueue.size() > 0) {
            if (toastQueue != null && toastQueue.size() > 0) {
                if (toastScroll == GameCanvas.screenWidth) {
                    currentToast = (String) toastQueue.elementAt(0);
                    TextUtil.getWidth(currentToast);
                    toastScroll--;
                } else if (toastScroll > this.scrollX) {
                    toastScroll -= 5;
                } else {
                    toastScroll = GameCanvas.screenWidth;
                    toastQueue.removeElementAt(0);
                    currentToast = "";
                }
            } else {
                toastScroll = GameCanvas.screenWidth;
                currentToast = "";
            }
        }
    }


    /**
     * Soft-key zones turn a tap into the matching key press for the next handleKeys call: zone 10
     * sets key 17, 11 sets 18 and 9 sets 16.
     */
    public final void handlePointer(int px, int py) {
        if (MiscUtil.getHitZone(px, py) == 10) {
            GameCanvas.keyDown[17] = true;
        } else if (MiscUtil.getHitZone(px, py) == 11) {
            GameCanvas.keyDown[18] = true;
        } else if (MiscUtil.getHitZone(px, py) == 9) {
            GameCanvas.keyDown[16] = true;
        }
        if (menuOpen && !dialogOpen) {
            // Row under a tap is (py - menuTextY) / 20; e.g. menuTextY 241 and py 265 give row 1.
            // Tapping another row highlights it, and tapping the highlighted row fires its action.
            if (px >= this.menuX + this.scrollX && px <= this.menuX + this.menuWidth + 10 && py >= menuTextY && py <= menuTextY + menuItems.length * 20) {
                int itemIndex = (py - menuTextY) / 20;
                if (itemIndex != menuIndex && itemIndex < menuItems.length) {
                    menuIndex = itemIndex;
                } else {
                    this.fireMenuAction();
                    GameCanvas.clearKeyDown();
                }
            }
            // A tap to the right of the menu and above its top closes it.
            if (px > this.menuWidth + this.menuX && py < this.menuY) {
                this.closeMenu();
            }
        }

        if (!menuOpen && !dialogOpen &&
                py < GameCanvas.screenHeight - MiscUtil.headerHeight - 2 &&
                this.selectedIndex != -1) {

            // A non-empty list is assured here because selectedIndex is not -1; the first item's
            // top is cached once and not read again.
            if (this.listTopY == -1) {
                this.listTopY = ((ListItem) this.items.elementAt(0)).top;
            }

            int bottomLimit = ((ListItem) this.items.elementAt(this.items.size() - 1)).top +
                    ((ListItem) this.items.elementAt(this.items.size() - 1)).getHeight();

            if (py >= this.listTopY && py <= bottomLimit) {

                // Item tops are in content coordinates, so the tap is shifted by the scroll before
                // comparing.
                int clickY = py + this.scrollY;
                int found = -1;
                int count = this.items.size();
                for (int idx = 0; idx < count; idx++) {
                    int top = ((ListItem) this.items.elementAt(idx)).top;
                    int bottom = top + ((ListItem) this.items.elementAt(idx)).getHeight();
                    if (clickY >= top && clickY <= bottom) {
                        found = idx;
                        break;
                    }
                }

                if (found != -1) {
                    if (found >= count - 1) {
                        found = count - 1;
                    }
                    // The tapped row turns into a key: 12 if above the selection, 13 if below, 16
                    // if it is the selected row. The selection moves only when both the current
                    // and the tapped item accept that key; a tap on the selected row only prints.
                    int key = 13;
                    if (found < this.selectedIndex) {
                        key = 12;
                    } else if (found == this.selectedIndex) {
                        key = 16;
                    }
                    if (((ListItem) this.items.elementAt(this.selectedIndex)).handleKey(key)) {
                        if (key == 16) {
                            System.out.println("key fire");
                        } else if (((ListItem) this.items.elementAt(found)).handleKey(key)) {
                            ((ListItem) this.items.elementAt(this.selectedIndex)).selectable = true;
                            this.selectedIndex = found;
                            ((ListItem) this.items.elementAt(this.selectedIndex)).focus();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the wait message with no commands, so keys cannot close it and only tickDialog does;
     * setting loadingActive is what lets tickDialog count.
     */
    public static void showLoading() {
        loadingActive = true;
        dialogOpen = true;
        String[] lines = TextUtil.wrapText(LocalizedStrings.getPleaseWait(), GameCanvas.screenWidth - 20);
        DialogPainter.setLines(lines);
        dialogCenterCommand = null;
        dialogRightCommand = null;
        dialogLeftCommand = null;
    }

    /**
     * Clears loadingActive so tickDialog leaves this dialog alone; it stays open until one of the
     * given commands closes it, and any of them may be null.
     */
    public static void showDialog(String msg, MenuItem leftCmd, MenuItem rightCmd, MenuItem centerCmd) {
        loadingActive = false;
        dialogOpen = true;
        String[] lines = TextRenderer.menuFont.wrapText(msg, GameCanvas.screenWidth - 20);
        DialogPainter.setLines(lines);
        dialogLeftCommand = leftCmd;
        dialogRightCommand = rightCmd;
        dialogCenterCommand = centerCmd;
    }

    /**
     * Shows a message with a single centre Close command; as with showDialog, tickDialog does not
     * close it.
     */
    public static void showMessageDialog(String msg) {
        loadingActive = false;
        dialogOpen = true;
        String[] lines = TextUtil.wrapText(msg, GameCanvas.screenWidth - 20);
        DialogPainter.setLines(lines);
        dialogRightCommand = null;
        dialogLeftCommand = null;
        MenuItem closeCmd = new MenuItem(LocalizedStrings.getClose(), new CloseMessageAction());
        dialogCenterCommand = closeCmd;
    }

    /**
     * Hands the URL to the platform and then ends the MIDlet, also when the request throws.
     */
    public static void openUrl(String url) {
        try {
            ((MIDlet) MainMidlet.instance).platformRequest(url);
            ((MIDlet) MainMidlet.instance).notifyDestroyed();
        } catch (Exception ex) {
            ((MIDlet) MainMidlet.instance).notifyDestroyed();
            ex.printStackTrace();
        }
    }
}
