/*
 * The snapshot read a snapshot flow follows (kind 16): the state's current value.
 */
package app.detail

class StateReader(private val kind: Int, private val state: b1.d1_2<Any?>) : () -> Any? {
    override fun invoke(): Any? = state.value
}
