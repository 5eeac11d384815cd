/*
 * Runs App.onCreate on a fresh App whose Resources give test values for chosen string ids, then
 * checks the message the start stopped with or what it stored. start clears the static
 * PremiumManager.instance before each run, and forgetManager clears it after each test, so a test
 * never reads a manager left by another run.
 */
package com.bribeza.fevercheckup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Resources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import unnamed.ConfigKeys;
import unnamed.PremiumManager;

/** App's own checks of its configuration, reached with one or two of its strings answered otherwise. */
@RunWith(RobolectricTestRunner.class)
public class AppStartChecksTest {

    static class AppWithStrings extends App {

        private final Resources resources;

        AppWithStrings(Map<Integer, String> answers) {
            Context base = RuntimeEnvironment.getApplication().getBaseContext();
            // Gives the hand-made App a base context before onCreate, as Android does when it
            // creates the application.
            attachBaseContext(base);
            Resources real = base.getResources();
            // Built on the real assets, metrics and configuration, so ids not in answers still
            // resolve to the app's own strings through super.getString.
            resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return answers.containsKey(id) ? answers.get(id) : super.getString(id);
                }
            };
        }

        @Override
        public Resources getResources() {
            return resources;
        }
    }

    /** Starts an App with the given strings; the message it stopped with, or null. */
    private static String start(Map<Integer, String> answers) {
        // Robolectric's own start of App also sets instance, so it is cleared here and a test
        // reads only this run's manager.
        PremiumManager.instance = null;
        try {
            new AppWithStrings(answers).onCreate();
            return null;
        } catch (IllegalStateException | IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    @After
    public void forgetManager() {
        PremiumManager.instance = null;
    }

    @Test
    public void blankSupportEmailStopsStart() {
        // A single space, not an empty string, shows that blank text counts as missing.
        assertEquals("Support emails are mandatory when rate type is : STARS",
                start(Map.of(R.string.ph_support_email, " ")));
    }

    @Test
    public void emptyBannerAndInterstitialStopStart() {
        assertEquals("Please provide ads configuration.",
                start(Map.of(R.string.admob_banner_id, "", R.string.admob_interstitial_id, "")));
    }

    @Test
    public void emptyBannerAloneIsStoredEmpty() {
        // Unlike the case above, an empty banner id alone passes and is kept as the empty string.
        assertNull(start(Map.of(R.string.admob_banner_id, "")));
        assertEquals("", PremiumManager.instance.configuration.params.get(ConfigKeys.BANNER_AD.key));
    }

    @Test
    public void emptyTermsLinkStopsStart() {
        assertEquals("PremiumHelper: You must configure Terms and Conditions url",
                start(Map.of(R.string.terms_link, "")));
    }
}
