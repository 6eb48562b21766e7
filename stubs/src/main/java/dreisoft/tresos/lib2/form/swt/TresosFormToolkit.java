// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.form.swt;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Gives composites the look of a form: the list background, inherited by their children.
 */
public class TresosFormToolkit
{
    private static final Map<Display, TresosFormToolkit> TOOLKITS = new WeakHashMap<Display, TresosFormToolkit>();

    private final Display display;

    private TresosFormToolkit(Display display)
    {
        this.display = display;
    }

    public static synchronized TresosFormToolkit get(Display display)
    {
        return TOOLKITS.computeIfAbsent(display, TresosFormToolkit::new);
    }

    public void adapt(Composite composite)
    {
        composite.setBackground(display.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
        composite.setBackgroundMode(SWT.INHERIT_FORCE);
    }
}
