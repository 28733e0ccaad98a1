/*
 * Runs each task on the main thread by posting it to the main looper.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class MainThreadExecutor : Executor {
    INSTANCE;

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
