// Stand-in for the host's API (dreisoft.tresos.launcher2): the host program cannot be had here.
package dreisoft.tresos.launcher2.generator;

public abstract class AbstractGeneratorRunConfig
{
}
