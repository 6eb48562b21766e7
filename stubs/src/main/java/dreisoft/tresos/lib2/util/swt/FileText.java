// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.util.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * A text field for a path with a button that picks a file, and one that picks a folder when
 * directory is set.
 */
public class FileText extends Composite
{
    private final Text text;

    public FileText(Composite parent, int style, String initialPaths, String basePath, int dialogStyle, int columns, boolean directory)
    {
        super(parent, style);
        GridLayout layout = new GridLayout(columns, false);
        layout.marginWidth = 0;
        setLayout(layout);
        text = new Text(this, SWT.BORDER);
        text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        setFile(initialPaths);
        Button fileButton = new Button(this, SWT.PUSH);
        fileButton.setText("File...");
        fileButton.addListener(SWT.Selection, e -> {
            FileDialog dialog = new FileDialog(getShell(), dialogStyle);
            dialog.setFilterPath(basePath);
            setFile(dialog.open());
        });
        if (directory)
        {
            Button folderButton = new Button(this, SWT.PUSH);
            folderButton.setText("Folder...");
            folderButton.addListener(SWT.Selection, e -> {
                DirectoryDialog dialog = new DirectoryDialog(getShell());
                dialog.setFilterPath(basePath);
                setFile(dialog.open());
            });
        }
    }

    /**
     * Shows the given path; null, a cancelled dialog, leaves the field as it is.
     */
    public void setFile(String path)
    {
        if (path != null)
            text.setText(path);
    }

    public String getPath()
    {
        return text.getText();
    }

    public void addModifyListener(ModifyListener listener)
    {
        text.addModifyListener(listener);
    }
}
