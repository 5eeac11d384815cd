/*
 * Checks what App's start leaves behind: the App that Robolectric created from the manifest, its
 * registered notification channel, the configuration handed to PremiumManager, the start
 * timestamp, and a MainActivity that launches and stays open.
 */
package com.bribeza.fevercheckup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.bribeza.fevercheckup.activities.main.MainActivity;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConfigKeys;
import unnamed.NotificationChannels;
import unnamed.PremiumManager;

/** The app's start, as Robolectric runs it from the manifest; README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startCreatesChannelAndHandsConfigurationToPremiumManager() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        // A non-null answer from NotificationManager shows the channel was registered, not merely
        // built.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(NotificationChannels.CHANNEL_ID));

        PremiumHelperConfiguration configuration = PremiumManager.instance.configuration;
        assertEquals(MainActivity.class, configuration.mainActivityClass);
        // Integer.valueOf matches the Integer field, so assertEquals takes its Object form; an int
        // beside an Integer would make the call ambiguous.
        assertEquals(Integer.valueOf(R.color.colorPrimaryDark), configuration.rateButtonStyle.mainButtonColor);
        Map<String, String> expected = new HashMap<>();
        // String values are read from the app's resources, so the test follows whatever those
        // strings hold.
        expected.put(ConfigKeys.MAIN_SKU.key, app.getString(R.string.default_main_sku_name));
        expected.put(ConfigKeys.RATE_DIALOG_TYPE.key, "STARS");
        expected.put(ConfigKeys.RATE_DIALOG_MODE.key, "VALIDATE_INTENT");
        expected.put(ConfigKeys.SUPPORT_EMAIL.key, app.getString(R.string.ph_support_email));
        expected.put(ConfigKeys.SUPPORT_EMAIL_VIP.key, app.getString(R.string.ph_support_email_vip));
        // params holds only text, so numbers, enum names and flags are expected as strings such as
        // "3" and "STARS".
        expected.put(ConfigKeys.RATE_THRESHOLD.key, "3");
        expected.put(ConfigKeys.BANNER_AD.key, app.getString(R.string.admob_banner_id));
        expected.put(ConfigKeys.INTERSTITIAL_AD.key, app.getString(R.string.admob_interstitial_id));
        expected.put(ConfigKeys.NATIVE_AD.key, app.getString(R.string.admob_native_id));
        expected.put(ConfigKeys.REWARDED_AD.key, app.getString(R.string.admob_rewarded_id));
        // The exit ads reuse the banner and native ids rather than ids of their own.
        expected.put(ConfigKeys.EXIT_BANNER_AD.key, app.getString(R.string.admob_banner_id));
        expected.put(ConfigKeys.EXIT_NATIVE_AD.key, app.getString(R.string.admob_native_id));
        expected.put(ConfigKeys.DISABLED_FLAG.key, "false");
        expected.put(ConfigKeys.ENABLED_FLAG.key, "true");
        expected.put(ConfigKeys.SHORT_CAPPING.key, "30");
        expected.put(ConfigKeys.SHORT_CAPPING_TYPE.key, "SESSION");
        expected.put(ConfigKeys.LONG_CAPPING.key, "120");
        expected.put(ConfigKeys.LONG_CAPPING_TYPE.key, "SESSION");
        expected.put(ConfigKeys.TERMS_URL.key, app.getString(R.string.terms_link));
        expected.put(ConfigKeys.PRIVACY_URL.key, app.getString(R.string.privacy_link));
        // Compares the whole map, so an extra or missing key fails the test as well as a wrong
        // value.
        assertEquals(expected, configuration.params);
        // The field starts at 0, so a positive value shows the start recorded its timestamp.
        assertTrue(StartupPerformanceTracker.companion.getInstance().startupData.phStartTimestamp > 0);

        // setup runs create, start and resume; isFinishing stays false when the activity does not
        // close itself on launch.
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }
}
