/*
 * Opens an SQLite file for a subclass that supplies the version-1 schema, and brings the file to
 * the newest version through a chain of SchemaMigration steps. Builder gathers the context, the
 * subclass, the file name and the steps. build makes the subclass by reflection, opens the file
 * through SQLiteOpenHelper and puts the open connection in store. A new file gets createSchema and
 * then every step from version 1; an older file runs only the steps from its own version.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The base of the app's store: an SQLite file brought to its last version by its migrations. */
public abstract class AppDatabaseBase {

    /**
     * Set only by build, once the file is open at the target version.
     */
    public SqlDatabase store;

    /** Creates the version-1 schema of a new store. */
    protected abstract void createSchema(SqlDatabase database);

    public static class Builder {

        private final Context context;
        private final Class<? extends AppDatabaseBase> type;
        private final String name;
        private final List<SchemaMigration> migrations = new ArrayList<>();
        /**
         * While this is false, build refuses to run on the main thread, since opening and
         * migrating the file block.
         */
        public boolean allowMainThreadQueries;

        Builder(Context context, Class<? extends AppDatabaseBase> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        public void addMigration(SchemaMigration migration) {
            migrations.add(migration);
        }

        public AppDatabaseBase build() {
            if (!allowMainThreadQueries && Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot open the store on the main thread");
            }
            AppDatabaseBase instance;
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            // For example, steps 1→2, 2→3 and 3→4 added in that order give 4, and no steps give 1.
            // The last-added step decides the version, not the largest endVersion.
            int version = migrations.isEmpty() ? 1 : migrations.get(migrations.size() - 1).endVersion;
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // A new store takes the same steps as an old one, so both end alike.
                    instance.createSchema(new SqlDatabase(db));
                    onUpgrade(db, 1, version);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    SqlDatabase database = new SqlDatabase(db);
                    // Chains steps by startVersion: starting from 2, with steps up to 4, it runs
                    // 2→3 and then 3→4.
                    for (int at = oldVersion; at < newVersion; ) {
                        SchemaMigration step = null;
                        for (SchemaMigration migration : migrations) {
                            if (migration.startVersion == at) {
                                step = migration;
                                break;
                            }
                        }
                        // A gap in the chain fails the open, and build throws with it.
                        if (step == null) {
                            throw new IllegalStateException("No migration from version " + at + " of " + name);
                        }
                        step.migrate(database);
                        at = step.endVersion;
                    }
                }
            };
            instance.store = new SqlDatabase(helper.getWritableDatabase());
            return instance;
        }
    }
}
