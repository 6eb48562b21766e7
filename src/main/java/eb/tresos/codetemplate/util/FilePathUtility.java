package eb.tresos.codetemplate.util;

import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.lib2.errorlog.ErrorLog;
import dreisoft.tresos.lib2.platform.ResourceVariables;
import dreisoft.tresos.lib2.util.Files;
import dreisoft.tresos.lib2.util.OperationStatus;
import dreisoft.tresos.lib2.util.Pair;

import eb.tresos.codetemplate.generated.internal.operationstatus.CodeTemplateOS;

import java.io.File;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * Static helpers that turn user-entered paths into absolute file paths and back into paths
 * relative to a base folder. Paths may contain variables, be project-relative or hold glob
 * patterns. Errors go into the given OperationStatus instead of being thrown.
 */
public class FilePathUtility {

  public FilePathUtility() {
    
  }
  
  /**
   * Given a file path returns the resolved file paths. This method searches either
   * within the project the file or in the file system, depending on project equals 
   * to null or not. As result the list of file paths is returned.
   * 
   * @param filePath specifying the given xsls file path
   * @param project specifying the current project
   * @param monitor for all resolved file paths resolution function
   * @param status to log the error code
   * @return {@code List<String>} containing all resolved file paths
   */
  public static List<String> getResolvedFilePaths(String filePath, ConfigurationProject project, IProgressMonitor monitor, OperationStatus status) {
    String absolutePath = null;
    // Without a project there is no folder to resolve against. Variables are substituted, and the
    // result must already be absolute.
    if (project == null) {
      String substfilePath = ResourceVariables.substituteVariables(filePath, false, status);
      if (!status.isOk()) {
        return Collections.emptyList();
      }

      Path f = new Path(substfilePath);
      if (!f.isAbsolute()) {
        status.addStatus(CodeTemplateOS.ERROR_RELATIVE_PATH_CANNOT_BE_RESOLVED(filePath));
        return Collections.emptyList();
      }
      absolutePath = substfilePath;
    } else {
      // With a project, the path is resolved inside it. On error the status keeps the problem and
      // an empty list is returned.
      File file = project.getPathInProject(filePath, status);
      if (!status.isOk()) {
        return Collections.emptyList();
      }
      absolutePath = file.getAbsolutePath();
    }
    return resolveFilePaths(absolutePath, monitor, status);
  }
  
  /**
   * Helper function to check whether input string has glob pattern.
   * 
   * @param absolutePath specifying the input path.
   * @param monitor specifying the progress monitor.
   * @param status specifying the operation status.
   * @return List containing all filepaths. 
   */
  private static List<String> resolveFilePaths(String absolutePath, IProgressMonitor monitor, OperationStatus status) {
    // A plain path always yields exactly one entry, even when the file does not exist. Callers
    // must check status to tell the two cases apart.
    if (!Files.isGlobPattern(absolutePath)) {
      File file = new File(absolutePath);
      if (!file.isFile()) {
        status.addStatus(CodeTemplateOS.ERROR_NOT_EXISTING_FILE(absolutePath));
      }
      return Collections.singletonList(absolutePath);
    }
    return resolveFilePathsWithGlobPattern(absolutePath, monitor, status);
  }
  
  /**
   * Resolves file paths with glob pattern.
   * @param absolutePath
   *          File path that may contain glob pattern characters.
   * @param monitor
   *          ProgressMonitor may be null
   * @param status
   *          in case of any error we log the error in status. 
   * @return filepaths List
   */
  @SuppressWarnings("squid:S1181")
  private static List<String> resolveFilePathsWithGlobPattern(String absolutePath, IProgressMonitor monitor, OperationStatus status) {
    List<File> globbed;
    try {
      globbed = Files.glob(absolutePath, null, monitor);
    } catch (PatternSyntaxException | InvalidPathException | IOException ex) {
      String localizedMessage = ex.getLocalizedMessage();
      // Line breaks are collapsed so the message stays on one status line.
      String msg = localizedMessage.replace("\r\n", " ");
      status.addStatus(CodeTemplateOS.ERROR_GLOBBING_FILES(msg), ex);

      globbed = Collections.emptyList();
    }
    ArrayList<String> resolvedFilePaths = new ArrayList<>();
    for (File file : globbed) {
      // Directories that match the pattern are dropped; only files are returned.
      if (!file.isDirectory()) {
        resolvedFilePaths.add(file.getAbsolutePath());
      }
    }
    if (resolvedFilePaths.isEmpty()) {
      status.addStatus(CodeTemplateOS.ERROR_WILDCARD_NOT_RESOLVED_TO_ONE_FILE(absolutePath));
    }
    // Sorted so the result order does not depend on the file system listing order.
    Collections.sort(resolvedFilePaths);

    return resolvedFilePaths;
  }

  /**
   * Replace backslash("\\") and slash("/") with File path separator.
   * @param path
   *          The string to be mapped
   * @return file path in File path separator
   */
  public static String harmonizePathSep(String path) {
    if (path == null) {
      return null;
    }

    // replaceAll takes regular expressions: "\\\\" matches one backslash, and quoteReplacement
    // stops a backslash separator from being read as an escape. On Windows "a/b\\c" becomes
    // "a\\b\\c".
    String removedBackslash = path.replaceAll("\\\\", Matcher.quoteReplacement(File.separator));
    return removedBackslash.replaceAll("/", Matcher.quoteReplacement(File.separator));
  }

  /**
   * Return a path relative to base path changes is done only when file path is an absolute path. 
   * Otherwise it is  treated as a relative path to the project.
   * @param file
   * @param baseFileAbsolutePath
   *          The base path
   * @return the relative path to 'file'
   */
  public static String makePathRelative(String file, String baseFileAbsolutePath) {
    String filePath = harmonizePathSep(file);
    if (baseFileAbsolutePath != null) {
      String basePath = harmonizePathSep(baseFileAbsolutePath);
      if (filePath.startsWith(basePath)) {
        if (filePath.equals(basePath)) {
          filePath = ".\\";
        } else {
          filePath = Paths.get(basePath).relativize(Paths.get(filePath)).toFile().getPath();
        }
      } else if(new File(filePath).isAbsolute()){ 
        // If the file selected is absolute and not from the project directory,
        // let glob file paths also work
        Pair<String, String> splitPathWithGlobe = splitPathWithGlobe(filePath);
        String beforeGlob = splitPathWithGlobe.getFirst();
        String pathStartingWithGlobe = splitPathWithGlobe.getLast();
        // The path stays absolute when no glob-free directory could be split off.
        if (!Files.isGlobPattern(beforeGlob)) {
          String filePathRoot = Paths.get(beforeGlob).getRoot().toFile().getAbsolutePath();
          String basePathRoot = Paths.get(baseFileAbsolutePath).getRoot().toFile().getAbsolutePath();
          // Paths on different roots, such as another drive, cannot be made relative, so they stay
          // absolute.
          if (basePathRoot.equals(filePathRoot)) {
            String relativize = Paths.get(basePath).relativize(Paths.get(beforeGlob)).toFile().getPath();
            if (pathStartingWithGlobe != null) {
              filePath = new Path(relativize).append(pathStartingWithGlobe).toOSString();
            }else {
              filePath = relativize;
            }
          }
        }
      } 
      // If the input is select leaves the absolute path selected
    }
    // Relative input, or a null base, is returned with harmonized separators only.
    return filePath;
  }

  /**
   * It splits the glob pattern to pair of string. 
   * @param pathWithGlobe
   * @return the pair of beforeGlob pattern and startWithGlob
   */
  private static Pair<String, String> splitPathWithGlobe(String pathWithGlobe) {
    // Cuts at the last separator before the first glob character. "C:\d0\d1\*.py" gives
    // ("C:\d0\d1", "*.py"). "C:\d0\a?\b.py" gives ("C:\d0", "a?\b.py").
    int indexOfFirstGlobChar = getIndexOfFirstGlobChar(pathWithGlobe);
    if (indexOfFirstGlobChar == -1) {
      return new Pair<>(pathWithGlobe, null);
    }
    String beforeGlob = pathWithGlobe.substring(0, indexOfFirstGlobChar);
    int lastIndexOfSeparatorBeforeFirstGlob = beforeGlob.lastIndexOf(File.separatorChar);
    if (lastIndexOfSeparatorBeforeFirstGlob != -1) {
      // before glob is like /dir0/dir1/*.py so we cut after the last separator
      String startingDirNameFromPattern = beforeGlob.substring(0, lastIndexOfSeparatorBeforeFirstGlob);
      String pathStartingWithGlobe = pathWithGlobe.substring(lastIndexOfSeparatorBeforeFirstGlob + 1);
      return new Pair<>(startingDirNameFromPattern, pathStartingWithGlobe);
    }
    // When no separator comes before the glob, the whole path is returned with no glob part.
    return new Pair<>(pathWithGlobe, null);
  }
  
  /**
   * @return the index of the first glob pattern character in the given
   * path or -1, if no glob pattern character was found in the string
   */
  public static int getIndexOfFirstGlobChar(String path) {
    // Integer.MAX_VALUE only seeds the minimum over the four characters. For "a/b?/c*.x" the
    // result is 3.
    int firstIndex = Integer.MAX_VALUE;
    char[] globChars = { '[', '{', '*', '?' };
    boolean foundGlobChar = false;
    for (char globChar : globChars) {
      int indexOfGlobChar = path.indexOf(globChar);
      if (indexOfGlobChar != -1) {
        foundGlobChar = true;
        firstIndex = Math.min(firstIndex, indexOfGlobChar);
      }
    }
    if (foundGlobChar) {
      return firstIndex;
    }
    return -1;
  }
  
  /**
   * @param outputPath specifying the previously selected output location 
   * @param project in which we are operating
   * @param monitor to ensure continiuty of operation
   * @param status for exception handling
   * @return the name of the last output location
   */
  public static String getOutputLocation(String outputPath, ConfigurationProject project, IProgressMonitor monitor, OperationStatus status) {
	  // Stays empty if canonicalization fails.
	  String outputLocation = "";
	  // project must not be null here.
	  File defaultOutputFolder = project.getGenerationPath(status);
	  // Null or empty input falls back to the project's generation folder.
	  outputPath = (outputPath == null || outputPath.isEmpty()) ? defaultOutputFolder.getAbsolutePath(): outputPath;
	  outputPath = FilePathUtility.harmonizePathSep(outputPath); //convert "\\" or "/" to the platform separator
	  try {
		// Absolute paths are canonicalized as given. Both kinds of relative path, with or without
		// a leading "./" or "../", are resolved against the generation folder.
		if(new File(outputPath).isAbsolute()){
			outputLocation = new File(outputPath).getCanonicalPath();
		}
		else if(outputPath.startsWith("..\\") || outputPath.startsWith(".\\") || outputPath.startsWith("../") || outputPath.startsWith("./")){ //input Relative path
			File f = Paths.get(defaultOutputFolder.getAbsolutePath(),outputPath).toFile();
			outputLocation = f.getCanonicalPath();
		}else{//input without relative path start, then appending it onto project
			outputLocation = new File(defaultOutputFolder,outputPath).getCanonicalPath();
		}						 
	  } catch (IOException e) {
			// The error is recorded in both the status and the error log, and an empty string is
			// returned.
			status.addStatus(CodeTemplateOS.OUTPUT_LOCATION_CANNOT_RESOLVED(outputPath), e);
			ErrorLog.INSTANCE.log(e);
	   }
      return outputLocation;
 }
}
