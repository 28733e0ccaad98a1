/*
 * Stands in for androidx.compose.ui.text.TextLinkStyles under its shortened name: holds the
 * library's styles.
 */
package a3

import androidx.compose.ui.text.TextLinkStyles

class p0_2(@JvmField val styles: TextLinkStyles)
