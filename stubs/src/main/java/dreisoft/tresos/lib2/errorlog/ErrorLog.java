// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.errorlog;

public enum ErrorLog
{
    INSTANCE;

    public void log(Throwable throwable)
    {
        throwable.printStackTrace();
    }
}
