// Stand-in for the premium SDK's configuration keys (an ad and billing service, not to be had here).
package unnamed;

public final class ConfigKeys {

    public static final Param MAIN_SKU = new Param("main_sku");
    public static final Param RATE_DIALOG_TYPE = new Param("rate_dialog_type");
    public static final Param RATE_DIALOG_MODE = new Param("rate_dialog_mode");
    public static final Param SUPPORT_EMAIL = new Param("support_email");
    public static final Param SUPPORT_EMAIL_VIP = new Param("support_email_vip");
    public static final Param RATE_THRESHOLD = new Param("rate_threshold");
    public static final Param BANNER_AD = new Param("banner_ad");
    public static final Param INTERSTITIAL_AD = new Param("interstitial_ad");
    public static final Param NATIVE_AD = new Param("native_ad");
    public static final Param REWARDED_AD = new Param("rewarded_ad");
    public static final Param EXIT_BANNER_AD = new Param("exit_banner_ad");
    public static final Param EXIT_NATIVE_AD = new Param("exit_native_ad");
    public static final Param DISABLED_FLAG = new Param("disabled_flag");
    public static final Param ENABLED_FLAG = new Param("enabled_flag");
    public static final Param SHORT_CAPPING = new Param("short_capping");
    public static final Param SHORT_CAPPING_TYPE = new Param("short_capping_type");
    public static final Param LONG_CAPPING = new Param("long_capping");
    public static final Param LONG_CAPPING_TYPE = new Param("long_capping_type");
    public static final Param TERMS_URL = new Param("terms_url");
    public static final Param PRIVACY_URL = new Param("privacy_url");
    public static final Param ONE_TIME_SKU = new Param("one_time_sku");
    public static final Param ONE_TIME_STRIKETHROUGH_SKU = new Param("one_time_strikethrough_sku");
    public static final Param ADS_PROVIDER = new Param("ads_provider");
    public static final Param APPLOVIN_MREC_ID = new Param("applovin_mrec_id");

    public static class Param {

        public final String key;

        Param(String key) {
            this.key = key;
        }
    }

    public enum RateDialogType { STARS, THUMBSUP }

    public enum CappingType { SESSION }
}
