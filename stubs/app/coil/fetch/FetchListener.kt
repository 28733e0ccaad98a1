/*
 * Stands in for an animation a Compose animation-core transition state registers while it is in
 * composition (internal to the library) under CleanupAction's name; s.c0_2 is this type.
 */
package app.coil.fetch

open class FetchListener
