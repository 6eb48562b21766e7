/*
 * Builds a row with a template-path text field and a button that opens a wildcard file selection
 * dialog for the current project. The text value lives in the field's controller and memento under
 * textMementoID. The constructor restores the last stored path, and a confirmed dialog choice is
 * made relative to the project location before it is written back through the same controller.
 * basePath is set first in the constructor because the button listener relies on it.
 */
package eb.tresos.codetemplate.widgets;

import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTText;
import dreisoft.tresos.guidedconfig.api.gui.form.ValueConverter;

import eb.tresos.codetemplate.generated.nls.CodeTemplateNLS;
import eb.tresos.codetemplate.util.FilePathUtility;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class InputComposite extends Composite {
  /**
   * Compared with the value returned by the dialog's open(); only a result of 0 applies the
   * selection.
   */
  protected static final int OK = 0;

  private SWTText fileName;
  private GridLayout layout;
  private String basePath;
  private String textMementoID;
  private IProject project;
  private Button chooseButton;

    
    /**
     * The project must be assigned before setBasePath runs, since the base path comes from its
     * location, and the text field must exist before getLastTextPath, which reads the memento
     * through that field's controller.
     */
    public InputComposite(String widgetID, Composite parent, int style, int numOfColumns, String textMementoID, WidgetFactory factory, IProject project) {
    super(parent, style);
    this.textMementoID = textMementoID;
    this.project = project;
    setBasePath(getCurrentPrj().getLocation().toString());
    layout = new GridLayout(numOfColumns, false);
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    setLayout(layout);
    
    fileName = factory.createText(this, widgetID, textMementoID, WidgetFactory.TextFormat.TEXT, ValueConverter.NumberFormat.DEC, false, 450);
    fileName.setToolTipText(CodeTemplateNLS.TOOLTIP_INPUT_FILE_PATH());
    setText(getLastTextPath());
    
    chooseButton = new Button(this, SWT.PUSH);
    chooseButton.setText(CodeTemplateNLS.LABEL_CHOOSE_BUTTON());
    chooseButton.setToolTipText(CodeTemplateNLS.TOOLTIP_INPUT_BROWSEBUTTON());
    chooseButton.setLayoutData(new GridData(SWT.LEFT, SWT.BEGINNING, false, false));
    chooseButton.addSelectionListener(getWorkspaceSelectionAdapter());
  }
    
  /**
   * Sets the input value 
   * @param text input value
   */
  private void setText(String text) {
    if (text != null && !fileName.isDisposed()) {
    	// Skips the write when the text equals the field's current data, so an unchanged path is
    	// not pushed into the controller again.
    	if (text.equals(fileName.getData())) {
    		return;
    	}
    	fileName.getController().doSetValue(text);
    }
  }
    /**
   * Gives the input value 
   */
  private String getLastTextPath() {
    String lastTextPath = fileName.getController().getMemento().getString(textMementoID);
    // An empty stored path is mapped to null, which makes setText leave the field as created.
    if (lastTextPath == null || lastTextPath.isEmpty()) {
      return null;
    } else {
      return lastTextPath;
    }
  }
    
  /**
   * Sets the base path
   * @param path base path
   */
  private void setBasePath(String path) {
    basePath = FilePathUtility.harmonizePathSep(path);
  }

  private void setFile(String file) {
    if (file == null) {
      return;
    }
    setText(file);
  }

  protected SWTText getTextWidget() {
    return fileName;
  }

  private SelectionListener getWorkspaceSelectionAdapter() {
    return new SelectionAdapter() {
    @Override
    public void widgetSelected(SelectionEvent e) {
      String filename = getTextWidget().getController().getMemento().getString(textMementoID);
      WildcardFileSelectionDialog workspaceDialog = new WildcardFileSelectionDialog(getShell(), CodeTemplateNLS.MSG_WILDCARD_DIALOG_TITLE(), filename,
                    CodeTemplateNLS.MSG_WILDCARD_DIALOG_SUBTITLE(), getCurrentPrj());
      if (workspaceDialog.open() == OK) {
          String path = workspaceDialog.getResult();
          if (path != null && !path.isEmpty()) {
            // Example: with basePath C:\prj a result of C:\prj\tmpl\a.xsl becomes tmpl\a.xsl, and
            // a result equal to basePath becomes .\; a path that is not under basePath stays
            // absolute unless it has the same root.
            String filePath = FilePathUtility.makePathRelative(path, basePath);
            setFile(filePath);
          }
        }
        // Focus returns to the text field whether or not the dialog was confirmed.
        fileName.setFocus();
      }
    };
  }

  public IProject getCurrentPrj() {
    return this.project;
  }

  @Override
  public boolean setFocus() {
    // Falls back to the composite itself when the text field was never created or is already
    // disposed.
    if (this.fileName == null || this.fileName.isDisposed()) {
      return super.setFocus();
    }
    return this.fileName.setFocus();
  }
}
