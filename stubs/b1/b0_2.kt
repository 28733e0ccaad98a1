/*
 * Stands in for a composition the recomposer knows (CompositionImpl, internal to the runtime)
 * under its shortened name: t() hands it the recomposer's changes. Plain.
 */
package b1

interface b0_2 {
    fun t()
}
