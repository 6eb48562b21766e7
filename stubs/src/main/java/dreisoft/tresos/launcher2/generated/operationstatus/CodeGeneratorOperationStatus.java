// Stand-in for the host's API (dreisoft.tresos.launcher2): the host program cannot be had here.
package dreisoft.tresos.launcher2.generated.operationstatus;

import dreisoft.tresos.lib2.util.OperationStatus;

import java.io.File;

import org.eclipse.core.runtime.IStatus;

public class CodeGeneratorOperationStatus extends OperationStatus
{
    private CodeGeneratorOperationStatus(String code, int severity, Object[] parameters)
    {
        super(code, severity, parameters);
    }

    public static CodeGeneratorOperationStatus REMOVE_FILE(File file)
    {
        return new CodeGeneratorOperationStatus("REMOVE_FILE", IStatus.INFO, new Object[] { file });
    }

    public static CodeGeneratorOperationStatus FAILED_REMOVE_FILE(File file)
    {
        return new CodeGeneratorOperationStatus("FAILED_REMOVE_FILE", IStatus.ERROR, new Object[] { file });
    }
}
