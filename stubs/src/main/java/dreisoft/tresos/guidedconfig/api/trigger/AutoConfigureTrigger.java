// Stand-in for the host's API (dreisoft.tresos.guidedconfig.api): the host program cannot be had here.
package dreisoft.tresos.guidedconfig.api.trigger;

public class AutoConfigureTrigger
{
    private final String wizardId;
    private final String configurationId;

    public AutoConfigureTrigger(String wizardId, String configurationId)
    {
        this.wizardId = wizardId;
        this.configurationId = configurationId;
    }

    public String getWizardId()
    {
        return wizardId;
    }

    public String getConfigurationId()
    {
        return configurationId;
    }
}
