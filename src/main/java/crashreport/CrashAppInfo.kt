package crashreport

/**
 * Device and build details written into every crash report. [appType], [versionName],
 * [versionCode] and [platform] are fixed for this app.
 */
data class CrashAppInfo(
    val appType: String = "tv",
    val packageName: String,
    val versionName: String = "2.7.17",
    val versionCode: Long = 2717L,
    val osVersion: String,
    val deviceModel: String,
    val installationId: String,
    val platform: String = "android",
)
