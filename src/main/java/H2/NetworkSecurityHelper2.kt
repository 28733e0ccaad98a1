package H2

import android.content.Context

/**
 * The network-security helper that NetworkSecurityHelper_Factory hands out: one per context.
 * Written from its only caller, which builds it from the application context.
 */
class NetworkSecurityHelper2(val context: Context)
