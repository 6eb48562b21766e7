/*
 * Tests the wizard backend end to end: each test writes files into a fresh temporary folder, opens
 * it as the project, saves configurations, then asks CodeTemplateHost for the backend of one
 * configuration id and checks doRun, doValidate or doIsAvailable. A configured output folder such
 * as gen lands below the folder's output directory.
 */
package eb.tresos.codetemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dreisoft.tresos.guidedconfig.api.context.ContextManager;
import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.util.OperationStatus;

import eb.tresos.codetemplate.generated.internal.operationstatus.CodeTemplateOS;
import example.CodeTemplateHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodeTemplateBackendTest
{
    @TempDir
    Path folder;

    /**
     * Joins the codes of the status's entries with single spaces, so one entry gives just its code
     * and no entries give an empty string.
     */
    private static String codes(OperationStatus status)
    {
        return status.getEntries().stream().map(OperationStatus::getCode).collect(Collectors.joining(" "));
    }

    /**
     * Uses the configuration id validation, which no test here saves, and overwrites both paths in
     * its memento first, so each call checks just the given pair. Results become "widgetId: codes
     * severity" joined with "; ", so a passing pair gives an empty string; severities 4 and 2 are
     * the Eclipse IStatus error and warning values.
     */
    private static String validate(IProject project, String templatePath, String outputFolder)
    {
        CodeTemplateBackend backend = CodeTemplateHost.createBackend(project, "validation");
        backend.getMemento().putString("CodeTemplatePath", templatePath);
        backend.getMemento().putString("OutputFolderPath", outputFolder);
        return backend.doValidate().stream().map(r -> r.getWidgetId() + ": " + codes(r.getStatus()) + " " + r.getStatus().getSeverity()).collect(Collectors.joining("; "));
    }

    @Test
    void wizardRunGeneratesEveryTemplateOfTheGlobWhateverItsModeWithTheProjectsLineFeed() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a1\na2\n", "templates/b.c", "b\n", ".settings/dreisoft.tresos.launcher2.prefs", "unixLf=false\n");
        TestProjects.save(project, "cfg", "templates/*.c", "gen", "generate_swcd");
        TestProjects.save(project, "other", "templates/b.c", "other", "generate_swcd");

        List<APIOperationStatus> result = CodeTemplateHost.createBackend(project, "cfg").doRun(new NullProgressMonitor());

        assertTrue(result.get(0).isOk(), CodeTemplateHost.getMessages(result.get(0)));
        assertEquals("a1\r\na2\r\n", Files.readString(folder.resolve("output/gen/a.c")));
        assertEquals("b\r\n", Files.readString(folder.resolve("output/gen/b.c")));
        assertFalse(Files.exists(folder.resolve("output/other")));
    }

    @Test
    void wizardRunRemovesTheTargetOfAnEmptyTemplate() throws Exception
    {
        // The earlier output/gen/a.c now has an empty template, and no line-feed setting is
        // written, so LF is used.
        IProject project = TestProjects.open(folder, "templates/a.c", "", "templates/b.c", "b1\r\nb2", "output/gen/a.c", "earlier run");
        TestProjects.save(project, "cfg", "templates/*.c", "gen", "(wizard run only)");

        List<APIOperationStatus> result = CodeTemplateHost.createBackend(project, "cfg").doRun(new NullProgressMonitor());

        assertEquals("REMOVE_FILE", codes(result.get(0)));
        assertFalse(Files.exists(folder.resolve("output/gen/a.c")));
        // The CRLF of b.c becomes LF and no line end is added after b2.
        assertEquals("b1\nb2", Files.readString(folder.resolve("output/gen/b.c")));
    }

    @Test
    void validationReportsTheFirstInvalidField() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a", "templates/x/a.c", "a", "templates/y/a.c", "a");

        // Template path checks come first, each an error: an empty path, a glob matching nothing,
        // a plain path to a missing file.
        assertEquals("CodeTemplatePath: INVALID_TEMPLATE_PATH 4", validate(project, "", "gen"));
        assertEquals("CodeTemplatePath: ERROR_WILDCARD_NOT_RESOLVED_TO_ONE_FILE 4", validate(project, "templates/*.h", "gen"));
        assertEquals("CodeTemplatePath: ERROR_NOT_EXISTING_FILE 4", validate(project, "templates/b.c", "gen"));
        // x/a.c and y/a.c share a name, which is only a warning; the not yet existing output
        // folder gen adds no result.
        assertEquals("CodeTemplatePath: TEMPLATE_WITH_SAME_NAME_EXISTS 2", validate(project, "templates/*/a.c", "gen"));
        String file = folder.resolve("templates/a.c").toString();
        // An existing file as output folder is an error; an existing folder or an empty output
        // path gives no result.
        assertEquals("OutputFolderPath: OUTPUT_PATH_IS_NOT_FOLDER 4", validate(project, "templates/*.c", file));
        assertEquals("", validate(project, "templates/*.c", folder.resolve("templates").toString()));
        assertEquals("", validate(project, "templates/a.c", ""));
    }

    @Test
    void backendIsAvailableOnlyForAnOpenProject() throws Exception
    {
        IProject project = TestProjects.open(folder);
        assertNull(CodeTemplateHost.createBackend(project, "cfg").doIsAvailable());

        // ContextManager is one shared instance, so this context stays registered for every later
        // test in the run.
        ContextManager.getInstance().registerContext("ECUConfigContext", new ECUConfigContext());
        CodeTemplateBackend backend = CodeTemplateHost.createBackend(null, "cfg");
        assertEquals(CodeTemplateOS.CODE_TRESOS_PROJECT_NOT_FOUND, codes(backend.doIsAvailable()));
        assertEquals("/not-existing-widget", backend.doValidate().get(0).getWidgetId());

        // A project opened on a missing folder is reported like no project at all.
        IProject missing = CodeTemplateHost.openProject(folder.resolve("not-existing").toFile());
        assertEquals(CodeTemplateOS.CODE_TRESOS_PROJECT_NOT_FOUND, codes(CodeTemplateHost.createBackend(missing, "cfg").doIsAvailable()));
    }
}
