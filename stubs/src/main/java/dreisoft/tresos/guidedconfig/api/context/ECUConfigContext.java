// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.context;

import java.util.HashMap;
import java.util.Map;

public class ECUConfigContext implements IContext
{
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    public Object getAttribute(String name)
    {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value)
    {
        attributes.put(name, value);
    }
}
