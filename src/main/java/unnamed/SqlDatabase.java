/*
 * Wraps an SQLiteDatabase so schema code runs plain statements through execSql, while database
 * stays public for queries.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** An open store. */
public class SqlDatabase {

    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
