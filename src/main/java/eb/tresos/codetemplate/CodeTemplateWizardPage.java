/*
 * Builds the form for the code template wizard: one titled group holding a template path field, an
 * output folder field and a generate-mode combo. The widget ids "CodeTemplatePath",
 * "OutputFolderPath" and "GenerateMode" are the same strings used as memento keys in
 * CodeTemplateBackend.doValidate and CodeTemplateGenerator.run. The page takes the current
 * workspace project from its backend for both path widgets, so the backend must be a
 * CodeTemplateBackend.
 */
package eb.tresos.codetemplate;

import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTComboBox;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTGroup;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTLabel;
import dreisoft.tresos.guidedconfig.api.gui.page.AbstractPage;
import dreisoft.tresos.lib2.form.swt.TresosFormToolkit;

import eb.tresos.codetemplate.generated.nls.CodeTemplateNLS;
import eb.tresos.codetemplate.widgets.InputFolderWidget;
import eb.tresos.codetemplate.widgets.InputFolderWidgetController;
import eb.tresos.codetemplate.widgets.VariableFileTextWidget;
import eb.tresos.codetemplate.widgets.VariableTextWidgetController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Composite;

public class CodeTemplateWizardPage extends AbstractPage
{
    /**
     * Extra combo entry that matches neither GenerateModeType string. A mode-filtered generator
     * run whose mode is one of those strings never selects a configuration set to this entry, so
     * such a configuration runs only from the wizard.
     */
    private static final String MODE_WIZARD_RUN_ONLY = "(wizard run only)";

    /**
     * Creates all controls.
     * 
     * @param parent parent component
     */
    @Override
    protected void doCreateControls(Composite parent)
    {
        WidgetFactory factory = this.getWidgetFactory();
        TresosFormToolkit tft = TresosFormToolkit.get(parent.getDisplay());
        tft.adapt(parent);

        SWTGroup group = factory.createGroup(parent, "ConfigureTemplate_Group", WidgetFactory.GroupDecoration.TITLE, WidgetFactory.GroupLayout.VERTICAL, CodeTemplateNLS.LABEL_CODETEMPLATE_DESC());

        SWTLabel label = factory.createLabel(group, "CodeTemplatePath_Label", "CodeTemplatePath_Label", CodeTemplateNLS.LABEL_INPUT_PATH());
        label.setToolTipText(CodeTemplateNLS.TOOLTIP_LABEL_INPUT_PATH());
        // The cast throws if the backend is not a CodeTemplateBackend. The project may be null
        // when the ECU context carries no project name.
        IProject selectedProject = ((CodeTemplateBackend) this.getBackend()).getCurrentPrj();
        InputFolderWidget inputBrowseFolderWidget = new InputFolderWidget("CodeTemplatePath", group, "CodeTemplatePath", factory, selectedProject);
        // Each path widget is paired with a controller, and the controller is registered with the
        // factory.
        InputFolderWidgetController inputBrowseFolderWidgetController = new InputFolderWidgetController(inputBrowseFolderWidget);
        factory.registerWidgetController(inputBrowseFolderWidgetController);

        factory.createSpacer(group, 2, 1);
        label = factory.createLabel(group, "OutputFolderPath_Label", "OutputFolderPath_Label", CodeTemplateNLS.LABEL_OUTPUT_PATH());
        label.setToolTipText(CodeTemplateNLS.TOOLTIP_LABEL_OUTPUT_PATH());
        // The output folder is entered through a variable file text widget that is given the same
        // project as the template path widget.
        VariableFileTextWidget outputBrowseFolderWidget = new VariableFileTextWidget("OutputFolderPath",
                                                                                     group,
                                                                                     "OutputFolderPath",
                                                                                     factory,
                                                                                     true,
                                                                                     selectedProject);

        VariableTextWidgetController outputBrowseFolderWidgetController = new VariableTextWidgetController(outputBrowseFolderWidget);
        factory.registerWidgetController(outputBrowseFolderWidgetController);

        factory.createSpacer(group, 2, 1);
        SWTLabel modeLabel = factory.createLabel(group, "GenerateMode_Label", "GenerateMode_Label", CodeTemplateNLS.LABEL_MODE_GENERATE_TYPE());
        modeLabel.setToolTipText(CodeTemplateNLS.TOOLTIP_GENERATE_MODE());
        // Gives the combo the order "(wizard run only)", "generate", "generate_swcd".
        List<String> supportedModes = new ArrayList<String>();
        supportedModes.add(MODE_WIZARD_RUN_ONLY);
        for (CodeTemplateGenerator.GenerateModeType type : CodeTemplateGenerator.GenerateModeType.values())
            supportedModes.add(type.toString());
        SWTComboBox modeCombo = factory.createCombo(group, "GenerateMode", "GenerateMode", WidgetFactory.TextFormat.TEXT, supportedModes.toArray(new String[0]));
        modeCombo.setToolTipText(CodeTemplateNLS.TOOLTIP_GENERATE_MODE());
        // Lays out the page only after every widget has been added.
        factory.layout(parent);
    }

    @Override
    public String doGetTitle()
    {
        return CodeTemplateNLS.LABEL_CODETEMPLATE_TITLE();
    }

    @Override
    public String doGetDescription()
    {
        return CodeTemplateNLS.MSG_WIZARD_DIALOG_DESC();
    }

}
