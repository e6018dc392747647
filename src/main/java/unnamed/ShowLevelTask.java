package unnamed;

final class ShowLevelTask implements Action {
    ShowLevelTask(final ShopFormScreen shop) {
    }
    
    public final void execute() {
        NetSender.sendChooseSkill(1);
    }
}
