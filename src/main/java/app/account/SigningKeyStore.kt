/*
 * Supplies the pairing seed that SigningInterceptor signs requests and opens encrypted responses
 * with. No store or device-link response in the program holds one, so it is read from the system
 * property alsario.signingKey (as BuildConfig reads alsario.baseUrl); when the property is unset or
 * blank there is no key, and requests pass through unsigned.
 */
package app.account

object SigningKeyStore {
    fun loadKey(): String? = System.getProperty("alsario.signingKey")?.takeUnless { it.isBlank() }
}
