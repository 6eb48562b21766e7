// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.util;

public class Pair<F, L>
{
    private final F first;
    private final L last;

    public Pair(F first, L last)
    {
        this.first = first;
        this.last = last;
    }

    public F getFirst()
    {
        return first;
    }

    public L getLast()
    {
        return last;
    }
}
