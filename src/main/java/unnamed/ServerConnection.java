/*
 * Lazily created shared connection that owns the socket, both data streams, the outgoing queue and
 * the XOR cipher state. connect starts a ConnectTask thread. ConnectTask and PacketReader reach
 * the private members through the static accessors at the end. Outgoing packets go through send
 * into the OutgoingQueue and are framed by writePacket. Incoming frames are read by PacketReader.
 * Reading and writing keep separate key positions into one shared cipherKey.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class ServerConnection
{
	protected static ServerConnection instance;
	private final OutgoingQueue sendQueue;
	public boolean connected;
	public boolean connecting;
	private DataOutputStream outputStream;
	private SocketConnection socket;
	public DataInputStream inputStream;
	private Thread connectThread;
	public Thread readerThread;
	public ScreenListener listener;
	public int bytesSent;
	public int bytesReceived;
	/**
	 * Null until a handshake frame arrives; it is set by PacketReader and cleared again by
	 * closeStreams.
	 */
	public byte[] cipherKey;
	boolean encrypted;
	/**
	 * Each key position is a byte index that wraps at the key length. A key is at most 127 bytes,
	 * so the index never goes past 127.
	 */
	private byte writeKeyPos;
	private byte readKeyPos;
	/**
	 * Set when connecting succeeds. PacketReader compares it against a 500 ms window.
	 */
	long lastConnectTime;
	/**
	 * Static, and cleared at the start of each ConnectTask run. ConnectTask checks it after a
	 * failed open.
	 */
	public static boolean closing;
	
    public ServerConnection()
    {
        sendQueue = new OutgoingQueue(this);
        cipherKey = null;
    }

    public static ServerConnection getInstance()
    {
        if(instance == null)
            instance = new ServerConnection();
        return instance;
    }

    public final void send(Packet packet)
    {
        sendQueue.enqueue(packet);
    }

    /**
     * Synchronized so that one frame is written at a time and the write key position advances in
     * byte order.
     */
    private synchronized void writePacket(Packet packet)
    {
        byte data[];
        data = packet.toBytes();
        
        try
        {
            // The frame is a type byte, then a two-byte big-endian length, then the payload. When
            // encrypted, the length bytes are each XORed separately.
            if(encrypted)
            {
                byte b = encryptByte(packet.type);
                outputStream.writeByte(b);
            } else
            {
                outputStream.writeByte(packet.type);
            }
            if(data != null)
            {
                int length = data.length;
                if(encrypted)
                {
                    byte b = encryptByte((byte) (length >> 8));
                    outputStream.writeByte(b);
                    b = encryptByte((byte) length);
                    outputStream.writeByte(b);
                } else
                {
                	outputStream.writeShort(length);
                }
                if(encrypted)
                {
                    for(int i = 0; i < data.length; i++)
                        data[i] = encryptByte(data[i]);

                }
                outputStream.write(data);
                bytesSent += 5 + data.length;
            } else
            {
            	// A packet with null data is sent with a zero length and no payload.
            	outputStream.writeShort(0);
                bytesSent += 5;
            }
            outputStream.flush();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    private byte encryptByte(byte b)
    {
        // The byte is XORed with the key at the write position, which then advances and wraps;
        // with a 3-byte key it uses 0, 1, 2, 0, ...
        byte b2 = (byte) ((b & 0xff) ^ (cipherKey[writeKeyPos++] & 0xff));
        if(writeKeyPos >= cipherKey.length)
            writeKeyPos = (byte) (writeKeyPos % cipherKey.length);
        return b2;
    }

    static byte decryptByte(ServerConnection conn, byte b)
    {
        // This mirrors encryptByte for incoming bytes, using the separate read position.
        byte b2 = (byte) ((b & 0xff) ^ conn.cipherKey[conn.readKeyPos++]);
        if(conn.readKeyPos >= conn.cipherKey.length)
            conn.readKeyPos = (byte) (conn.readKeyPos % conn.cipherKey.length);
        return b2;
    }

    public final void disconnect()
    {
        closeStreams();
    }

    private void closeStreams()
    {
        // The cipher is dropped and both positions are reset. connect clears encrypted before the
        // next attempt.
        cipherKey = null;
        writeKeyPos = (byte) (readKeyPos = 0);
        try
        {
            // Clearing connected ends the PacketReader loop and lets connect() run again.
            connected = false;
            connecting = false;
            if(socket != null)
            {
                socket.close();
                socket = null;
            }
            if(outputStream != null)
            {
                outputStream.close();
                outputStream = null;
            }
            if(inputStream != null)
            {
                inputStream.close();
                inputStream = null;
            }
            readerThread = null;
            System.gc();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void connect(String addr)
    {
        // Calls made while a connection is open or in progress are ignored.
        if(connected || connecting)
            return;
        // A new connection starts unencrypted, so the first packet and the handshake reply travel
        // in the clear.
        encrypted = false;
        socket = null;
        connectThread = new Thread(new ConnectTask(this, addr));
        connectThread.start();
    }
    
    static SocketConnection getSocket(ServerConnection conn)
    {
    	return conn.socket;
    }
    
    static void setSocket(ServerConnection conn, SocketConnection sock)
    {
    	conn.socket = sock;
    }
    
    static void setOutputStream(ServerConnection conn, DataOutputStream stream)
    {
    	conn.outputStream = stream;
    }
    
    static OutgoingQueue getSendQueue(ServerConnection conn)
    {
    	return conn.sendQueue;
    }
    
    static void writePacketOf(ServerConnection conn, Packet packet)
    {
    	conn.writePacket(packet);
    }
    
    static void closeStreamsOf(ServerConnection conn)
    {
    	conn.closeStreams();
    }
    
}
