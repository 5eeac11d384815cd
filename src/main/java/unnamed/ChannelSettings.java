/*
 * Writes one fixed description into the given channel and changes nothing else on it.
 */
package unnamed;

import android.app.NotificationChannel;

public final class ChannelSettings {

    public static void apply(NotificationChannel channel) {
        channel.setDescription("Reminders to check the temperature");
    }
}
