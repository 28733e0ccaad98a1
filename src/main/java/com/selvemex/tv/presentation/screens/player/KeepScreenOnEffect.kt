/*
 * Keeps the screen awake while the player composable is shown, and supplies a tap callback that
 * reveals the controls. The effect walks the Context chain to the hosting Activity, sets the
 * window flag, then returns a dispose handler built with the activity and view model.
 */
package com.selvemex.tv.presentation.screens.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import com.selvemex.tv.presentation.screens.events.DisposableEffectHandler as DisposeHandler

@Composable
fun KeepScreenOnEffect(viewModel: EpisodicPlayerViewModel) {
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once per entry into composition and not on recomposition.
    DisposableEffect(Unit) {
        var ctx: Context = context
        var activity: Activity? = null
        // Unwrap the context until the hosting activity is found
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                activity = ctx
                break
            }
            ctx = ctx.baseContext
        }
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // This object is the effect's disposal result, which Compose calls when the composable
        // leaves.
        DisposeHandler(4, activity, viewModel)
    }
}

class TapHandler(
    private val controlsVisible: MutableState<Boolean>,
    private val tapCount: MutableIntState
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        controlsVisible.value = true
        // The counter changes on every tap, so observers can react even when the controls were
        // already visible and the Boolean did not change.
        tapCount.intValue = tapCount.intValue + 1
    }
}
