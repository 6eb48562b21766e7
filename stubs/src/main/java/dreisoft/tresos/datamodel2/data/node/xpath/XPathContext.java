// Stand-in for the host's API (dreisoft.tresos.datamodel2): the host program cannot be had here.
package dreisoft.tresos.datamodel2.data.node.xpath;

/**
 * What a template is generated against. The plain engine reads nothing from it.
 */
public class XPathContext
{
}
