package server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the game's server (the real one is not part of this project).
 * A small socket server on 127.0.0.1 that speaks the client's framing: each
 * frame is type:1, length:2, payload; the client's first frame is the plain
 * handshake request -27, answered by a plain -27 frame with the key; from
 * then on both directions are XOR-encrypted, each with its own key position.
 * Start: java -cp target/classes server.GameServer [port] (default: the
 * setting server.port, else 14545).
 */
public class GameServer implements Runnable {
	private final ServerSocket listener;
	/** What the server knows and how it answers. */
	public final Game game = new Game();
	private final List<Client> clients = new ArrayList<Client>();

	public GameServer(int port) throws IOException {
		listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	public int getPort() {
		return listener.getLocalPort();
	}

	public GameServer start() {
		Thread t = new Thread(this, "game-server");
		t.setDaemon(true);
		t.start();
		return this;
	}

	/** Stops listening and drops every connection. */
	public void close() throws IOException {
		listener.close();
		synchronized (clients) {
			for (Client client : clients)
				client.close();
		}
	}

	public void run() {
		while (!listener.isClosed()) {
			try {
				final Client client = new Client(listener.accept());
				synchronized (clients) {
					clients.add(client);
				}
				Thread t = new Thread(new Runnable() {
					public void run() {
						serve(client);
					}
				}, "game-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	void serve(Client client) {
		try {
			while (true) {
				byte type = client.readByte();
				int length = (client.readByte() & 0xff) << 8 | client.readByte() & 0xff;
				byte[] payload = new byte[length];
				for (int i = 0; i < length; i++)
					payload[i] = client.readByte();
				if (type == -27 && client.key == null) {
					client.handshake();
					game.welcome(client);
					continue;
				}
				handle(client, type, new DataInputStream(new ByteArrayInputStream(payload)));
			}
		} catch (IOException e) {
			client.close();
		}
	}

	/** Answers one request of the client. */
	protected void handle(Client client, byte type, DataInputStream in) throws IOException {
		game.answer(client, type, in);
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "14545"));
		GameServer server = new GameServer(port);
		System.out.println("game server on 127.0.0.1:" + server.getPort());
		server.run();
	}

	/** One connected client and its cipher state. */
	public static class Client {
		private final Socket socket;
		private final DataInputStream in;
		private final DataOutputStream out;
		byte[] key;
		/** The account logged in on this connection. */
		String account;
		private int readPos;
		private int writePos;

		Client(Socket socket) throws IOException {
			this.socket = socket;
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
		}

		byte readByte() throws IOException {
			byte b = in.readByte();
			if (key == null)
				return b;
			b ^= key[readPos];
			readPos = (readPos + 1) % key.length;
			return b;
		}

		private byte cipher(byte b) {
			if (key == null)
				return b;
			b ^= key[writePos];
			writePos = (writePos + 1) % key.length;
			return b;
		}

		/** Sends the raw key in plain form, then turns it into the XOR key as the client does. */
		synchronized void handshake() throws IOException {
			byte[] raw = new byte[16];
			new Random().nextBytes(raw);
			out.writeByte(-27);
			out.writeShort(raw.length + 1);
			out.writeByte(raw.length);
			out.write(raw);
			out.flush();
			for (int i = 0; i < raw.length - 1; i++)
				raw[i + 1] ^= raw[i];
			key = raw;
		}

		/** Sends one frame, encrypted once the key is set. */
		public synchronized void send(int type, byte[] payload) throws IOException {
			out.writeByte(cipher((byte) type));
			out.writeByte(cipher((byte) (payload.length >> 8)));
			out.writeByte(cipher((byte) payload.length));
			for (int i = 0; i < payload.length; i++)
				out.writeByte(cipher(payload[i]));
			out.flush();
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
