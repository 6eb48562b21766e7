/*
 * Wraps an InputComposite so the form framework can treat it as one widget identified by widgetID.
 * The controller is attached afterwards through setController. When the composite is disposed, the
 * widget notifies that controller, if one is set, so it can let go of the widget.
 */
package eb.tresos.codetemplate.widgets;

import dreisoft.tresos.guidedconfig.api.gui.WidgetFactory;
import dreisoft.tresos.guidedconfig.api.gui.form.AbstractWidgetController;
import dreisoft.tresos.guidedconfig.api.gui.form.ISWTWidget;
import dreisoft.tresos.lib2.form.swt.TresosFormToolkit;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings({"squid:S00115"})
public class InputFolderWidget implements ISWTWidget {
  private Composite parentComposite;
  private String widgetId;
  private InputComposite folderEntry;
  private InputFolderWidgetController widgetController;
  // Number of grid columns handed to the InputComposite layout.
  public static final int COLUMNS_NUMBER = 6;


  public InputFolderWidget(String widgetID, Composite parent, String textMementoID, WidgetFactory factory, IProject project) {
    this.widgetId = widgetID;
    this.parentComposite = parent;

    
    // Create composite with browse file/folder entry/label.
    folderEntry = new InputComposite(widgetID, parent, SWT.OPEN, COLUMNS_NUMBER, textMementoID, factory, project);
    
    // Apply the layout to the composite
    folderEntry.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));

    // Adapt the composite for form
    TresosFormToolkit tft = TresosFormToolkit.get(parent.getDisplay());
    // Registers the composite with the form toolkit for the parent's display.
    tft.adapt(folderEntry);

    // Inform the controller if the composite will be disposed
    folderEntry.addDisposeListener(new DisposeListener() {
    
      @Override
      public void widgetDisposed(DisposeEvent e) {
        // The null check covers disposal before any controller was set.
        if (widgetController != null) {
          widgetController.doWidgetIsDisposed();
        }
      }
    });

    // Focus goes to the path text field of the new composite.
    folderEntry.setFocus();
  }

  @Override
  public String getWidgetId() {
    return this.widgetId;
  }

  @Override
  public Composite getParent() {
    return this.parentComposite;
  }

  @Override
  public void setController(AbstractWidgetController controller) {
    // Only InputFolderWidgetController is accepted; any other controller, including null, raises
    // IllegalStateException.
    if (controller instanceof InputFolderWidgetController) {
      this.widgetController = (InputFolderWidgetController) controller;
    } else {
      throw new IllegalStateException("Wrong controller");
    }
  }
}
