package unnamed;

/** A team's line in a table, or a team to predict for; id -1 is a separator row. */
public final class OrderRecord {
    public int id;
    public String name;
    public int rank;
    public int played;
    public int won;
    public int drawn;
    public int lost;
    public int goalDiff;
    public int points;
    public int statT;
    public int statBT;
    public int statBB;
    public int statTV;
    public int statTD;
}
