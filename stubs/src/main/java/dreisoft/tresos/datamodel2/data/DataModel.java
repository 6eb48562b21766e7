// Stand-in for the host's API (dreisoft.tresos.datamodel2): the host program cannot be had here.
package dreisoft.tresos.datamodel2.data;

/**
 * A plain holder of the data model's root node.
 */
public class DataModel
{
    private final Object rootNode;

    public DataModel(Object rootNode)
    {
        this.rootNode = rootNode;
    }

    public Object getRootNode()
    {
        return rootNode;
    }
}
