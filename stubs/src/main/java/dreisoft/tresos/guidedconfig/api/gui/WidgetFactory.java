// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.gui;

import dreisoft.tresos.guidedconfig.api.gui.form.AbstractWidgetController;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTComboBox;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTGroup;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTLabel;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTText;
import dreisoft.tresos.guidedconfig.api.gui.form.ValueConverter;
import dreisoft.tresos.guidedconfig.api.memento.Memento;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Builds SWT widgets whose values are bound to a memento.
 */
public class WidgetFactory
{
    public enum GroupDecoration
    {
        TITLE
    }

    public enum GroupLayout
    {
        VERTICAL
    }

    public enum TextFormat
    {
        TEXT
    }

    private final Memento memento;

    public WidgetFactory(Memento memento)
    {
        this.memento = memento;
    }

    public SWTGroup createGroup(Composite parent, String widgetId, GroupDecoration decoration, GroupLayout layout, String title)
    {
        SWTGroup group = new SWTGroup(parent);
        group.setText(title);
        group.setLayout(new GridLayout(1, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        return group;
    }

    public SWTLabel createLabel(Composite parent, String widgetId, String textId, String text)
    {
        SWTLabel label = new SWTLabel(parent);
        label.setText(text);
        return label;
    }

    public void createSpacer(Composite parent, int columns, int rows)
    {
        new Label(parent, SWT.NONE).setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, columns, rows));
    }

    public SWTText createText(Composite parent, String widgetId, String mementoKey, TextFormat format, ValueConverter.NumberFormat numberFormat, boolean readOnly, int width)
    {
        SWTText text = new SWTText(parent, readOnly ? SWT.BORDER | SWT.READ_ONLY : SWT.BORDER, widgetId, memento, mementoKey);
        GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        data.widthHint = width;
        text.setLayoutData(data);
        return text;
    }

    /**
     * A read-only combo showing the memento's value under mementoKey, else the first item, which
     * is then stored; picking an item stores it.
     */
    public SWTComboBox createCombo(Composite parent, String widgetId, String mementoKey, TextFormat format, String[] items)
    {
        SWTComboBox combo = new SWTComboBox(parent);
        combo.setItems(items);
        combo.addModifyListener(e -> memento.putString(mementoKey, combo.getText()));
        combo.select(Math.max(0, combo.indexOf(String.valueOf(memento.getString(mementoKey)))));
        memento.putString(mementoKey, combo.getText());
        return combo;
    }

    public void registerWidgetController(AbstractWidgetController controller)
    {
        controller.bind(memento, null, null);
    }

    public void layout(Composite parent)
    {
        parent.layout(true, true);
    }
}
