/*
 * Database hook whose onCreate receives the database and does nothing by default.
 */
package app.database

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {

    fun onCreate(db: SupportSQLiteDatabase) {}
}
