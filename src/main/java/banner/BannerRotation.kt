/*
 * Shows the banner at index: the rotating banner row's current index (a MutableIntState) moves
 * to it.
 */
package banner

import androidx.compose.runtime.MutableIntState

fun showBanner(index: Int, current: MutableIntState) {
    current.intValue = index
}
