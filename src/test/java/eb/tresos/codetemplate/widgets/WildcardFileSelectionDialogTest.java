package eb.tresos.codetemplate.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eb.tresos.codetemplate.TestProjects;
import eb.tresos.codetemplate.TestWidgets;

import java.nio.file.Path;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WildcardFileSelectionDialogTest
{
    @TempDir
    Path  folder;

    Shell shell;

    private WildcardFileSelectionDialog open(IProject project, String value)
    {
        shell = new Shell(Display.getDefault());
        WildcardFileSelectionDialog dialog = new WildcardFileSelectionDialog(shell, "title", value, "subtitle", project);
        dialog.setBlockOnOpen(false);
        dialog.open();
        return dialog;
    }

    private static Button okButton(WildcardFileSelectionDialog dialog)
    {
        return TestWidgets.find(dialog.getShell(), Button.class).stream().filter(b -> IDialogConstants.OK_LABEL.equals(b.getText())).findFirst().get();
    }

    private static Text preview(WildcardFileSelectionDialog dialog)
    {
        return TestWidgets.find(dialog.getShell(), Text.class).stream().filter(t -> (t.getStyle() & SWT.MULTI) != 0).findFirst().get();
    }

    @AfterEach
    void close()
    {
        shell.dispose();
    }

    @Test
    void globShowsTheResolvedFilesAndOkHandsBackThePattern() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a", "templates/b.c", "b", "templates/c.h", "c");
        WildcardFileSelectionDialog dialog = open(project, "templates/*.c");

        assertTrue(TestWidgets.waitFor(() -> okButton(dialog).isEnabled()));
        assertEquals(folder.resolve("templates/a.c") + "\n" + folder.resolve("templates/b.c"), preview(dialog).getText());
        okButton(dialog).notifyListeners(SWT.Selection, new Event());
        assertEquals("templates/*.c", dialog.getResult());
    }

    @Test
    void pathThatNamesNothingShowsAnErrorAndKeepsOkDisabled() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a");
        WildcardFileSelectionDialog dialog = open(project, "templates/*.h");

        assertTrue(TestWidgets.waitFor(() -> dialog.getErrorMessage() != null));
        assertTrue(dialog.getErrorMessage().contains(folder.resolve("templates/*.h").toString()), dialog.getErrorMessage());
        assertFalse(okButton(dialog).isEnabled());
        assertEquals("", preview(dialog).getText());
    }
}
