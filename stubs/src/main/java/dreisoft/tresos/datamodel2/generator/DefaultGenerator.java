// Stand-in for the host's API (dreisoft.tresos.datamodel2): the host program cannot be had here.
package dreisoft.tresos.datamodel2.generator;

public class DefaultGenerator
{
    private String lineFeed = System.lineSeparator();

    /**
     * The plain engine has no code tags, so there is nothing to switch.
     */
    public void setUseCodeTag(boolean useCodeTag)
    {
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
