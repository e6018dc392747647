/*
 * Profile edit form with seven items in fixed order: password, name, gender picker, city picker,
 * birth year, email and phone. submit and the focus jumps refer to these as indices 0 to 6. The
 * constructor seeds values from the static entries Vector, computes the layout in layoutLabels,
 * and adds the items. handleKeys slides the labels in from both screen edges and sets a scroll
 * target around the focused item. paintOverlay draws the labels and a confirm hint, and submit
 * validates the fields in order before sending them with NetSender.sendProfile.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class UserInfoScreen extends GameCanvasBase {

    private InputField passwordField;
    private InputField nameField;
    private InputField birthYearField;
    private InputField emailField;
    private InputField phoneField;
    private DropdownBox genderPicker = new DropdownBox();
    private DropdownBox cityPicker = new DropdownBox();
    /**
     * x just past the left edge, where left-side fields are placed and left labels start.
     */
    private int hiddenX;
    /**
     * x just past the right edge, where right-side fields are placed.
     */
    private int rightX;
    /**
     * 70 to 99 px, or 80 on screens 128 px wide or less.
     */
    private int fieldWidth;
    /**
     * y of the first row; row k sits at startY + k * (rowHeight + 5).
     */
    private int startY;
    private int rowHeight;
    /**
     * Current x of the labels that come from the left: password, name and birth year.
     */
    private int labelLeftX;
    /**
     * Current x of the labels that come from the right: gender, city, email and phone.
     */
    private int labelRightX;
    private int labelLeftOffset;
    private int labelLeftTarget;
    private int labelRightTarget;
    /**
     * Small text height plus 6; rowHeight adds 2 more.
     */
    private int lineHeight = TextRenderer.smallText.getHeight() + 6;
    private String emailValue;
    private String nameValue;
    private String phoneValue;
    private int genderIndex;
    private int birthYearValue;
    private int cityIndex;
    /**
     * Starting values for the form, read by the constructor.
     */
    public static Vector entries = new Vector();

    public UserInfoScreen() {
        this.hintText = "Cập nhật thông tin";
        // the last entry supplies the initial field values
        for (int i = 0; i < entries.size(); ++i) {
            FanEntry entry = (FanEntry) entries.elementAt(i);
            this.nameValue = entry.fullName;
            this.cityIndex = entry.cityIndex;
            this.birthYearValue = entry.birthYear;
            this.genderIndex = entry.genderIndex;
            this.emailValue = entry.email;
            this.phoneValue = entry.phone;
        }
        this.layoutLabels();
        // The password field always starts empty.
        this.passwordField = new InputField("", 16, 2);
        this.passwordField.setMode(0);
        this.passwordField.setBounds(this.hiddenX, this.startY, this.fieldWidth, this.rowHeight);
        this.addItem(this.passwordField);
        this.nameField = new InputField(this.nameValue, 30, 0);
        this.nameField.setMode(0);
        // Password, name and birth year are placed at hiddenX and the other items at rightX, the
        // same sides their labels come from.
        this.nameField.setBounds(this.hiddenX, this.startY + 1 * this.rowHeight + 5, this.fieldWidth, this.rowHeight);
        this.addItem(this.nameField);
        this.genderPicker.layoutBox(0);
        this.genderPicker.setBounds(this.rightX, this.startY + 2 * this.rowHeight + 10, this.fieldWidth, this.rowHeight);
        for (int i = 0; i < main.ScreenManager.genderLabels.length; ++i) {
            this.genderPicker.addItem(main.ScreenManager.genderLabels[i]);
        }

        // genderIndex must be a valid index into genderLabels, or this line throws; cityIndex has
        // the same rule below.
        this.genderPicker.selectItem(main.ScreenManager.genderLabels[this.genderIndex]);
        this.addItem(this.genderPicker);
        this.cityPicker.layoutBox(0);
        this.cityPicker.setBounds(this.rightX, this.startY + 3 * this.rowHeight + 15, this.fieldWidth, this.rowHeight);
        for (int i = 0; i < main.ScreenManager.cachedCities.length; ++i) {
            this.cityPicker.addItem(main.ScreenManager.cachedCities[i]);
        }

        this.cityPicker.selectItem(main.ScreenManager.cachedCities[this.cityIndex]);
        this.addItem(this.cityPicker);
        this.birthYearField = new InputField((new StringBuffer()).append(this.birthYearValue).toString(), 4, 1);
        this.birthYearField.setMode(0);
        this.birthYearField.setBounds(this.hiddenX, this.startY + 4 * this.rowHeight + 20, this.fieldWidth, this.rowHeight);
        this.addItem(this.birthYearField);
        this.emailField = new InputField(this.emailValue, 30, 0);
        this.emailField.setMode(0);
        this.emailField.setBounds(this.rightX, this.startY + 5 * this.rowHeight + 25, this.fieldWidth, this.rowHeight);
        this.addItem(this.emailField);
        this.phoneField = new InputField(this.phoneValue, 15, 0);
        this.phoneField.setMode(0);
        this.phoneField.setBounds(this.rightX, this.startY + 6 * this.rowHeight + 30, this.fieldWidth, this.rowHeight);
        this.addItem(this.phoneField);
        this.selectedIndex = 0;
        this.selectIndex(this.selectedIndex);
        if (this.leftCommand == null) {
            this.leftCommand = new MenuItem("Quay lại", new ProfileBackAction(this));
        }
        if (!this.cityPicker.expanded && !this.genderPicker.expanded && this.centerCommand == null) {
            this.centerCommand = new MenuItem(" ", new SubmitProfileAction(this));
        }
        // Runs after all items are added, because refresh measures the last item to set the scroll
        // limit.
        this.refresh();
    }

    private void layoutLabels() {
        // At width 240, 210 clamps to 99, the label target is (240 - 99 >> 1) + 29 = 99, hiddenX
        // is -128 and rightX is 368; the shift binds after the subtraction.
        this.fieldWidth = main.GameCanvas.screenWidth - 30;
        if (this.fieldWidth < 70) {
            this.fieldWidth = 70;
        }
        if (this.fieldWidth > 99) {
            this.fieldWidth = 99;
        }

        this.labelLeftTarget = this.labelRightTarget = (main.GameCanvas.screenWidth - this.fieldWidth >> 1) + 29;
        this.hiddenX = -(this.fieldWidth + 29);
        this.labelLeftX = this.hiddenX;
        this.labelLeftOffset = this.hiddenX;
        this.labelRightX = this.rightX = main.GameCanvas.screenWidth + (this.fieldWidth + 29);
        // Narrow screens use an 80 px field and a 20 px margin, so at width 128 the targets are
        // 44, hiddenX is -100 and rightX is 228.
        if (main.GameCanvas.screenWidth <= 128) {
            this.fieldWidth = 80;
            this.labelLeftTarget = this.labelRightTarget = (main.GameCanvas.screenWidth - this.fieldWidth >> 1) + 20;
            this.hiddenX = -(this.fieldWidth + 20);
            this.labelLeftX = this.hiddenX;
            this.labelLeftOffset = this.hiddenX;
            this.labelRightX = this.rightX = main.GameCanvas.screenWidth + (this.fieldWidth + 20);
        }

        this.rowHeight = this.lineHeight + 2;
        // Screens wider than 208 px start the rows 30 px higher.
        if (main.GameCanvas.screenWidth > 208) {
            this.startY = main.GameCanvas.screenHeight / 2 - this.lineHeight - 30 - 30;
        } else {
            this.startY = main.GameCanvas.screenHeight / 2 - this.lineHeight - 30;
        }

    }

    public final void submit() {
        // Nothing happens while a picker row (index 2 or 3) is focused or a picker is open.
        if (this.selectedIndex != 2 && this.selectedIndex != 3) {
            if (!this.cityPicker.expanded && !this.genderPicker.expanded) {
                String password = this.passwordField.getText();
                String name = this.nameField.getText();
                String gender = this.genderPicker.getCurrentText();
                String city = this.cityPicker.getCurrentText();
                String birthYear = this.birthYearField.getText();
                String email = this.emailField.getText();
                String phone = this.phoneField.getText();
                // Checks run in field order. The first failure shows its message and moves focus
                // to that field, so one call shows at most one message.
                if (password.trim().equals("")) {
                    GameCanvasBase.showMessageDialog("Chưa nhập mật khẩu");
                    this.selectedIndex = 0;
                    this.selectIndex(this.selectedIndex);
                } else if (name.trim().equals("")) {
                    GameCanvasBase.showMessageDialog("Chưa nhập họ tên");
                    this.selectedIndex = 1;
                    this.selectIndex(this.selectedIndex);
                } else if (birthYear.trim().equals("")) {
                    GameCanvasBase.showMessageDialog("Chưa nhập năm sinh");
                    this.selectedIndex = 4;
                    this.selectIndex(this.selectedIndex);
                } else if (Integer.parseInt(birthYear) < 1900) {
                    GameCanvasBase.showMessageDialog("Năm sinh chưa đúng. Vui long nhập lại");
                    this.selectedIndex = 4;
                    this.selectIndex(this.selectedIndex);
                } else if (email.trim().equals("")) {
                    GameCanvasBase.showMessageDialog("Chưa nhập địa chỉ mail");
                    this.selectedIndex = 5;
                    this.selectIndex(this.selectedIndex);
                } else if (phone.trim().equals("")) {
                    GameCanvasBase.showMessageDialog("Chưa nhập điện thoại");
                    this.selectedIndex = 6;
                    this.selectIndex(this.selectedIndex);
                } else {
                    byte genderCode = 0;
                    // Only the exact label "Nam" gives gender code 1; anything else gives 0.
                    if (gender.equals("Nam")) {
                        genderCode = 1;
                    }

                    byte cityCode = 0;

                    // cityCode is the index of the matching city name: the last match if names
                    // repeat, or 0 if none matches.
                    for (byte i = 0; i < main.ScreenManager.cachedCities.length; ++i) {
                        if (city.equals(main.ScreenManager.cachedCities[i])) {
                            cityCode = i;
                        }
                    }

                    // The birth year is sent as a short, so Short.parseShort throws for values
                    // above 32767.
                    NetSender.sendProfile(password, name, (byte) genderCode, cityCode, Short.parseShort(birthYear), email, phone);
                }
            }
        }
    }

    public final void handleKeys(boolean pressedKeys[], boolean pressedKey[], int keypad[]) {
        // Each label moves half its remaining distance per frame. The left ones add 1 before
        // halving, so from -128 to 99 they pass -14, 43, 71, 85, 92, 96, 98 and snap to 99. The
        // right ones end in -1 steps, since -1 >> 1 is -1.
        if (this.labelLeftX != this.labelLeftTarget) {
            if ((this.labelLeftTarget - this.labelLeftX) >> 1 == 0) {
                this.labelLeftX = this.labelLeftTarget;
            } else {
                this.labelLeftX += (this.labelLeftTarget - this.labelLeftX + 1) >> 1;
            }
        }

        if (this.labelLeftOffset != this.labelLeftTarget) {
            if ((this.labelLeftTarget - this.labelLeftOffset) >> 1 == 0) {
                this.labelLeftOffset = this.labelLeftTarget;
            } else {
                this.labelLeftOffset += (this.labelLeftTarget - this.labelLeftOffset + 1) >> 1;
            }
        }

        if (this.labelRightX != this.labelRightTarget) {
            if ((this.labelRightTarget - this.labelRightX) >> 1 == 0) {
                this.labelRightX = this.labelRightTarget;
            } else {
                this.labelRightX += (this.labelRightTarget - this.labelRightX) >> 1;
            }
        }

        // Scroll targets are set only when no menu, dialog or picker is open.
        if (((GameCanvasBase.menuOpen ? 0 : 1) & (GameCanvasBase.dialogOpen ? 0 : 1)) != 0 && !this.cityPicker.expanded && !this.genderPicker.expanded) {
            ListItem item;
            // This runs before super.handleKeys, so the item read is the one focused before the
            // press is handled. Key 13 scrolls so that item's bottom sits 10 px above the screen
            // centre, except on the last item.
            if (pressedKeys[13] && this.selectedIndex != -1) {
                if (this.selectedIndex < items.size() - 1) {
                    item = (ListItem) items.elementAt(this.selectedIndex);
                    this.targetY = item.top + item.getHeight() - main.GameCanvas.centerY + 10;
                }
            } else if (pressedKeys[12]) {
                item = (ListItem) items.elementAt(this.selectedIndex);
                this.targetY = item.top - main.GameCanvas.centerY - 10;
            }
        }

        GameCanvasBase.tickDialog();
        super.handleKeys(pressedKeys, pressedKey, keypad);
        this.updateScroll();
    }

    public final void paintOverlay(Graphics g) {
        // The confirm hint shows only while a text field is focused and no dialog or menu is open.
        if (this.selectedIndex != 2 && this.selectedIndex != 3 && !GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen) {
            TextRenderer.largeText.drawString(g, "Đồng ý", main.GameCanvas.centerX + scrollX,
                    main.GameCanvas.screenHeight - 12 - (TextUtil.fontHeight >> 1) + scrollY, 2);
        }

        // Labels are clipped to a band starting 31 px under MiscUtil.headerHeight.
        g.setClip(scrollX, scrollY + MiscUtil.headerHeight + 1 + 30, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight - 84);
        if (main.GameCanvas.screenWidth > 208) {
            // Each label is drawn 10 px left of its side's x, and 3 px below its field's top (4 px
            // on the first row).
            TextRenderer.largeText.drawString(g, "Mật khẩu", this.labelLeftX - 10, this.startY + 4, 1);
            TextRenderer.largeText.drawString(g, "Họ tên", this.labelLeftX - 10, this.startY + 1 * this.rowHeight + 8, 1);
            TextRenderer.largeText.drawString(g, "Giới tính", this.labelRightX - 10, this.startY + 2 * this.rowHeight + 13, 1);
            TextRenderer.largeText.drawString(g, "Thành phố", this.labelRightX - 10, this.startY + 3 * this.rowHeight + 18, 1);
            TextRenderer.largeText.drawString(g, "Năm sinh", this.labelLeftX - 10, this.startY + 4 * this.rowHeight + 23, 1);
            TextRenderer.largeText.drawString(g, "Email", this.labelRightX - 10, this.startY + 5 * this.rowHeight + 28, 1);
            TextRenderer.largeText.drawString(g, "Điện thoại", this.labelRightX - 10, this.startY + 6 * this.rowHeight + 33, 1);
            return;
        }
        // Screens 208 px wide or less use the abbreviated labels.
        TextRenderer.largeText.drawString(g, "M.khẩu:", this.labelLeftX - 10, this.startY + 4, 1);
        TextRenderer.largeText.drawString(g, "Họ tên", this.labelLeftX - 10, this.startY + 1 * this.rowHeight + 8, 1);
        TextRenderer.largeText.drawString(g, "G.tính", this.labelRightX - 10, this.startY + 2 * this.rowHeight + 13, 1);
        TextRenderer.largeText.drawString(g, "T.phố", this.labelRightX - 10, this.startY + 3 * this.rowHeight + 18, 1);
        TextRenderer.largeText.drawString(g, "N.sinh", this.labelLeftX - 10, this.startY + 4 * this.rowHeight + 23, 1);
        TextRenderer.largeText.drawString(g, "Email", this.labelRightX - 10, this.startY + 5 * this.rowHeight + 28, 1);
        TextRenderer.largeText.drawString(g, "Đ.thoại", this.labelRightX - 10, this.startY + 6 * this.rowHeight + 33, 1);
    }

    public final void refresh() {
        // With no items, nothing changes, the scroll offsets included.
        if (items.size() > 0) {
            ListItem lastItem = (ListItem) items.elementAt(items.size() - 1);
            // The last item's bottom less the screen height, plus 2 * padding + 10, which is 46 px
            // of slack with padding 18; it is kept at 0 or more.
            this.maxScrollY = lastItem.top + lastItem.getHeight() - main.GameCanvas.screenHeight + (MiscUtil.padding << 1) + 10;
            if (this.maxScrollY < 0) {
                this.maxScrollY = 0;
            }

            this.targetX = 0;
            this.scrollX = 0;
            this.targetY = 0;
            this.scrollY = 0;
        }
    }

    public final void paintBackground(Graphics g) {
        // Clears the translation, then shifts by the scroll offset.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-this.scrollX, -this.scrollY);
    }
}
