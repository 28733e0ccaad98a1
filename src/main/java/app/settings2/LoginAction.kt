/*
 * Wraps a LoginViewModel in a two-argument callable whose mode is fixed by the constructor: mode 0
 * builds a LoginRequest from the two strings and sends it through onEvent, mode 1 draws
 * SettingsComposables.LoginScreen.
 */
package app.settings2

/** Mode 0 submits the entered e-mail and password; mode 1 draws the login screen. */
class LoginAction : (Any?, Any?) -> Any? {
    val mode: Int
    val repository: LoginViewModel

    constructor(repository: LoginViewModel) {
        mode = 0
        this.repository = repository
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                // Unchecked at compile time: both arguments must be Strings, or the casts throw
                // before any request is sent.
                val email = first as String
                val password = second as String
                val request = LoginRequest(email, password)
                repository.onEvent(request)
            }
            else -> {
                val composer = first as b1.u_2
                // The flags come from b1.v_2.K(1) rather than from the second argument, which mode
                // 1 ignores.
                val flags = b1.v_2.K(1)
                SettingsComposables.LoginScreen(repository, composer, flags)
            }
        }
        return Unit
    }

    /**
     * changed is never stored; only the choice of this overload sets mode 1.
     */
    constructor(repository: LoginViewModel, changed: Int) {
        mode = 1
        this.repository = repository
    }
}
