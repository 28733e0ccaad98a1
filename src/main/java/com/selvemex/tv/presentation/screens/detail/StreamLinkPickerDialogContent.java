/*
 * Renders the body of the stream-link picker dialog: a rounded, half-width surface whose content
 * calls StreamLinkPickerContent with the links and the two callbacks captured at construction.
 * Those three fields are set once and read each time the content lambda runs, so the dialog shows
 * whatever list object it was built with.
 */
package com.selvemex.tv.presentation.screens.detail;

import composebridge.SizeKt;
import composebridge.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import composebridge.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.iptv.ComposeUtils;

public final class StreamLinkPickerDialogContent implements I3.e_2 {
    public final List $streamLinks;
    public final Function0 $onDismiss;
    public final Function1 $onLinkSelected;

    public StreamLinkPickerDialogContent(List streamLinks, Function0 onDismiss, Function1 onLinkSelected) {
        this.$streamLinks = streamLinks;
        this.$onDismiss = onDismiss;
        this.$onLinkSelected = onLinkSelected;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedFlags).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1162942095, intValue, -1, "com.selvemex.tv.presentation.screens.detail.StreamLinkPickerDialog.<anonymous> (DetailScreen.kt:705)");
            }
            // The width is half the available space through fillMaxWidth with 0.5, clipped by
            // ComposeUtils.clipRounded with 20, and the colour is a fixed literal rather than a
            // theme value. The inner content is remembered under its own key, so the same lambda
            // object is reused across recompositions. It passes 0 to StreamLinkPickerContent
            // rather than its own changed flags.
            SurfaceKt.Surface_T9BRK9s(ComposeUtils.clipRounded(SizeKt.fillMaxWidth(Modifier.Companion, 0.5f), 20), null, ColorKt.Color(4280032302L), 0L, Dp.constructor_impl(8), Dp.constructor_impl(24), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1685770060, true, (Function2<Composer, Integer, Unit>) (content, changed) -> { StreamLinkPickerContentKt.StreamLinkPickerContent(this.$streamLinks, this.$onDismiss, this.$onLinkSelected, content, 0); return Unit.INSTANCE; }, composer, 54), composer, 12804480, 74);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
