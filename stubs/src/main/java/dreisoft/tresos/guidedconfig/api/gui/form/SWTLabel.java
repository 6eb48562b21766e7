// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.gui.form;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Composite;

public class SWTLabel extends Label
{
    public SWTLabel(Composite parent)
    {
        super(parent, SWT.NONE);
    }

    @Override
    protected void checkSubclass()
    {
    }
}
