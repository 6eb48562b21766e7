package eb.tresos.codetemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Finds the widgets of a window and waits for its events.
 */
public final class TestWidgets
{
    public static <T extends Control> List<T> find(Control control, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(control))
            found.add(type.cast(control));
        if (control instanceof Composite)
        {
            for (Control child : ((Composite) control).getChildren())
                found.addAll(find(child, type));
        }
        return found;
    }

    /**
     * Dispatches events until the condition holds, for ten seconds at the most.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
        {
            if (!Display.getDefault().readAndDispatch())
                Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
