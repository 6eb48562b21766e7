// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.platform;

import dreisoft.tresos.lib2.util.OperationStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;

public class ResourceVariables
{
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

    /**
     * Replaces each ${NAME} with the environment variable or system property of that name. An
     * unknown variable stays as it is when keepUnknown, else it is an error in the status.
     */
    public static String substituteVariables(String text, boolean keepUnknown, OperationStatus status)
    {
        Matcher matcher = VARIABLE.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find())
        {
            String name = matcher.group(1);
            String value = System.getenv().getOrDefault(name, System.getProperty(name));
            if (value == null && !keepUnknown)
                status.addStatus(new OperationStatus("UNKNOWN_VARIABLE", IStatus.ERROR, new Object[] { name }));
            matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
