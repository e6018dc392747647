package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * The stand-in's game: the accounts and data of game.properties, kept in
 * memory with what the clients send, and the answer to each request.
 */
public class Game {
	private final Properties data = new Properties();
	/** Account name to password. */
	final Map<String, String> passwords = new HashMap<String, String>();

	public Game() {
		try {
			data.load(new InputStreamReader(Game.class.getResourceAsStream("game.properties"), "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		for (String name : data.stringPropertyNames()) {
			if (name.startsWith("account."))
				passwords.put(name.substring(8), data.getProperty(name).split(",")[0].trim());
		}
	}

	String get(String key) {
		return data.getProperty(key, "");
	}

	String[] list(String key) {
		return get(key).split("\\s*,\\s*");
	}

	/** A payload under construction. */
	static class Out extends DataOutputStream {
		Out() {
			super(new ByteArrayOutputStream());
		}

		byte[] bytes() {
			return ((ByteArrayOutputStream) out).toByteArray();
		}

		/** An image: its length, then its PNG bytes. */
		void image(int rgb) throws IOException {
			BufferedImage image = new BufferedImage(20, 14, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 20; x++)
				for (int y = 0; y < 14; y++)
					image.setRGB(x, y, rgb);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			writeInt(png.size());
			write(png.toByteArray());
		}
	}

	/** What the server sends as soon as the connection is encrypted. */
	void welcome(GameServer.Client client) throws IOException {
		Out info = new Out();
		info.writeUTF(get("intro"));
		info.writeUTF("");
		info.writeUTF(get("info"));
		info.writeUTF(get("hotline"));
		info.writeUTF(get("invite"));
		client.send(117, info.bytes());

		Out lists = new Out();
		String[] teams = list("teams");
		lists.writeByte(teams.length);
		for (int i = 0; i < teams.length; i++) {
			lists.writeByte(i);
			lists.writeUTF(teams[i]);
			lists.image(0x102030 * (i + 1) & 0xffffff);
		}
		String[] prizes = list("prizes");
		lists.writeByte(prizes.length);
		for (int i = 0; i < prizes.length; i++) {
			lists.writeByte(i);
			lists.writeUTF(prizes[i]);
			lists.image(0xe0a020);
		}
		String[] cities = list("cities");
		lists.writeByte(cities.length);
		for (String city : cities)
			lists.writeUTF(city);
		lists.writeUTF("Nữ");
		lists.writeUTF("Nam");
		client.send(0, lists.bytes());

		text(client, 5, System.getProperty("server.message"));
		text(client, 6, System.getProperty("server.ticker"));
		text(client, 55, System.getProperty("server.update"));
	}

	private static void text(GameServer.Client client, int type, String text) throws IOException {
		if (text != null) {
			Out out = new Out();
			out.writeUTF(text);
			client.send(type, out.bytes());
		}
	}

	/** Answers one request. */
	void answer(GameServer.Client client, byte type, DataInputStream in) throws IOException {
		switch (type) {
		case 3: {
			String name = in.readUTF();
			String password = in.readUTF();
			if (password.equals(passwords.get(name))) {
				client.account = name;
				client.send(3, new byte[0]);
			} else {
				text(client, 4, "Sai tên tài khoản hoặc mật khẩu");
			}
			return;
		}
		case 20: {
			Out out = new Out();
			out.writeBoolean(!passwords.containsKey(in.readUTF()));
			out.writeUTF(get("register.keyword"));
			out.writeUTF(get("register.number"));
			client.send(20, out.bytes());
			return;
		}
		default:
			System.out.println("game server: no answer for request " + type);
		}
	}
}
