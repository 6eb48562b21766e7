// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.platform;

import dreisoft.tresos.datamodel2.plugin.PlugInDataModel2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/**
 * State kept for the running session, one memento per plug-in and key.
 */
public enum StateManager
{
    INSTANCE;

    private final Map<String, IMemento> states = new ConcurrentHashMap<String, IMemento>();

    public IMemento getPlugInState(PlugInDataModel2 plugIn, String key)
    {
        return states.computeIfAbsent(plugIn.getClass().getName() + '/' + key, k -> XMLMemento.createWriteRoot("state"));
    }
}
