/*
 * Stands in for compose ui's internal owner of a semantics-driven callback (shortened name),
 * the target of a merged lambda kind. Plain: internal to the library.
 */
package p0

interface c_2
