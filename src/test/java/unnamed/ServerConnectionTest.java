/*
 * Connects ServerConnection to a local GameServer. A packet queued before connect must arrive with
 * its fields intact, and the server's echo must come back with the same bytes. A connect to a port
 * where nothing listens must report failure and leave connected false. Listener turns each
 * callback into an entry of a bounded queue, so the test can wait for events in order with a
 * timeout.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import server.GameServer;

public class ServerConnectionTest {

	/** Records what the connection reports. */
	static class Listener implements ScreenListener {
		/**
		 * On a full ArrayBlockingQueue, add throws IllegalStateException instead of waiting.
		 */
		final BlockingQueue events = new ArrayBlockingQueue(100);

		public void handleEvent(Packet packet) {
			events.add(packet);
		}

		/**
		 * The tests compare against these strings: onShow is recorded as a failed connect, onHide
		 * as a disconnect and onUpdate as a connect.
		 */
		public void onShow() {
			events.add("connect failed");
		}

		public void onHide() {
			events.add("disconnected");
		}

		public void onUpdate() {
			events.add("connected");
		}
	}

	@Test
	public void queuedPacketCrossesEncryptedBothWays() throws Exception {
		final BlockingQueue received = new ArrayBlockingQueue(10);
		// The server is given port 0, and the test connects to whatever getPort() reports. Its
		// handler reads the whole payload, records it, and answers with type 5 and the same bytes.
		GameServer server = new GameServer(0) {
			protected void handle(GameServer.Client client, byte type, DataInputStream in) throws IOException {
				byte[] payload = new byte[in.available()];
				in.readFully(payload);
				received.add(new Packet(type, payload));
				client.send(5, payload);
			}
		}.start();
		ServerConnection conn = new ServerConnection();
		Listener listener = new Listener();
		conn.listener = listener;
		Packet request = new Packet((byte) 12);
		request.output().writeUTF("Xin chào");
		request.output().writeInt(123456);
		// Sent while no connection exists yet; the test expects it to be delivered once connect
		// succeeds.
		conn.send(request);

		conn.connect("socket://127.0.0.1:" + server.getPort());

		assertEquals("connected", listener.events.poll(5, TimeUnit.SECONDS));
		Packet got = (Packet) received.poll(5, TimeUnit.SECONDS);
		assertEquals(12, got.type);
		assertEquals("Xin chào", got.input().readUTF());
		assertEquals(123456, got.input().readInt());
		Packet back;
		// Other packets may arrive before the echo, so events are polled until a type-5 packet
		// appears. A poll that times out returns null, and reading back.type then throws a
		// NullPointerException that fails the test.
		do {
			back = (Packet) listener.events.poll(5, TimeUnit.SECONDS);
		} while (back.type != 5);
		assertArrayEquals(request.toBytes(), back.toBytes());
		assertTrue(conn.bytesReceived > 0);
		conn.disconnect();
		server.close();
	}

	@Test
	public void connectToClosedPortReportsFailure() throws Exception {
		// A ServerSocket on port 0 takes a free port and is closed at once, so nothing listens
		// there when connect tries it.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		ServerConnection conn = new ServerConnection();
		Listener listener = new Listener();
		conn.listener = listener;

		conn.connect("socket://127.0.0.1:" + port);

		assertEquals("connect failed", listener.events.poll(5, TimeUnit.SECONDS));
		assertTrue(!conn.connected);
	}
}
