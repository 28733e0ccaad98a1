/*
 * The pair of texts a catalog grid cell shows for a finished load (ScreenContentLambda kind 1):
 * first and second, each read through e().
 */
package app.detail

class Outcome(@JvmField val first: Part, @JvmField val second: Part) {
    /** One text of the outcome; e() is the text, null when there is none. */
    class Part(@JvmField val text: String?) {
        fun e(): String? = text
    }
}
