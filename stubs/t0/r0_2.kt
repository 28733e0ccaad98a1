/*
 * Stands in for androidx.compose.foundation.text.selection.TextFieldSelectionManager, an internal
 * class of foundation that the library never hands to outside code (shortened name): k() enabled,
 * j() editable, n() the current TextFieldValue (TextFieldValueRef), d the legacy text field state
 * (d() its layout result), f the visual transformation, h the clipboard, x_2 whether the clipboard
 * holds text; cut/copy/paste/selectAll/autofill are its menu operations and closeAfterSelectAll
 * the select-all item's close check. Plain: internal to the library.
 */
package t0

interface r0_2 {
    val d: LegacyTextFieldStateRef?
    val f: Any?
    val h: Any?
    val x_2: androidx.compose.runtime.State<*>
    fun k(): Boolean
    fun j(): Boolean
    fun n(): TextFieldValueRef
    suspend fun cut()
    suspend fun copy()
    suspend fun paste()
    fun selectAll()
    fun autofill()
    fun closeAfterSelectAll(): Boolean
}
