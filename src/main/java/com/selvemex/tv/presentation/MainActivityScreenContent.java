/*
 * Re-invokes one of three composables with a stored argument and changed flags, chosen by variant.
 * Variant 0 needs a TokenManager, variant 1 a NavHostController and the default an EPGProgram. An
 * argument of another type fails with ClassCastException.
 */
package com.selvemex.tv.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.selvemex.tv.domain.model.EPGProgram;
import com.selvemex.tv.presentation.navigation.IptvNavigationHost;
import com.selvemex.tv.presentation.screens.livetv.LiveTvScreenComposablesKt;

/**
 * Recomposition entry for several composables, chosen by variant.
 */
public final class MainActivityScreenContent implements I3.e_2 {
    public final int variant;
    public final Object argument;
    /**
     * The changed flags from the original call, saved so that a recomposition can call the
     * composable again with them.
     */
    public final int changed;

    public MainActivityScreenContent(Object argument, int changed, int variant) {
        this.variant = variant;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // ORing with 1 sets the lowest bit of the saved flags, and updateChangedFlags
                    // adjusts them before they are passed back.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    android.support.v4.media.session.b_2.a((com.selvemex.tv.data.local.datastore.TokenManager) argument,
                            composer, updateChangedFlags);
                    return v3.n_2.a;
                }
            case 1:
                // The argument order matches the direct call in IPTVAppContent: flags, composer,
                // then controller.
                IptvNavigationHost.NavigationHost(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer,
                        (NavHostController) argument);
                return v3.n_2.a;
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LiveTvScreenComposablesKt.PersistentProgramRow((EPGProgram) argument, composer, updateChangedFlags);
                    return v3.n_2.a;
                }
        }
    }
}
