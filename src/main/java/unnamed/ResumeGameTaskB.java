package unnamed;

final class ResumeGameTaskB implements Action {
    ResumeGameTaskB(final ScoreboardScreen screen) {
    }
    
    public final void execute() {
        NetSender.requestTopRedCards();
    }
}
