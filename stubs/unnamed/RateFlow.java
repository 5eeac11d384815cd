// Stand-in for the premium SDK's rate flow (an ad and billing service, not to be had here): its modes.
package unnamed;

public class RateFlow {

    public enum Mode { VALIDATE_INTENT }
}
