package unnamed;

final class NoOpAction5 implements Action {

	NoOpAction5(AddressChangeScreen address) {
	}

	public final void execute() {
	}
}
