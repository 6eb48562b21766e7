/*
 * Runs CodeTemplateGenerator in one mode over all configurations saved in a temporary project,
 * through CodeTemplateHost.runGenerator, and checks which outputs appear and which codes come
 * back. Only configurations whose saved mode equals the run's mode are generated, and an
 * unreadable or invalid configuration ends the run with an error.
 */
package eb.tresos.codetemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.util.OperationStatus;

import eb.tresos.codetemplate.generated.internal.operationstatus.CodeTemplateOS;
import example.CodeTemplateHost;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodeTemplateGeneratorTest
{
    @TempDir
    Path folder;

    /**
     * The generator works on the ConfigurationProject, so the IProject is looked up there first.
     */
    private static OperationStatus generate(IProject project, String mode)
    {
        return CodeTemplateHost.runGenerator(new CodeTemplateGenerator(), ProjectManager.getConfigurationProject(project), mode);
    }

    @Test
    void modeRunGeneratesOnlyTheConfigurationsOfThatMode() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a\n");
        TestProjects.save(project, "first", "templates/a.c", "first", "generate");
        TestProjects.save(project, "second", "templates/a.c", "second", "generate_swcd");
        TestProjects.save(project, "third", "templates/a.c", "third", "(wizard run only)");

        // Of first, second and third only first has mode generate; the generate_swcd and
        // wizard-only ones write nothing.
        OperationStatus status = generate(project, "generate");

        assertTrue(status.isOk(), CodeTemplateHost.getMessages(status));
        assertEquals("a\n", Files.readString(folder.resolve("output/first/a.c")));
        assertFalse(Files.exists(folder.resolve("output/second")));
        assertFalse(Files.exists(folder.resolve("output/third")));
    }

    @Test
    void modeRunStopsOnAConfigurationThatCannotBeRead() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a\n", ".guidedconfig/ProjectCodeTemplate/broken.properties", "GenerateMode=\\uZZZZ\n");
        TestProjects.save(project, "first", "templates/a.c", "first", "generate");

        OperationStatus status = generate(project, "generate");

        assertEquals(CodeTemplateOS.CODE_MEMENTO_NOT_FOUND, status.getEntries().get(0).getCode());
        assertFalse(status.isOk());
        // The valid configuration first is not generated either.
        assertFalse(Files.exists(folder.resolve("output/first")));
    }

    @Test
    void modeRunReportsAnInvalidConfigurationAndStopsThere() throws Exception
    {
        IProject project = TestProjects.open(folder, "templates/a.c", "a\n");
        TestProjects.save(project, "first", "templates/missing.c", "first", "generate");

        OperationStatus status = generate(project, "generate");

        // Exactly one entry shows the run stopped at the validation error instead of going on.
        assertEquals(1, status.getEntries().size(), CodeTemplateHost.getMessages(status));
        assertEquals(CodeTemplateOS.CODE_ERROR_NOT_EXISTING_FILE, status.getEntries().get(0).getCode());
        assertFalse(status.isOk());
    }
}
