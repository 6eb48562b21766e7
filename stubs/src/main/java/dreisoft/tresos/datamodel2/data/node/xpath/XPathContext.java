// Stand-in for the host's API (dreisoft.tresos.datamodel2): the host program cannot be had here.
package dreisoft.tresos.datamodel2.data.node.xpath;

import dreisoft.tresos.datamodel2.data.DataModel;

import java.util.Map;

/**
 * A plain holder of what a template is generated against.
 */
public class XPathContext
{
    private final DataModel           model;
    private final Object              node;
    private final Map<String, Object> variables;

    public XPathContext(DataModel model, Object node, Map<String, Object> variables)
    {
        this.model = model;
        this.node = node;
        this.variables = variables;
    }
}
