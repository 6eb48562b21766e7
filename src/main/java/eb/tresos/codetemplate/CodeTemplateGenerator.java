/*
 * Generates code from templates configured in the "ProjectCodeTemplate" wizard. run loads that
 * wizard's triggers and picks either the one configuration named in the run variables (a wizard
 * run) or every configuration whose stored GenerateMode equals the generator's mode. For each
 * chosen configuration it validates and resolves the template and output paths from the memento.
 * runGenerator then opens a CryptoContainer on each template's folder, and processTemplate
 * evaluates each file against the project data model. It writes the result into the output folder,
 * or removes the target file when nothing is generated. init must be called before run, and run
 * does nothing unless the stored config is a ProjectGeneratorRunConfig.
 */
package eb.tresos.codetemplate;

import dreisoft.tresos.datamodel2.data.DataModel;
import dreisoft.tresos.datamodel2.data.node.xpath.XPathContext;
import dreisoft.tresos.datamodel2.generator.AbstractECUCGeneratorBase;
import dreisoft.tresos.datamodel2.generator.DefaultGenerator;
import dreisoft.tresos.guidedconfig.api.backend.internal.AutoconfigureBackendRunner;
import dreisoft.tresos.guidedconfig.api.context.ContextManager;
import dreisoft.tresos.guidedconfig.api.context.IContext;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.guidedconfig.api.trigger.AutoConfigureTrigger;
import dreisoft.tresos.launcher2.generated.operationstatus.CodeGeneratorOperationStatus;
import dreisoft.tresos.launcher2.generator.AbstractGeneratorRunConfig;
import dreisoft.tresos.launcher2.generator.ICodeGenerator;
import dreisoft.tresos.launcher2.generator.ParameterSet;
import dreisoft.tresos.launcher2.generator.ProjectGeneratorRunConfig;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.cryptocontainer.CryptoContainer;
import dreisoft.tresos.lib2.cryptocontainer.CryptoFile;
import dreisoft.tresos.lib2.errorlog.ErrorLog;
import dreisoft.tresos.lib2.util.InvalidOperationException;
import dreisoft.tresos.lib2.util.OperationStatus;

import eb.tresos.codetemplate.generated.internal.operationstatus.CodeTemplateOS;
import eb.tresos.codetemplate.util.FilePathUtility;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;

public class CodeTemplateGenerator implements ICodeGenerator
{
    /**
     * Wizard id used both to switch the runner to the wizard and to filter its triggers.
     */
    public static final String PROJECTCODETEMPLATE_WIZARD_ID = "ProjectCodeTemplate";

    /**
     * Run-variable key. A value of "true", in any case, switches run to choosing by configuration
     * id.
     */
    public static final String IS_TEMPLATE_RUN_FROM_WIZARD   = "IsTemplateRunFromWizard";
    public static final String PROJECTCODETEMPLATE_CONFIG_ID = "WizardConfigId";

    /**
     * Set by init and read back through getConfig in run.
     */
    private AbstractGeneratorRunConfig config;

    /**
     * Defines code templates generator modes
     */
    public static enum GenerateModeType
    {
        /**
         * These strings are what getAvailableModes returns and what run compares with the
         * memento's GenerateMode. The wizard page also offers "(wizard run only)", which equals
         * neither of them.
         */
        GENERATE("generate"), GENERATE_SWCD("generate_swcd");

        private String mode;

        GenerateModeType(String mode)
        {
            this.mode = mode;
        }

        @Override
        public String toString()
        {
            return this.mode;
        }
    }

    @Override
    public void init(AbstractGeneratorRunConfig config, OperationStatus status)
    {
        this.config = config;
    }

    @Override
    public AbstractGeneratorRunConfig getConfig()
    {
        return this.config;
    }

    @Override
    public void run(IProgressMonitor monitor, OperationStatus status)
    {
        AbstractGeneratorRunConfig runConfig = this.getConfig();
        // Any other config type ends the run with no status entry.
        if (!(runConfig instanceof ProjectGeneratorRunConfig))
            return;

        ProjectGeneratorRunConfig config = (ProjectGeneratorRunConfig) runConfig;
        ConfigurationProject project = config.getProject();
        Map<String, IContext> contexts = ContextManager.getInstance().cloneContext();
        AutoconfigureBackendRunner runner = new AutoconfigureBackendRunner(project, contexts);
        // Triggers and mementos are read from a runner built on contexts from
        // ContextManager.cloneContext.
        runner.changeWizard(PROJECTCODETEMPLATE_WIZARD_ID);

        List<AutoConfigureTrigger> codetemplateTriggers = runner.getTriggers().stream().filter(trigger -> PROJECTCODETEMPLATE_WIZARD_ID.equals(trigger.getWizardId())).collect(Collectors.toList());
        List<AutoConfigureTrigger> triggersToProcess = null;
        String isTemplateRunFromWizard = config.getVariables().get(IS_TEMPLATE_RUN_FROM_WIZARD);
        // Boolean.valueOf returns false for null or any text other than "true", so a missing
        // variable falls back to mode filtering.
        if (Boolean.valueOf(isTemplateRunFromWizard))
        {
            // When the config id variable is absent, get returns null and equals(null) is false.
            // No trigger matches, and nothing is generated.
            triggersToProcess = codetemplateTriggers.stream().filter(t -> t.getConfigurationId().equals(config.getVariables().get(PROJECTCODETEMPLATE_CONFIG_ID))).collect(Collectors.toList());
        }
        else
        {
            // process only those wizards/trigger with correct generate mode
            triggersToProcess = codetemplateTriggers.stream().filter(t -> {
                Memento memento = runner.getMemento(t.getConfigurationId());
                if (memento != null)
                    return config.getMode().equals(memento.getString("GenerateMode"));
                // A missing memento excludes the trigger and marks status as not ok. That makes
                // the check below abort the whole run before any template is processed.
                status.addStatus(CodeTemplateOS.MEMENTO_NOT_FOUND(t.getConfigurationId()));
                return false;
            }).collect(Collectors.toList());
        }

        if (!status.isOk())
            return;

        // status accumulates across triggers. Once one trigger fails validation or generation,
        // every later trigger also stops at the isOk check, because the return only leaves the
        // lambda for the current trigger.
        triggersToProcess.stream().forEach(t -> {
            Memento memento = runner.getMemento(t.getConfigurationId());
            if (memento != null)
            {
                String inputFilePathPattern = memento.getString("CodeTemplatePath");
                String outputPath = memento.getString("OutputFolderPath");

                // validate input patterns
                APIOperationStatus validateStatus = ProjectTemplateValidation.validateTemplatePath(inputFilePathPattern, project, monitor);
                // Both path checks are merged into one status, so errors for the template and the
                // output folder are reported together here. doValidate, by contrast, stops at the
                // first.
                validateStatus.addStatus(ProjectTemplateValidation.validateOutputFolderPath(outputPath, project, monitor));
                status.addStatus(validateStatus);
                if (!status.isOk())
                {
                    return;
                }

                // Errors from path resolution and from generation are collected together and added
                // to status only after runGenerator returns.
                APIOperationStatus operationStatus = APIOperationStatus.getOkStatus();
                List<String> inputFilePaths = FilePathUtility.getResolvedFilePaths(inputFilePathPattern, project, monitor, operationStatus);
                String outputFolderPath = FilePathUtility.getOutputLocation(outputPath, project, monitor, operationStatus);

                runGenerator(project, inputFilePaths, outputFolderPath, operationStatus);

                status.addStatus(operationStatus);
            }
            else
                status.addStatus(CodeTemplateOS.MEMENTO_NOT_FOUND(t.getConfigurationId()));
        });
    }

    /**
     * Processes each resolved template path in turn. Any failure (container creation, reading the
     * line-feed setting, a template error or an exception) returns at once and skips the remaining
     * paths.
     */
    private void runGenerator(ConfigurationProject project, List<String> inputFilePaths, String outputFolderPath, OperationStatus status)
    {
        for (String inputFilePath : inputFilePaths)
        {
            // create CryptoContainer on the input (template) file location.
            // Also for the include relative paths (#include) all files that are located
            // in the same directory also processed.
            File parentFile = new File(inputFilePath).getParentFile();
            // The container is rooted at the template's folder, and the template is given relative
            // to that folder, so its #include paths resolve there.
            String templateRelativePath = FilePathUtility.makePathRelative(inputFilePath, parentFile.getAbsolutePath());

            CryptoContainer cryptoContainer = null;
            try
            {
                cryptoContainer = createCryptoContainer(parentFile, new String[]
                    { templateRelativePath }, status);
                // The status already holds the reason the container could not be created.
                if (cryptoContainer == null)
                    return;

                // Copies the container's file list so it can be iterated while each file is
                // generated.
                List<CryptoFile> codeTemplates = cryptoContainer.getFileList(null, null).stream().collect(Collectors.toList());
                for (CryptoFile cryptoFile : codeTemplates)
                {
                    // Each generated file goes to the output folder plus the CryptoFile's output
                    // relative path.
                    File targetFile = new File(outputFolderPath, cryptoFile.getOutputRelativePath());
                    boolean unixLf = project.getUnixLfGenerator(status);
                    if (!status.isOk())
                        return;
                    processTemplate(project.getDataModel(), cryptoFile, targetFile, unixLf, status);
                }
            }
            catch (Exception ex)
            {
                // An exception is both recorded in status and written to the error log, then ends
                // processing of all remaining templates.
                status.addStatus(CodeTemplateOS.TEMPLATE_CANNOT_PROCESSED(), ex);
                ErrorLog.INSTANCE.log(ex);
                return;
            }
            finally
            {
                // Runs on every exit, including the returns inside try, so an opened container is
                // always closed.
                if (cryptoContainer != null)
                    cryptoContainer.close();
            }

        }
    }

    private void processTemplate(DataModel model, CryptoFile cFile, File targetFile, boolean unixLf, OperationStatus status)
    {
        // Builds an XPath context over the model's root node with an empty map. Any errors go into
        // status, which is checked after the generator is created.
        XPathContext context = AbstractECUCGeneratorBase.getXPathContext(model, model.getRootNode(), cFile, new HashMap<>(), status);

        DefaultGenerator generator = new DefaultGenerator();
        generator.setUseCodeTag(false);
        if (!status.isOk())
            return;

        // Uses "\n" when the project asks for Unix line feeds and "\r\n" otherwise.
        generator.setLineFeed(unixLf ? "\n" : "\r\n");
        // generateFile returns false when the template produced nothing worth keeping. In that
        // case a stale target from an earlier run is removed.
        boolean generateFile = AbstractECUCGeneratorBase.generateFile(generator, context, cFile, targetFile, status);
        if (!status.isOk())
            return;

        if (!generateFile)
        {
            // delete file since it is not needed (for example empty post build file).
            removeFile(targetFile, status);
        }
        if (!status.isOk())
            return;
    }

    @Override
    public String[] getAvailableModes(ParameterSet params)
    {
        // Returns the enum values in declaration order: "generate", "generate_swcd".
        List<String> modes = Arrays.asList(GenerateModeType.values()).stream().map(modeType -> modeType.toString()).collect(Collectors.toList());
        return modes.toArray(new String[modes.size()]);
    }

    @Override
    public String getDefaultMode()
    {
        return CodeTemplateGenerator.GenerateModeType.GENERATE.toString();
    }

    @Override
    public boolean mergeGenerator(ICodeGenerator generator)
    {
        // Always false, so this generator is never merged with another one.
        return false;
    }

    @Override
    public boolean canRunParallel(ICodeGenerator otherGenerator)
    {
        // Always false, so this generator is never run in parallel with another one.
        return false;
    }

    @Override
    public File getGenerationPath(OperationStatus status)
    {
        // Always returns null. Output locations come from each configuration's memento instead.
        return null;
    }

    /**
     * Remove the file, the result of remove operation added to status parameter.
     */
    private void removeFile(File targetFile, OperationStatus status)
    {
        // remove old file
        if (targetFile.exists())
        {
            // The removal is recorded before the delete. A failed delete therefore leaves both
            // entries in status, and a file that does not exist adds none.
            status.addStatus(CodeGeneratorOperationStatus.REMOVE_FILE(targetFile));

            if (!targetFile.delete())
            {
                status.addStatus(CodeGeneratorOperationStatus.FAILED_REMOVE_FILE(targetFile));
            }
        }
    }

    /**
     * Create a crypto container (handle #include statements in template)
     * 
     * @return the container, or null if it could not be created
     */
    private CryptoContainer createCryptoContainer(File templateFileContainer, String[] templateFilePaths, OperationStatus status)
    {
        CryptoContainer crypto = null;
        try
        {
            // Only InvalidOperationException is handled here. Other exceptions propagate to the
            // catch block in runGenerator.
            crypto = new CryptoContainer(templateFileContainer, templateFilePaths, false, false);
        }
        catch (InvalidOperationException ex)
        {
            status.addStatus(ex.getStatus());
            return null;
        }
        return crypto;
    }

}
