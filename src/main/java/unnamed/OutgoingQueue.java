/*
 * Holds packets in a Vector and drains them on the thread that runs run(), writing each through
 * ServerConnection.writePacketOf while the owner's connected flag stays set. Packets only pile up
 * until the owner's encrypted flag is true. The loop polls every 10 ms, and the Vector's
 * synchronized methods let enqueue add packets while run removes them.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

/** Outgoing message queue writer. */
final class OutgoingQueue implements Runnable {

    private final Vector pending;
    private ServerConnection owner;

    public OutgoingQueue(ServerConnection connection) {
        this.owner = connection;
        pending = new Vector();
    }

    public final void enqueue(Packet packet) {
        pending.addElement(packet);
    }

    public final void run() {
        try {
            // keeps the IOException handler valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            while (owner.connected) {
                if (owner.encrypted) {
                    // Taking from index 0 sends packets in enqueue order. An IOException from any
                    // write escapes the outer loop, so the thread prints the trace and stops
                    // sending.
                    while (pending.size() > 0) {
                        Packet packet = (Packet) pending.elementAt(0);
                        pending.removeElementAt(0);
                        ServerConnection.writePacketOf(owner, packet);
                    }
                }

                try {
                    Thread.sleep(10L);
                } catch (InterruptedException ignored) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
