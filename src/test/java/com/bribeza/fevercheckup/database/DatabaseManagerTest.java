/*
 * Checks the store that App.getDatabase opens, whether new or left at an older version. oldStore
 * writes FeverTemperature.db directly with DatabaseManager's schema and App's own steps, then
 * stamps its version. It must run before getDatabase is first called, since getDatabase returns
 * the same object afterwards. columns reads a table's columns from the store that getDatabase
 * returns.
 */
package com.bribeza.fevercheckup.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bribeza.fevercheckup.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.SqlDatabase;

/** App.getDatabase(): the store FeverTemperature.db, new or migrated to version 4. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void newStoreReachesVersion4AndIsCached() {
        DatabaseManager database = app.getDatabase();
        assertEquals(4, database.store.database.getVersion());
        assertEquals(List.of("id", "temperature", "date", "comment", "name"), columns("temperatureReadings"));
        assertEquals(List.of("id", "date", "description", "name"), columns("contacts"));
        // table_info gives no rows for a missing table, so a non-empty list shows the table
        // exists.
        for (String table : List.of("persons", "subscriptions", "alarms")) {
            assertFalse(table, columns(table).isEmpty());
        }
        assertSame(database, app.getDatabase());
    }

    @Test
    public void version1StoreKeepsItsReadings() {
        SQLiteDatabase old = oldStore(1);
        // Uses bound arguments; 38.5 is stored exactly as REAL, which lets the check below use a
        // delta of 0.
        old.execSQL("INSERT INTO temperatureReadings (temperature, date) VALUES (?, ?)", new Object[]{38.5, "2026-12-01"});
        old.close();

        try (Cursor cursor = app.getDatabase().store.database.rawQuery(
                "SELECT temperature, date, comment, name FROM temperatureReadings", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(38.5, cursor.getDouble(0), 0);
            assertEquals("2026-12-01", cursor.getString(1));
            // Columns added by later steps are null in a row written before them.
            assertNull(cursor.getString(2));
            assertNull(cursor.getString(3));
        }
        assertEquals(4, app.getDatabase().store.database.getVersion());
    }

    @Test
    public void version3StoreRunsTheLastStepAlone() {
        oldStore(3).close();
        // Steps 1→2 and 2→3 would fail on this store, since their column and table are there already.
        assertEquals(4, app.getDatabase().store.database.getVersion());
        assertFalse(columns("alarms").isEmpty());
    }

    /** A store at the given version, made by the app's own schema and steps. */
    private SQLiteDatabase oldStore(int version) {
        // Mode 0 is Context.MODE_PRIVATE.
        SQLiteDatabase database = app.openOrCreateDatabase("FeverTemperature.db", 0, null);
        SqlDatabase store = new SqlDatabase(database);
        new DatabaseManager().createSchema(store);
        if (version >= 2) {
            App.MIGRATION_1_2.migrate(store);
        }
        if (version >= 3) {
            App.MIGRATION_2_3.migrate(store);
        }
        // user_version is what SQLiteOpenHelper compares with its target, so getDatabase then runs
        // onUpgrade from this version to 4.
        database.setVersion(version);
        return database;
    }

    private List<String> columns(String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = app.getDatabase().store.database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                // Column 1 of each table_info row is the column's name.
                names.add(cursor.getString(1));
            }
        }
        return names;
    }
}
