// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.backend;

import dreisoft.tresos.guidedconfig.api.context.IContext;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The backend of a wizard configuration. The host hands in the configuration id, its memento and
 * the contexts before it calls doInit.
 */
public abstract class AbstractBackend
{
    private String                configurationId;
    private Memento               memento;
    private Map<String, IContext> contexts;

    public void setUp(String configurationId, Memento memento, Map<String, IContext> contexts)
    {
        this.configurationId = configurationId;
        this.memento = memento;
        this.contexts = contexts;
    }

    public String getConfigurationId()
    {
        return configurationId;
    }

    public Memento getMemento()
    {
        return memento;
    }

    public Map<String, IContext> getContexts()
    {
        return contexts;
    }

    public abstract List<APIOperationStatus> doRun(IProgressMonitor monitor);

    public abstract List<ValidationResult> doValidate();

    public abstract APIOperationStatus doIsAvailable();

    public abstract void doInit();
}
