// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.util;

public class InvalidOperationException extends Exception
{
    private final OperationStatus status;

    public InvalidOperationException(OperationStatus status)
    {
        super(status.getMessage());
        this.status = status;
    }

    public OperationStatus getStatus()
    {
        return status;
    }
}
