/*
 * A language chip's click (kind 7): it makes the chip's language the selected one.
 */
package common

class StateActions(
    @JvmField val value: Any?,
    @JvmField val selection: b1.d1_2<Any?>,
    @JvmField val state: b1.d1_2<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = value
    }
}
