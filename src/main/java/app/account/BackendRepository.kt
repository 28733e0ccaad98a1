/*
 * AlsaRioRepository under the name the DI graph builds (the main activity receives it as its
 * alsaRioRepository).
 */
package app.account

typealias BackendRepository = AlsaRioRepository
