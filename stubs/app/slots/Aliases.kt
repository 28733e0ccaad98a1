/*
 * Stands in for androidx.compose.runtime.updateChangedFlags under the project's package (used by
 * Kotlin files as app.slots.updateChangedFlags); hands on to the runtime's function.
 */
package app.slots

fun updateChangedFlags(flags: Int): Int = ComposerKt.updateChangedFlags(flags)
