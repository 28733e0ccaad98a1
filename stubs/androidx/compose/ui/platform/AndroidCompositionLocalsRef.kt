/*
 * Stands in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (a file class
 * Kotlin code can't name) for the code that reads its fields: b is LocalContext. The importers
 * name it through an import alias.
 */
package androidx.compose.ui.platform

object AndroidCompositionLocalsRef {
    @JvmField val b = LocalContext
}
