/*
 * A merged Function0 over one Compose state (compiled form): kind selects the body. Kind 2 is the
 * profile list's add action and sets its flag to true; kind 29 is a settings toggle and flips its
 * Boolean state.
 */
package app.profile2

@Suppress("UNCHECKED_CAST")
class StateLambda(
    private val kind: Int,
    private val state: b1.d1_2<*>,
) : ke.a_2 {
    override fun invoke(): Any? {
        val holder = state as b1.d1_2<Any?>
        when (kind) {
            2 -> holder.value = true
            29 -> holder.value = !(holder.value as Boolean)
        }
        return Unit
    }
}
