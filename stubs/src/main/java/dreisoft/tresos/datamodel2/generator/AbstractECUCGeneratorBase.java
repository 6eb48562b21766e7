// Stand-in for the host's API (dreisoft.tresos.datamodel2): the host program cannot be had here.
package dreisoft.tresos.datamodel2.generator;

import dreisoft.tresos.datamodel2.data.DataModel;
import dreisoft.tresos.datamodel2.data.node.xpath.XPathContext;
import dreisoft.tresos.lib2.cryptocontainer.CryptoFile;
import dreisoft.tresos.lib2.util.OperationStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * The plain template engine: a template's text is written as it is, each line end as the
 * generator's line feed.
 */
public abstract class AbstractECUCGeneratorBase
{
    public static XPathContext getXPathContext(DataModel model, Object node, CryptoFile file, Map<String, Object> variables, OperationStatus status)
    {
        return new XPathContext();
    }

    /**
     * Writes the target, making its folders, and answers true; writes nothing and answers false
     * when the template's text is empty.
     */
    public static boolean generateFile(DefaultGenerator generator, XPathContext context, CryptoFile file, File target, OperationStatus status)
    {
        try
        {
            String text = file.getText();
            if (text.isEmpty())
                return false;
            target.getAbsoluteFile().getParentFile().mkdirs();
            Files.writeString(target.toPath(), text.replaceAll("\\r\\n|\\r|\\n", generator.getLineFeed()));
            return true;
        }
        catch (IOException ex)
        {
            status.addStatus(new OperationStatus("CANNOT_WRITE_FILE", IStatus.ERROR, new Object[] { target, ex.getMessage() }), ex);
            return false;
        }
    }
}
