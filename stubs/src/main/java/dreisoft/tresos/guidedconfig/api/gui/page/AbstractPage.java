// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.gui.page;

import dreisoft.tresos.guidedconfig.api.backend.AbstractBackend;
import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;

import org.eclipse.swt.widgets.Composite;

/**
 * A wizard page. The host creates its controls for a backend, with widgets bound to the backend's
 * memento.
 */
public abstract class AbstractPage
{
    private AbstractBackend backend;
    private WidgetFactory   widgetFactory;

    public void createControls(Composite parent, AbstractBackend backend)
    {
        this.backend = backend;
        this.widgetFactory = new WidgetFactory(backend.getMemento());
        doCreateControls(parent);
    }

    public AbstractBackend getBackend()
    {
        return backend;
    }

    public WidgetFactory getWidgetFactory()
    {
        return widgetFactory;
    }

    protected abstract void doCreateControls(Composite parent);

    public abstract String doGetTitle();

    public abstract String doGetDescription();
}
