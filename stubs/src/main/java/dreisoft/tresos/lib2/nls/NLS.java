// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.nls;

import dreisoft.tresos.lib2.util.ResourceHandler;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Texts read from the bundles registered with ResourceHandler, formatted with their arguments.
 */
public class NLS
{
    public static String getLocalizedMessage(String bundleName, ClassLoader loader, String key, Object[] args)
    {
        return MessageFormat.format(ResourceHandler.getResourceBundle(bundleName, Locale.getDefault()).getString(key), args);
    }

    public static String getMessage(String bundleName, ClassLoader loader, String key, Object[] args)
    {
        return MessageFormat.format(ResourceHandler.getResourceBundle(bundleName, Locale.ROOT).getString(key), args);
    }
}
