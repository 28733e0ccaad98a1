/*
 * Adapts an Android SQLiteProgram to the SqlProgram interface. Every bind method and close
 * forwards unchanged to the same-named SQLiteProgram method, so index rules and failures are those
 * of SQLiteProgram.
 */
package app.database

import android.database.sqlite.SQLiteProgram
import app.sql.SqlProgram

public open class ProgramWrapper(program: SQLiteProgram) : SqlProgram {
    val program: SQLiteProgram = program

    public final override fun bindBlob(index: Int, value: ByteArray) {
        this.program.bindBlob(index, value)
    }

    public final override fun bindDouble(index: Int, value: Double) {
        this.program.bindDouble(index, value)
    }

    public final override fun bindLong(index: Int, value: Long) {
        this.program.bindLong(index, value)
    }

    public final override fun bindNull(index: Int) {
        this.program.bindNull(index)
    }

    public final override fun bindString(index: Int, value: String) {
        this.program.bindString(index, value)
    }

    public final override fun close() {
        this.program.close()
    }
}
