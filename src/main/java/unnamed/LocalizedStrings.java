/*
 * Each getter returns the entry of its two-entry table picked by the shared static languageIndex,
 * so changing that one index switches every string at once.
 */
package unnamed;

/** Localized UI strings. */
public final class LocalizedStrings {
    // 0 = Vietnamese, 1 = English
    public static int languageIndex = 0;

    private static final String[] loginTexts = { "\u0110\u0103ng nh\u1eadp", "Login" };
    private static final String[] selectTexts = { "Ch\u1ecdn", "Select" };
    private static final String[] closeTexts = { "\u0110\u00f3ng", "Close" };
    private static String[] clearTexts = { "Xo\u00e1", "Clear" };
    private static final String[] waitTexts = { "Vui l\u00f2ng ch\u1edd", "Please wait....." };

    /**
     * The getters index their arrays directly with languageIndex, so any value other than 0 or 1
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String getSelect() { return selectTexts[languageIndex]; }
    public static String getClose() { return closeTexts[languageIndex]; }
    public static String getClear() { return clearTexts[languageIndex]; }
    public static String getLogin() { return loginTexts[languageIndex]; }
    public static String getPleaseWait() { return waitTexts[languageIndex]; }
}
