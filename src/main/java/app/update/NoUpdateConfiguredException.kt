/*
 * The update check's answer when the backend offers no release to install: no newer version, or
 * no download address for it.
 */
package app.update

class NoUpdateConfiguredException(message: String) : Exception(message)
