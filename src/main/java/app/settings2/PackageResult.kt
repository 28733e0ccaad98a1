/*
 * Base of a package purchase's states: loading, free or paid success, error.
 */
package app.settings2

abstract class PackageResult
