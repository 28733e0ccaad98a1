/*
 * The catalog screen's file class (CatalogScreenKt), as the graph's FlagsProvider reads it: its
 * Compose stability word (0: stable).
 */
package app.catalog5

@JvmField val stable: Int = 0
