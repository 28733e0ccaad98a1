/*
 * Stands in for androidx.compose.ui.graphics.vector.VectorKt's DefaultFillType under the name the
 * compiled callers read it by (package vector): PathFillType.NonZero, as its int.
 */
package vector

object PathDefaults {
    @JvmField val fillType: Int = 0
}
