package unnamed;

final class ResumeGameTask implements Action {
    ResumeGameTask(final ScoreboardScreen screen) {
    }
    
    public final void execute() {
        NetSender.requestTopRedCards();
    }
}
