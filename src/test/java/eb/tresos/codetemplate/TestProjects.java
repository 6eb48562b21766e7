package eb.tresos.codetemplate;

import dreisoft.tresos.guidedconfig.api.memento.Memento;

import example.CodeTemplateHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.eclipse.core.resources.IProject;

/**
 * Project folders for the tests, opened through the example's platform start.
 */
public final class TestProjects
{
    /**
     * Writes the files given as path and text pairs below the folder and opens it as the current
     * project.
     */
    public static IProject open(Path folder, String... pathsAndTexts) throws Exception
    {
        for (int i = 0; i < pathsAndTexts.length; i += 2)
        {
            Path file = folder.resolve(pathsAndTexts[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, pathsAndTexts[i + 1]);
        }
        CodeTemplateHost.startPlatform();
        return CodeTemplateHost.openProject(folder.toFile());
    }

    /**
     * Saves a wizard configuration with the given template path, output folder and mode.
     */
    public static void save(IProject project, String configurationId, String templatePath, String outputFolder, String mode) throws Exception
    {
        Memento memento = new Memento(new Properties());
        memento.putString("CodeTemplatePath", templatePath);
        memento.putString("OutputFolderPath", outputFolder);
        memento.putString("GenerateMode", mode);
        CodeTemplateHost.getConfigurations(project).saveMemento(configurationId, memento);
    }
}
