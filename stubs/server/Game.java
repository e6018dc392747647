package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * The stand-in's game: the accounts and data of game.properties, kept in
 * memory with what the clients send, and the answer to each request.
 */
public class Game {
	private final Properties data = new Properties();
	/** The accounts by name. */
	final Map<String, Account> accounts = new HashMap<String, Account>();
	/** The type of every request received, in order. */
	public final List<Integer> received = Collections.synchronizedList(new ArrayList<Integer>());

	/** An account and what its owner has set. */
	static class Account {
		final String id;
		/** The number the client knows the account by. */
		int number;
		String password, name, phone, email, mail;
		int gender, city, year, avatar, plays, gold, points;
		final List<String> friends = new ArrayList<String>();
		/** What it holds to pay in the shop: coins, balls, shirts (and lượng, gold). */
		int coins, balls, shirts;
		/** The day of its last daily gift (-1 none), and the four puzzle pieces it has collected. */
		long pickedOn = -1;
		final byte[] pieces = new byte[4];
		/** The gifts it bought, and those it redeemed at the sponsor. */
		final List<Integer> bought = new ArrayList<Integer>(), redeemed = new ArrayList<Integer>();
		/** The bets placed: match id to {side picked (0 home, 1 away), stake}. */
		final Map<Integer, int[]> bets = new HashMap<Integer, int[]>();

		Account(String id, String[] fields) {
			this.id = id;
			password = fields[0];
			name = fields[1];
			gender = Integer.parseInt(fields[2]);
			city = Integer.parseInt(fields[3]);
			year = Integer.parseInt(fields[4]);
			phone = fields[5];
			email = fields[6];
			avatar = Integer.parseInt(fields[7]);
			plays = Integer.parseInt(fields[8]);
			gold = Integer.parseInt(fields[9]);
			points = Integer.parseInt(fields[10]);
		}
	}

	/** A match of the fixtures. */
	static class Fixture {
		int id, round, stage, home, away, hour, homeGoals, awayGoals;
		String date, venue, homeOdds, awayOdds;

		Fixture(int id, String[] fields) {
			this.id = id;
			round = Integer.parseInt(fields[0]);
			stage = Integer.parseInt(fields[1]);
			home = Integer.parseInt(fields[2]);
			away = Integer.parseInt(fields[3]);
			date = fields[4];
			hour = Integer.parseInt(fields[5]);
			venue = fields[6];
			homeGoals = Integer.parseInt(fields[7]);
			awayGoals = Integer.parseInt(fields[8]);
			homeOdds = fields[9];
			awayOdds = fields[10];
		}
	}

	/** A player of a team's squad. */
	static class Player {
		final int id, team, number, goals, assists, yellow, red;
		final String name, position, birth, nationality, weight, height;

		Player(int id, int team, String[] fields) {
			this.id = id;
			this.team = team;
			number = Integer.parseInt(fields[0]);
			name = fields[1];
			position = fields[2];
			birth = fields[3];
			nationality = fields[4];
			weight = fields[5];
			height = fields[6];
			goals = Integer.parseInt(fields[7]);
			assists = Integer.parseInt(fields[8]);
			yellow = Integer.parseInt(fields[9]);
			red = Integer.parseInt(fields[10]);
		}

		/** The figure of a statistics table: 0 goals, 1 assists, 2 yellow cards, 3 red cards. */
		int figure(int table) {
			return new int[] { goals, assists, yellow, red }[table];
		}
	}

	/** A gift of the shop. */
	static class Gift {
		final int id, shirts, balls, coins, gold;
		int quantity;
		final boolean forSale;
		final String name, description, place, start, end, sponsor, phone, password;

		Gift(int id, String[] fields) {
			this.id = id;
			name = fields[0];
			description = fields[1];
			shirts = Integer.parseInt(fields[2]);
			balls = Integer.parseInt(fields[3]);
			coins = Integer.parseInt(fields[4]);
			gold = Integer.parseInt(fields[5]);
			quantity = Integer.parseInt(fields[6]);
			forSale = fields[7].equals("1");
			place = fields[8];
			start = fields[9];
			end = fields[10];
			sponsor = fields[11];
			phone = fields[12];
			password = fields[13];
		}
	}

	/** The shop's gifts by id. */
	final Map<Integer, Gift> gifts = new TreeMap<Integer, Gift>();

	/** The players by id (team * 100 + place in the squad). */
	final Map<Integer, Player> players = new TreeMap<Integer, Player>();

	/** The fixtures by id, in the order of the data. */
	final Map<Integer, Fixture> fixtures = new TreeMap<Integer, Fixture>();

	/** The season's number of rounds and the current one, and the busy message to answer the next request with. */
	final int rounds;
	int round;
	public String busy = System.getProperty("server.busy");
	private final Random random = new Random();

	long today() {
		return System.currentTimeMillis() / 86400000L;
	}

	public Game() {
		try {
			data.load(new InputStreamReader(Game.class.getResourceAsStream("game.properties"), "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		for (String name : data.stringPropertyNames()) {
			String key = name.substring(name.indexOf('.') + 1);
			if (name.startsWith("account.")) {
				accounts.put(key, new Account(key, fields(data.getProperty(name))));
			} else if (name.startsWith("match.")) {
				fixtures.put(Integer.parseInt(key), new Fixture(Integer.parseInt(key), fields(data.getProperty(name))));
			} else if (name.startsWith("gift.")) {
				gifts.put(Integer.parseInt(key), new Gift(Integer.parseInt(key), fields(data.getProperty(name))));
			} else if (name.startsWith("players.")) {
				int team = Integer.parseInt(key);
				List<String[]> squad = records(name);
				for (int i = 0; i < squad.size(); i++)
					players.put(team * 100 + i, new Player(team * 100 + i, team, squad.get(i)));
			}
		}
		rounds = Integer.parseInt(get("rounds"));
		round = Integer.parseInt(get("round"));
		List<String> names = new ArrayList<String>(accounts.keySet());
		Collections.sort(names);
		for (Account account : accounts.values()) {
			account.number = names.indexOf(account.id) + 1;
			account.mail = get("mail." + account.id);
			if (get("wallet." + account.id).length() > 0) {
				String[] wallet = fields(get("wallet." + account.id));
				account.coins = Integer.parseInt(wallet[0]);
				account.balls = Integer.parseInt(wallet[1]);
				account.shirts = Integer.parseInt(wallet[2]);
			}
			for (String bet : list("bets." + account.id)) {
				String[] fields = bet.split(":");
				if (fields.length == 3)
					account.bets.put(Integer.parseInt(fields[0]), new int[] { Integer.parseInt(fields[1]), Integer.parseInt(fields[2]) });
			}
			for (String friend : list("friends." + account.id))
				if (friend.length() > 0)
					account.friends.add(friend);
		}
	}

	String get(String key) {
		return data.getProperty(key, "");
	}

	String[] list(String key) {
		return get(key).split("\\s*,\\s*");
	}

	/** The records of a key, each a list of fields split at "|". */
	List<String[]> records(String key) {
		List<String[]> records = new ArrayList<String[]>();
		for (String record : get(key).split("\\s*;\\s*"))
			records.add(fields(record));
		return records;
	}

	/** The fields of a record, split at "|". */
	static String[] fields(String record) {
		return record.split("\\s*\\|\\s*");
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

	/** A bet's result: 0 not played yet, 1 won (twice the stake back), 2 lost (a draw loses both sides). */
	static int result(Fixture fixture, int pick) {
		if (fixture.homeGoals < 0)
			return 0;
		int winner = fixture.homeGoals > fixture.awayGoals ? 0 : fixture.homeGoals < fixture.awayGoals ? 1 : -1;
		return winner == pick ? 1 : 2;
	}

	/** The account's bets on the matches of a round, in fixture order. */
	List<Fixture> betOn(Account account, int round) {
		List<Fixture> list = new ArrayList<Fixture>();
		for (Fixture fixture : fixtures(0, round))
			if (account.bets.containsKey(fixture.id))
				list.add(fixture);
		return list;
	}

	/** The points an account won in a round. */
	int won(Account account, int round) {
		int points = 0;
		for (Fixture fixture : betOn(account, round)) {
			int[] bet = account.bets.get(fixture.id);
			if (result(fixture, bet[0]) == 1)
				points += 2 * bet[1];
		}
		return points;
	}

	/** A team's group-stage figures: points, played, won, drawn, lost, goals for, goals against. */
	int[] standing(int team) {
		int[] figures = new int[7];
		for (Fixture fixture : fixtures.values()) {
			if (fixture.stage > 3 || fixture.homeGoals < 0 || (fixture.home != team && fixture.away != team))
				continue;
			int scored = fixture.home == team ? fixture.homeGoals : fixture.awayGoals;
			int conceded = fixture.home == team ? fixture.awayGoals : fixture.homeGoals;
			int outcome = scored > conceded ? 2 : scored == conceded ? 3 : 4;
			figures[0] += outcome == 2 ? 3 : outcome == 3 ? 1 : 0;
			figures[1]++;
			figures[outcome]++;
			figures[5] += scored;
			figures[6] += conceded;
		}
		return figures;
	}

	/** A team's players. */
	List<Player> squad(int team) {
		List<Player> list = new ArrayList<Player>();
		for (Player player : players.values())
			if (player.team == team)
				list.add(player);
		return list;
	}

	/** The players with a figure in a statistics table, highest first, at most ten. */
	List<Player> top(final int table) {
		List<Player> list = new ArrayList<Player>();
		for (Player player : players.values())
			if (player.figure(table) > 0)
				list.add(player);
		Collections.sort(list, new Comparator<Player>() {
			public int compare(Player a, Player b) {
				return b.figure(table) - a.figure(table);
			}
		});
		return list.subList(0, Math.min(10, list.size()));
	}

	Account byNumber(int number) {
		for (Account account : accounts.values())
			if (account.number == number)
				return account;
		return null;
	}

	/** One page of a list of accounts, as the friend list (32) and the search (33) show it. */
	void page(Out out, List<Account> list, int page) throws IOException {
		int size = Integer.parseInt(get("page"));
		int pages = Math.max(1, (list.size() + size - 1) / size);
		List<Account> shown = list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
		out.writeShort(page);
		out.writeByte(size);
		out.writeShort(pages);
		out.writeByte(shown.size());
		out.writeInt(list.size());
		out.writeInt((page - 1) * size);
		String[] teams = list("teams");
		for (Account account : shown) {
			out.writeInt(account.number);
			out.writeByte(account.avatar);
			out.writeUTF(account.id);
			out.writeInt(account.points);
			out.writeUTF(teams[account.avatar]);
		}
	}

	/** The accounts, most points first (in the given round, or over the season for -1). */
	List<Account> ranked(final int round) {
		List<Account> list = new ArrayList<Account>();
		for (Account account : accounts.values())
			if (round < 0 || won(account, round) > 0)
				list.add(account);
		Collections.sort(list, new Comparator<Account>() {
			public int compare(Account a, Account b) {
				return round < 0 ? b.points - a.points : won(b, round) - won(a, round);
			}
		});
		return list;
	}

	/** The team indexes, most fans first: the base counts of the data, plus one for each account supporting the team. */
	int[][] fans() {
		String[] base = list("fans");
		int[][] teams = new int[base.length][];
		for (int i = 0; i < base.length; i++)
			teams[i] = new int[] { i, Integer.parseInt(base[i]) };
		for (Account account : accounts.values())
			teams[account.avatar][1]++;
		Arrays.sort(teams, new Comparator<int[]>() {
			public int compare(int[] a, int[] b) {
				return b[1] - a[1];
			}
		});
		return teams;
	}

	/** The fixtures of a round (mode 0) or of a group or stage (mode 1). */
	List<Fixture> fixtures(int mode, int index) {
		List<Fixture> list = new ArrayList<Fixture>();
		for (Fixture fixture : fixtures.values())
			if ((mode == 0 ? fixture.round : fixture.stage) == index)
				list.add(fixture);
		return list;
	}

	/** How many accounts bet on each side of a match. */
	int[] bettors(int matchId) {
		int[] sides = new int[2];
		for (Account account : accounts.values())
			if (account.bets.containsKey(matchId))
				sides[account.bets.get(matchId)[0]]++;
		return sides;
	}

	/** Answers one request. */
	void answer(GameServer.Client client, byte type, DataInputStream in) throws IOException {
		received.add((int) type);
		Account account = accounts.get(client.account);
		Out out = new Out();
		if (busy != null && type != 3) {
			text(client, 60, busy);
			busy = null;
			return;
		}
		String[] teams = list("teams");
		switch (type) {
		case 3: {
			String name = in.readUTF();
			Account named = accounts.get(name);
			if (named != null && named.password.equals(in.readUTF())) {
				client.account = name;
				client.send(3, new byte[0]);
			} else {
				text(client, 4, "Sai tên tài khoản hoặc mật khẩu");
			}
			return;
		}
		case 20:
			out.writeBoolean(!accounts.containsKey(in.readUTF()));
			out.writeUTF(get("register.keyword"));
			out.writeUTF(get("register.number"));
			break;
		case 21:
			out.writeUTF(account.name);
			out.writeByte(account.gender);
			out.writeByte(account.city);
			out.writeShort(account.year);
			out.writeUTF(account.phone);
			out.writeUTF(account.email);
			break;
		case 22:
			if (!account.password.equals(in.readUTF())) {
				out.writeByte(3);
			} else {
				account.name = in.readUTF();
				account.gender = in.readByte();
				account.city = in.readByte();
				account.year = in.readShort();
				account.email = in.readUTF();
				account.phone = in.readUTF();
				out.writeByte(1);
			}
			break;
		case 23:
			out.writeByte(account.avatar);
			break;
		case 24:
			account.avatar = in.readByte();
			break;
		case 7: {
			out.writeByte(teams.length);
			for (int group = 0; group < teams.length / 4; group++) {
				Integer[] order = { group * 4, group * 4 + 1, group * 4 + 2, group * 4 + 3 };
				Arrays.sort(order, new Comparator<Integer>() {
					public int compare(Integer a, Integer b) {
						return standing(b)[0] - standing(a)[0];
					}
				});
				for (int team : order) {
					int[] figures = standing(team);
					out.writeByte(team);
					out.writeUTF(teams[team]);
					out.writeUTF("");
					out.writeByte(figures[0]);
					out.writeByte(figures[1]);
					out.writeByte(figures[2]);
					out.writeByte(figures[3]);
					out.writeByte(figures[4]);
					out.writeByte(figures[5] - figures[6]);
				}
			}
			break;
		}
		case 8: {
			out.writeByte(teams.length);
			for (int team = 0; team < teams.length; team++) {
				int[] figures = standing(team);
				int yellow = 0, red = 0;
				for (Player player : squad(team)) {
					yellow += player.yellow;
					red += player.red;
				}
				out.writeInt(team);
				out.writeByte(team + 1);
				out.writeUTF(teams[team]);
				out.writeShort(figures[1]);
				out.writeShort(figures[5]);
				out.writeShort(figures[6]);
				out.writeShort(yellow);
				out.writeShort(red);
			}
			break;
		}
		case 9:
		case 10:
		case 11:
		case 12: {
			List<Player> list = top(type - 9);
			out.writeByte(list.size());
			for (int i = 0; i < list.size(); i++) {
				out.writeByte(i + 1);
				out.writeUTF(list.get(i).name);
				out.writeUTF(teams[list.get(i).team]);
				out.writeShort(list.get(i).figure(type - 9));
			}
			break;
		}
		case 13: {
			int team = in.readByte();
			out.writeByte(team);
			out.writeUTF(teams[team]);
			out.writeByte(squad(team).size());
			for (Player player : squad(team)) {
				out.writeShort(player.id);
				out.writeByte(player.number);
				out.writeUTF(player.name);
				out.writeUTF(player.position);
				out.writeByte(player.goals);
				out.writeByte(player.assists);
				out.writeByte(player.yellow);
				out.writeByte(player.red);
			}
			break;
		}
		case 14: {
			in.readShort();
			Player player = players.get((int) in.readShort());
			out.writeByte(player.team);
			out.writeUTF(teams[player.team]);
			out.writeUTF(player.name);
			out.writeShort(player.number);
			out.writeUTF(player.birth);
			out.writeUTF(player.nationality);
			out.writeUTF(player.weight);
			out.writeUTF(player.height);
			out.writeUTF(player.position);
			out.writeByte(player.goals);
			out.writeByte(player.assists);
			out.writeByte(player.yellow);
			out.writeByte(player.red);
			break;
		}
		case 15: {
			int mode = in.readByte();
			int index = in.available() > 0 ? in.readByte() : mode == 0 ? round : 0;
			List<Fixture> list = fixtures(mode, index);
			out.writeByte(mode);
			out.writeByte(mode == 0 ? rounds : 7);
			out.writeByte(index);
			out.writeByte(list.size());
			for (Fixture fixture : list) {
				out.writeShort(fixture.id);
				out.writeByte(fixture.home);
				out.writeByte(fixture.homeGoals);
				out.writeByte(fixture.away);
				out.writeByte(fixture.awayGoals);
			}
			client.send(mode == 0 ? 15 : 18, out.bytes());
			return;
		}
		case 16: {
			List<Fixture> list = fixtures(0, round);
			out.writeByte(0);
			out.writeByte(list.size());
			for (Fixture fixture : list) {
				out.writeInt(fixture.id);
				out.writeByte(fixture.hour);
				out.writeShort(fixture.home);
				out.writeUTF(teams[fixture.home]);
				out.writeByte(fixture.homeGoals);
				out.writeShort(fixture.away);
				out.writeUTF(teams[fixture.away]);
				out.writeByte(fixture.awayGoals);
			}
			break;
		}
		case 17: {
			Fixture fixture = fixtures.get((int) in.readShort());
			int[] sides = bettors(fixture.id);
			int all = Math.max(1, sides[0] + sides[1]);
			out.writeShort(fixture.id);
			out.writeByte(0);
			out.writeByte(fixture.stage);
			out.writeUTF(fixture.venue);
			out.writeInt(fixture.hour);
			out.writeUTF(fixture.date);
			out.writeUTF(String.valueOf(sides[0] + sides[1]));
			out.writeByte(fixture.home);
			out.writeByte(fixture.homeGoals);
			out.writeInt(sides[0] * 100 / all);
			out.writeUTF(fixture.homeOdds);
			out.writeByte(fixture.away);
			out.writeByte(fixture.awayGoals);
			out.writeInt(sides[1] * 100 / all);
			out.writeUTF(fixture.awayOdds);
			break;
		}
		case 19:
			out.writeUTF(account.mail);
			break;
		case 27: {
			int week = in.readByte();
			List<Fixture> list = betOn(account, week);
			out.writeByte(week);
			out.writeByte(Math.min(10, list.size()));
			for (Fixture fixture : list.subList(0, Math.min(10, list.size()))) {
				int[] bet = account.bets.get(fixture.id);
				int result = result(fixture, bet[0]);
				out.writeShort(fixture.id);
				out.writeByte(fixture.home);
				out.writeUTF(fixture.homeOdds);
				out.writeByte(fixture.away);
				out.writeUTF(fixture.awayOdds);
				out.writeByte(bet[1]);
				out.writeByte(bet[0]);
				out.writeByte(result);
				out.writeInt(result == 1 ? 2 * bet[1] : 0);
			}
			break;
		}
		case 28: {
			int count = in.readByte();
			for (int i = 0; i < count; i++) {
				int id = in.readShort();
				int pick = in.readByte();
				account.bets.put(id, new int[] { pick, in.readShort() });
			}
			account.plays--;
			break;
		}
		case 29: {
			List<Fixture> list = fixtures(0, round);
			boolean placed = !betOn(account, round).isEmpty();
			out.writeByte(round);
			out.writeBoolean(placed);
			if (!placed)
				out.writeByte(account.plays > 0 ? Integer.parseInt(get("stake")) : 0);
			out.writeByte(list.size());
			for (Fixture fixture : list) {
				out.writeShort(fixture.id);
				out.writeByte(fixture.home);
				out.writeUTF(fixture.homeOdds);
				out.writeByte(fixture.away);
				out.writeUTF(fixture.awayOdds);
				if (placed) {
					int[] bet = account.bets.get(fixture.id);
					out.writeShort(bet == null ? 0 : bet[1]);
					out.writeByte(bet == null ? 0 : bet[0]);
				}
			}
			break;
		}
		case 30: {
			Account other = byNumber(in.readInt());
			if (other == account) {
				out.writeByte(1);
			} else if (account.friends.contains(other.id)) {
				out.writeByte(2);
			} else {
				account.friends.add(other.id);
				out.writeByte(0);
			}
			break;
		}
		case 31:
			out.writeBoolean(account.friends.remove(byNumber(in.readInt()).id));
			break;
		case 32: {
			List<Account> friends = new ArrayList<Account>();
			for (String friend : account.friends)
				friends.add(accounts.get(friend));
			page(out, friends, in.readShort());
			break;
		}
		case 33: {
			String text = in.readUTF().toLowerCase();
			List<Account> found = new ArrayList<Account>();
			for (Account other : accounts.values())
				if (other.id.toLowerCase().contains(text))
					found.add(other);
			Collections.sort(found, new Comparator<Account>() {
				public int compare(Account a, Account b) {
					return a.number - b.number;
				}
			});
			page(out, found, in.readShort());
			break;
		}
		case 34: {
			List<Account> ranked = ranked(-1);
			out.writeByte(ranked.size());
			for (int i = 0; i < ranked.size(); i++) {
				out.writeByte(i + 1);
				out.writeUTF(ranked.get(i).id);
				out.writeByte(ranked.get(i).avatar);
				out.writeUTF(teams[ranked.get(i).avatar]);
			}
			break;
		}
		case 35: {
			int asked = in.readByte();
			List<Account> ranked = ranked(asked);
			out.writeByte(rounds);
			out.writeByte(asked);
			out.writeByte(ranked.size());
			for (int i = 0; i < ranked.size(); i++) {
				Account ranks = ranked.get(i);
				out.writeInt(i + 1);
				out.writeShort(i + 1);
				out.writeUTF(ranks.id);
				out.writeByte(ranks.avatar);
				out.writeLong(won(ranks, asked));
				out.writeUTF(teams[ranks.avatar]);
			}
			break;
		}
		case 36: {
			int[][] fans = fans();
			out.writeByte(fans.length);
			for (int i = 0; i < fans.length; i++) {
				out.writeByte(fans[i][0]);
				out.writeInt(fans[i][1]);
				out.writeByte(i + 1);
			}
			break;
		}
		case 37: {
			int fanRank = 0;
			int[][] fans = fans();
			for (int i = 0; i < fans.length; i++)
				if (fans[i][0] == account.avatar)
					fanRank = i + 1;
			out.writeByte(round);
			out.writeUTF(account.id);
			out.writeByte(account.avatar);
			out.writeInt(ranked(-1).indexOf(account) + 1);
			out.writeInt(account.plays);
			out.writeInt(fanRank);
			out.writeUTF(String.valueOf(account.points));
			out.writeUTF(String.valueOf(account.gold));
			out.writeInt(ranked(round).indexOf(account) + 1);
			out.writeInt(account.friends.size());
			out.writeInt(gifts.size());
			break;
		}
		case 38: {
			int weeks = 0;
			Out rows = new Out();
			for (int week = 0; week < rounds; week++) {
				List<Fixture> list = betOn(account, week);
				if (list.isEmpty())
					continue;
				int wins = 0, losses = 0;
				for (Fixture fixture : list) {
					int result = result(fixture, account.bets.get(fixture.id)[0]);
					wins += result == 1 ? 1 : 0;
					losses += result == 2 ? 1 : 0;
				}
				weeks++;
				rows.writeByte(week);
				rows.writeInt(ranked(week).indexOf(account) + 1);
				rows.writeByte(wins);
				rows.writeByte(losses);
				rows.writeInt(won(account, week));
			}
			out.writeByte(weeks);
			out.write(rows.bytes());
			break;
		}
		case 39: {
			List<String[]> games = records("games");
			out.writeByte(games.size());
			for (String[] game : games) {
				out.writeUTF(game[0]);
				out.writeUTF(game[1]);
				out.writeUTF(game[2]);
				out.image(0x40a040);
			}
			break;
		}
		case 41: {
			int prize = random.nextInt(3);
			int coins = prize == 0 ? 10 * (1 + random.nextInt(10)) : 0;
			account.coins += coins;
			account.balls += prize == 1 ? 1 : 0;
			account.shirts += prize == 2 ? 1 : 0;
			account.pieces[(int) (today() % 4)] = 1;
			account.pickedOn = today();
			out.writeByte(prize);
			out.writeByte(coins);
			break;
		}
		case 42:
			out.writeBoolean(account.pickedOn == today());
			// and the collection, as 40 sends it
		case 40:
			out.write(account.pieces);
			out.writeShort(account.balls + account.shirts);
			out.writeShort(account.coins);
			break;
		case 43: {
			String[] info = records("giftinfo").get(in.available() > 0 ? in.readByte() + 1 : 0);
			out.writeUTF(info[0]);
			out.writeUTF(info[1]);
			break;
		}
		case 45: {
			in.readShort();
			out.writeByte(gifts.size());
			for (Gift gift : gifts.values()) {
				out.writeShort(gift.id);
				out.writeByte(account.bought.contains(gift.id) ? 1 : 0);
				out.writeUTF(gift.name);
				out.writeUTF(gift.description);
				out.writeByte(gift.shirts);
				out.writeByte(gift.balls);
				out.writeShort(gift.coins);
				out.writeShort(gift.gold);
				out.image(0x3060c0);
			}
			break;
		}
		case 46: {
			Gift gift = gifts.get((int) in.readShort());
			out.writeUTF(gift.name);
			out.writeShort(gift.id);
			out.writeByte(account.redeemed.contains(gift.id) ? 1 : account.bought.contains(gift.id) ? 0 : -1);
			out.writeUTF(gift.sponsor);
			out.writeUTF(gift.phone);
			out.writeUTF(gift.description);
			out.writeUTF(gift.place);
			out.writeByte(gift.shirts);
			out.writeByte(gift.balls);
			out.writeShort(gift.coins);
			out.writeShort(gift.gold);
			out.writeShort(0);
			out.writeShort(gift.quantity);
			out.writeUTF(gift.start);
			out.writeUTF(gift.end);
			out.writeBoolean(gift.forSale);
			out.writeBoolean(gift.quantity > 0);
			out.image(0x3060c0);
			break;
		}
		case 47: {
			Gift gift = gifts.get((int) in.readShort());
			List<String[]> stores = records("stores." + gift.id);
			out.writeUTF(gift.sponsor);
			out.writeUTF(gift.phone);
			if (stores.get(0).length < 3) {
				out.writeShort(0);
				break;
			}
			out.writeShort(stores.size());
			for (String[] store : stores) {
				out.writeUTF(store[0]);
				out.writeUTF(store[1]);
				out.writeUTF(store[2]);
			}
			out.image(0xc03030);
			break;
		}
		case 48: {
			Gift gift = gifts.get((int) in.readShort());
			if (account.email.length() == 0 || account.phone.length() == 0) {
				out.writeBoolean(false);
				break;
			}
			if (account.shirts < gift.shirts || account.balls < gift.balls || account.coins < gift.coins || account.gold < gift.gold) {
				text(client, 4, "Bạn không đủ điểm thưởng để mua quà này");
				return;
			}
			account.shirts -= gift.shirts;
			account.balls -= gift.balls;
			account.coins -= gift.coins;
			account.gold -= gift.gold;
			account.bought.add(gift.id);
			out.writeBoolean(true);
			out.writeShort(gift.id);
			break;
		}
		case 52: {
			Gift gift = gifts.get((int) in.readShort());
			out.writeShort(gift.id);
			out.writeUTF(gift.name);
			out.writeUTF(gift.sponsor);
			out.image(0x3060c0);
			break;
		}
		case 53: {
			Gift gift = gifts.get((int) in.readShort());
			if (!gift.password.equals(in.readUTF())) {
				text(client, 4, "Mật khẩu nhà cung cấp không đúng");
				return;
			}
			gift.quantity--;
			account.redeemed.add(gift.id);
			break;
		}
		case 49: {
			List<String[]> packages = records("topup");
			out.writeByte(packages.size());
			for (String[] offer : packages) {
				out.writeUTF(offer[0]);
				out.writeUTF(offer[1]);
				out.writeUTF(offer[2]);
			}
			break;
		}
		case 50:
			out.writeUTF(get("guide"));
			break;
		case 57: {
			List<String[]> kinds = records("predictions");
			out.writeByte(kinds.size());
			for (String[] kind : kinds)
				out.writeUTF(kind[0]);
			break;
		}
		case 58: {
			int kind = in.readByte();
			String[] category = records("predictions").get(kind);
			out.writeByte(kind);
			out.writeUTF(category[1]);
			out.writeUTF(category[2]);
			if (kind < 3) {
				out.writeByte(teams.length);
				for (int team = 0; team < teams.length; team++) {
					out.writeByte(team);
					out.writeUTF(teams[team]);
				}
			}
			break;
		}
		case 59: {
			int kind = in.readByte();
			int team = in.readByte();
			String[] category = records("predictions").get(kind);
			out.writeByte(kind);
			out.writeUTF(category[1]);
			out.writeUTF(category[2]);
			out.writeByte(squad(team).size());
			for (Player player : squad(team)) {
				out.writeShort(player.id);
				out.writeByte(player.number);
				out.writeUTF(player.name);
			}
			break;
		}
		case 51:
			out.writeUTF(get("news." + in.readShort()));
			break;
		default:
			System.out.println("game server: no answer for request " + type);
			return;
		}
		client.send(type, out.bytes());
	}
}
