/*
 * Stands in for androidx.compose.ui.layout.MeasurePolicy under its shortened name (the compiled
 * Java callers declare it): an interface extending the real MeasurePolicy; a0.PolicyRef carries
 * the library's policy.
 */
package n2

import androidx.compose.ui.layout.MeasurePolicy

interface r0_2 : MeasurePolicy
