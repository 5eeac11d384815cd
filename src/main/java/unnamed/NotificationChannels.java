/*
 * Makes the channel object under a fixed id at default importance; it takes effect only once
 * passed to NotificationManager.createNotificationChannel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {

    public static final String CHANNEL_ID = "fever_checkup";

    /** The app's notification channel, for its reminders. */
    public static NotificationChannel create() {
        return new NotificationChannel(CHANNEL_ID, "Fever Checkup", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
