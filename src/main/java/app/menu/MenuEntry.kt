/*
 * One context-menu entry: its label and the handler that runs with the open menu's session when
 * the entry is chosen (CallbackAction kind 7).
 */
package app.menu

class MenuEntry(
    val label: String,
    val onSelected: (MenuSession) -> Unit,
)
