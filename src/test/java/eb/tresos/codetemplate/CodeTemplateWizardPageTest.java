/*
 * Builds the wizard page's controls into a new shell for a saved configuration and checks, through
 * a depth-first widget search, the captions, the values filled from the configuration and the mode
 * choices.
 */
package eb.tresos.codetemplate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import eb.tresos.codetemplate.generated.nls.CodeTemplateNLS;
import example.CodeTemplateHost;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodeTemplateWizardPageTest
{
    @Test
    void pageBuildsItsWidgetsWithTheStoredValuesAndTheModes(@TempDir Path folder) throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a");
        TestProjects.save(project, "cfg", "templates/*.c", "gen", "generate_swcd");
        // Disposed in finally so a failed assertion leaves no window open.
        Shell shell = new Shell(Display.getDefault());
        try
        {
            new CodeTemplateWizardPage().createControls(shell, CodeTemplateHost.createBackend(project, "cfg"));

            assertEquals(CodeTemplateNLS.LABEL_CODETEMPLATE_DESC(), TestWidgets.find(shell, Group.class).get(0).getText());
            // Labels with empty text are dropped so only the three captions are compared, in
            // widget order.
            assertEquals(List.of(CodeTemplateNLS.LABEL_INPUT_PATH(), CodeTemplateNLS.LABEL_OUTPUT_PATH(), CodeTemplateNLS.LABEL_MODE_GENERATE_TYPE()),
                         TestWidgets.find(shell, Label.class).stream().map(Label::getText).filter(t -> !t.isEmpty()).collect(Collectors.toList()));
            // The two text fields show the saved template path and output folder.
            assertEquals(List.of("templates/*.c", "gen"), TestWidgets.find(shell, Text.class).stream().map(Text::getText).collect(Collectors.toList()));
            assertEquals(List.of(CodeTemplateNLS.LABEL_CHOOSE_BUTTON(), CodeTemplateNLS.LABEL_BROWSE_BUTTON()),
                         TestWidgets.find(shell, Button.class).stream().map(Button::getText).collect(Collectors.toList()));
            Combo mode = TestWidgets.find(shell, Combo.class).get(0);
            // The wizard-only choice comes first, then both generate modes; the saved mode is
            // shown.
            assertArrayEquals(new String[] { "(wizard run only)", "generate", "generate_swcd" }, mode.getItems());
            assertEquals("generate_swcd", mode.getText());
        }
        finally
        {
            shell.dispose();
        }
    }
}
