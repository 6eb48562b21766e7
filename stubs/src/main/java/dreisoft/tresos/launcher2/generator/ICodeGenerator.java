// Stand-in for the host's API (dreisoft.tresos.launcher2): the host program cannot be had here.
package dreisoft.tresos.launcher2.generator;

import dreisoft.tresos.lib2.util.OperationStatus;

import java.io.File;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ICodeGenerator
{
    void init(AbstractGeneratorRunConfig config, OperationStatus status);

    AbstractGeneratorRunConfig getConfig();

    void run(IProgressMonitor monitor, OperationStatus status);

    String[] getAvailableModes(ParameterSet params);

    String getDefaultMode();

    boolean mergeGenerator(ICodeGenerator generator);

    boolean canRunParallel(ICodeGenerator otherGenerator);

    File getGenerationPath(OperationStatus status);
}
