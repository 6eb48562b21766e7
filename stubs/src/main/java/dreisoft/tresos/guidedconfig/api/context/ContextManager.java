// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.context;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's contexts, by name.
 */
public class ContextManager
{
    private static final ContextManager INSTANCE = new ContextManager();

    private final Map<String, IContext> contexts = new HashMap<String, IContext>();

    public static ContextManager getInstance()
    {
        return INSTANCE;
    }

    public synchronized void registerContext(String name, IContext context)
    {
        contexts.put(name, context);
    }

    public synchronized Map<String, IContext> cloneContext()
    {
        return new HashMap<String, IContext>(contexts);
    }
}
