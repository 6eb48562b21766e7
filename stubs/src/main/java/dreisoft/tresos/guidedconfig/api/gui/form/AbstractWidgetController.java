// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.gui.form;

import dreisoft.tresos.guidedconfig.api.memento.Memento;

import java.util.List;

import org.eclipse.swt.widgets.Text;

/**
 * Holds the memento of a page's widgets, and for a text field its key and the field.
 */
public abstract class AbstractWidgetController
{
    private Memento memento;
    private String  mementoKey;
    private Text    field;

    public void bind(Memento memento, String mementoKey, Text field)
    {
        this.memento = memento;
        this.mementoKey = mementoKey;
        this.field = field;
    }

    public Memento getMemento()
    {
        return memento;
    }

    /**
     * Shows the value in the field, which stores it, or stores it when the field is gone.
     */
    public void doSetValue(String value)
    {
        if (field != null)
            field.setText(value);
        else if (mementoKey != null)
            memento.putString(mementoKey, value);
    }

    /**
     * The field is gone; later values go to the memento alone.
     */
    public void doWidgetIsDisposed()
    {
        field = null;
    }

    public abstract List<String> doGetWidgetIds();
}
