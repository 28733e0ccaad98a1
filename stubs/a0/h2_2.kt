/*
 * Stands in for the recomposer's snapshot apply observer (a runtime-internal lambda, merged under
 * this shortened name with other kinds): plain, it takes the applied changes and does nothing
 * with them.
 */
package a0

class h2_2(val kind: Int, val target: Any?) : (Any?, Any?) -> Unit {
    override fun invoke(changed: Any?, snapshot: Any?) {}
}
