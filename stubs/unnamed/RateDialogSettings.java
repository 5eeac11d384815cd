// Stand-in for the premium SDK's rate dialog settings (an ad and billing service, not to be had here).
package unnamed;

public class RateDialogSettings {

    public ConfigKeys.RateDialogType dialogType;
    public RateFlow.Mode dialogMode;
    public RateButtonStyle buttonStyle;
    public Integer countThreshold;
    public Integer sessionLimit;
    public String supportEmail;
    public String supportEmailVip;
}
