/*
 * Stands in for androidx.compose.runtime.ProvidableCompositionLocal under the project's package
 * and shortened name, as the compiled screens hold a library local (such as the tv typography
 * local p5.c3_2.a) before reading it through the composer: the library's own type.
 */
package app.slots

typealias g3_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
