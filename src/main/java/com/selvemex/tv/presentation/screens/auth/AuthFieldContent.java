/*
 * Renders one of two Compose content slots that both read one MutableState, with the tag fixed at
 * construction picking the slot. Tag 0 draws an icon button that flips a Boolean state and shows
 * PasswordVisibilityIcon for that same state, so each press switches the icon. Any other tag draws
 * an outlined text field whose text is the state's String value. Both paths skip their group when
 * Compose reports nothing changed, and both remember their callback in the composition.
 */
package com.selvemex.tv.presentation.screens.auth;

import composebridge.IconButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import profile.components.ButtonStyles;
import app.ui.iptv.StateUpdateLambda;

public final class AuthFieldContent implements Function2 {
    public final int $callbackTag;
    public final MutableState state;

    public AuthFieldContent(MutableState mutableState, int i) {
        this.$callbackTag = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int iIntValue2;
        switch (this.$callbackTag) {
            case 0:
                composer = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                // When the low two bits of the changed mask equal 2 and skipping is allowed, no
                // input changed, so the else branch skips to the group end instead of redrawing.
                if ((iIntValue3 & 3) != 2 || !composer.getSkipping()) {
                    // Tracing runs only while a trace is active, and each start must be paired
                    // with the end below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(328356844, iIntValue3, -1, "com.selvemex.tv.presentation.screens.auth.UserLoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserLoginScreen.kt:186)");
                    }
                    composer.startReplaceGroup(-863468011);
                    Object objRememberedValue = composer.rememberedValue();
                    // The toggle is created on the first composition only and kept in the slot
                    // table, so later recompositions pass the same Function0 instance to the
                    // button.
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new AuthStateToggle(this.state, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The content lambda is remembered under the same key PasswordVisibilityIcon
                    // uses for its trace, and it reads the state that the toggle flips.
                    IconButtonKt.IconButton((Function0) objRememberedValue, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(995416111, true, new PasswordVisibilityIcon(this.state), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                composer = (Composer) obj;
                iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1609600680, iIntValue2, -1, "com.selvemex.tv.presentation.screens.profile.components.RenameDeviceDialog.<anonymous> (ProfileComponents.kt:432)");
                    }
                    // The state must hold a String here; a Boolean state like the one the tag 0
                    // path uses would fail this cast.
                    String value = (String) this.state.getValue();
                    composer.startReplaceGroup(1982133101);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // Remembered once, like the toggle above, so the text field keeps one
                        // change callback across recompositions.
                        objRememberedValue2 = new StateUpdateLambda(this.state, 28);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    composer.endReplaceGroup();
                    OutlinedTextFieldKt.OutlinedTextField(value, (Function1) objRememberedValue2, null, false, false, null, ButtonStyles.INSTANCE.getTextFieldLabel(), null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
