/*
 * Builds a row with an output-path text field and a browse button that opens either a directory
 * dialog or an XSLT file dialog, chosen once in the constructor. The base path is the project's
 * generation folder under the project location. Paths picked in a dialog are made relative to it
 * before they are written to the field's controller. The directory dialog starts from the current
 * text resolved against the same base, and the last value is restored from the memento under
 * textMementoID.
 */
package eb.tresos.codetemplate.widgets;

import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;
import dreisoft.tresos.guidedconfig.api.gui.form.SWTText;
import dreisoft.tresos.guidedconfig.api.gui.form.ValueConverter;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.codetemplate.generated.nls.CodeTemplateNLS;
import eb.tresos.codetemplate.util.FilePathUtility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;

public class VariableComposite extends Composite {
	 protected static final int OK = 0;

	  private SWTText fileName;
	  private GridLayout layout;
	  private String basePath;
	  private String textMementoID;
	  private Button browseButton;
	  private Dialog dialog;

	  public final int COLUMNS_NUMBER = 6;
	  private IProject project;
	  
	  public VariableComposite(Composite parent, String widgetID, String textMementoID, WidgetFactory factory, boolean isDirectoryDialog, IProject project) {
	    super(parent, SWT.OPEN);
	    this.textMementoID = textMementoID;
	    this.project = project;
	    // The generation path string is joined onto the project location; for example C:\prj and
	    // output give a base path of C:\prj\output.
	    String defaultOutputFolder = getConfigurationProject(project).getGenerationPathString(APIOperationStatus.getOkStatus());
	    File basePathFolder = new File(project.getLocation().toOSString(),defaultOutputFolder);
	    setBasePath(basePathFolder.getPath());
	    layout = new GridLayout(COLUMNS_NUMBER, false);
	    layout.marginWidth = 0;
	    layout.marginHeight = 0;
	    setLayout(layout);
	    
	    fileName = factory.createText(this, widgetID, textMementoID, WidgetFactory.TextFormat.TEXT, ValueConverter.NumberFormat.DEC, false, 450);
	    fileName.setToolTipText(CodeTemplateNLS.TOOLTIP_OUTPUT_FILE_PATH());
	    setText(getLastTextPath());
	    
	    // Directory mode starts at basePath; file mode also starts there and lists only .xslt and
	    // .xsl files.
	    if (isDirectoryDialog) {
	      dialog = new DirectoryDialog(getShell(), SWT.OPEN);
	      ((DirectoryDialog) dialog).setFilterPath(basePath);
	    } else {
	      dialog = new FileDialog(getShell(), SWT.OPEN);
	      ((FileDialog) dialog).setFilterPath(basePath);
	      ((FileDialog) dialog).setFilterExtensions(new String[] {"*.xslt", "*.xsl"}); 
	    }
	    
	    browseButton = new Button(this, SWT.PUSH);
	    browseButton.setText(CodeTemplateNLS.LABEL_BROWSE_BUTTON());
	    browseButton.setToolTipText(CodeTemplateNLS.TOOLTIP_OUTPUT_BROWSEBUTTON());
	    browseButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));
	    browseButton.addSelectionListener(getFolderSystemSelectionAdapter());
	  }
	  
	  /**
	   * Sets the input value 
	   * @param text input value
	   */
	  private void setText(String text) {
	    if (text != null && !fileName.isDisposed()) {
	    	// An unchanged value is not written back to the controller.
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
	    // A missing or empty memento value yields an empty string rather than null, so setText
	    // still writes it unless the field's data already equals it.
	    if (fileName.getController().getMemento().getString(textMementoID) == null || fileName.getController().getMemento().getString(textMementoID).isEmpty()) {
	      return "";
	    }
	    return fileName.getController().getMemento().getString(textMementoID);
	  }
	  
	  /**
	   * Sets the base path
	   * @param path base path
	   */
	  private void setBasePath(String path) {
	    basePath = FilePathUtility.harmonizePathSep(path);
	  }

	  @Override
	  public void setEnabled(boolean enabled) {
	    // Does nothing once either child is disposed, so enabling never touches disposed widgets.
	    if (fileName.isDisposed() || browseButton.isDisposed()) {
	      return;
	    }
	    super.setEnabled(enabled);
	    fileName.setEnabled(enabled);
	    browseButton.setEnabled(enabled);
	  }

	  private void setFile(String file) {
	    // A cancelled dialog returns null, which leaves the field unchanged.
	    if (file == null) {
	      return;
	    }
	    // Chosen paths under basePath become relative, e.g. C:\prj\output\gen gives gen; other
	    // paths stay absolute unless they share basePath's root.
	    String filePath = FilePathUtility.makePathRelative(file, basePath);
	    setText(filePath);
	  }

	  protected SWTText getTextWidget() {
	    return fileName;
	  }

	  private SelectionListener getFolderSystemSelectionAdapter() {
	    return new SelectionAdapter() {
	    @Override
	      public void widgetSelected(SelectionEvent e) {
	        if (dialog instanceof FileDialog) {
	          String file = ((FileDialog) dialog).open();
	          setFile(file);
	        } else if (dialog instanceof DirectoryDialog) {
	          DirectoryDialog directoryDialog = (DirectoryDialog) dialog;
	          // The start folder comes from the current text, or from basePath when that text is
	          // empty.
	          String filterPath = getLastTextPath();
	          if ((filterPath == null) || (filterPath.isEmpty())) {
	            filterPath = basePath;
	          }
	          File filterPathFile = new File(filterPath);
	          // An absolute text is used only if it exists; otherwise the dialog opens at the
	          // project location.
	          if (filterPathFile.isAbsolute()) {
	            if (filterPathFile.exists()) {
	              filterPath = filterPathFile.getAbsolutePath();
	            } else {
	              filterPath = project.getLocation().toOSString();
	            }
	          } else {
	            // A relative text is resolved against basePath and canonicalised, e.g. basePath
	            // C:\prj\output and ..\gen give C:\prj\gen. If that folder is missing or
	            // canonicalisation fails, basePath is used, and if basePath itself is missing, the
	            // project location is used.
	            if ((new File(basePath)).exists()) {
	              try {
	                String canonicalPath = Paths.get(basePath, filterPath).toFile().getCanonicalPath();
	                if ((new File(canonicalPath)).exists()) {
	                  filterPath = canonicalPath;
	                } else {
	                  filterPath = basePath;
	                }
	              } catch (IOException ex) {
	                filterPath = basePath;
	              }
	            } else {
	              filterPath = project.getLocation().toOSString();
	            }
	          }
	          directoryDialog.setFilterPath(filterPath);
	          String file = directoryDialog.open();
	          setFile(file);
	        }
	        // Focus returns to the text field after either dialog, confirmed or not.
	        fileName.setFocus();
	      }
	    };
	  }
	  private ConfigurationProject getConfigurationProject(IProject project) {
		    return ProjectManager.getConfigurationProject(project);
	  }
}
