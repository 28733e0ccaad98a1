/*
 * Stands in for the library's measure policies (Box/Column/Row) as the shortened policy types:
 * every MeasurePolicy member is the wrapped policy's own.
 */
package a0

import androidx.compose.ui.layout.MeasurePolicy

class PolicyRef(@JvmField val policy: MeasurePolicy) : b0_2, x1_2, n2.MeasurePolicy, measure.BoxMeasurePolicy,
    app.lambda.MeasurePolicy, app.lambda.BoxLayout2, MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is PolicyRef && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
    companion object {
        @JvmStatic fun of(policy: MeasurePolicy): PolicyRef = policy as? PolicyRef ?: PolicyRef(policy)
    }
}
