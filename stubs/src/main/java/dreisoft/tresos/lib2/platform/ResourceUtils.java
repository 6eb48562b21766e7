// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.platform;

import dreisoft.tresos.lib2.errorlog.ErrorLog;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class ResourceUtils
{
    public static void refreshResource(IProject project)
    {
        if (project == null || !project.isOpen())
            return;
        try
        {
            project.refreshLocal(IResource.DEPTH_INFINITE, null);
        }
        catch (CoreException ex)
        {
            ErrorLog.INSTANCE.log(ex);
        }
    }
}
