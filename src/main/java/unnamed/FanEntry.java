/*
 * A plain holder whose public fields are filled and read directly by packet handlers and screens.
 * It has no methods, so any field that a given packet does not set keeps its default of 0 or null.
 */
package unnamed;

/** An account's figures, or one row of an account or fan ranking. */
public final class FanEntry {
    public int id;
    public int orderId;
    public String name;
    public String title;
    public String subtitle;
    public String detail;
    public String team;
    public int imageIndex;
    public int teamIndex;
    public int rank;
    public int number;
    public int count;
    public long points;
    public int total;
    public int level;
    public int fanCount;
    public int value;
    public int score;
    public String fullName;
    public int genderIndex;
    public int cityIndex;
    public int birthYear;
    public String phone;
    public String email;
    public int odds;
    public int wins;
    public int losses;
    public int amount;
}
