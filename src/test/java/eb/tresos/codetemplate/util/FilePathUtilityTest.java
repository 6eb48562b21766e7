/*
 * Checks FilePathUtility with fixed strings and one temporary project: making a path relative to a
 * base, turning a configured output folder into an absolute location, and finding where a glob
 * pattern starts.
 */
package eb.tresos.codetemplate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.util.OperationStatus;

import eb.tresos.codetemplate.TestProjects;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilePathUtilityTest
{
    @Test
    void makePathRelativeInsideAndOutsideTheBaseAndWithAGlob()
    {
        // Paths inside the base lose its prefix, glob characters pass through, paths beside it
        // gain ../, a backslash becomes a slash, and a null base returns the path unchanged.
        assertEquals("templates/a.c", FilePathUtility.makePathRelative("/work/project/templates/a.c", "/work/project"));
        assertEquals("templates/*.c", FilePathUtility.makePathRelative("/work/project/templates/*.c", "/work/project"));
        assertEquals("../other/a.c", FilePathUtility.makePathRelative("/work/other/a.c", "/work/project"));
        assertEquals("../other/t*/*.c", FilePathUtility.makePathRelative("/work/other/t*/*.c", "/work/project"));
        assertEquals("templates/a.c", FilePathUtility.makePathRelative("templates\\a.c", "/work/project"));
        assertEquals("/work/a.c", FilePathUtility.makePathRelative("/work/a.c", null));
    }

    @Test
    void outputLocationIsTakenFromTheGenerationFolder(@TempDir Path folder) throws Exception
    {
        ConfigurationProject project = ProjectManager.getConfigurationProject(TestProjects.open(folder));
        OperationStatus status = OperationStatus.getOkStatus();
        // Expected values use the temporary folder's real path, so results come back in that
        // resolved form; relative values start from the project's output folder.
        Path output = folder.toRealPath().resolve("output");

        assertEquals(output.toString(), FilePathUtility.getOutputLocation("", project, null, status));
        assertEquals(output.resolve("x").toString(), FilePathUtility.getOutputLocation("./x", project, null, status));
        assertEquals(output.resolve("x").toString(), FilePathUtility.getOutputLocation("x", project, null, status));
        assertEquals(folder.toRealPath().resolve("x").toString(), FilePathUtility.getOutputLocation("../x", project, null, status));
        // An absolute value ignores the project and is normalized, /work/out/../gen giving
        // /work/gen.
        assertEquals("/work/gen", FilePathUtility.getOutputLocation("/work/out/../gen", project, null, status));
    }

    @Test
    void indexOfFirstGlobChar()
    {
        // 3 is the ? of b?, ahead of the later *; 2 is the opening brace; a path without glob
        // characters gives -1.
        assertEquals(3, FilePathUtility.getIndexOfFirstGlobChar("a/b?/c*.x"));
        assertEquals(2, FilePathUtility.getIndexOfFirstGlobChar("a/{b,c}/[d]"));
        assertEquals(-1, FilePathUtility.getIndexOfFirstGlobChar("a/b/c.x"));
    }
}
