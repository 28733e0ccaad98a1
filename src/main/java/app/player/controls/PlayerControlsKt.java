/*
 * Builds one ComposableLambda at class load, with key -1483195114, around the value returned by
 * SettingsDialogCloseIconKt.getSettingsDialogCloseIcon.
 */
package app.player.controls;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singleton for the player controls.
 */
public abstract class PlayerControlsKt {

    public static final ComposableLambda playerControlsLambda = ComposableLambdaKt
            .composableLambdaInstance(-1483195114, false, SettingsDialogCloseIconKt.getSettingsDialogCloseIcon());
}
