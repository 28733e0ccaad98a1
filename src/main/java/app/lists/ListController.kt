/*
 * A list that an entry's click selects an item of (CallbackAction kind 18).
 */
package app.lists

fun interface ListController {
    fun select(item: Any?)
}
