/*
 * Wraps a VariableComposite so the form framework sees one widget with a fixed ID, and passes
 * focus and enabled state straight through to that composite. A VariableTextWidgetController is
 * attached afterwards through setController and is told when the composite is disposed.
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

public class VariableFileTextWidget implements ISWTWidget {
	private Composite parentComposite;
	private String widgetId;
	private VariableComposite outfolderEntry;
	private VariableTextWidgetController widgetController;

	 /**
	  * Leaves every field null; the delegating methods below need the composite that only the
	  * other constructor creates.
	  */
	 public VariableFileTextWidget() {
	}
	
	public VariableFileTextWidget(String widgetID, Composite parent, String textMementoID, WidgetFactory factory, boolean isDirectory, IProject project) {
		this.widgetId = widgetID;
		this.parentComposite = parent;

	    // Create composite with browse file/folder entry/label.
		outfolderEntry = new VariableComposite(parent ,widgetID, textMementoID, factory, isDirectory, project);
		// Apply the layout to the composite
		outfolderEntry.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

	    // Adapt the composite for form
	    TresosFormToolkit tft = TresosFormToolkit.get(parent.getDisplay());
	    // Registers the composite with the form toolkit for the parent's display.
	    tft.adapt(outfolderEntry);
	    
	    // The null check covers disposal before setController has run.
	    outfolderEntry.addDisposeListener(new DisposeListener() {
	      @Override
	      public void widgetDisposed(DisposeEvent e) {
	        if (widgetController != null) {
	          widgetController.doWidgetIsDisposed();
	        }
	      }
	    });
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
	    // Any controller other than VariableTextWidgetController, including null, raises
	    // IllegalStateException.
	    if (controller instanceof VariableTextWidgetController) {
	      this.widgetController = (VariableTextWidgetController) controller;
	    } else {
	      throw new IllegalStateException("Wrong controller");
	    }
	  }
	
	  public boolean setFocus() {
	    return this.getEntry().setFocus();
	  }

	  public void setEnabled(boolean enabled) {
	    // The composite also switches its text field and browse button, but it ignores the call
	    // once either of them is disposed.
	    this.getEntry().setEnabled(enabled);
	  }

	  public boolean isEnabled() {
	    // Reports the composite's own enabled flag.
	    return this.getEntry().isEnabled();
	  }

	  private VariableComposite getEntry() {
	    return this.outfolderEntry;
	  }
}
