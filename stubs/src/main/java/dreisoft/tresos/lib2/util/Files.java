// Stand-in for the host's API (dreisoft.tresos.lib2): the host program cannot be had here.
package dreisoft.tresos.lib2.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IProgressMonitor;

public class Files
{
    private static final Pattern GLOB_CHARS = Pattern.compile("[*?\\[{]");

    public static boolean isGlobPattern(String path)
    {
        return GLOB_CHARS.matcher(path).find();
    }

    /**
     * The files and folders that match an absolute glob pattern, searched below the pattern's
     * glob-free folder.
     */
    public static List<File> glob(String absolutePattern, FileFilter filter, IProgressMonitor monitor) throws IOException
    {
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + absolutePattern);
        Matcher firstGlob = GLOB_CHARS.matcher(absolutePattern);
        String beforeGlob = firstGlob.find() ? absolutePattern.substring(0, firstGlob.start()) : absolutePattern;
        Path base = Paths.get(beforeGlob.substring(0, beforeGlob.lastIndexOf(File.separatorChar) + 1));
        if (!java.nio.file.Files.isDirectory(base))
            return List.of();
        try (Stream<Path> paths = java.nio.file.Files.walk(base))
        {
            return paths.filter(matcher::matches).map(Path::toFile).filter(f -> filter == null || filter.accept(f)).collect(Collectors.toList());
        }
    }
}
