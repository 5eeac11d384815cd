/*
 * Gives code outside the package a way to make a Builder, whose constructor is package-private.
 */
package unnamed;

import android.content.Context;

public final class Databases {

    public static AppDatabaseBase.Builder builder(Context context, Class<? extends AppDatabaseBase> type, String name) {
        return new AppDatabaseBase.Builder(context, type, name);
    }
}
