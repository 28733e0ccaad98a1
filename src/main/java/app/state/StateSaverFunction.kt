/*
 * Selector lambdas chosen by kind, for the comparators PlayerViewModel2's companion builds (kinds
 * 17 to 21). No caller shows a kind's own key, so each orders a value by itself when it is
 * comparable and puts the rest (null) first.
 */
package app.state

class StateSaverFunction(@JvmField val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(value: Any?): Comparable<*>? = value as? Comparable<*>
}
