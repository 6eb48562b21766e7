/*
 * Static checks on the template path pattern and output folder stored by the wizard, used by both
 * CodeTemplateBackend.doValidate and CodeTemplateGenerator.run. Each check returns either an ok
 * status or a status that names the problem. Errors from resolving paths through FilePathUtility
 * are returned as they are.
 */
package eb.tresos.codetemplate;

import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.codetemplate.generated.internal.operationstatus.CodeTemplateOS;
import eb.tresos.codetemplate.util.FilePathUtility;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

public class ProjectTemplateValidation
{
    /**
     * Validate the provided template path
     */
    public static APIOperationStatus validateTemplatePath(String templatePath, ConfigurationProject project, IProgressMonitor monitor)
    {
        APIOperationStatus status = APIOperationStatus.getOkStatus();

        // A null or empty pattern is rejected before any resolution is attempted.
        if (isNullOrEmpty(templatePath))
            return CodeTemplateOS.INVALID_TEMPLATE_PATH();

        List<String> resolvedFilePaths = FilePathUtility.getResolvedFilePaths(templatePath, project, monitor, status);
        // Duplicate names are checked only when the pattern resolved without errors. Otherwise the
        // resolution status is returned.
        if (status.isOk())
        {
            Set<String> filesWithSameName = new HashSet<>();

            for (String inputFile : resolvedFilePaths)
            {
                File file1 = new File(inputFile);
                // Flags a name that also occurs in a different folder. For example, "a/x.c" and
                // "b/x.c" both report "x.c". Comparing a file with itself is skipped because both
                // share a parent folder.
                boolean sameNameExists = resolvedFilePaths.stream().anyMatch(filePath -> {
                    File file2 = new File(filePath);
                    if (!file1.getParentFile().getPath().equals(file2.getParentFile().getPath()))
                        return file1.getName().equals(file2.getName());
                    return false;
                });
                if (sameNameExists)
                    filesWithSameName.add(file1.getName());
            }
            if (!filesWithSameName.isEmpty())
                return CodeTemplateOS.TEMPLATE_WITH_SAME_NAME_EXISTS(String.join(", ", filesWithSameName));
        }
        return status;
    }

    /**
     * Validate the output folder path
     */
    public static APIOperationStatus validateOutputFolderPath(String outputFolder, ConfigurationProject project, IProgressMonitor monitor)
    {
        APIOperationStatus status = APIOperationStatus.getOkStatus();
        // A null or empty output folder passes. Only an absolute location that exists and is not a
        // directory is rejected, so a missing folder or a relative location is accepted.
        if ((outputFolder != null) && !outputFolder.isEmpty())
        {
            String outputLocation = FilePathUtility.getOutputLocation(outputFolder, project, monitor, status);
            if (!status.isOk())
                return status;
            Path outputPath = new Path(outputLocation);
            if (outputPath.isAbsolute())
            {
                File file = outputPath.toFile();
                if (file.exists())
                {
                    if (!file.isDirectory())
                    {
                        return CodeTemplateOS.OUTPUT_PATH_IS_NOT_FOLDER(outputLocation);
                    }
                }
            }
        }
        return status;
    }

    public static boolean isNullOrEmpty(String text)
    {
        return (text == null) || text.isEmpty();
    }
}
