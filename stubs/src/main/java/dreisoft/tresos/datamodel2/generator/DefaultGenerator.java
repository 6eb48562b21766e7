// Stand-in for the host's API (dreisoft.tresos.datamodel2): the host program cannot be had here.
package dreisoft.tresos.datamodel2.generator;

public class DefaultGenerator
{
    private boolean useCodeTag = true;
    private String  lineFeed   = System.lineSeparator();

    public void setUseCodeTag(boolean useCodeTag)
    {
        this.useCodeTag = useCodeTag;
    }

    public void setLineFeed(String lineFeed)
    {
        this.lineFeed = lineFeed;
    }

    public String getLineFeed()
    {
        return lineFeed;
    }
}
