// Stand-in for the host's API (dreisoft.tresos.launcher2): the host program cannot be had here.
package dreisoft.tresos.launcher2.gui.actions;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;

/**
 * A title area dialog that keeps its state in a memento.
 */
public abstract class AbstractMementoDialog extends TitleAreaDialog
{
    private final IMemento memento;

    public AbstractMementoDialog(Shell shell, IMemento memento)
    {
        super(shell);
        this.memento = memento;
    }

    protected IMemento getMemento()
    {
        return memento;
    }
}
