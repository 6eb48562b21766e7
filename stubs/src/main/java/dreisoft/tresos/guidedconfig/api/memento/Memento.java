// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.memento;

import java.util.Properties;

/**
 * The values of one wizard configuration, by key.
 */
public class Memento
{
    private final Properties values;

    public Memento(Properties values)
    {
        this.values = values;
    }

    public String getString(String key)
    {
        return values.getProperty(key);
    }

    public void putString(String key, String value)
    {
        values.setProperty(key, value);
    }

    public Properties getValues()
    {
        return values;
    }
}
