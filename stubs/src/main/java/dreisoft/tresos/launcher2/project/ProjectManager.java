// Stand-in for the host's API (dreisoft.tresos.launcher2): the host program cannot be had here.
package dreisoft.tresos.launcher2.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

public class ProjectManager
{
    /**
     * The configuration project of an existing, open workspace project, else null.
     */
    public static ConfigurationProject getConfigurationProject(IProject project)
    {
        if (project == null || !project.isOpen())
            return null;
        return new ConfigurationProject(project);
    }

    public static ConfigurationProject getConfigurationProject(String name)
    {
        return getConfigurationProject(ResourcesPlugin.getWorkspace().getRoot().getProject(name));
    }
}
