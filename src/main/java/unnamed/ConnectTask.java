/*
 * Runs on the thread that ServerConnection.connect starts, and opens the connection described by
 * the host string through Connector.open. It wraps the socket's output and input streams and
 * starts the OutgoingQueue thread and a PacketReader thread. It then writes the first packet
 * directly and notifies the listener. A ConnectionTimeoutTask thread is started alongside it. If
 * opening fails, it waits 500 ms and, unless closing was set in the meantime, disconnects and
 * calls the listener's onShow.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

final class ConnectTask
    implements Runnable
{
	final ServerConnection owner;
    private final String host;

    ConnectTask(ServerConnection conn, String host)
    {
    	owner = conn;
        this.host = host;
    }
    
    public final void run()
    {
        // The closing flag is cleared here so that the catch block only sees a value set during
        // this attempt.
        ServerConnection.closing = false;
        (new Thread(new ConnectionTimeoutTask(this))).start();
        owner.connecting = true;
        Thread.currentThread().setPriority(1);
        // The connected flag is set before the socket exists so that connect() rejects a second
        // call and the PacketReader loop condition already holds when it starts.
        owner.connected = true;
        try
        {
            String host = ConnectTask.this.host;
            
            System.out.println((new StringBuffer()).append("doConnect: >>>  ").append(host).toString());
            ServerConnection.setSocket(owner, (SocketConnection)Connector.open(host));
            ServerConnection.setOutputStream(owner, ((OutputConnection) ServerConnection.getSocket(owner)).openDataOutputStream());
            owner.inputStream = ((InputConnection) ServerConnection.getSocket(owner)).openDataInputStream();
            (new Thread(ServerConnection.getSendQueue(owner))).start();
            owner.readerThread = new Thread(new PacketReader(owner));
            owner.readerThread.start();
            owner.lastConnectTime = System.currentTimeMillis();
            // (byte)0xffffffe5 is -27, the same type PacketReader treats as the handshake reply
            // carrying the cipher key. It is written unencrypted because connect() cleared
            // encrypted.
            Packet packet = new Packet((byte)0xffffffe5);
            ServerConnection.writePacketOf(owner, packet);
            owner.connecting = false;
            owner.listener.onUpdate();
        }
        catch(Exception e)
        {
        	try
        	{
        		Thread.sleep(500);
            }
            catch(InterruptedException e1) { }
            // A close requested during the 500 ms wait ends the attempt quietly, with no
            // disconnect and no listener call.
            if(ServerConnection.closing)
            {
            	return;
            }
            else
            {
            	System.out.println((new StringBuffer()).append("cannot connect to ").append(host).toString());
            	// Without a listener, nothing is reset or reported.
            	if(owner.listener != null)
            	{
            		owner.disconnect();
            		owner.listener.onShow();
            	}
            	return;
            }
        }
    }
}
