/*
 * Pairs a displayed label with the Action that is run when it is chosen.
 */
package unnamed;

public final class MenuItem
{
	public String label;
    public Action action;
    
    public MenuItem(String lbl, Action act)
    {
        label = lbl;
        action = act;
    }
}
