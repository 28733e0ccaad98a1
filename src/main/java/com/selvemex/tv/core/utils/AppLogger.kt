package com.selvemex.tv.core.utils

import android.util.Log
import androidx.compose.runtime.Composable

/**
 * App-wide logger. Each call names its caller (usually `this`); the caller's class name becomes the
 * Logcat tag, so lines from one view model or service group together.
 */
object AppLogger {
    private fun tag(caller: Any?): String = when (caller) {
        null -> "SelveMex"
        is String -> caller
        else -> caller.javaClass.simpleName.ifEmpty { caller.javaClass.name.substringAfterLast('.') }
    }.take(23)

    @JvmStatic fun log(caller: Any?, message: String) { Log.d(tag(caller), message) }

    @JvmStatic fun d(caller: Any?, message: String) { Log.d(tag(caller), message) }

    @JvmStatic fun debug(caller: Any?, message: String) { Log.d(tag(caller), message) }

    @JvmStatic fun info(caller: Any?, message: String) { Log.i(tag(caller), message) }

    @JvmStatic @JvmOverloads
    fun e(caller: Any?, message: String, throwable: Throwable? = null) { Log.e(tag(caller), message, throwable) }

    /** Shows [message] to the user as a short toast (the settings screen's messages). */
    @Composable
    fun showMessage(message: String) = ShowMessage(message)

    @JvmStatic @JvmOverloads
    fun error(caller: Any?, message: String, throwable: Throwable? = null) { Log.e(tag(caller), message, throwable) }
}
