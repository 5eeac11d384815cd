/*
 * Returns the context's notification service untyped, so callers must cast it.
 */
package unnamed;

import android.content.Context;

public final class ServiceLookup {

    public static Object notificationService(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
