/*
 * Stands in for androidx.compose.ui.layout.MeasurePolicy (as columnMeasurePolicy returns it) under
 * the name some compiled callers declare it by (app.lambda); a0.PolicyRef carries the library's
 * policy.
 */
package app.lambda;

public interface MeasurePolicy extends n2.r0_2 {
}
