/*
 * A plain holder whose public fields packet handlers and screens fill and read directly. It has no
 * methods, so any field a given packet does not set stays 0 or null. It keeps both numeric scores
 * and a text score, and which of them are set depends on the packet that filled the object.
 */
package unnamed;

/** A match: its teams, score, bet and texts, as each packet fills it. */
public final class Match {
    public int id;
    public int matchId;
    public int homeTeam;
    public int awayTeam;
    public String homeName;
    public String awayName;
    public String homeOdds;
    public String awayOdds;
    public String homeLabel;
    public String awayLabel;
    public int betAmount;
    public int pick;
    public int teamA;
    public int teamB;
    public int scoreA;
    public int scoreB;
    public int teamAIndex;
    public int teamBIndex;
    public String title;
    public String score;
    public int points;
    public int sliderPos;
    public int resultType;
    public int pointsWon;
    public int round;
    public int time;
    public String date;
    public String totalBets;
    public int homeScore;
    public int awayScore;
    public int homePercent;
    public int awayPercent;
    public String info;
    public String helpText;
}
