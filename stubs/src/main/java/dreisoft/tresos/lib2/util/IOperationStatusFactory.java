// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.util;

import java.util.Date;

public interface IOperationStatusFactory<T extends OperationStatus>
{
    T newStatus(String code, Object[] params);

    T newStatus(String code, Object[] params, Date timestamp);
}
