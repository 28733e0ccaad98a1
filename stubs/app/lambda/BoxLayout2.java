/*
 * Stands in for androidx.compose.foundation.layout.RowMeasurePolicy (the type rowMeasurePolicy
 * returns) under the name some compiled callers declare it by (app.lambda); a0.PolicyRef carries
 * the library's policy.
 */
package app.lambda;

public interface BoxLayout2 extends n2.r0_2 {
}
