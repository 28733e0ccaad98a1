/*
 * Provides the two composable bodies of the app root, chosen by variant. The default body wraps an
 * IPTVAppInnerContent, built with the same token manager, in GoogleTVFocusContainer. Variant 0
 * remembers a NavHostController and remembers an effect block built from the token manager and
 * that controller. It launches the block once and renders IptvNavigationHost with the same
 * controller, so the effect and the navigation share one controller.
 */
package com.selvemex.tv.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.selvemex.tv.data.local.datastore.TokenManager;
import com.selvemex.tv.presentation.navigation.GoogleTVFocusManagerKt;
import com.selvemex.tv.presentation.navigation.IptvNavigationHost;

/**
 * Content of IPTVApp: variant 0 hosts navigation and the force logout effect, any other wraps it in focus handling.
 */
public final class IPTVAppContent implements I3.e_2 {
    public final int variant;
    public final TokenManager tokenManager;

    public IPTVAppContent(TokenManager tokenManager, int variant) {
        this.variant = variant;
        this.tokenManager = tokenManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    v3.n_2 unit = v3.n_2.a;
                    // When the two lowest bits of the changed flags equal 2 (inputs unchanged) and
                    // the composer allows skipping, the whole body is skipped and the previous
                    // output is kept.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1715796177, changed, -1,
                                    "com.selvemex.tv.presentation.IPTVApp.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:160)");
                        }
                        // rememberNavController with no extra navigators returns the same
                        // controller on every recomposition of this body.
                        NavHostController controller = NavHostControllerKt.rememberNavController(new Navigator[0],
                                composer, 0);
                        composer.startReplaceGroup(-891255797);
                        TokenManager tokenManager = this.tokenManager;
                        boolean inputsChanged = composer.changedInstance(tokenManager) | composer.changedInstance(controller);
                        Object remembered = composer.rememberedValue();
                        // The effect block is rebuilt only when the token manager or controller
                        // instance differs from the one recorded last time, or when nothing has
                        // been stored yet. Otherwise the cached block is reused.
                        if (inputsChanged || remembered == Composer.Companion_2.getEmpty()) {
                            remembered = new MainActivityKt$IPTVApp$1$1$2$1$1(tokenManager, controller, null);
                            composer.updateRememberedValue(remembered);
                        }
                        I3.e_2 effect = (I3.e_2) remembered;
                        composer.endReplaceGroup();
                        // The key is a fixed value, so LaunchedEffect starts the block when this
                        // body enters composition and does not restart it on later recompositions.
                        EffectsKt.LaunchedEffect(unit, effect, composer, 6);
                        IptvNavigationHost.NavigationHost(0, composer, controller);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    // Same skip rule as variant 0: unchanged inputs plus a skipping composer leave
                    // the previous output in place.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1805379337, changed, -1,
                                    "com.selvemex.tv.presentation.IPTVApp.<anonymous> (MainActivity.kt:142)");
                        }
                        // rememberComposableLambda keeps one lambda instance across
                        // recompositions, so the focus container does not see new content on each
                        // pass.
                        GoogleTVFocusManagerKt.GoogleTVFocusContainer(ComposableLambdaKt.rememberComposableLambda(687447252,
                                true, new IPTVAppInnerContent(this.tokenManager), composer, 54), composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return v3.n_2.a;
                }
        }
    }
}
