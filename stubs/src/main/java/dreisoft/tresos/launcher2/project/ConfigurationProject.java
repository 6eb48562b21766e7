// Stand-in for the host's API (dreisoft.tresos.launcher2): the host program cannot be had here.
package dreisoft.tresos.launcher2.project;

import dreisoft.tresos.datamodel2.data.DataModel;
import dreisoft.tresos.lib2.platform.ResourceVariables;
import dreisoft.tresos.lib2.util.OperationStatus;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;

/**
 * A workspace project seen as a configuration project. Its generation folder and line feed are
 * project settings, kept in .settings/dreisoft.tresos.launcher2.prefs.
 */
public class ConfigurationProject
{
    private final IProject  project;
    private final DataModel dataModel;

    ConfigurationProject(IProject project)
    {
        this.project = project;
        this.dataModel = new DataModel(project);
    }

    public IProject getProject()
    {
        return project;
    }

    private IEclipsePreferences getSettings()
    {
        return new ProjectScope(project).getNode("dreisoft.tresos.launcher2");
    }

    /**
     * The path with its variables substituted; a relative one is taken from the project folder.
     */
    public File getPathInProject(String path, OperationStatus status)
    {
        File file = new File(ResourceVariables.substituteVariables(path, false, status));
        return file.isAbsolute() ? file : new File(project.getLocation().toFile(), file.getPath());
    }

    public File getGenerationPath(OperationStatus status)
    {
        return getPathInProject(getGenerationPathString(status), status);
    }

    public String getGenerationPathString(OperationStatus status)
    {
        return getSettings().get("generationPath", "output");
    }

    public boolean getUnixLfGenerator(OperationStatus status)
    {
        return getSettings().getBoolean("unixLf", true);
    }

    public DataModel getDataModel()
    {
        return dataModel;
    }
}
