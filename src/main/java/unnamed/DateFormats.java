package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

    /** Dates kept as text in the store. */
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
