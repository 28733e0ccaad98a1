/*
 * Handles SQLite corruption by deleting database files. It first gets the wrapped database for the
 * failing handle. If the underlying connection is already closed, it deletes only that database's
 * own path. Otherwise it lists the attached databases and closes the wrapper, then deletes each
 * attached file. If the listing failed, it deletes the main path instead.
 */
package app.database

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Pair
import app.config.DbConfig
import app.data.DatabaseOpener
import app.db.DatabaseCallback
import java.io.IOException

public class CorruptionHandler(val callback: DatabaseCallback, val config: DbConfig) : DatabaseErrorHandler {
    public override fun onCorruption(dbObj: SQLiteDatabase) {
        val wrappedDb = DatabaseOpener.getWrappedDb(this.config, dbObj)
        val delegate: SQLiteDatabase = wrappedDb.delegate
        // A closed connection cannot be asked for its attachments, so only its own path is removed
        // and the method returns.
        if (!delegate.isOpen()) {
            val path = delegate.getPath()
            if (path != null) {
                DatabaseCallback.deleteDatabaseFile(path)
            }
            return
        }
        // Null means the attachment listing failed; the finally block uses this to choose the
        // fallback deletion.
        var attachedDbs: List<Pair<String, String>>? = null
        try {
            try {
                attachedDbs = delegate.getAttachedDbs()
            } catch (e: SQLiteException) {
            }
            try {
                // An IOException from close is swallowed, and deletion sits in finally, so files
                // are still removed even if closing throws.
                wrappedDb.close()
            } catch (e: IOException) {
            }
        } finally {
            // Delete every attached database file, or the main one if they could not be listed
            if (attachedDbs != null) {
                for (pair in attachedDbs) {
                    DatabaseCallback.deleteDatabaseFile(pair.second)
                }
            } else {
                val path = delegate.getPath()
                if (path != null) {
                    DatabaseCallback.deleteDatabaseFile(path)
                }
            }
        }
    }
}
