/*
 * Opens WildcardFileSelectionDialog without blocking on a temporary project and follows the
 * background job that resolves its path: tests dispatch events through TestWidgets.waitFor until
 * the OK button or error message changes, then read the preview and result. Each test's shell is
 * kept in a field so close can dispose it whether the test passed or not.
 */
package eb.tresos.codetemplate.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eb.tresos.codetemplate.TestProjects;
import eb.tresos.codetemplate.TestWidgets;

import java.nio.file.Path;
import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.jobs.Job;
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

    /**
     * Without blocking, open returns at once and the test runs the event loop itself.
     */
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
        // Found by its label; get throws if no such button exists.
        return TestWidgets.find(dialog.getShell(), Button.class).stream().filter(b -> IDialogConstants.OK_LABEL.equals(b.getText())).findFirst().get();
    }

    private static Text preview(WildcardFileSelectionDialog dialog)
    {
        // The first multi-line text is the preview of resolved files.
        return TestWidgets.find(dialog.getShell(), Text.class).stream().filter(t -> (t.getStyle() & SWT.MULTI) != 0).findFirst().get();
    }

    private static boolean previewJobIn(int states)
    {
        // Scans every job of the job manager for one whose class is nested in the dialog and whose
        // state matches any bit of states, such as Job.RUNNING | Job.WAITING.
        return Arrays.stream(Job.getJobManager().find(null)).anyMatch(j -> j.getClass().getEnclosingClass() == WildcardFileSelectionDialog.class && (j.getState() & states) != 0);
    }

    @AfterEach
    void close()
    {
        // Disposing the parent shell also disposes the dialog's shell, its child.
        shell.dispose();
    }

    @Test
    void globShowsTheResolvedFilesAndOkHandsBackThePattern() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a", "templates/b.c", "b", "templates/c.h", "c");
        WildcardFileSelectionDialog dialog = open(project, "templates/*.c");

        assertTrue(TestWidgets.waitFor(() -> okButton(dialog).isEnabled()));
        // Matches are listed as absolute paths, one per line, a.c before b.c, without c.h.
        assertEquals(folder.resolve("templates/a.c") + "\n" + folder.resolve("templates/b.c"), preview(dialog).getText());
        okButton(dialog).notifyListeners(SWT.Selection, new Event());
        // The result is the pattern as entered, not the files it matched.
        assertEquals("templates/*.c", dialog.getResult());
    }

    @Test
    void pathThatNamesNothingShowsAnErrorAndKeepsOkDisabled() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a");
        WildcardFileSelectionDialog dialog = open(project, "templates/*.h");

        assertTrue(TestWidgets.waitFor(() -> dialog.getErrorMessage() != null));
        // The error names the unmatched pattern as an absolute path.
        assertTrue(dialog.getErrorMessage().contains(folder.resolve("templates/*.h").toString()), dialog.getErrorMessage());
        assertFalse(okButton(dialog).isEnabled());
        assertEquals("", preview(dialog).getText());
    }

    @Test
    void clearingThePathWhileItIsResolvedDropsTheResultAndKeepsOkDisabled() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a");
        WildcardFileSelectionDialog dialog = open(project, "templates/*.c");
        // Without events dispatched, the preview job waits in its first UI update once it runs.
        for (int i = 0; i < 1000 && !previewJobIn(Job.RUNNING); i++)
            Thread.sleep(10);
        // The job must be seen running before the edit, or clearing during resolution would go
        // untested.
        assertTrue(previewJobIn(Job.RUNNING));

        TestWidgets.find(dialog.getShell(), Text.class).stream().filter(t -> t.getParent() instanceof VariablesFileText).findFirst().get().setText("");

        // Once events let the job finish, its result for the old glob must neither fill the
        // preview nor enable OK.
        assertTrue(TestWidgets.waitFor(() -> !previewJobIn(Job.RUNNING | Job.WAITING | Job.SLEEPING)));
        assertFalse(okButton(dialog).isEnabled());
        assertEquals("", preview(dialog).getText());
    }
}
