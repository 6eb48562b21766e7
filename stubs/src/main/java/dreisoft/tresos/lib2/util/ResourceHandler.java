// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.util;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resource bundles registered under a name.
 */
public class ResourceHandler
{
    private record Registration(String baseName, ClassLoader loader)
    {
    }

    private static final Map<String, Registration> BUNDLES = new ConcurrentHashMap<String, Registration>();

    public static void registerResourceBundle(String name, String baseName, ClassLoader loader)
    {
        BUNDLES.put(name, new Registration(baseName, loader));
    }

    public static ResourceBundle getResourceBundle(String name, Locale locale)
    {
        Registration registration = BUNDLES.get(name);
        return ResourceBundle.getBundle(registration.baseName(), locale, registration.loader());
    }
}
