/*
 * Checks a round's bets before asking for confirmation: the user needs positive totalPoints, each
 * input must be filled, and enteredTotal must be 0. Each passing entry is parsed into the matching
 * Match.betAmount, and the dirty flag decides whether the three-choice dialog opens.
 */
package unnamed;

final class PlaceBetAction implements Action {

    private RoundBetScreen screen;

    PlaceBetAction(RoundBetScreen roundBetScreen) {
        screen = roundBetScreen;
    }

    @Override
    public final void execute() {
        GameCanvasBase.inputLocked = false;
        try {
            if (RoundBetScreen.totalPoints <= 0) {
                GameCanvasBase.showMessageDialog("Bạn không có điểm cược, vui lòng nạp thêm tiền để tiếp tục chơi");
                GameCanvasBase.topUpPending = true;
                screen.dirty = true;
                return;
            }
            // Input i pairs with row i; the first failure breaks out with dirty set, leaving later
            // rows unparsed.
            for (int i = 0; i < RoundBetScreen.inputs.size(); ++i) {
                final InputField inputField = (InputField) RoundBetScreen.inputs.elementAt(i);
                if (inputField.getText().equals("")) {
                    GameCanvasBase.showMessageDialog("Vui lòng đặt cược vào tất cả các cặp đấu");
                    screen.dirty = true;
                    break;
                }
                if (screen.enteredTotal != 0L) {
                    GameCanvasBase.showMessageDialog("Phải sử dụng hết điểm cược cho mỗi lần chơi");
                    screen.dirty = true;
                    break;
                }
                ((Match) RoundBetScreen.rows.elementAt(i)).betAmount = Integer.parseInt(inputField.getText());
                screen.dirty = false;
            }
        } catch (Exception e) {
            GameCanvasBase.showMessageDialog("Có lỗi xảy ra, vui lòng thử lại");
            screen.dirty = true;
        }
        // With no inputs the loop never runs, so dirty keeps its earlier value.
        if (!screen.dirty) {
            GameCanvasBase.showDialog("Bạn có chắc chắn muốn đặt cược hay không ?", new MenuItem("Có", new ConfirmBetAction(
                    this)), new MenuItem("Không", new CancelBetAction(this)), new MenuItem(" ",
                    new DeclineBetAction(this)));
        }
    }
}
