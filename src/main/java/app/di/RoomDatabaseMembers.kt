// Stands in for the shortened androidx.room.RoomDatabase members that DependencyProvider id 32 (the
// database builder inlined into the graph) names on the database. The served Room's
// init(configuration) runs that builder's steps in one call: it opens the helper, checks the
// auto-migration specs and type converters against the configuration and takes its callbacks and
// executors. So f(configuration) hands on to init, the reads hand on to the library's state, and
// the writes of what init has already taken from the configuration are not repeated.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.di

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** init(configuration), then the open helper it opened. */
internal fun RoomDatabase.f(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    init(configuration)
    return openHelper
}

/** The open helper; set to the one f(configuration) returned, which Room already holds. */
internal var RoomDatabase.d: SupportSQLiteOpenHelper
    get() = openHelper
    set(value) = check(value === openHelper) { "not this database's open helper" }

/** getOpenHelper(). */
internal fun RoomDatabase.h(): SupportSQLiteOpenHelper = openHelper

/** The auto-migration specs matched to their classes (a new map for the builder's checks). */
internal val RoomDatabase.g: MutableMap<Class<*>, Any?>
    get() = LinkedHashMap()

/** getRequiredAutoMigrationSpecs(). */
internal fun RoomDatabase.i(): Set<Class<out AutoMigrationSpec>> = getRequiredAutoMigrationSpecs()

/** getAutoMigrations(specs). */
internal fun RoomDatabase.g(specs: Map<Class<*>, Any?>): List<Migration> =
    getAutoMigrations(specs as Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>)

/** getRequiredTypeConverters() (protected in Room; the database's generated override is called). */
internal fun RoomDatabase.j(): Map<Class<*>, List<Class<*>>> =
    RoomDatabase::class.java.getDeclaredMethod("getRequiredTypeConverters").let {
        it.isAccessible = true
        it.invoke(this) as Map<Class<*>, List<Class<*>>>
    }

/** The type converters matched to their classes (a new map for the builder's checks). */
internal val RoomDatabase.k: MutableMap<Class<*>, Any?>
    get() = LinkedHashMap()

/** The callbacks; init(configuration) has taken them from the configuration. */
internal var RoomDatabase.f: List<*>?
    get() = null
    set(value) {}

/** The query executor; init(configuration) has taken it from the configuration. */
internal var RoomDatabase.b: java.util.concurrent.Executor?
    get() = queryExecutor
    set(value) {}

/** The transaction executor; init(configuration) has taken it from the configuration. */
internal var RoomDatabase.c: java.util.concurrent.Executor?
    get() = transactionExecutor
    set(value) {}

/**
 * Room's unwrapOpenHelper: [helper] or a helper it wraps, if it is a [type]. Room's wrapping
 * helpers (its internal DelegatingOpenHelper) hand the wrapped one out through getDelegate().
 */
internal fun <T> p(type: Class<T>, helper: SupportSQLiteOpenHelper): T? {
    var current: SupportSQLiteOpenHelper? = helper
    while (current != null) {
        if (type.isInstance(current)) return type.cast(current)
        current = current.javaClass.interfaces.firstOrNull { it.name == "androidx.room.DelegatingOpenHelper" }
            ?.getMethod("getDelegate")?.invoke(current) as SupportSQLiteOpenHelper?
    }
    return null
}
