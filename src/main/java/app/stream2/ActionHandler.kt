/*
 * Takes the stream screen's actions; TextAction carries a text the user entered.
 */
package app.stream2

fun interface ActionHandler {
    fun onAction(action: TextAction)
}
