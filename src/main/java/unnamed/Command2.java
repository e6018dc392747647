package unnamed;

public final class Command2
{
	public String label;
    public Action action;
    
    public Command2(String lbl, Action act)
    {
        label = lbl;
        action = act;
    }
}
