/*
 * Runs on its own thread and reads frames from the connection's input stream: a type byte, a
 * big-endian 16-bit length, then that many payload bytes. Once a handshake has installed a key,
 * each byte is XOR-decrypted in wire order. A type -27 frame is treated as the handshake and
 * installs the cipher key. Every other frame goes to the listener's handleEvent. When the loop
 * ends while the connection is still marked connected, the listener is told and the streams are
 * closed.
 */
package unnamed;

import java.io.IOException;

final class PacketReader
    implements Runnable
{
    private ServerConnection connection;

    PacketReader(ServerConnection conn)
    {
        connection = conn;
    }

    public final void run()
    {
        int length = 0;
        byte data[];
        Packet packet;
        int bytesRead;
        int received;
        
        try
        {
            // The loop stops when closeStreams clears connected, or when a read throws and control
            // leaves through the outer catch.
            while(connection.connected) 
            {
                byte type = connection.inputStream.readByte();
                // Decryption must follow byte order on the wire, because decryptByte advances a
                // shared key position once per byte.
                if(connection.encrypted)
                    type = ServerConnection.decryptByte(connection, type);
                
                if(connection.encrypted)
                {
                	byte lenHi = connection.inputStream.readByte();
                    byte lenLo = connection.inputStream.readByte();
                    // The two length bytes are decrypted separately and combined as big-endian;
                    // for example, 0x01 and 0x2C give 300.
                    length = (ServerConnection.decryptByte(connection, lenHi) & 0xff) << 8 | ServerConnection.decryptByte(connection, lenLo) & 0xff;
                }
                else
                {
                    length = connection.inputStream.readUnsignedShort();
                }
                
                data = new byte[length];
                bytesRead = 0;
                received = 0;
                // The loop reads until length bytes have arrived or read returns -1. If the stream
                // ends early, the unread tail of data stays zero and the frame is still processed.
                do
                {
                    if(bytesRead == -1 || received >= length)
                        break;
                    if((bytesRead = connection.inputStream.read(data, received, length - received)) > 0)
                        received += bytesRead;
                } while(true);

                // This counts the same 5 bytes of overhead per frame that writePacket adds to
                // bytesSent.
                connection.bytesReceived += received + 5;
                int i = ServerConnection.getInstance().bytesReceived + ServerConnection.getInstance().bytesSent;
                String s = (new StringBuffer()).append(String.valueOf(i / 1024)).append(".").append((i % 1024) / 102).append("Kb").toString();
                if(connection.encrypted)
                {
                    for(int j = 0; j < data.length; j++)
                        data[j] = ServerConnection.decryptByte(connection, data[j]);

                }
                packet = new Packet(type, data);
                if(packet == null)
                    break;
                try
                {
                    // The handshake frame is consumed here and never reaches the listener. It is
                    // read unencrypted, because encrypted only becomes true inside
                    // handleHandshake.
                    if(packet.type == -27)
                    {
                        handleHandshake(packet);
                        continue;
                    }
                    connection.listener.handleEvent(packet);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e)
        {
        }
        // Reaching here with connected still set means a read failed, not a local disconnect. A
        // failure more than 500 ms after connecting calls onHide; an earlier one calls onShow.
        if(connection.connected)
        {
            if(connection.listener != null)
            	if(System.currentTimeMillis() - connection.lastConnectTime > 500L)
                {
                	connection.listener.onHide();
                }
            	else{
                    connection.listener.onShow();
                }
            if(ServerConnection.getSocket(connection) != null)
                ServerConnection.closeStreamsOf(connection);
        }
    }

    private void handleHandshake(Packet packet)
        throws IOException
    {
        // The payload is a count byte followed by that many key bytes. The count is a signed byte,
        // so at most 127 key bytes are read.
        byte length = packet.input().readByte();
        connection.cipherKey = new byte[length];
        for(int i = 0; i < length; i++)
            connection.cipherKey[i] = packet.input().readByte();

        // Each key byte is XORed with the already-updated byte before it, a running XOR. For
        // example, 0x01, 0x02, 0x04 become 0x01, 0x03, 0x07.
        for(int i = 0; i < connection.cipherKey.length - 1; i++)
            connection.cipherKey[i + 1] ^= connection.cipherKey[i];

        // From here on, both directions are XOR-encrypted. The key positions are not reset here;
        // they stay as closeStreams or field initialisation left them.
        connection.encrypted = true;
    }
}
