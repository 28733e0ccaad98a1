package app.security

import android.content.Context

/**
 * Holds the application context for the start-up security check in MainActivity, and the list of
 * traffic-inspection / packet-capture apps whose presence blocks the app (the activity probes each
 * package through the PackageManager and shows DangerousAppsBlockedScreen when one is installed).
 */
class NetworkSecurityManager(val context: Context) {
    companion object {
        private val DANGEROUS_PACKAGES = listOf(
            "com.guoshi.httpcanary",
            "com.guoshi.httpcanary.premium",
            "app.greyshirts.sslcapture",
            "com.emanuelef.remote_capture",
            "com.minhui.networkcapture",
            "com.minhui.networkcapture.pro",
            "jp.co.taosoftware.android.packetcapture",
            "com.reqable.android",
        )

        @JvmStatic
        fun dangerousPackages(): List<String> = DANGEROUS_PACKAGES
    }
}
