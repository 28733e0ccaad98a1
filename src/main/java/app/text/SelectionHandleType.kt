/*
 * Which text-selection handle a SelectionHandleInfo describes: the start or end of a selection,
 * or the cursor.
 */
package app.text

enum class SelectionHandleType {
    SelectionStart,
    SelectionEnd,
    Cursor,
}
