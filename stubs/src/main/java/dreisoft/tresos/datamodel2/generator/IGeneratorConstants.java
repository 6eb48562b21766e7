// Stand-in for the host's API (dreisoft.tresos.datamodel2): the host program cannot be had here.
package dreisoft.tresos.datamodel2.generator;

public interface IGeneratorConstants
{
    enum Step
    {
        POST
    }
}
