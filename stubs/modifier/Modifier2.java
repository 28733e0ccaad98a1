/*
 * Stands in for androidx.compose.ui.Modifier under the name the compiled callers declare it by
 * (package modifier): the library's type, which p1.r_2 (what the modifier stand-ins hand over)
 * extends.
 */
package modifier;

public interface Modifier2 extends androidx.compose.ui.Modifier {
}
