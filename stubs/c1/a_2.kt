/*
 * Stands in for androidx.compose.runtime.tooling.CompositionObserver under its shortened name.
 * Plain: the composer's observer slot (b1.u_2.M) holds it; no member is called.
 */
package c1

interface a_2
