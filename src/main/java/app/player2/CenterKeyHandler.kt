/*
 * Reads the Android KeyEvent inside each wrapper and returns whether it was consumed. Only key
 * down on centre or enter changes state, and it does so in a fixed order: cell, counter, task
 * launch, dismiss, then filter.
 */
package app.player2

import android.view.KeyEvent
import app.catalog.CatalogState
import app.codec.KeyEventWrapper
import app.coroutines.CoroutineLauncher
import app.coroutines.TaskScope
import app.detail.DetailLoader
import app.slots.Counter
import app.slots.MutableCell
import app.ui.Closeable2

/**
 * Centre/enter key handler for a channel entry: on key down it marks the selection, resets the
 * focus index, starts the list task, dismisses and applies [channel]; key up is consumed too.
 */
class CenterKeyHandler(
    @JvmField val channel: String,
    @JvmField val dismiss: Function0<Unit>,
    @JvmField val delegate: LiveTvViewModel,
    @JvmField val date: MutableCell<Boolean>,
    @JvmField val scope: TaskScope,
    @JvmField val focusIndex: Counter,
    @JvmField val focusManager: CatalogState,
    @JvmField val onKeyEvent: Closeable2,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val keyEvent = (p1 as KeyEventWrapper).event

        return if (
            keyEvent.action == KeyEvent.ACTION_DOWN &&
            (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            val timeFormatter = LiveTvFormats.formatter
            // These flags are set before dismiss runs, so they are already in place when the
            // overlay goes away.
            date.value = true
            focusIndex.setIntValue(0)
            val task = DetailLoader(focusManager, onKeyEvent, null)
            // The launched task receives focusManager and onKeyEvent; launching returns at once,
            // before the task has finished.
            CoroutineLauncher.launch(scope, null, null, task, 3)
            dismiss.invoke()
            // The filter is applied last, after dismiss, with the channel string as given.
            delegate.setFilter(channel)
            true
        } else if (
            keyEvent.action == KeyEvent.ACTION_UP &&
            (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            // Consuming the matching key up keeps it from reaching other handlers after key down
            // has acted.
            true
        } else {
            // Every other key returns false and passes on.
            false
        }
    }
}
