/*
 * Stands in for foundation's text-selection Handle enum (internal to the library) under its
 * shortened name: which handle is dragged. Plain.
 */
package i0

enum class j0_2 { Cursor, SelectionStart, SelectionEnd }
