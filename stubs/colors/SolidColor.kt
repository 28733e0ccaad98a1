/*
 * Stands in for androidx.compose.ui.graphics.SolidColor (a Brush of one colour) under the name the
 * compiled callers construct (package colors): holds the library's SolidColor (the class is final)
 * for the packed colour.
 */
package colors

class SolidColor(color: Long) {
    @JvmField val brush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))
}
