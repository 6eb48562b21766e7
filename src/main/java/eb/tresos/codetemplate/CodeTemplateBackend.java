/*
 * Backend for the code template wizard. doInit looks up the configuration project of the workspace
 * project named in the ECU context, and keeps any lookup failure in initializationStatus;
 * doIsAvailable and doValidate both report that failure. doValidate checks the template path and
 * output folder stored in the memento and stops at the first field that fails. doRun fills a
 * CodeTemplateRunner with variables that mark a wizard run and carry the current configuration id.
 * The runner then creates and initialises a CodeTemplateGenerator, runs it as a job and refreshes
 * the project. doInit must run before the other overridden methods, because they read the fields
 * it sets.
 */
package eb.tresos.codetemplate;

import dreisoft.tresos.datamodel2.asc.attribute.ImplConfigClassAttribute;
import dreisoft.tresos.datamodel2.generator.IGeneratorConstants;
import dreisoft.tresos.guidedconfig.api.backend.AbstractBackend;
import dreisoft.tresos.guidedconfig.api.backend.ValidationResult;
import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.launcher2.generator.ProjectGeneratorRunConfig;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.job.ThreadUtils;
import dreisoft.tresos.lib2.platform.ResourceUtils;
import dreisoft.tresos.lib2.util.OperationStatus;

import eb.tresos.codetemplate.generated.internal.operationstatus.CodeTemplateOS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class CodeTemplateBackend extends AbstractBackend
{
    /**
     * Result of the project lookup in doInit. It stays null until doInit runs.
     */
    private APIOperationStatus   initializationStatus;
    /**
     * Project found by doInit. It is null when the lookup failed, and then initializationStatus is
     * not ok.
     */
    private ConfigurationProject configurationProject;

    /**
     * To run the generator from inside the TRESOS context, we have to use the runner.
     * It manages all the stuff to pass the context to generator.
     */
    private class CodeTemplateRunner
    {
        /**
         * Variables handed to the generator's run config. run passes a new HashMap built from this
         * map, so entries put here later do not reach a config that has already been created.
         */
        private Map<String, String> variables = new HashMap<String, String>();

        public Map<String, String> getVariables()
        {
            return variables;
        }

        /**
         * Builds a run config for the POST step with the PostBuild config class and initialises a
         * generator with it. An init failure already recorded in status ends the run. The refresh
         * in finally happens on every path, including an early return or an exception, so files
         * the generator wrote are picked up by the workspace.
         */
        public void run(IProgressMonitor progressMonitor, OperationStatus status)
        {
            try
            {
                ProjectGeneratorRunConfig runConfig = new ProjectGeneratorRunConfig(null, null, null, configurationProject, new HashMap<String, String>(variables),
                                                                                    IGeneratorConstants.Step.POST, "", ImplConfigClassAttribute.ConfigClass.PostBuild, null, null, false, status);
                CodeTemplateGenerator generator = new CodeTemplateGenerator();
                generator.init(runConfig, status);
                if (!status.isOk())
                    return;
                // The generator reports into its own fresh status, which is attached to the
                // caller's status as a sub-status once the generator returns.
                final Runnable runnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        OperationStatus s = OperationStatus.getOkStatus();
                        generator.run(progressMonitor, s);
                        status.addSubStati(s);
                    }
                };
                ThreadUtils.runJobs(Arrays.asList(runnable), true, null, status);
            }
            finally
            {
                ResourceUtils.refreshResource(getCurrentPrj());
            }
        }

    }

    @Override
    public List<APIOperationStatus> doRun(IProgressMonitor monitor)
    {
        // The list always holds the single status that the runner filled, unless the run throws.
        List<APIOperationStatus> result = new ArrayList<APIOperationStatus>();
        APIOperationStatus status = APIOperationStatus.getOkStatus();
        monitor.beginTask("Calling the Generator", IProgressMonitor.UNKNOWN);
        try
        {
            CodeTemplateRunner runner = new CodeTemplateRunner();
            // Setting this to true makes CodeTemplateGenerator.run pick triggers by configuration
            // id instead of by generate mode.
            runner.getVariables().put(CodeTemplateGenerator.IS_TEMPLATE_RUN_FROM_WIZARD, Boolean.TRUE.toString());
            runner.getVariables().put(CodeTemplateGenerator.PROJECTCODETEMPLATE_CONFIG_ID, getConfigurationId());
            // runner.run adds its errors to status instead of throwing them, and the status is
            // added to the result list afterwards.
            runner.run(SubMonitor.convert(monitor), status);
            result.add(status);
        }
        finally
        {
            monitor.done();
        }
        return result;
    }

    @Override
    public List<ValidationResult> doValidate()
    {
        List<ValidationResult> result = new ArrayList<ValidationResult>();
        // When doInit failed, the failure is reported under the id "/not-existing-widget" rather
        // than under a form field, and no path checks run.
        if (!initializationStatus.isOk())
        {
            result.add(new ValidationResult("/not-existing-widget", initializationStatus));
            return result;
        }

        NullProgressMonitor monitor = new NullProgressMonitor();
        String templatePath = getMemento().getString("CodeTemplatePath");
        APIOperationStatus validateStatus = ProjectTemplateValidation.validateTemplatePath(templatePath, configurationProject, monitor);
        // The checks end at the first failure, so an output folder error shows only once the
        // template path passes. An empty list means the page is valid.
        if (!validateStatus.isAbsolutelyOk())
        {
            result.add(new ValidationResult("CodeTemplatePath", validateStatus));
            return result;
        }

        String outputFolder = getMemento().getString("OutputFolderPath");
        validateStatus = ProjectTemplateValidation.validateOutputFolderPath(outputFolder, configurationProject, monitor);
        if (!validateStatus.isAbsolutelyOk())
        {
            result.add(new ValidationResult("OutputFolderPath", validateStatus));
            return result;
        }

        return result;
    }

    /**
     * Returns null and adds TRESOS_PROJECT_NOT_FOUND to status when no configuration project is
     * registered for the current workspace project.
     */
    public ConfigurationProject getConfigurationProject(OperationStatus status)
    {
        ConfigurationProject configurationProject = ProjectManager.getConfigurationProject(getCurrentPrj());
        if (configurationProject == null)
            status.addStatus(CodeTemplateOS.TRESOS_PROJECT_NOT_FOUND());
        return configurationProject;
    }

    /**
     * Reads the "projectname" attribute from the context registered as "ECUConfigContext" and
     * returns the workspace project handle with that name. It returns null when the attribute is
     * absent. An Eclipse project handle can refer to a project that does not exist.
     */
    public IProject getCurrentPrj()
    {
        ECUConfigContext context = (ECUConfigContext) this.getContexts().get("ECUConfigContext");
        String projectName = (String) context.getAttribute("projectname");
        if (projectName != null)
        {
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            return root.getProject(projectName);
        }
        return null;
    }

    /**
     * @return null if every thing is fine, else apistatus
     */
    @Override
    public APIOperationStatus doIsAvailable()
    {
        // Returns the failure that doInit recorded.
        if (!initializationStatus.isOk())
            return initializationStatus;
        return null;
    }

    @Override
    public void doInit()
    {
        // A fresh ok status on each init keeps a failure from an earlier init from persisting.
        initializationStatus = APIOperationStatus.getOkStatus();
        configurationProject = getConfigurationProject(initializationStatus);
    }

}
