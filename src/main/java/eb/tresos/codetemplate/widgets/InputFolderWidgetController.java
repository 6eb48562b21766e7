/*
 * Controller bound to one InputFolderWidget: constructing it registers the controller with that
 * widget, and it reports that widget's single ID to the framework.
 */
package eb.tresos.codetemplate.widgets;

import dreisoft.tresos.guidedconfig.api.gui.form.AbstractWidgetController;

import java.util.ArrayList;
import java.util.List;

public class InputFolderWidgetController extends AbstractWidgetController {
  private InputFolderWidget folderWidget;

  public InputFolderWidgetController(InputFolderWidget browseFolderWidget) {
    this.folderWidget = browseFolderWidget;
    this.folderWidget.setController(this);
  }

  @Override
  public List<String> doGetWidgetIds() {
    List<String> widgetIds = new ArrayList<>();
    widgetIds.add(folderWidget.getWidgetId());
    return widgetIds;
  }

}
