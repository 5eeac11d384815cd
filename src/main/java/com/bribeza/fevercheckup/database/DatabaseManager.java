/*
 * Supplies the schema a new store starts from: one temperatureReadings table whose id the database
 * numbers itself, with a REAL temperature and a date kept as text.
 */
package com.bribeza.fevercheckup.database;

import unnamed.AppDatabaseBase;
import unnamed.SqlDatabase;

/** The app's store. */
public class DatabaseManager extends AppDatabaseBase {

    /** Version 1; comment and name come from App's migrations. */
    @Override
    protected void createSchema(SqlDatabase database) {
        database.execSql("CREATE TABLE temperatureReadings (  id INTEGER PRIMARY KEY AUTOINCREMENT, temperature REAL, date TEXT );");
    }
}
