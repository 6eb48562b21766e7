// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.job;

import dreisoft.tresos.lib2.errorlog.ErrorLog;
import dreisoft.tresos.lib2.util.OperationStatus;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public class ThreadUtils
{
    /**
     * Runs each job in a thread of its own and waits for all when asked. A job's exception becomes
     * an error in the status.
     */
    public static void runJobs(List<Runnable> jobs, boolean wait, IProgressMonitor monitor, OperationStatus status)
    {
        List<Thread> threads = new ArrayList<Thread>();
        for (Runnable job : jobs)
        {
            Thread thread = new Thread(() -> {
                try
                {
                    job.run();
                }
                catch (RuntimeException ex)
                {
                    ErrorLog.INSTANCE.log(ex);
                    synchronized (status)
                    {
                        status.addStatus(new OperationStatus("JOB_FAILED", IStatus.ERROR, new Object[] { ex }), ex);
                    }
                }
            });
            threads.add(thread);
            thread.start();
        }
        if (!wait)
            return;
        for (Thread thread : threads)
        {
            try
            {
                thread.join();
            }
            catch (InterruptedException ex)
            {
                Thread.currentThread().interrupt();
            }
        }
    }
}
