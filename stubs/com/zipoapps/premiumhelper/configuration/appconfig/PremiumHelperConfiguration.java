// Stand-in for the premium SDK's configuration (an ad and billing service, not to be had here): keeps what App hands it.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import unnamed.ConfigKeys;
import unnamed.RateButtonStyle;

public class PremiumHelperConfiguration {

    public final Class<? extends Activity> mainActivityClass;
    public final RateButtonStyle rateButtonStyle;
    public final HashMap<String, String> params;

    /** Keeps the main activity, the rate button style and the text values; nothing here reads the rest. */
    public PremiumHelperConfiguration(Class<? extends Activity> mainActivityClass, Object unused2, Object unused3,
            int sessionLimit, int[] startLikeProLayouts, Object unused6, Object unused7, int[] relaunchLayouts,
            int[] relaunchOneTimeLayouts, boolean unused10, boolean k, boolean layoutsOptional,
            RateButtonStyle rateButtonStyle, Bundle extras, HashMap<String, String> params) {
        this.mainActivityClass = mainActivityClass;
        this.rateButtonStyle = rateButtonStyle;
        this.params = params;
    }

    /** The configuration's builder, under the SDK's name. */
    public static class a {

        public HashMap<String, String> b = new HashMap<>();
        public int c;
        public int[] d;
        public int[] g;
        public int[] h;
        public Class<? extends Activity> i;
        public boolean k;
        public boolean l;
        public RateButtonStyle m;
        public Bundle n = new Bundle();

        public a(int unused) {
        }

        /** Puts the value as text under the param's key. */
        public void a(ConfigKeys.Param param, Object value) {
            b.put(param.key, String.valueOf(value));
        }
    }
}
