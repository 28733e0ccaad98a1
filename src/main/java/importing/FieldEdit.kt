/*
 * One pending edit of an editor's text field: the new text with its selection (start, end), and
 * whether it still waits to be applied.
 */
package importing

data class FieldEdit(val text: String, val start: Int, val end: Int, val pending: Boolean)
