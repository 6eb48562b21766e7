// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.cryptocontainer;

import dreisoft.tresos.lib2.util.InvalidOperationException;
import dreisoft.tresos.lib2.util.OperationStatus;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * The template files below one folder. Plain files only: nothing is decrypted.
 */
public class CryptoContainer
{
    private final List<CryptoFile> files = new ArrayList<CryptoFile>();

    public CryptoContainer(File folder, String[] relativePaths, boolean encrypted, boolean writable) throws InvalidOperationException
    {
        for (String relativePath : relativePaths)
        {
            File file = new File(folder, relativePath);
            if (!file.isFile() || !file.canRead())
                throw new InvalidOperationException(new OperationStatus("CANNOT_READ_FILE", IStatus.ERROR, new Object[] { file }));
            files.add(new CryptoFile(file, relativePath));
        }
    }

    public Collection<CryptoFile> getFileList(FileFilter filter, IProgressMonitor monitor)
    {
        return files.stream().filter(f -> filter == null || filter.accept(f.getFile())).collect(Collectors.toList());
    }

    public void close()
    {
        files.clear();
    }
}
