// Stand-in for the host's API (dreisoft.tresos.launcher2): the host program cannot be had here.
package dreisoft.tresos.launcher2.generator;

import dreisoft.tresos.datamodel2.asc.attribute.ImplConfigClassAttribute;
import dreisoft.tresos.datamodel2.generator.IGeneratorConstants;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.lib2.util.OperationStatus;

import java.util.Map;

/**
 * A generator run on one project in one mode. The stand-in keeps the project, the variables and
 * the mode; the other host arguments are not used here.
 */
public class ProjectGeneratorRunConfig extends AbstractGeneratorRunConfig
{
    private final ConfigurationProject project;
    private final Map<String, String>  variables;
    private final String               mode;

    public ProjectGeneratorRunConfig(Object host1, Object host2, Object host3, ConfigurationProject project, Map<String, String> variables, IGeneratorConstants.Step step,
                                     String mode, ImplConfigClassAttribute.ConfigClass configClass, Object host9, Object host10, boolean hostFlag, OperationStatus status)
    {
        this.project = project;
        this.variables = variables;
        this.mode = mode;
    }

    public ConfigurationProject getProject()
    {
        return project;
    }

    public Map<String, String> getVariables()
    {
        return variables;
    }

    public String getMode()
    {
        return mode;
    }
}
