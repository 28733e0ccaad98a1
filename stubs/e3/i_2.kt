/*
 * Stands in for androidx.compose.ui.text.font.FontFamily.Resolver under its shortened name: the
 * type of LocalFontFamilyResolver's value as the compiled code reads it (q2.l1_2.k hands over the
 * library's resolver in e3.k_2).
 */
package e3

interface i_2 {
    val resolver: androidx.compose.ui.text.font.FontFamily.Resolver
}
