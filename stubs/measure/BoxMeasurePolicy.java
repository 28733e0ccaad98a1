/*
 * Stands in for androidx.compose.foundation.layout.BoxMeasurePolicy (the type the inlined Box
 * sets on its node) under the name the compiled callers declare it by (package measure);
 * a0.PolicyRef carries the library's policy.
 */
package measure;

public interface BoxMeasurePolicy extends n2.r0_2 {
}
