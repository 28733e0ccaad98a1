/*
 * Stands in for androidx.compose.material3.Typography under its shortened name: holds the
 * library's Typography; fields a..o are its fifteen styles in the library's order
 * (displayLarge .. labelSmall), as a3.r0_2; the same styles by the library's names are the
 * library's own TextStyles.
 */
package y0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

open class q1_2(@JvmField val typography: Typography) {
    @JvmField val a = a3.r0_2(typography.displayLarge)
    @JvmField val b = a3.r0_2(typography.displayMedium)
    @JvmField val c = a3.r0_2(typography.displaySmall)
    @JvmField val d = a3.r0_2(typography.headlineLarge)
    @JvmField val e = a3.r0_2(typography.headlineMedium)
    @JvmField val f = a3.r0_2(typography.headlineSmall)
    @JvmField val g = a3.r0_2(typography.titleLarge)
    @JvmField val h = a3.r0_2(typography.titleMedium)
    @JvmField val i = a3.r0_2(typography.titleSmall)
    @JvmField val j = a3.r0_2(typography.bodyLarge)
    @JvmField val k = a3.r0_2(typography.bodyMedium)
    @JvmField val l = a3.r0_2(typography.bodySmall)
    @JvmField val m = a3.r0_2(typography.labelLarge)
    @JvmField val n = a3.r0_2(typography.labelMedium)
    @JvmField val o = a3.r0_2(typography.labelSmall)
    val displayLarge: TextStyle get() = typography.displayLarge
    val displayMedium: TextStyle get() = typography.displayMedium
    val displaySmall: TextStyle get() = typography.displaySmall
    val headlineLarge: TextStyle get() = typography.headlineLarge
    val headlineMedium: TextStyle get() = typography.headlineMedium
    val headlineSmall: TextStyle get() = typography.headlineSmall
    val titleLarge: TextStyle get() = typography.titleLarge
    val titleMedium: TextStyle get() = typography.titleMedium
    val titleSmall: TextStyle get() = typography.titleSmall
    val bodyLarge: TextStyle get() = typography.bodyLarge
    val bodyMedium: TextStyle get() = typography.bodyMedium
    val bodySmall: TextStyle get() = typography.bodySmall
    val labelLarge: TextStyle get() = typography.labelLarge
    val labelMedium: TextStyle get() = typography.labelMedium
    val labelSmall: TextStyle get() = typography.labelSmall
    override fun equals(other: Any?): Boolean = other is q1_2 && other.typography == typography
    override fun hashCode(): Int = typography.hashCode()
}
