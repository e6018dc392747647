/*
 * A packet either wraps received bytes, which are read through input(), or collects outgoing
 * bytes, which are written through output(). Both streams are created on first use and then
 * reused, so successive reads continue where the previous read stopped. toBytes returns what was
 * written once output() has been called; otherwise it returns the original data.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/** One frame of the game protocol: a type byte and its payload. */
public final class Packet {
   public byte type;
   private byte[] data;
   private DataInputStream in;
   private ByteArrayOutputStream buffer;
   private DataOutputStream out;

   public Packet(byte type) {
      this(type, new byte[0]);
   }

   public Packet(byte type, byte[] data) {
      this.type = type;
      this.data = data;
   }

   public final DataInputStream input() {
      if (in == null)
         in = new DataInputStream(new ByteArrayInputStream(data));
      return in;
   }

   public final DataOutputStream output() {
      if (out == null) {
         buffer = new ByteArrayOutputStream();
         out = new DataOutputStream(buffer);
      }
      return out;
   }

   public final byte[] toBytes() {
      // After output() has been called, data is ignored even if nothing was written, so toBytes
      // then returns an empty array.
      return buffer == null ? data : buffer.toByteArray();
   }
}
