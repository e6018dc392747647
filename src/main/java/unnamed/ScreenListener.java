/*
 * Declares four callbacks: one taking a received Packet and three with no arguments.
 */
package unnamed;

public interface ScreenListener {
    public void handleEvent(Packet packet);

    public void onShow();

    public void onHide();

    public void onUpdate();
}
