/*
 * Gives the wall-clock time in milliseconds as a plain function value.
 */
package app.net

object CurrentTimeSource : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
