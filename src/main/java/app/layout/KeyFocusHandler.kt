/*
 * Builds one of two callbacks, depending on the constructor used. With a PosterCardStyle it is a
 * key predicate that matches a key-down of keyCode. With a MutableIntState it is a focus listener
 * that stores keyCode as the focused index.
 */
package app.layout

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

internal class KeyFocusHandler private constructor(
  private val target: Any,
  private val keyCode: Int,
) : (Any) -> Any {
  constructor(keyCode: Int, focusedIndex: MutableIntState) : this(focusedIndex, keyCode)

  constructor(style: PosterCardStyle, keyCode: Int) : this(style as Any, keyCode)

  override fun invoke(p1: Any): Any = when (target) {
    is PosterCardStyle -> {
      val event = (p1 as ComposeKeyEvent).nativeKeyEvent
      // Returns false for PosterCardStyles.None, for key-up events and for any other key code.
      target != PosterCardStyles.None && event.action == KeyEvent.ACTION_DOWN && event.keyCode == keyCode
    }
    else -> {
      val focusState = p1 as FocusState
      val target2 = target as MutableIntState
      if (focusState.isFocused) {
        // Skips the write when the value already matches.
        if (target2.intValue != keyCode) {
          target2.intValue = keyCode
        }
      }
      Unit
    }
  }
}
