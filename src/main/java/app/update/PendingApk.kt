/*
 * A stored APK download record, which UpdateStateCollector builds from preferences.
 */
package app.update

data class PendingApk(val tag: String, val path: String, val sizeBytes: Long?, val sha256: String?, val versionCode: Int?)
