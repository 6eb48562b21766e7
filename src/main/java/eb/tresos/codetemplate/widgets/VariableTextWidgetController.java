package eb.tresos.codetemplate.widgets;

import dreisoft.tresos.guidedconfig.api.gui.form.AbstractWidgetController;

import java.util.ArrayList;
import java.util.List;

/**
 * controller for widget that allows to display and edit expression strings
 * with variable references.
 *
 */
public class VariableTextWidgetController extends AbstractWidgetController {
    
    private VariableFileTextWidget browseFileWidget = null;

    /** constructor */
    public VariableTextWidgetController(final VariableFileTextWidget browseFolderWidget) {
        this.browseFileWidget = browseFolderWidget;
        // A null widget is stored as is; only a non-null one gets this controller, and its enabled
        // state is re-applied once the controller is attached.
        if(browseFolderWidget != null) {
            browseFolderWidget.setController(this);
            browseFolderWidget.setEnabled(browseFolderWidget.isEnabled());
        }
    }
    
    @Override
    public List<String> doGetWidgetIds() {
        final List<String> widgetIds = new ArrayList<String>();

        // add browse widget id
        widgetIds.add(this.browseFileWidget.getWidgetId());
        
        return widgetIds;
    }
}
