/*
 * Holds how the current auth store is reached outside injection: the Application sets provider to a
 * lambda returning its injected store once it is created.
 */
package app.account

object DeviceTokenProvider {
    @Volatile
    var provider: (() -> AlsaRioAuthStore)? = null
}
