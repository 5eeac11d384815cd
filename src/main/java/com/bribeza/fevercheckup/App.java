/*
 * Sets up process-wide state when the application starts. It provides a lazily built database with
 * a three-step schema migration chain, a notification channel on Android O and later, and a
 * PremiumHelper configuration. That configuration covers the main SKU, premium screen layouts, the
 * rate dialog, ad units, ad capping and legal links. onCreate fills a builder's params map step by
 * step, then re-reads that map and throws for any missing mandatory value before it builds the
 * final configuration. The premium manager is created at most once, behind a double-checked lock.
 */
package com.bribeza.fevercheckup;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.bribeza.fevercheckup.activities.main.MainActivity;
import com.bribeza.fevercheckup.database.DatabaseManager;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import java.util.HashMap;
import java.util.List;

import unnamed.AppDatabaseBase;
import unnamed.ChannelSettings;
import unnamed.ConfigKeys;
import unnamed.Databases;
import unnamed.NotificationChannels;
import unnamed.PremiumManager;
import unnamed.RateButtonStyle;
import unnamed.RateDialogSettings;
import unnamed.RateFlow;
import unnamed.SchemaMigration;
import unnamed.ServiceLookup;
import unnamed.SqlDatabase;
import unnamed.StartupHooks;
import unnamed.StringChecks;
import unnamed.SupportEmails;

/**
 * Android runs onCreate here only when this class is declared as the application class in the
 * manifest.
 */
public class App extends Application {

    /**
     * Null until the first getDatabase call, so other code should read it through getDatabase,
     * which builds it.
     */
    public DatabaseManager database;
    /**
     * Assigned at the start of onCreate and null before the application object has been created.
     */
    public static App instance;
    public static String emptyString = "";

    /**
     * Each migration covers exactly one version step, so together they form a chain from version 1
     * to version 4. Existing rows get NULL in the new comment column because no default is given.
     */
    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2) {
        @Override
        public final void migrate(SqlDatabase database) {
            database.execSql("ALTER TABLE " + "'temperatureReadings'" + " ADD COLUMN " + "'comment'" + " TEXT");
        }
    };

    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3) {
        @Override
        public final void migrate(SqlDatabase database) {
            // INTEGER PRIMARY KEY without AUTOINCREMENT lets SQLite reuse the ids of deleted rows.
            database.execSql("CREATE TABLE contacts (  id INTEGER PRIMARY KEY, date TEXT, description TEXT );");
        }
    };

    public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(3, 4) {
        @Override
        public final void migrate(SqlDatabase database) {
            // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, unlike the contacts
            // table.
            database.execSql("CREATE TABLE persons (  id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT );");

            // The purchase flags are INTEGER columns holding 0 or 1, since SQLite has no boolean
            // type.
            database.execSql("CREATE TABLE subscriptions (  id INTEGER PRIMARY KEY AUTOINCREMENT, orderId TEXT, purchaseTime TEXT, purchaseToken TEXT, isAcknowledged INTEGER, isAutoRenewing INTEGER, purchaseState INTEGER );");

            // Both older tables gain a name column, which is NULL for every row written before
            // version 4.
            database.execSql("ALTER TABLE " + "'temperatureReadings'" + " ADD COLUMN " + "'name'" + " TEXT");
            database.execSql("ALTER TABLE 'contacts' ADD COLUMN 'name' TEXT");

            // date, time and weekdays_selected are stored as TEXT, so their format is fixed only
            // by the code that writes them.
            database.execSql("CREATE TABLE alarms (  id INTEGER PRIMARY KEY AUTOINCREMENT, is_repeating INTEGER, request_code INTEGER, date TEXT, time TEXT, is_sound_enabled INTEGER, is_vibration_enabled INTEGER, is_alarm_enabled INTEGER, weekdays_selected TEXT, comment TEXT );");
        }
    };

    /**
     * Builds the database on the first call and caches it in the field, so later calls return the
     * same instance. The file name FeverTemperature.db identifies the on-disk data, and renaming
     * it would open an empty database.
     */
    public final DatabaseManager getDatabase() {
        if (database == null) {
            AppDatabaseBase.Builder builder = Databases.builder(getApplicationContext(), DatabaseManager.class, "FeverTemperature.db");
            // Permits queries on the main thread, so callers of getDatabase need not move database
            // work to a background thread.
            builder.allowMainThreadQueries = true;
            // All three steps must be registered, because a database at version 1 has to pass
            // through each of them to reach version 4.
            builder.addMigration(MIGRATION_1_2);
            builder.addMigration(MIGRATION_2_3);
            builder.addMigration(MIGRATION_3_4);
            database = (DatabaseManager) builder.build();
        }
        return database;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before any other setup, so code reached during the rest of onCreate can already use
        // App.instance.
        instance = this;

        // set up notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, and on older versions no channel is
            // needed. Creating a channel whose id already exists does not duplicate it, so
            // repeating this on every start is harmless.
            NotificationChannel channel
                    = NotificationChannels.create();
            ChannelSettings.apply(channel);
            NotificationManager notificationManager = (NotificationManager) ServiceLookup.notificationService(this);
            notificationManager.createNotificationChannel(channel);
        }

        // Premium Helper and ads setup
        PremiumHelperConfiguration.Builder configBuilder = new PremiumHelperConfiguration.Builder(0);

        // main activity
        configBuilder.mainActivityClass = MainActivity.class;

        // specify main sku
        ConfigKeys.Param defaultSkuKey = ConfigKeys.MAIN_SKU;

        // The main SKU name comes from a string resource, and the check further down throws if
        // that resource is empty.
        configBuilder.params.put(defaultSkuKey.key, getString(R.string.default_main_sku_name));

        // Each layout array holds one resource id. The later checks throw if any of these arrays
        // is empty while layoutsOptional is false.
        configBuilder.startLikeProActivityLayout = new int[]{R.layout.activity_start_like_pro_x_to_close};
        configBuilder.relaunchPremiumActivityLayout = new int[]{R.layout.activity_relaunch_premium};
        configBuilder.relaunchOneTimeActivityLayout = new int[]{R.layout.activity_relaunch_premium_one_time};

        // Rate dialog values are gathered in their own object first, then checked and copied into
        // the configuration map further down.
        RateDialogSettings rateSettings = new RateDialogSettings();
        rateSettings.dialogType = ConfigKeys.RateDialogType.STARS;
        RateFlow.Mode rateMode = RateFlow.Mode.VALIDATE_INTENT;
        rateSettings.dialogMode = rateMode;

        // rate button style
        RateButtonStyle.Builder buttonStyleBuilder = new RateButtonStyle.Builder();
        // This is a color resource id, not a resolved color value.
        Integer buttonColor = R.color.colorPrimaryDark;
        buttonStyleBuilder.mainButtonColor = buttonColor;
        if (buttonColor == null) {
            throw new IllegalStateException("Main button color is mandatory");
        }
        // Only the main button color is set here, so the other five style fields keep the
        // builder's defaults.
        rateSettings.buttonStyle = new RateButtonStyle(buttonColor,
                buttonStyleBuilder.textColor,
                buttonStyleBuilder.borderColor,
                buttonStyleBuilder.unselectedTextColor,
                buttonStyleBuilder.unfocusedBorderColor,
                buttonStyleBuilder.unselectedBorderColor);

        // rate prompt threshold
        rateSettings.countThreshold = 3;

        // support emails
        rateSettings.supportEmail = getString(R.string.ph_support_email);

        rateSettings.supportEmailVip = getString(R.string.ph_support_email_vip);

        // A null dialog type falls back to THUMBSUP. STARS was set above, so resolvedType is
        // STARS.
        ConfigKeys.RateDialogType configuredType = rateSettings.dialogType;
        ConfigKeys.RateDialogType resolvedType;
        if (configuredType == null) {
            resolvedType = ConfigKeys.RateDialogType.THUMBSUP;
        } else {
            resolvedType = configuredType;
        }

        RateFlow.Mode dialogMode = rateSettings.dialogMode;
        // The same fallback applies to the mode, which here resolves to VALIDATE_INTENT.
        dialogMode = (dialogMode == null) ? rateMode : dialogMode;

        RateButtonStyle buttonStyle = rateSettings.buttonStyle;
        if (buttonStyle == null) {
            throw new IllegalStateException("Rate dialog style is mandatory");
        }

        SupportEmails supportEmails = null;
        // Support emails are required for every dialog type except THUMBSUP. With STARS, both the
        // regular and the VIP address must be non-null and non-blank, or startup throws.
        if (configuredType != ConfigKeys.RateDialogType.THUMBSUP) {
            String email = rateSettings.supportEmail;
            String emailVip = rateSettings.supportEmailVip;

            if ((email == null || StringChecks.isBlank(email)) || (emailVip == null || StringChecks.isBlank(emailVip))) {
                throw new IllegalStateException("Support emails are mandatory when rate type is : " + resolvedType.name());
            }
            supportEmails = new SupportEmails(rateSettings.supportEmail, rateSettings.supportEmailVip);
        }

        // countThreshold is 3. sessionLimit is never set in this method, so a session limit is
        // written only if RateDialogSettings supplies one itself.
        Number countThreshold = rateSettings.countThreshold;

        Number sessionLimitThreshold = rateSettings.sessionLimit;

        // Alias of the builder's params map, so every put below lands in the configuration built
        // later.
        HashMap<String, String> configMap = configBuilder.params;

        configMap.put(ConfigKeys.RATE_DIALOG_TYPE.key, resolvedType.name());

        configBuilder.rateButtonStyle = buttonStyle;

        configMap.put(ConfigKeys.RATE_DIALOG_MODE.key, dialogMode.name());

        if (supportEmails != null) {
            configBuilder.putParam(ConfigKeys.SUPPORT_EMAIL, supportEmails.email);
            configBuilder.putParam(ConfigKeys.SUPPORT_EMAIL_VIP, supportEmails.vipEmail);
        }

        if (sessionLimitThreshold != null) {
            configBuilder.sessionLimit = sessionLimitThreshold.intValue();
        }

        if (countThreshold != null) {
            // The threshold is stored as text, so 3 becomes "3".
            configMap.put(ConfigKeys.RATE_THRESHOLD.key, String.valueOf(countThreshold.intValue()));
        }

        // The banner and native unit ids are reused for the exit banner and exit native units.
        AdManagerConfiguration admobConfig = new AdManagerConfiguration.Builder()
                .bannerAd(getString(R.string.admob_banner_id))
                .interstitialAd(getString(R.string.admob_interstitial_id))
                .rewardedAd(getString(R.string.admob_rewarded_id))
                .nativeAd(getString(R.string.admob_native_id))
                .exitBannerAd(getString(R.string.admob_banner_id))
                .exitNativeAd(getString(R.string.admob_native_id))
                .build();

        // ad units
        String bannerId = admobConfig.getBanner();
        // A null ad id is stored as an empty string; the interstitial id on the next line is
        // copied without this substitution.
        configMap.put(ConfigKeys.BANNER_AD.key, bannerId == null ? "" : bannerId);

        configMap.put(ConfigKeys.INTERSTITIAL_AD.key, admobConfig.getInterstitial());

        String nativeId = admobConfig.getNative();
        configMap.put(ConfigKeys.NATIVE_AD.key, nativeId == null ? "" : nativeId);

        String rewardedId = admobConfig.getRewarded();
        configMap.put(ConfigKeys.REWARDED_AD.key, rewardedId == null ? "" : rewardedId);

        String exitBannerId = admobConfig.getExit_banner();
        configMap.put(ConfigKeys.EXIT_BANNER_AD.key, exitBannerId == null ? "" : exitBannerId);

        String exitNativeId = admobConfig.getExit_native();
        configMap.put(ConfigKeys.EXIT_NATIVE_AD.key, exitNativeId == null ? "" : exitNativeId);

        // Test ids go into the separate adsParams bundle under a literal key, converted to a
        // String array.
        List<String> testIds = admobConfig.getTestAdvertisingIds();

        if (testIds != null) {
            configBuilder.adsParams.putStringArray("test_advertising_ids", testIds.toArray(new String[0]));
        }

        configBuilder.params.put(ConfigKeys.DISABLED_FLAG.key, String.valueOf(false));

        configBuilder.putParam(ConfigKeys.ENABLED_FLAG, Boolean.TRUE);

        ConfigKeys.CappingType sessionType = ConfigKeys.CappingType.SESSION;

        // Both the short cap of 30 and the long cap of 120 are counted per session.
        configBuilder.putParam(ConfigKeys.SHORT_CAPPING, 30L);
        configBuilder.putParam(ConfigKeys.SHORT_CAPPING_TYPE, sessionType);

        configBuilder.putParam(ConfigKeys.LONG_CAPPING, 120L);
        configBuilder.putParam(ConfigKeys.LONG_CAPPING_TYPE, sessionType);

        configBuilder.k = false;

        ConfigKeys.Param termsKey = ConfigKeys.TERMS_URL;
        configBuilder.params.put(termsKey.key, getString(R.string.terms_link));

        ConfigKeys.Param privacyKey = ConfigKeys.PRIVACY_URL;
        configBuilder.params.put(privacyKey.key, getString(R.string.privacy_link));

        // From here on, the code re-reads the values set above and throws at startup on any
        // missing mandatory setting.
        if (configBuilder.mainActivityClass == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
        }

        boolean layoutsOptional = configBuilder.layoutsOptional;

        if (!layoutsOptional && configBuilder.startLikeProActivityLayout.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
        }

        if (!layoutsOptional && configBuilder.relaunchPremiumActivityLayout.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
        }

        if (!layoutsOptional && configBuilder.relaunchOneTimeActivityLayout.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
        }

        String mainSkuValue = configMap.get(defaultSkuKey.key);
        if (mainSkuValue == null || mainSkuValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
        }

        // one-time SKUs may be missing, but not set to an empty value
        String oneTimeSku = configMap.get(ConfigKeys.ONE_TIME_SKU.key);
        // A one-time SKU may be absent, but it must not be present and empty.
        if (oneTimeSku != null && oneTimeSku.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
        }
        String strikethroughSku = configMap.get(ConfigKeys.ONE_TIME_STRIKETHROUGH_SKU.key);
        if (strikethroughSku != null && strikethroughSku.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
        }

        // A non-empty one-time SKU also requires the strikethrough SKU. Neither key is put above,
        // so both read null here and these checks pass.
        if (oneTimeSku != null && oneTimeSku.length() > 0) {
            if (strikethroughSku == null || strikethroughSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
            }
        }

        if (!layoutsOptional && configMap.get(ConfigKeys.ONE_TIME_SKU.key) != null && configBuilder.relaunchOneTimeActivityLayout.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
        }

        // Ads config
        String bannerValue = configMap.get(ConfigKeys.BANNER_AD.key);
        // The ads check passes if either the banner or the interstitial id is non-empty, and
        // throws only when both are empty.
        if (bannerValue == null || bannerValue.length() == 0) {
            String interstitialValue = configMap.get(ConfigKeys.INTERSTITIAL_AD.key);
            if (interstitialValue == null || interstitialValue.length() == 0) {
                throw new IllegalArgumentException("Please provide ads configuration.");
            }
        }

        // configValue is reused for each remaining check: terms URL, privacy URL, rate dialog type
        // and MREC id.
        String configValue = configMap.get(termsKey.key);

        if (configValue == null || configValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
        }

        configValue = configMap.get(privacyKey.key);

        if (configValue == null || configValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
        }

        configValue = configMap.get(ConfigKeys.RATE_DIALOG_TYPE.key);

        if (configValue == null || configValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: RateDialog is not configured");
        }

        // The MREC id is checked only when the ads provider key holds this provider name, and that
        // key is not set in this method.
        if ("APPLOVIN".equals(configMap.get(ConfigKeys.ADS_PROVIDER.key))) {
            configValue = configMap.get(ConfigKeys.APPLOVIN_MREC_ID.key);
            if (configValue == null || configValue.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
            }
        }

        // The nulls and the literal false fill positions that this method leaves unconfigured.
        PremiumHelperConfiguration premiumHelperConfiguration = new PremiumHelperConfiguration(
                configBuilder.mainActivityClass,
                null,
                null,
                configBuilder.sessionLimit,
                configBuilder.startLikeProActivityLayout,
                null,
                null,
                configBuilder.relaunchPremiumActivityLayout,
                configBuilder.relaunchOneTimeActivityLayout,
                false,
                configBuilder.k,
                configBuilder.layoutsOptional,
                configBuilder.rateButtonStyle,
                configBuilder.adsParams,
                configBuilder.params);

        // With double-checked locking, the outer test skips the lock once the instance exists. The
        // inner test stops a second instance when two threads both pass the first test.
        if (PremiumManager.instance == null) {
            synchronized (PremiumManager.companion) {
                if (PremiumManager.instance == null) {
                    // The start timestamp is recorded only when the tracker holds startup data.
                    StartupPerformanceTracker.StartupData startupData = StartupPerformanceTracker.companion.getInstance().startupData;
                    if (startupData != null) {
                        startupData.setPhStartTimestamp(System.currentTimeMillis());
                    }
                    // The instance is assigned before initialize runs, so code reached from
                    // initialize can already see it.
                    PremiumManager.initialize(PremiumManager.instance = new PremiumManager(this, premiumHelperConfiguration));
                }
            }
        }

        // Runs only after the premium manager has been set up.
        StartupHooks.onAppCreated();
    }

    @Override
    public final Context getApplicationContext() {
        // Only delegates to the superclass, adding no behavior of its own.
        return super.getApplicationContext();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }
}
