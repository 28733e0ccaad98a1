/*
 * Stands in for androidx.compose.ui.platform.AndroidClipboard under its shortened name: the
 * library's own type (the Android Clipboard, holding the platform ClipboardManager).
 */
package q2

typealias i_2 = androidx.compose.ui.platform.AndroidClipboard
