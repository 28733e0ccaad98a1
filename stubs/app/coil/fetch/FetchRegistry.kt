/*
 * Stands in for a Compose animation-core transition state as its compiled effects read it
 * (internal to the library) under CleanupAction's name: the animations registered on it
 * (listeners) and whether it is composed; s.e0_2 is this type.
 */
package app.coil.fetch

import androidx.compose.runtime.structuralEqualityPolicy

open class FetchRegistry {
    @JvmField val listeners: MutableList<FetchListener> = mutableListOf()
    @JvmField val composed: b1.m1_2<Boolean> = b1.m1_2(false, structuralEqualityPolicy())
}
