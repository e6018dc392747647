package unnamed;

final class ShowLevelTask implements Action {
    ShowLevelTask(final ShopFormScreen shop) {
    }
    
    public final void execute() {
        NetSender.requestShop(1);
    }
}
