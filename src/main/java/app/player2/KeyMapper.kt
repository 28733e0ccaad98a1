/*
 * The key callback of a lazy list or grid built from a list: invoked with an item index, it hands
 * the item at that index to the key selector it holds and returns the selector's key. A selector
 * that takes two arguments (an itemsIndexed key) gets the index and the item. kind only tells the
 * call sites apart; every kind maps the same way.
 */
package app.player2

class KeyMapper(
    @JvmField val selector: Any,
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return if (selector is Function2<*, *, *>) {
            (selector as (Any?, Any?) -> Any).invoke(index, items[index])
        } else {
            (selector as (Any?) -> Any).invoke(items[index])
        }
    }
}
