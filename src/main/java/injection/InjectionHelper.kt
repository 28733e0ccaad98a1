/*
 * Injection checks of the v3 services, called before they read an injected field outside
 * onCreate: each makes sure the service's component exists (made through the service's component
 * manager, as onCreate's injection does), so a call that comes first finds the graph ready.
 */
package injection

object InjectionHelper {
    /** OfflineDownloadService: its DownloadManager and notification callbacks. */
    @JvmStatic fun inject(service: id.b_2) {
        service.b()
    }

    /** AlsaRioMessagingService: before it posts a notification. */
    @JvmStatic fun injectMessaging(service: id.b_2) {
        service.b()
    }
}
