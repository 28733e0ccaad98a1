/*
 * Stands in for a merged lambda of the lazy-layout code under its shortened name: its one user
 * only invokes it (a Float provider), so it stands as the Kotlin function type.
 */
package e0

typealias w0 = () -> Any?
