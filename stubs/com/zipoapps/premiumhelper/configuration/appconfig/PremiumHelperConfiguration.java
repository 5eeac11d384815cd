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
            int sessionLimit, int[] startLikeProActivityLayout, Object unused6, Object unused7,
            int[] relaunchPremiumActivityLayout, int[] relaunchOneTimeActivityLayout, boolean unused10, boolean k,
            boolean layoutsOptional, RateButtonStyle rateButtonStyle, Bundle adsParams, HashMap<String, String> params) {
        this.mainActivityClass = mainActivityClass;
        this.rateButtonStyle = rateButtonStyle;
        this.params = params;
    }

    public static class Builder {

        public HashMap<String, String> params = new HashMap<>();
        public int sessionLimit;
        public int[] startLikeProActivityLayout;
        public int[] relaunchPremiumActivityLayout;
        public int[] relaunchOneTimeActivityLayout;
        public Class<? extends Activity> mainActivityClass;
        public boolean k;
        public boolean layoutsOptional;
        public RateButtonStyle rateButtonStyle;
        public Bundle adsParams = new Bundle();

        public Builder(int unused) {
        }

        /** Puts the value as text under the param's key. */
        public void putParam(ConfigKeys.Param param, Object value) {
            params.put(param.key, String.valueOf(value));
        }
    }
}
