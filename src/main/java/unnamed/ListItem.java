/*
 * Base class for entries placed on a GameCanvasBase screen. It holds position, size, selection and
 * command state, while subclasses supply painting, entering and key handling. Whether an item
 * counts as selected is decided by the owning screen, not by the selected field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class ListItem {
    public GameCanvasBase owner;
    public boolean selected;
    public boolean visible;
    public boolean active;
    public int index;
    public int subIndex;
    public int top;
    public int left;
    public int width;
    public int height;
    public MenuItem leftCommand;
    public MenuItem rightCommand;
    public MenuItem centerCommand;
    public boolean selectable = true;
    public boolean focusable = true;
    public int keyHoldTime;
    public int extraHeight;
    
    public ListItem() {
        this.selected = false;
        this.visible = true;
        this.index = 0;
        this.subIndex = 0;
        this.extraHeight = 0;
        this.active = true;
    }
    
    /**
     * Asks the owning screen; an item with no owner is never reported as selected.
     */
    public final boolean isSelected() {
        if ( this.owner == null ) {
            return false;
        }
        return this.owner.isSelected( this );
    }
    
    public final void setBounds( final int left, final int top, final int width, final int height ) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
    
    /**
     * Unlike setBounds, this is overridable so subclasses can react to resizing; the position is
     * left unchanged.
     */
    public void setSize( final int width, final int height ) {
        this.width = width;
        this.height = height;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public boolean handleKeys( final boolean[] array ) {
        return false;
    }
    
    public abstract void paint( final Graphics g );
    
    public abstract void onEnter();
    
    public abstract boolean handleKey( final int key );
    
    /**
     * Marks the item inactive and returns the assigned value, which is always false.
     */
    public final boolean deactivate() {
        return this.active = false;
    }
    
    /**
     * Draws a yellow outline inset by one pixel horizontally on each side.
     */
    public void paintFocus( final Graphics g ) {
        g.setColor( 0xffee00 );
        g.drawRect( this.left + 1, this.top, this.width - 2, this.height );
    }
    
    public void onSelect( final int x ) {
    }
    
    public void focus() {
    }
    
    public void handleKeyHeld( final int key ) {
    }
}
