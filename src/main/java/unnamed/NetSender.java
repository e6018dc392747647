/*
 * Builds each request as a Packet whose first byte is a type code, appends arguments with the put
 * helpers, and hands it to the ServerConnection singleton through send. Every request is a static
 * call except sendLogin, which goes through the shared instance. Before passing the packet on,
 * send calls GameCanvasBase.showLoading and sets the canvas's connectTimeout, so each request
 * opens the wait state. Arguments are written in call order, so the receiving side must read them
 * in the same order and at the same widths.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import main.ScreenManager;

/**
 * Writes the client's requests. Each request's type is the type of the answer
 * it asks for; while it is out, the "please wait" dialog shows.
 */
public final class NetSender {

    /**
     * Shared instance through which sendLogin, the one non-static request, is called.
     */
    public static NetSender instance = new NetSender();

    /** Frames the "please wait" dialog stays before the time-out at 1100. */
    private static final int WAIT_FRAMES = 1500;

    /**
     * The cast keeps only the low 8 bits of type; every code used here lies between 3 and 59, so
     * none is changed.
     */
    private static Packet packet(int type) {
        return new Packet((byte) type);
    }

    private static void send(Packet packet) {
        // The overlay and countdown are set before the packet is handed over; the countdown
        // restarts at 1500 on every request, even if one is already running.
        GameCanvasBase.showLoading();
        GameCanvasBase.connectTimeout = WAIT_FRAMES;
        ServerConnection.getInstance().send(packet);
    }

    /**
     * Shorthand for requests that carry only their type byte.
     */
    private static void send(int type) {
        send(packet(type));
    }

    /** Writes a number of 1, 2 or 4 bytes. */
    private static Packet put(Packet packet, int width, int value) {
        // Any width other than 1 or 2 writes a four-byte int; writeByte and writeShort keep only
        // the low 8 or 16 bits, so 300 written at width 1 arrives as 44. An IOException is dropped
        // and the packet is returned as it stands.
        try {
            if (width == 1) {
                packet.output().writeByte(value);
            } else if (width == 2) {
                packet.output().writeShort(value);
            } else {
                packet.output().writeInt(value);
            }
        } catch (IOException e) {
        }
        return packet;
    }

    private static Packet put(Packet packet, String text) {
        try {
            // writeUTF puts a two-byte length before the modified UTF-8 bytes; text longer than
            // 65535 encoded bytes raises UTFDataFormatException, an IOException, which is ignored
            // here.
            packet.output().writeUTF(text);
        } catch (IOException e) {
        }
        return packet;
    }

    public final void sendLogin(String user, String password) {
        // Writes the user and then the password, each as a writeUTF string, under type 3.
        send(put(put(packet(3), user), password));
    }

    /** The new-account check; the answer carries the SMS that registers it. */
    public static void requestRegister(String account, String password) {
        send(put(put(packet(20), account), password));
    }

    public static void requestTeams() {
        send(7);
    }

    public static void requestTeamStatistics() {
        send(8);
    }

    public static void requestMatchList() {
        send(16);
    }

    public static void requestTopScorers() {
        send(9);
    }

    public static void requestTopAssists() {
        send(10);
    }

    public static void requestTopYellowCards() {
        send(11);
    }

    public static void requestTopRedCards() {
        send(12);
    }

    public static void requestSquad(int teamId) {
        // The team id takes one byte here, while requestPlayerInfo sends it in two.
        send(put(packet(13), 1, teamId));
    }

    public static void requestPlayerInfo(int teamId, int playerId) {
        send(put(put(packet(14), 2, teamId), 2, playerId));
    }

    /** The fixtures in the current view mode, from the current round. */
    public static void requestFixtures() {
        send(put(packet(15), 1, ScreenManager.fixturesViewMode));
    }

    public static void requestFixturesOfRound(int round) {
        // Same type and mode byte as requestFixtures, followed by one byte for the round.
        send(put(put(packet(15), 1, ScreenManager.fixturesViewMode), 1, round));
    }

    public static void requestMatchDetail(int matchId, int round) {
        send(put(put(packet(17), 2, matchId), 1, round));
    }

    public static void requestMailbox() {
        send(19);
    }

    public static void requestProfile() {
        send(21);
    }

    public static void sendProfile(String password, String name, byte gender, int city, short year, String email, String phone) {
        // Field order is password, name, gender byte, city byte, year as a two-byte short, email
        // and then phone.
        send(put(put(put(put(put(put(put(packet(22), password), name), 1, gender), 1, city), 2, year), email), phone));
    }

    public static void requestAvatar() {
        send(23);
    }

    public static void sendAvatar(int avatar) {
        send(put(packet(24), 1, avatar));
    }

    public static void requestBetHistory(int week) {
        send(put(packet(27), 1, week));
    }

    /** The stake and side of each match of the round. */
    public static void sendBets(Vector rows) {
        // The leading count byte keeps only the low 8 bits of rows.size(); each row then adds five
        // bytes, a short id, a byte pick and a short stake, so 10 matches make 51 bytes after the
        // type.
        Packet p = put(packet(28), 1, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            Match match = (Match) rows.elementAt(i);
            put(put(put(p, 2, match.id), 1, match.pick), 2, match.betAmount);
        }
        send(p);
    }

    public static void requestRoundBets() {
        send(29);
    }

    public static void addFriend(int accountId) {
        send(put(packet(30), 4, accountId));
    }

    public static void removeFriend(int friendId) {
        send(put(packet(31), 4, friendId));
    }

    public static void requestFriendList(int page) {
        send(put(packet(32), 2, page));
    }

    public static void searchAccount(String name, int page) {
        send(put(put(packet(33), name), 2, page));
    }

    public static void requestSeasonTop() {
        send(34);
    }

    public static void requestRoundTop() {
        // Carries ScreenManager.rankPosition as it stands when the call is made.
        send(put(packet(35), 1, ScreenManager.rankPosition));
    }

    public static void requestFanRanking() {
        send(36);
    }

    public static void requestAccount() {
        send(37);
    }

    public static void requestBetResults(int page) {
        send(put(packet(38), 2, page));
    }

    public static void requestOtherGames() {
        send(39);
    }

    public static void requestCollection() {
        send(40);
    }

    public static void requestCollectionAfterPrize() {
        // Sends the same type 40 as requestCollection, with no extra bytes.
        send(40);
    }

    /** The daily gift's information, from its grid's "Xem". */
    public static void requestGiftInfo() {
        send(43);
    }

    public static void openGift() {
        // Type 41, with no arguments.
        send(41);
    }

    public static void requestDailyGift() {
        send(42);
    }

    public static void requestRewardInfo(int slot) {
        // Shares type 43 with requestGiftInfo but adds a slot byte after it.
        send(put(packet(43), 1, slot));
    }

    public static void requestShop(int page) {
        send(put(packet(45), 2, page));
    }

    public static void requestShopItem(int itemId) {
        send(put(packet(46), 2, itemId));
    }

    public static void requestStores(int itemId) {
        send(put(packet(47), 2, itemId));
    }

    public static void buyShopItem(int itemId) {
        send(put(packet(48), 2, itemId));
    }

    public static void requestTopUpOptions() {
        send(49);
    }

    public static void requestGuide() {
        send(50);
    }

    public static void requestMatchNews(int matchId) {
        send(put(packet(51), 2, matchId));
    }

    public static void requestRedeemForm(int itemId) {
        send(put(packet(52), 2, itemId));
    }

    public static void redeemGift(int shopId, String pin, String invoice) {
        // The shop id goes as a short, followed by the pin and the invoice as UTF strings.
        send(put(put(put(packet(53), 2, shopId), pin), invoice));
    }

    public static void requestPredictions() {
        send(57);
    }

    public static void requestPredictionCategory(int category) {
        send(put(packet(58), 1, category));
    }

    /**
     * Two single bytes, the kind first and then the team id.
     */
    public static void requestTeamPlayers(int kind, int teamId) {
        send(put(put(packet(59), 1, kind), 1, teamId));
    }
}
