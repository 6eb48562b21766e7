// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IStatus;

/**
 * A status that is one entry (code, severity, parameters) and a container of further statuses.
 */
public class OperationStatus
{
    private final String                code;
    private final int                   severity;
    private final Object[]              parameters;
    private final List<OperationStatus> children = new ArrayList<OperationStatus>();

    public OperationStatus(String code, int severity, Object[] parameters)
    {
        this.code = code;
        this.severity = severity;
        this.parameters = parameters;
    }

    public static OperationStatus getOkStatus()
    {
        return new OperationStatus(null, IStatus.OK, new Object[0]);
    }

    public String getCode()
    {
        return code;
    }

    public Object[] getParameters()
    {
        return parameters;
    }

    /**
     * The highest severity of this entry and every status below it.
     */
    public int getSeverity()
    {
        int result = severity;
        for (OperationStatus child : children)
            result = Math.max(result, child.getSeverity());
        return result;
    }

    /**
     * No error in this status or below it; warnings are ok.
     */
    public boolean isOk()
    {
        return getSeverity() < IStatus.ERROR;
    }

    public void addStatus(OperationStatus status)
    {
        children.add(status);
    }

    public void addStatus(OperationStatus status, Throwable exception)
    {
        addStatus(status);
    }

    /**
     * Adds the statuses held by the given one.
     */
    public void addSubStati(OperationStatus status)
    {
        children.addAll(status.children);
    }

    /**
     * This entry, when it has a code, and every entry below it, depth first.
     */
    public List<OperationStatus> getEntries()
    {
        List<OperationStatus> entries = new ArrayList<OperationStatus>();
        if (code != null)
            entries.add(this);
        for (OperationStatus child : children)
            entries.addAll(child.getEntries());
        return entries;
    }

    /**
     * The text of this entry: its code and its parameters.
     */
    public String getMessage()
    {
        return parameters.length == 0 ? code : code + " " + Arrays.toString(parameters);
    }

    /**
     * The texts of the error entries, one a line; of the direct ones only unless recursive.
     */
    public String getErrorMessage(boolean recursive)
    {
        List<OperationStatus> entries = recursive ? getEntries() : new ArrayList<OperationStatus>(children);
        if (!recursive && code != null)
            entries.add(0, this);
        return entries.stream().filter(e -> e.severity >= IStatus.ERROR).map(OperationStatus::getMessage).collect(Collectors.joining("\n"));
    }
}
