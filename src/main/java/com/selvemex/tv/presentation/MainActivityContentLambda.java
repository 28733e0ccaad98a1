/*
 * Builds the Compose content of MainActivity, chosen by variant. The default variant creates a
 * variant 0 instance of this same class with the same warning list and activity, and passes it as
 * the content of AppTheme. Variant 0 remembers an ActivityAction bound to the activity and shows
 * SecurityWarningScreen with the warning list and that action. Both variants skip their work when
 * Compose reports unchanged inputs and allows skipping.
 */
package com.selvemex.tv.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import lambdas.ActivityAction;
import ui.securitywarning.SecurityWarningScreenKt;
import theme.ThemeKt;

/**
 * Compose content of MainActivity: variant 0 is the inner screen, any other the themed root.
 */
public final class MainActivityContentLambda implements I3.e_2 {
    public final int variant;
    /**
     * Passed unchanged from the themed root to the inner instance and then to
     * SecurityWarningScreen.
     */
    public final ArrayList securityWarnings;
    public final MainActivity activity;

    public MainActivityContentLambda(ArrayList securityWarnings, MainActivity activity, int variant) {
        this.variant = variant;
        this.securityWarnings = securityWarnings;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    // Skips the body when the low two changed bits equal 2 and the composer may
                    // skip.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-468305700, changed, -1,
                                    "com.selvemex.tv.presentation.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:83)");
                        }
                        composer.startReplaceGroup(606740541);
                        MainActivity activity = this.activity;
                        boolean changedInstance = composer.changedInstance(activity);
                        Object remembered = composer.rememberedValue();
                        // The ActivityAction is created again only when the activity instance
                        // changes or nothing has been remembered yet, so recomposition reuses one
                        // action object.
                        if (changedInstance || remembered == Composer.Companion_2.getEmpty()) {
                            remembered = new ActivityAction(activity, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        I3.a_2 action = (I3.a_2) remembered;
                        composer.endReplaceGroup();
                        // The warning list and the remembered action go to the screen; the third
                        // argument is passed as null.
                        SecurityWarningScreenKt.SecurityWarningScreen(securityWarnings, action, null, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return v3.n_2.a;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(219517113, changed, -1,
                                    "com.selvemex.tv.presentation.MainActivity.onCreate.<anonymous> (MainActivity.kt:82)");
                        }
                        // rememberComposableLambda keeps one inner lambda across recompositions;
                        // the inner instance is variant 0 of this class.
                        ThemeKt.AppTheme(ComposableLambdaKt.rememberComposableLambda(-468305700, true,
                                new MainActivityContentLambda(securityWarnings, this.activity, 0), composer, 54), composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return v3.n_2.a;
                }
        }
    }
}
