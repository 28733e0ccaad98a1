/*
 * Re-runs one of two composables with captured arguments when Compose recomposes this scope. Kind
 * 0 draws an event chip, and any other kind draws a settings option from the player dialog. Both
 * paths set the lowest bit in the stored changed flags before passing them on, and the incoming
 * flags argument is only unboxed.
 */
package com.selvemex.tv.presentation.screens.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.player.controls.PlayerSettingsDialogKt;

public final class ComposableCallLambda implements I3.e_2 {
    public final int kind;
    public final String text;
    public final boolean flag;
    public final I3.a_2 callback;
    public final int changedFlags;

    public ComposableCallLambda(final String text, final boolean flag, final I3.a_2 callback, final int changedFlags, final int kind) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0: {
                // Here the callback is cast to a no-argument function, while the settings branch
                // passes it on uncast, so for kind 0 the callback must be of that function type.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                EventsScreenComposablesKt.EventChip(this.text, this.flag, (kotlin.jvm.functions.Function0) this.callback, composer, updateChangedFlags);

                return v3.n_2.a;
            }
            default: {
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PlayerSettingsDialogKt.SettingsOption(this.text, this.flag, this.callback, composer, updateChangedFlags2);

                return v3.n_2.a;
            }
        }
    }
}
