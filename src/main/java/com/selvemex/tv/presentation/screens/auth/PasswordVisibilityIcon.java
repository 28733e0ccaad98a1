/*
 * Draws the icon inside the password visibility button, choosing the image from a Boolean
 * MutableState each time it composes. It reads the state during composition, so when the button's
 * toggle changes the state, Compose recomposes it with the other image.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityIcon implements Function2 {
    public final MutableState passwordVisible;

    public PasswordVisibilityIcon(MutableState mutableState) {
        this.passwordVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Like the other composables here, it skips its whole group when the changed mask's low
        // two bits are 2 and the composer permits skipping.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(995416111, iIntValue, -1, "com.selvemex.tv.presentation.screens.auth.UserLoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserLoginScreen.kt:187)");
            }
            // A true state shows VisibilityOff and a false state shows Visibility; the tint is a
            // fixed color constant rather than a theme value.
            IconKt.Icon_ww6aTOc(((Boolean) this.passwordVisible.getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault()) : VisibilityKt.getVisibility(Icons.INSTANCE.getDefault()), null, null, ColorKt.Color(4283999999L), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
