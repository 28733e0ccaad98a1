/*
 * Selector lambdas chosen by kind, for the comparator PlayerViewModel2's companion builds (kinds 5
 * to 7). No caller shows a kind's own key, so each orders a value by itself when it is comparable
 * and puts the rest (null) first.
 */
package app.player2

class PlayerSaverFunction(@JvmField val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(value: Any?): Comparable<*>? = value as? Comparable<*>
}
