// Stand-in for the host's API (dreisoft.tresos.datamodel2): the host program cannot be had here.
package dreisoft.tresos.datamodel2.plugin;

public class PlugInDataModel2
{
    private static final PlugInDataModel2 DEFAULT = new PlugInDataModel2();

    public static PlugInDataModel2 getDefault()
    {
        return DEFAULT;
    }
}
