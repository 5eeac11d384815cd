package unnamed;

public final class ThemeConfig {

    public static int styleId = android.R.style.Theme_DeviceDefault_Light;
}
