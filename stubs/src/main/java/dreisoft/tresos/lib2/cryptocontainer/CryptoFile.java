// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.cryptocontainer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class CryptoFile
{
    private final File   file;
    private final String outputRelativePath;

    CryptoFile(File file, String outputRelativePath)
    {
        this.file = file;
        this.outputRelativePath = outputRelativePath;
    }

    File getFile()
    {
        return file;
    }

    public String getOutputRelativePath()
    {
        return outputRelativePath;
    }

    public String getText() throws IOException
    {
        return Files.readString(file.toPath());
    }
}
