/*
 * Handles key-down events for two kinds of rows, with the mode chosen by whichever secondary
 * constructor builds it. The program constructor sets mode 0, storing the program in
 * requestFocusAt and a down callback in onScrollIndexChange. The stream constructor sets mode 1,
 * storing the stream in onScrollIndexChange and a Boolean state in requestFocusAt. invoke casts
 * those Any fields back according to the mode, so a field must only be read in the branch whose
 * constructor set it.
 */
package app.livetv.ui

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram

/**
 * Private: only the two secondary constructors create instances, and each fixes both the mode and
 * the types held in the Any fields.
 */
class ProgramKeyHandler private constructor(
    // 0: keys on an EPG program, 1: keys on a channel
    val onFocusRequest: Int,
    val onFocusRequest1: Function1<*, *>,
    val onClose: Boolean,
    val onIndexChange: () -> Unit,
    val scrollIndexState: () -> Unit,
    val onScrollIndexChange: Any,
    val requestFocusAt: Any,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    constructor(
        onFocusRequest1: (ContentStream) -> Unit,
        stream: ContentStream,
        onClose: Boolean,
        onIndexChange: () -> Unit,
        scrollIndexState: () -> Unit,
        requestFocusAt: MutableState<Boolean>,
    ) : this(1, onFocusRequest1, onClose, onIndexChange, scrollIndexState, stream, requestFocusAt)

    constructor(
        onClose: Boolean,
        onIndexChange: () -> Unit,
        scrollIndexState: () -> Unit,
        onScrollIndexChange: () -> Unit,
        onFocusRequest1: (EPGProgram) -> Unit,
        program: EPGProgram,
    ) : this(0, onFocusRequest1, onClose, onIndexChange, scrollIndexState, onScrollIndexChange, program)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        when (this.onFocusRequest) {
            0 -> {
                val keyCode = event.nativeKeyEvent
                // In mode 0, when onClose is false every key passes through unhandled.
                if (!this.onClose) return false
                if (keyCode.action == 0) {
                    when (keyCode.keyCode) {
                        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                            (this.onFocusRequest1 as (EPGProgram) -> Any?).invoke(this.requestFocusAt as EPGProgram)
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            this.onIndexChange.invoke()
                            return true
                        }
                        // Up and down use different callbacks: scrollIndexState for up, and the
                        // one stored in onScrollIndexChange for down.
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            this.scrollIndexState.invoke()
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            (this.onScrollIndexChange as () -> Any?).invoke()
                            return true
                        }
                        else -> return false
                    }
                }
                return false
            }
            else -> {
                val keyCode = event.nativeKeyEvent
                // Unlike mode 0, Enter here works whatever onClose is; only Right depends on it.
                if (keyCode.action != 0) return false
                when (keyCode.keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        (this.onFocusRequest1 as (ContentStream) -> Any?).invoke(this.onScrollIndexChange as ContentStream)
                        return true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Right is consumed only when onClose is true and the stored state holds
                        // true. Then onIndexChange runs before scrollIndexState; otherwise the key
                        // passes on.
                        if (this.onClose) {
                            if ((this.requestFocusAt as MutableState<Boolean>).value) {
                                this.onIndexChange.invoke()
                                this.scrollIndexState.invoke()
                                return true
                            }
                        }
                        return false
                    }
                    else -> return false
                }
            }
        }
    }
}
