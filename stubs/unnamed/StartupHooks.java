// Stand-in for the premium SDK's hook run when the app is created (an ad and billing service, not to be had here):
// it does nothing.
package unnamed;

public final class StartupHooks {

    public static void onAppCreated() {
    }
}
