/*
 * Stands in for androidx.compose.ui.Alignment.Companion under the name the compiled callers read
 * it by (package modifier): the library's Start, Center and CenterVertically (the vertical one held
 * as AlignmentVertical, the type those callers declare).
 */
package modifier

object Alignment {
    @JvmField val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val Center: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val CenterVertically: AlignmentVertical = AlignmentVertical(androidx.compose.ui.Alignment.CenterVertically)
}
