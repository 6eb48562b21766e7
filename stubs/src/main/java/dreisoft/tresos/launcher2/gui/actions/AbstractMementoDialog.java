// Stand-in for the host's API (dreisoft.tresos.launcher2): the host program cannot be had here.
package dreisoft.tresos.launcher2.gui.actions;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;

/**
 * A title area dialog with a memento for its state, which the stand-in does not keep.
 */
public abstract class AbstractMementoDialog extends TitleAreaDialog
{
    public AbstractMementoDialog(Shell shell, IMemento memento)
    {
        super(shell);
    }
}
