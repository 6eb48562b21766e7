package eb.tresos.codetemplate.widgets;

import dreisoft.tresos.lib2.util.swt.FileText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Wrapper class for {@link FileText}, pre-defining some values for easier creation.
 *
 */
public class VariablesFileText extends FileText {

    /**
     * Number of columns.
     */
    public static final int COLUMNS_NUMBER = 3;

    /**
     * Creates new {@link VariablesFileText} container.
     * 
     * @param parent a widget which will be the parent of the new instance (cannot be null)
     * @param style the style of widget to construct
     * @param initialPaths initial paths
     */
    public VariablesFileText(final Composite parent, final int style, final String initialPaths) {
        // No base path, an SWT.OPEN dialog and file-only selection; all shorter constructors
        // delegate to the six-argument one.
        this(parent, style, initialPaths, null, SWT.OPEN, false);
    }

    /**
     * Creates new {@link VariablesFileText} container.
     * 
     * @param parent a widget which will be the parent of the new instance (cannot be null)
     * @param style the style of widget to construct
     * @param initialPaths initial paths
     * @param directory if {@code true}, include directory selection.
     */
    public VariablesFileText(final Composite parent, final int style, final String initialPaths, final boolean directory) {
        this(parent, style, initialPaths, null, SWT.OPEN, directory);
    }

    /**
     * Creates new {@link VariablesFileText} container.
     * 
     * @param parent a widget which will be the parent of the new instance (cannot be null)
     * @param style the style of widget to construct
     * @param initialPaths initial paths
     * @param styleFileDialog the style of the dialog used to select a file (if used)
     */
    public VariablesFileText(final Composite parent, final int style, final String initialPaths, final int styleFileDialog) {
        // Lets callers pick the dialog style, for example SWT.SAVE instead of SWT.OPEN; directory
        // selection stays off.
        this(parent, style, initialPaths, null, styleFileDialog, false);
    }

    /**
     * Creates new {@link VariablesFileText} container with the given base path.
     * 
     * @param parent a widget which will be the parent of the new instance (cannot be null)
     * @param style the style of widget to construct
     * @param initialPaths the initial string in the field
     * @param basePath path to use as base path
     * @param styleFileDialog the style of the dialog used to select a file (if used)
     * @param directory if {@code true}, include directory selection.
     */
    public VariablesFileText(final Composite parent, final int style, final String initialPaths, final String basePath, final int styleFileDialog, final boolean directory) {
        // Every instance uses COLUMNS_NUMBER (3) grid columns; no constructor lets callers change
        // it.
        super(parent, style, initialPaths, basePath, styleFileDialog, COLUMNS_NUMBER, directory);
    }
}
