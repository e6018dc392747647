package unnamed;

final class BackAction implements Action {

    BackAction(ShopItemScreen owner) {
    }

    public final void perform() {
        Navigator.navigate(1);
    }
}
