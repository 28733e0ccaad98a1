/*
 * Builds cursors for SQLiteDatabase in one of two ways chosen by kind. For kind 0, the target is
 * treated as an SqlQuery that binds its arguments through a ProgramWrapper, and a plain
 * SQLiteCursor is returned. For any other kind, the call is handed to the target's invoke.
 */
package app.database

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.sql.SqlQuery
import callbacks.AnimatedRouteContent

public class CursorFactoryAdapter(val target: Any, val kind: Int) : SQLiteDatabase.CursorFactory {
    public override fun newCursor(database: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        when (this.kind) {
            0 -> {
                val sqlQuery = this.target as SqlQuery

                // The query is unwrapped with !!, so a null query throws here before any binding
                // happens.
                sqlQuery.bind(ProgramWrapper(query!!))
                return SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                return (this.target as AnimatedRouteContent).invoke(database, masterQuery, editTable, query) as Cursor
            }
        }
    }
}
