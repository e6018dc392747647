package unnamed;

/** A player: his profile, his line in the squad, or his place in a statistics table. */
public final class ItemData {
    public int id;
    public String name;
    public String team;
    public String label;
    public String playerName;
    public String position;
    public String nationality;
    public String birthDate;
    public String weight;
    public String height;
    public String appearances;
    public String phone;
    public int imageIndex;
    public int shirtNumber;
    public int count;
    public int rank;
    public int goals;
    public int score;
    public int assists;
    public int yellowCards;
    public int redCards;
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
}
