// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.gui.form;

import org.eclipse.swt.widgets.Composite;

public interface ISWTWidget
{
    String getWidgetId();

    Composite getParent();

    void setController(AbstractWidgetController controller);
}
