// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.backend;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;

public class ValidationResult
{
    private final String             widgetId;
    private final APIOperationStatus status;

    public ValidationResult(String widgetId, APIOperationStatus status)
    {
        this.widgetId = widgetId;
        this.status = status;
    }

    public String getWidgetId()
    {
        return widgetId;
    }

    public APIOperationStatus getStatus()
    {
        return status;
    }
}
