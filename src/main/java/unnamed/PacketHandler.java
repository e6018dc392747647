/*
 * Tracks connection state and turns each incoming packet into screen and dialog updates. Three
 * callbacks set the static connection flags, and onHide either reports a lost link or exits the
 * app. handleEvent switches on the packet type and reads that type's fields from the packet stream
 * in a fixed order. It then fills ScreenManager's static lists or hands the packet to a
 * ScreenManager handler that keeps reading. Most types then zero GameCanvasBase.connectTimeout,
 * and any exception during handling is swallowed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.MainMidlet;
import main.ScreenManager;

public final class PacketHandler implements ScreenListener {

    /**
     * Set true only by onUpdate; onShow and onHide both clear it.
     */
    public static boolean connected = false;
    /**
     * Set true by packet type 28; nothing shown here clears it.
     */
    public static boolean betPlaced = false;
    public static boolean itemBought;
    /**
     * Set by packet type 55 and cleared by all three connection callbacks.
     */
    public static boolean newVersionAvailable;
    /**
     * Read by onHide to choose between an error dialog and exiting; onHide resets it before it
     * exits.
     */
    public static boolean disconnectRequested = false;

    /**
     * Marks the link as up; the println is only console tracing.
     */
    public final void onUpdate() {
        System.out.println(">>>connect ok at data >>");
        connected = true;
        newVersionAvailable = false;
    }

    /**
     * Marks the link as down without showing anything to the user.
     */
    public final void onShow() {
        System.out.println(">>>connectFail at data>>");
        connected = false;
        newVersionAvailable = false;
    }

    /**
     * dialogOpen is cleared before either branch, so the new dialog or the exit starts from a
     * closed-dialog state. An unrequested drop shows a "connection lost, try again later" message,
     * while a requested one exits. Both paths leave connected and newVersionAvailable false.
     */
    public final void onHide() {
        GameCanvasBase.dialogOpen = false;
        if (!disconnectRequested) {
            GameCanvasBase.showMessageDialog("Mất kết nối. Vui lòng thử lại sau");
        } else {
            disconnectRequested = false;
            MainMidlet.getInstance().exit();
        }
        connected = false;
        newVersionAvailable = false;
        System.out.println(">>>disconnect at data>>");
    }

    /**
     * Reads an int length, then that many single bytes into a growable buffer. For example, a
     * length of 3 followed by three bytes yields a 3-byte array. A length of zero or less skips
     * the loop and returns an empty array. Any read failure propagates to handleEvent's catch.
     */
    private static byte[] readImageData(Packet packet) throws IOException {
        int length = packet.input().readInt();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int j = 0; j < length; j++) {
            out.write(packet.input().readByte());
        }
        return out.toByteArray();
    }

    /**
     * Each case must read exactly its type's fields in wire order, because a skipped or extra read
     * misaligns the rest of the packet. Cases 0, 1, 5, 6, 20-22, 44, 53, 60 and 117 and type 58
     * code 3 leave connectTimeout untouched. If an exception hits partway through, whatever was
     * assigned before it stays as it is.
     */
    public final void handleEvent(Packet packet) {
        try {
            switch (packet.type) {
                // Layout: a count byte, then per entry a discarded byte, a UTF name and a
                // length-prefixed image. A second list follows in the same form, then a count byte
                // of UTF strings, then exactly two more UTF strings.
                case 0: {
                    ImageItem imageItem;
                    // The old Vector is replaced before reading, so previous entries are dropped
                    // even when the new count is zero.
                    ScreenManager.teamEntries = new Vector();
                    // The count is a signed byte, so at most 127 entries are read. A value above
                    // 127 reads as negative and the loop does not run.
                    byte itemCount = packet.input().readByte();
                    for (int i = 0; i < itemCount; i++) {
                        imageItem = new ImageItem();
                        // This per-entry byte is read only to keep the stream aligned; its value
                        // is not used.
                        packet.input().readByte();
                        imageItem.name = packet.input().readUTF();
                        byte[] imgData = readImageData(packet);
                        // If decoding fails, createImage throws and the outer catch abandons the
                        // rest of this packet, so later lists are not rebuilt.
                        imageItem.image = Image.createImage(imgData, 0, imgData.length);
                        ScreenManager.teamEntries.addElement(imageItem);
                    }

                    ScreenManager.prizeEntries = new Vector();
                    byte nameCount = packet.input().readByte();
                    for (int i = 0; i < nameCount; i++) {
                        imageItem = new ImageItem();
                        packet.input().readByte();
                        imageItem.name = packet.input().readUTF();
                        byte[] imgData = readImageData(packet);
                        imageItem.image = Image.createImage(imgData, 0, imgData.length);
                        ScreenManager.prizeEntries.addElement(imageItem);
                    }

                    // The array is sized straight from a signed byte. A negative count throws
                    // NegativeArraySizeException, which the outer catch swallows.
                    ScreenManager.cachedCities = new String[packet.input().readByte()];
                    for (int i = 0; i < ScreenManager.cachedCities.length; i++) {
                        ScreenManager.cachedCities[i] = packet.input().readUTF();
                    }

                    // There is no count on the wire for these; exactly two strings are always
                    // read.
                    ScreenManager.genderLabels = new String[2];
                    for (int i = 0; i < ScreenManager.genderLabels.length; i++) {
                        ScreenManager.genderLabels[i] = packet.input().readUTF();
                    }
                    return;
                }
                // Type 1 is acknowledged without reading anything.
                case 1:
                    return;
                case 2:
                    ScreenManager.instance.showScreen(new LoginScreen(), true, true);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 3:
                    ScreenManager.showDaily();
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 4:
                    GameCanvasBase.showMessageDialog(packet.input().readUTF());
                    GameCanvasBase.connectTimeout = 0;
                    return;
                // The same as type 4, but the timeout is not reset.
                case 5:
                    GameCanvasBase.showMessageDialog(packet.input().readUTF());
                    return;
                // Uses the toast fields instead of a modal dialog.
                case 6:
                    GameCanvasBase.toastOpen = true;
                    GameCanvasBase.toastText = packet.input().readUTF();
                    return;
                case 7:
                    ScreenManager.onPlayerList(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 8:
                    ScreenManager.onTeamList(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 9:
                    // Types 9 to 12 share one handler and pass 0 to 3 as a selector, so type 11
                    // passes 2.
                    ScreenManager.onRankingList(packet, 0);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 10:
                    ScreenManager.onRankingList(packet, 1);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 11:
                    ScreenManager.onRankingList(packet, 2);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 12:
                    ScreenManager.onRankingList(packet, 3);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 13:
                    ScreenManager.onTable(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 14:
                    ScreenManager.onDetailInfo(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 15:
                    ScreenManager.onWeekly(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 16:
                    ScreenManager.onMatchList(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 17:
                    ScreenManager.onMatchDetail(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                // Type 18 goes to the same handler as type 15.
                case 18:
                    ScreenManager.onWeekly(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 19:
                    ScreenManager.onRankList(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 20:
                    ScreenManager.instance.onRegisterPrompt(packet);
                    return;
                case 21:
                    ScreenManager.onChangePro(packet);
                    return;
                case 22:
                    ScreenManager.onProfileUpdated(packet);
                    return;
                case 23:
                    ScreenManager.onAvatarChanged(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 24:
                    ScreenManager.onAvatarUpdated();
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 27:
                    ScreenManager.onPlayerHistory(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 28:
                    // No payload is read; the flag is set before the success dialog.
                    betPlaced = true;
                    GameCanvasBase.showMessageDialog("Bạn đã đặt cược thành công");
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 29:
                    ScreenManager.onRoundBets(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 30: {
                    // The result byte selects a message: 0 is friend added, 1 is adding yourself
                    // is refused, and 2 is already in the list. Any other value shows nothing but
                    // still resets the timeout.
                    switch (packet.input().readByte()) {
                        case 0: {
                            GameCanvasBase.showMessageDialog("Đã thêm bạn thành công");
                            break;
                        }
                        case 1: {
                            GameCanvasBase.showMessageDialog("Không thể thêm chính mình vào danh sách");
                            break;
                        }
                        case 2: {
                            GameCanvasBase.showMessageDialog("Người này đã có trong danh sách");
                            break;
                        }
                    }
                    GameCanvasBase.connectTimeout = 0;
                    return;
                }
                case 31:
                    ScreenManager.onDeleteResult(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 32:
                    ScreenManager.instance.onSearchResult(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 33:
                    ScreenManager.instance.onAccountSearch(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 34:
                    ScreenManager.onTopSearch(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 35:
                    ScreenManager.onTopTuan(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 36:
                    ScreenManager.onTopRanking(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 37:
                    ScreenManager.onScoreBoard(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 38:
                    ScreenManager.onPointTracker(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 39:
                    ScreenManager.onDownloadMore(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 40:
                    ScreenManager.onDailyResult(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 41:
                    ScreenManager.onRewardResult(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 42:
                    ScreenManager.onDailyCheck(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 43:
                    ScreenManager.onNewsFeed(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                // Type 44 is ignored with nothing read.
                case 44:
                    return;
                case 45:
                    ScreenManager.onDownloadList(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 46:
                    ScreenManager.onItemInfo(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 47:
                    ScreenManager.onLocation(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 48:
                    ScreenManager.onPurchase(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 49:
                    ScreenManager.onCities(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 50:
                    ScreenManager.onHelp(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 51:
                    ScreenManager.onNews(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 52:
                    ScreenManager.onItemDetail(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 53:
                    // No payload; the shop screen is shown first and the success dialog is raised
                    // over it.
                    ScreenManager.instance.showScreen(new ShopScreen(), true, true);
                    GameCanvasBase.showMessageDialog("Bạn đã đổi thành công");
                    return;
                case 55: {
                    // The flag and dialog are set before the URL is read, so if the read fails
                    // they remain and serverUrl keeps its old value.
                    newVersionAvailable = true;
                    GameCanvasBase.showMessageDialog("Đã có phiên bản mới. Vui lòng cập nhật");
                    GameCanvasBase.serverUrl = packet.input().readUTF();
                    System.out.println(GameCanvasBase.serverUrl);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                }
                case 57:
                    ScreenManager.onStores(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 58: {
                    // The code and both strings are always read before dispatch, so the handler
                    // receives the stream positioned after them.
                    byte code = packet.input().readByte();
                    String firstText = packet.input().readUTF();
                    String secondText = packet.input().readUTF();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2: {
                            // Codes 0 to 2 pass the already-read strings and the code on, and the
                            // handler may read further fields.
                            ScreenManager.onSchedule(packet, firstText, secondText, code);
                            GameCanvasBase.connectTimeout = 0;
                            return;
                        }
                        case 3: {
                            // Code 3 clears the dialog flag before opening the new screen. Codes
                            // above 3 fall to the break, doing nothing and leaving the timeout as
                            // it is.
                            GameCanvasBase.dialogOpen = false;
                            SmsPredictionScreen smsScr = new SmsPredictionScreen(firstText, secondText);
                            ScreenManager.instance.showScreen(smsScr, true, true);
                            return;
                        }
                    }
                    break;
                }
                case 59:
                    ScreenManager.onGroupList(packet);
                    GameCanvasBase.connectTimeout = 0;
                    return;
                case 60:
                    // busyFlag is set before the dialog; break ends the handling just as return
                    // does.
                    GameCanvasBase.busyFlag = true;
                    String message = packet.input().readUTF();
                    GameCanvasBase.showMessageDialog(message);
                    break;
                case 117: {
                    // Five strings in fixed order, with the second read and discarded; they go
                    // into static fields of IntroMenu and LoginScreen.
                    IntroMenu.text = packet.input().readUTF();
                    packet.input().readUTF();
                    LoginScreen.infoText = packet.input().readUTF();
                    LoginScreen.phoneNumber = packet.input().readUTF();
                    LoginScreen.title = packet.input().readUTF();
                    return;
                }
            }
            // Types with no case, such as 25, 26, 54, 56 and 61 to 116, return here without
            // reading.
            return;
        } catch (Exception ignored) {
            return;
        }
    }
}
