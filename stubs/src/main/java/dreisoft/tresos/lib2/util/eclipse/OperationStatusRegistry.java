// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.util.eclipse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The severities of the status codes registered by each status class. The key is the code.
 */
public class OperationStatusRegistry
{
    private static final Map<String, Integer> SEVERITIES = new ConcurrentHashMap<String, Integer>();

    public static String register(Class<?> statusClass, String key, String numericCode, int severity)
    {
        SEVERITIES.put(statusClass.getName() + '/' + key, severity);
        return key;
    }

    public static int getSeverity(Class<?> statusClass, String code)
    {
        return SEVERITIES.get(statusClass.getName() + '/' + code);
    }
}
