// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.gui.form;

import dreisoft.tresos.guidedconfig.api.memento.Memento;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A text field that shows the memento's value under its key and stores each change. Its data is
 * its current value.
 */
public class SWTText extends Text
{
    private final AbstractWidgetController controller;

    public SWTText(Composite parent, int style, String widgetId, Memento memento, String mementoKey)
    {
        super(parent, style);
        controller = new AbstractWidgetController()
        {
            @Override
            public List<String> doGetWidgetIds()
            {
                return List.of(widgetId);
            }
        };
        controller.bind(memento, mementoKey, this);
        addModifyListener(e -> {
            setData(getText());
            memento.putString(mementoKey, getText());
        });
        String value = memento.getString(mementoKey);
        setText(value == null ? "" : value);
    }

    public AbstractWidgetController getController()
    {
        return controller;
    }

    @Override
    protected void checkSubclass()
    {
    }
}
