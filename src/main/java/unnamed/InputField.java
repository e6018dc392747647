/*
 * A text box that collects typed characters in a StringBuffer, capped at maxLength and, in mode 1,
 * limited to digits. handleKey reports whether a key was left unused, so the caller can handle it.
 * Each onEnter call slides the box halfway toward its place and advances a blink counter, which
 * paint uses to toggle the cursor. The right soft key runs ClearFieldAction, which deletes one
 * character.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** A box for typed text; mode 0 = text, 1 = digits only, 2 = password. */
public final class InputField extends ListItem {

    /** Set while a screen draws its own soft keys: the base screen then paints none. */
    public static boolean active;

    private final StringBuffer text;
    private final int maxLength;
    private final int mode;
    private int placement;
    /**
     * Counts onEnter calls; paint tests bit 3 of it to blink the cursor.
     */
    private int blink;

    public InputField(String initialText, int maxLength, int mode) {
        this.text = new StringBuffer(initialText);
        this.maxLength = maxLength;
        this.mode = mode;
        this.rightCommand = new MenuItem(LocalizedStrings.getClear(), new ClearFieldAction(this));
    }

    /** 0: the field sits right of its label; otherwise it is centred under it. */
    public final void setMode(int placement) {
        this.placement = placement;
    }

    public final String getText() {
        return this.text.toString();
    }

    /** Removes the last character. */
    public final void clear() {
        if (this.text.length() > 0) {
            this.text.setLength(this.text.length() - 1);
        }
    }

    /**
     * Codes of 32 and up count as typed characters and are always consumed (false), even when
     * length or mode rejects them; for example, 'a' in mode 1 is dropped. Code 19 deletes one
     * character. Any other code returns true, so the caller can use it.
     */
    public final boolean handleKey(int key) {
        if (key >= 32) {
            if (this.text.length() < this.maxLength && (this.mode != 1 || (key >= '0' && key <= '9'))) {
                this.text.append((char) key);
            }
            return false;
        }
        if (key == 19) {
            this.clear();
            return false;
        }
        return true;
    }

    /** Slides in from off-screen to its place. */
    public final void onEnter() {
        // Shift binds looser than minus, so this is (screenWidth - width) / 2; for example, 176
        // and 100 give 38, and placement 0 adds 29 to give 67.
        int target = GameCanvas.screenWidth - this.width >> 1;
        if (this.placement == 0) {
            target += GameCanvas.screenWidth <= 128 ? 20 : 29;
        }
        if (this.left != target) {
            // Each call moves half the remaining distance and snaps to the target once the half
            // rounds to zero; for example, from 0 toward 67 it goes 33, 50, 58, 62, 64, 65, 66,
            // 67.
            int step = target - this.left >> 1;
            this.left = step == 0 ? target : this.left + step;
        }
        this.blink++;
    }

    public final void paint(Graphics g) {
        g.setColor(16777215);
        g.fillRect(this.left, this.top, this.width, this.height);
        g.setColor(this.isSelected() ? 16771584 : 1916144);
        g.drawRect(this.left, this.top, this.width, this.height);
        String shown = this.text.toString();
        if (this.mode == 2) {
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < shown.length(); i++) {
                stars.append('*');
            }
            shown = stars.toString();
        }
        // The cursor shows for 8 onEnter calls and hides for the next 8, and it appears only on
        // the selected field.
        if (this.isSelected() && (this.blink & 8) == 0) {
            shown += "|";
        }
        // Save the clip and narrow it to the box so long text cannot spill out; the extra pixel
        // keeps the bottom border drawn by drawRect.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(this.left, this.top, this.width, this.height + 1);
        TextRenderer.regular.drawString(g, shown, this.left + 3, this.top + 2, 0);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
