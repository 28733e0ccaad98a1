/*
 * Maps D-pad key events to actions and returns true only when an event was handled. Releasing left
 * or right calls onHorizontalKey, pressing left or right calls onSeek, and pressing down or up
 * calls a() on the optional requesters, with onUpFallback used for up when onUpAction is null; any
 * other key or action returns false.
 */
package app.player2

import android.view.KeyEvent

class KeyNavigationHandler2(
    val onHorizontalKey: () -> Unit,
    val onDownAction: u1.x?,
    val onUpAction: u1.x?,
    val onUpFallback: (() -> Unit)?,
    val onSeek: (Long) -> Unit,
) : (h2.b_2) -> Boolean {
    override fun invoke(event: h2.b_2): Boolean {
        val native = event.a
        if (native.action == KeyEvent.ACTION_UP) {
            when (native.keyCode) {
                // D-pad left / right released
                21, 22 -> onHorizontalKey()
                else -> return false
            }
            return true
        }
        if (native.action == KeyEvent.ACTION_DOWN) {
            when (native.keyCode) {
                20 -> {
                    // A null onDownAction leaves the press unhandled, while a non-null one handles
                    // it even when a() throws.
                    if (onDownAction != null) {
                        try {
                            onDownAction.a()
                        } catch (e: Exception) {
                            // Focus request failures are ignored
                        }
                    } else return false
                }
                19 -> {
                    if (onUpAction != null) {
                        try {
                            onUpAction.a()
                        } catch (e: Exception) {
                            // Focus request failures are ignored
                        }
                    } else if (onUpFallback != null) {
                        onUpFallback.invoke()
                    } else return false
                }
                // Left passes -10000 and right passes 10000 to onSeek; the release of these same
                // keys goes to onHorizontalKey.
                21 -> onSeek(-10000L)
                22 -> onSeek(10000L)
                else -> return false
            }
            return true
        }
        return false
    }
}
