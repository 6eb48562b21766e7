// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.backend.internal;

import dreisoft.tresos.guidedconfig.api.context.IContext;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.guidedconfig.api.trigger.AutoConfigureTrigger;
import dreisoft.tresos.launcher2.project.ConfigurationProject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The wizard configurations saved in a project: .guidedconfig/&lt;wizard id&gt;/&lt;configuration
 * id&gt;.properties, one file each.
 */
public class AutoconfigureBackendRunner
{
    private static final String EXTENSION = ".properties";

    private final File folder;
    private String     wizardId;

    public AutoconfigureBackendRunner(ConfigurationProject project, Map<String, IContext> contexts)
    {
        this.folder = new File(project.getProject().getLocation().toFile(), ".guidedconfig");
    }

    public void changeWizard(String wizardId)
    {
        this.wizardId = wizardId;
    }

    /**
     * One trigger per saved configuration, of every wizard.
     */
    public List<AutoConfigureTrigger> getTriggers()
    {
        List<AutoConfigureTrigger> triggers = new ArrayList<AutoConfigureTrigger>();
        File[] wizards = folder.listFiles(File::isDirectory);
        for (File wizard : wizards == null ? new File[0] : wizards)
        {
            for (String name : wizard.list((dir, n) -> n.endsWith(EXTENSION)))
                triggers.add(new AutoConfigureTrigger(wizard.getName(), name.substring(0, name.length() - EXTENSION.length())));
        }
        return triggers;
    }

    /**
     * The values of a configuration of the current wizard, or null when they cannot be read.
     */
    public Memento getMemento(String configurationId)
    {
        Properties values = new Properties();
        try (Reader reader = Files.newBufferedReader(getFile(configurationId).toPath()))
        {
            values.load(reader);
            return new Memento(values);
        }
        catch (IOException | IllegalArgumentException ex)
        {
            return null;
        }
    }

    public void saveMemento(String configurationId, Memento memento) throws IOException
    {
        File file = getFile(configurationId);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath()))
        {
            memento.getValues().store(writer, null);
        }
    }

    private File getFile(String configurationId)
    {
        return new File(new File(folder, wizardId), configurationId + EXTENSION);
    }
}
