// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.api.log;

import dreisoft.tresos.lib2.nls.NLS;
import dreisoft.tresos.lib2.util.OperationStatus;

import java.util.Date;

import org.eclipse.core.runtime.IStatus;

/**
 * A status whose entry texts come from the resource bundle registered under getResourceBundleName.
 */
public class APIOperationStatus extends OperationStatus
{
    public APIOperationStatus(String code, int severity, Object[] parameters, boolean userStatus)
    {
        super(code, severity, parameters);
    }

    public APIOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp)
    {
        this(code, severity, parameters, userStatus);
    }

    public static APIOperationStatus getOkStatus()
    {
        return new APIOperationStatus(null, IStatus.OK, new Object[0], false);
    }

    /**
     * Nothing above OK in this status or below it, so a warning is not absolutely ok.
     */
    public boolean isAbsolutelyOk()
    {
        return getSeverity() == IStatus.OK;
    }

    public String getResourceBundleName()
    {
        return null;
    }

    @Override
    public String getMessage()
    {
        if (getResourceBundleName() == null)
            return super.getMessage();
        return NLS.getLocalizedMessage(getResourceBundleName(), getClass().getClassLoader(), getCode(), getParameters());
    }
}
