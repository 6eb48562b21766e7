// Example that plays the host program's part, which cannot be had here: it starts the Eclipse
// platform, opens a project folder, shows the code template wizard and runs generation.
package example;

import dreisoft.tresos.datamodel2.asc.attribute.ImplConfigClassAttribute;
import dreisoft.tresos.datamodel2.generator.IGeneratorConstants;
import dreisoft.tresos.guidedconfig.api.backend.ValidationResult;
import dreisoft.tresos.guidedconfig.api.backend.internal.AutoconfigureBackendRunner;
import dreisoft.tresos.guidedconfig.api.context.ContextManager;
import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.launcher2.generator.ParameterSet;
import dreisoft.tresos.launcher2.generator.ProjectGeneratorRunConfig;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.util.OperationStatus;

import eb.tresos.codetemplate.CodeTemplateBackend;
import eb.tresos.codetemplate.CodeTemplateGenerator;
import eb.tresos.codetemplate.CodeTemplateWizardPage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.felix.atomos.Atomos;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class CodeTemplateHost
{
    private static Framework framework;

    public static void main(String[] args) throws Exception
    {
        boolean wizard = args.length == 3 && "wizard".equals(args[0]);
        if (!wizard && !(args.length >= 2 && args.length <= 3 && "generate".equals(args[0])))
        {
            System.err.println("usage: wizard <project-folder> <configuration-id> | generate <project-folder> [mode]");
            System.exit(2);
        }
        startPlatform();
        int exitCode = 0;
        if (wizard)
            showWizard(openProject(new File(args[1])), args[2]);
        else
            exitCode = generate(openProject(new File(args[1])), args.length == 3 ? args[2] : null);
        framework.stop();
        framework.waitForStop(10000);
        System.exit(exitCode);
    }

    /**
     * Starts the Eclipse platform once, with a fresh workspace, and every bundle that is resolved.
     */
    public static synchronized void startPlatform() throws IOException, BundleException
    {
        if (framework != null)
            return;
        Path workspace = Files.createTempDirectory("codetemplate-workspace");
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("osgi.instance.area", workspace.toUri().toString());
        properties.put(Constants.FRAMEWORK_STORAGE, workspace.resolve(".osgi").toString());
        framework = Atomos.newAtomos().newFramework(properties);
        framework.start();
        for (Bundle bundle : framework.getBundleContext().getBundles())
        {
            if (bundle.getState() == Bundle.RESOLVED && bundle.getHeaders().get(Constants.FRAGMENT_HOST) == null)
                bundle.start();
        }
    }

    /**
     * The workspace project of the folder, created and opened when the folder exists, and named
     * as the current project in the ECU context.
     */
    public static IProject openProject(File folder) throws CoreException
    {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IProject project = workspace.getRoot().getProject(folder.getName());
        if (folder.isDirectory() && !project.exists())
        {
            IProjectDescription description = workspace.newProjectDescription(project.getName());
            description.setLocation(new org.eclipse.core.runtime.Path(folder.getAbsolutePath()));
            project.create(description, null);
        }
        if (project.exists())
            project.open(null);
        ECUConfigContext context = new ECUConfigContext();
        context.setAttribute("projectname", project.getName());
        ContextManager.getInstance().registerContext("ECUConfigContext", context);
        return project;
    }

    /**
     * The saved wizard configurations of the project, or null when it is not open.
     */
    public static AutoconfigureBackendRunner getConfigurations(IProject project)
    {
        ConfigurationProject configurationProject = ProjectManager.getConfigurationProject(project);
        if (configurationProject == null)
            return null;
        AutoconfigureBackendRunner runner = new AutoconfigureBackendRunner(configurationProject, ContextManager.getInstance().cloneContext());
        runner.changeWizard(CodeTemplateGenerator.PROJECTCODETEMPLATE_WIZARD_ID);
        return runner;
    }

    /**
     * The initialized backend of a configuration, with its saved values (none when there are none).
     */
    public static CodeTemplateBackend createBackend(IProject project, String configurationId)
    {
        AutoconfigureBackendRunner configurations = getConfigurations(project);
        Memento memento = configurations == null ? null : configurations.getMemento(configurationId);
        CodeTemplateBackend backend = new CodeTemplateBackend();
        backend.setUp(configurationId, memento != null ? memento : new Memento(new Properties()), ContextManager.getInstance().cloneContext());
        backend.doInit();
        return backend;
    }

    /**
     * Saves the configuration, validates it and runs it when it is valid; answers the messages.
     */
    public static String run(CodeTemplateBackend backend) throws IOException
    {
        getConfigurations(backend.getCurrentPrj()).saveMemento(backend.getConfigurationId(), backend.getMemento());
        List<ValidationResult> results = backend.doValidate();
        if (!results.isEmpty())
            return results.stream().map(r -> r.getWidgetId() + ": " + getMessages(r.getStatus())).collect(Collectors.joining("\n"));
        String messages = backend.doRun(new NullProgressMonitor()).stream().map(CodeTemplateHost::getMessages).collect(Collectors.joining("\n"));
        return messages.isBlank() ? "OK" : messages;
    }

    public static String getMessages(OperationStatus status)
    {
        return status.getEntries().stream().map(OperationStatus::getMessage).collect(Collectors.joining("\n"));
    }

    private static void showWizard(IProject project, String configurationId)
    {
        CodeTemplateBackend backend = createBackend(project, configurationId);
        Display display = new Display();
        Shell shell = new Shell(display);
        shell.setLayout(new GridLayout(1, false));
        CodeTemplateWizardPage page = new CodeTemplateWizardPage();
        shell.setText(page.doGetTitle());
        APIOperationStatus unavailable = backend.doIsAvailable();
        if (unavailable != null)
            new Label(shell, SWT.NONE).setText(getMessages(unavailable));
        else
        {
            new Label(shell, SWT.NONE).setText(page.doGetDescription());
            Composite pageArea = new Composite(shell, SWT.NONE);
            pageArea.setLayout(new GridLayout(1, false));
            pageArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
            page.createControls(pageArea, backend);
            Button runButton = new Button(shell, SWT.PUSH);
            runButton.setText("Run");
            Label result = new Label(shell, SWT.WRAP);
            result.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
            runButton.addListener(SWT.Selection, e -> {
                try
                {
                    result.setText(run(backend));
                }
                catch (IOException ex)
                {
                    result.setText(ex.toString());
                }
                shell.pack();
            });
        }
        shell.pack();
        shell.open();
        while (!shell.isDisposed())
        {
            if (!display.readAndDispatch())
                display.sleep();
        }
        display.dispose();
    }

    /**
     * Generates every saved configuration of the mode, or of the default mode when none is given.
     */
    public static int generate(IProject project, String mode)
    {
        CodeTemplateGenerator generator = new CodeTemplateGenerator();
        List<String> modes = Arrays.asList(generator.getAvailableModes(new ParameterSet()));
        String runMode = mode != null ? mode : generator.getDefaultMode();
        ConfigurationProject configurationProject = ProjectManager.getConfigurationProject(project);
        if (!modes.contains(runMode) || configurationProject == null)
        {
            System.out.println(configurationProject == null ? "The project folder was not found." : "Unknown mode " + runMode + "; the modes are: " + String.join(", ", modes));
            return 1;
        }
        OperationStatus status = runGenerator(generator, configurationProject, runMode);
        String messages = getMessages(status);
        System.out.println(messages.isEmpty() ? "OK" : messages);
        return status.isOk() ? 0 : 1;
    }

    /**
     * The host's generation run of the generator for a project in a mode.
     */
    public static OperationStatus runGenerator(CodeTemplateGenerator generator, ConfigurationProject project, String mode)
    {
        OperationStatus status = OperationStatus.getOkStatus();
        ProjectGeneratorRunConfig config = new ProjectGeneratorRunConfig(null, null, null, project, new HashMap<String, String>(), IGeneratorConstants.Step.POST, mode,
                                                                         ImplConfigClassAttribute.ConfigClass.PostBuild, null, null, false, status);
        generator.init(config, status);
        generator.run(new NullProgressMonitor(), status);
        return status;
    }
}
