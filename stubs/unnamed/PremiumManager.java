// Stand-in for the premium SDK's manager (an ad and billing service, not to be had here): keeps the app and its
// configuration, and starts no billing, so the app stays unpaid.
package unnamed;

import android.app.Application;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public class PremiumManager {

    public static final Companion companion = new Companion();
    public static PremiumManager instance;

    public final Application application;
    public final PremiumHelperConfiguration configuration;

    public PremiumManager(Application application, PremiumHelperConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    /**
     * The body is empty in this stub, so nothing is started, whereas the SDK's own initialize sets
     * the library up.
     */
    public static void initialize(PremiumManager manager) {
    }

    /** The lock App takes while it creates the one manager. */
    public static class Companion {
    }
}
