package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (viewModelScope's dispatcher) every 100 ms until [done] holds, at most
 * [tries] times; the caller's assertions then tell whether the state arrived.
 */
fun idleUntil(tries: Int = 50, done: () -> Boolean) {
    repeat(tries) {
        if (done()) return
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * Gives Compose's main dispatcher (AndroidUiDispatcher.Main, one per class loader, so one for every test in the sandbox)
 * back the main-looper message and the frame callback that Robolectric's reset between tests dropped. The dispatcher
 * stays marked as scheduled while they are pending and posts neither again until they run: work an earlier test left
 * running (an IO call of a cancelled effect ending late, the composition of an activity it never destroyed) that
 * dispatches after that test's last idle would leave it marked for ever, and no later composition would recompose.
 */
fun resumeComposeDispatch() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
    fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }
    val callback = field("dispatchCallback").get(dispatcher)
    val handler = field("handler").get(dispatcher) as android.os.Handler
    synchronized(field("lock").get(dispatcher)) {
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher) && !handler.hasCallbacks(callback as Runnable)) handler.post(callback)
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
            (field("choreographer").get(dispatcher) as android.view.Choreographer).postFrameCallback(callback as android.view.Choreographer.FrameCallback)
        }
    }
}
