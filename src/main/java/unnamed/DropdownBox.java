/*
 * A dropdown list item that draws as a closed box showing currentText and, when expanded, lists up
 * to three rows above the box. addItem collects the strings and grows the width and window size.
 * handleKey toggles the list on key 16 and, while it is open, moves the selection with keys 13 and
 * 12. selectedIndex, highlightRow and firstVisible move together so the highlighted row follows
 * the selection within the three-row window. layoutBox computes a target position, and onEnter
 * slides left toward it a step per call.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import main.GameCanvas;

public final class DropdownBox extends ListItem {

	private Vector items = new Vector();
	private int selectedIndex = 0;
	/**
	 * The item count times 20, capped at 60 (three rows), like the drawn list height.
	 */
	private int dropHeight;
	/**
	 * Index of the item drawn in the top row of the open list.
	 */
	private int firstVisible;
	/**
	 * Rows shown in the open list: the item count, capped at 3.
	 */
	private int visibleCount;
	/**
	 * Row of the highlight within the window, from 0 to visibleCount - 1.
	 */
	private int highlightRow;
	public boolean expanded = false;
	private String currentText = "";
	private int boxWidth;
	private int boxLeft;
	private static Image arrowImage;

	static {
		// If the image fails to load, the exception is swallowed and arrowImage stays null.
		try {
			if (arrowImage == null) arrowImage = Image.createImage("/ar1.png");
		} catch (Exception e) {
		}
	}

	public final void paint(Graphics g) {
		// When collapsed, clip to the owner's content area, which starts 44 pixels below its
		// scroll offset and is screenHeight - 84 tall.
		if (!this.expanded) g.setClip(owner.scrollX, owner.scrollY + 44, GameCanvas.screenWidth, GameCanvas.screenHeight - 84);
		if (this.items.size() > 0) {
			g.setColor(16777215);
			g.fillRect(this.left + 1, this.top, this.width - 2, this.height);
			g.setColor(this.isSelected() ? 16771584 : 1916144);
			g.drawRect(this.left + 1, this.top, this.width - 2, this.height);
			// The 15-pixel strip on the right holds the arrow, which is centred in it (anchor 3 is
			// HCENTER|VCENTER).
			MiscUtil.drawProgressBar(g, this.left + this.width - 15, this.top + 1, 15, this.height - 2, MiscUtil.getPaletteColor(0), MiscUtil.getPaletteColor(0));
			g.drawImage(arrowImage, this.left + this.width - 7, this.top + this.height / 2, 3);
			TextUtil.drawString(g, this.currentText, this.left + 2, this.top + 1, 0);
			if (this.expanded) {
				// the open list is drawn above the box, at most three rows
				g.setColor(7382568);
				g.fillRect(this.left + 1, this.top - 60, this.width - 2, 60);
				g.setColor(this.isSelected() ? 16771584 : 0);
				g.drawRect(this.left + 1, this.top - 60, this.width - 2, 60);
				g.setColor(16777215);
				// The highlight sits at top - 60 + row * 20 + 2, so row 1 is at top - 38.
				g.fillRect(this.left + 3, this.top + this.highlightRow * 20 - 60 + 2, this.width - 6, 16);
				g.setColor(13959124);
				g.drawRect(this.left + 3, this.top + this.highlightRow * 20 - 60 + 2, this.width - 6, 16);
				for (int i = 0; i < this.visibleCount; ++i) {
					// Row i is drawn at top - (3 - i) * 20, so row 0 is at top - 60 and row 2 at
					// top - 20, even when there are fewer than three rows.
					TextUtil.drawString(g, (String)this.items.elementAt(i + this.firstVisible), this.left + 5, this.top - (3 - i) * 20, 0);
				}
			}
		}
		System.out.println(this.expanded);
	}

	/**
	 * Halves the distance to boxLeft on each call and snaps when half is zero. For example, left 0
	 * and boxLeft 10 give 5, 7, 8, 9 and then 10.
	 */
	public final void onEnter() {
		DropdownBox self = this;
		if (this.left != self.boxLeft) {
			int step = (self.boxLeft - self.left) >> 1;
			if (step == 0) {
				self.left = self.boxLeft;
			} else {
				self.left += step;
			}
		}
	}

	/**
	 * The width is screenWidth - 30 clamped to 70..99, and left is centred plus 29 but never below
	 * 0. A 240-wide screen gives width 99 and left 99. A 128-wide screen gives width 80 and left
	 * 44.
	 */
	public final void layoutBox(int dummy) {
		this.boxWidth = GameCanvas.screenWidth - 30;
		if (this.boxWidth < 70) this.boxWidth = 70;
		if (this.boxWidth > 99) this.boxWidth = 99;
		if (0 > (GameCanvas.screenWidth - this.boxWidth >> 1) + 29) this.boxLeft = 0; else this.boxLeft = (GameCanvas.screenWidth - this.boxWidth >> 1) + 29;
		if (GameCanvas.screenWidth <= 128) {
			this.boxWidth = 80;
			if (0 > (GameCanvas.screenWidth - this.boxWidth >> 1) + 20) this.boxLeft = 0; else this.boxLeft = (GameCanvas.screenWidth - this.boxWidth >> 1) + 20;
		}
	}

	/**
	 * Returns false only when key 13 or 12 moved the selection inside the open list; every other
	 * case returns true.
	 */
	public final boolean handleKey(int keyCode) {
		if (keyCode == 13) {
			if (this.expanded) {
				if (this.selectedIndex < this.items.size() - 1) ++this.selectedIndex;
				if (this.highlightRow < this.visibleCount - 1) {
					++this.highlightRow;
				} else if (this.firstVisible < this.items.size() - 3) {
					++this.firstVisible;
				}
				this.currentText = (String)this.items.elementAt(this.selectedIndex);
			} else {
				return true;
			}
			return false;
		} else if (keyCode == 12) {
			if (this.expanded) {
				if (this.selectedIndex > 0) --this.selectedIndex;
				if (this.highlightRow > 0) {
					--this.highlightRow;
				} else if (this.firstVisible > 0) {
					--this.firstVisible;
				}
				this.currentText = (String)this.items.elementAt(this.selectedIndex);
			} else {
				return true;
			}
			return false;
		} else {
			if (keyCode == 16) {
				this.expanded = !this.expanded;
				// Opening the list resyncs the shown text with the selected item.
				if (this.expanded) this.currentText = (String)this.items.elementAt(this.selectedIndex);
			}
			return true;
		}
	}

	/**
	 * The first item added becomes the shown text. The width grows to the text width plus 25 so
	 * the text clears the arrow strip: a text 80 wide needs a width of 105.
	 */
	public final void addItem(String item) {
		if (this.currentText.equals("")) this.currentText = item;
		this.items.addElement(item);
		int widthNeeded = TextUtil.getWidth(item);
		if (this.width - 25 < widthNeeded) this.width = widthNeeded + 25;
		this.dropHeight = this.items.size() * 20;
		this.visibleCount = this.items.size();
		if (this.visibleCount > 3) this.visibleCount = 3;
		if (this.dropHeight > 60) this.dropHeight = 60;
	}

	public final String getCurrentText() {
		return this.currentText;
	}

	/**
	 * A match at an index inside the first window gets the highlight on that row. Otherwise the
	 * highlight goes on the last row and the window scrolls: with i = 5 and 3 rows, highlightRow
	 * is 2 and firstVisible is 3. Because the loop does not stop, the last duplicate wins. When
	 * nothing matches, the state is unchanged.
	 */
	public final void selectItem(String item) {
		for (int i = 0; i < this.items.size(); ++i) {
			if (((String)this.items.elementAt(i)).equals(item)) {
				this.currentText = item;
				this.selectedIndex = i;
				this.highlightRow = i < this.visibleCount ? i : this.visibleCount - 1;
				this.firstVisible = i - this.highlightRow;
			}
		}
	}
}
