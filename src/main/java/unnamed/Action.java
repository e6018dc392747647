package unnamed;

/** What a soft key, a menu entry, a dialog button or a list row does. */
public interface Action {
    public void execute();
}
