// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.gui.form;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class SWTComboBox extends Combo
{
    public SWTComboBox(Composite parent)
    {
        super(parent, SWT.READ_ONLY);
    }

    @Override
    protected void checkSubclass()
    {
    }
}
