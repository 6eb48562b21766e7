// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.gui.form;

public class ValueConverter
{
    public enum NumberFormat
    {
        DEC
    }
}
