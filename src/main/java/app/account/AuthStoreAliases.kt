/*
 * The session store the Application injects is AuthManager; repositories name it AuthStore and the
 * Application and AuthStateHolder name it AlsaRioAuthStore. Both names are that one class.
 */
package app.account

typealias AuthStore = AuthManager

typealias AlsaRioAuthStore = AuthManager
