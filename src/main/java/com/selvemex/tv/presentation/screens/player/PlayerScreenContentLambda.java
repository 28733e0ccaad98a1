/*
 * Restart block that calls one of two composables again with the arguments it captured. The
 * constructor used fixes kind: built with a view model, it calls EpisodicPlayerScreen, and built
 * with an image vector, it calls ProfileComponents.quickActionItem. invoke takes the composer plus
 * an integer that it reads but ignores.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import profile.components.ProfileComponents;

public final class PlayerScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds the EpisodicPlayerViewModel for kind 0 and the ImageVector for kind 1; invoke casts it
     * to match.
     */
    public final Object target;
    public final String label;
    public final String subtitle;
    public final Function0 onClick;
    public final boolean visible;
    /**
     * The caller's changed bits. invoke sets the lowest bit and runs them through
     * updateChangedFlags before passing them on.
     */
    public final int changedBits;
    /**
     * Passed on unchanged as the last argument of either composable.
     */
    public final int extraFlags;

    /**
     * The argument order differs from the kind 1 constructor: here visible comes before onClick.
     */
    public PlayerScreenContentLambda(String label, String subtitle, boolean visible, Function0 onClick, EpisodicPlayerViewModel viewModel, int changedBits, int extraFlags) {
        this.kind = 0;
        this.label = label;
        this.subtitle = subtitle;
        this.visible = visible;
        this.onClick = onClick;
        this.target = viewModel;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit before updateChangedFlags follows the form Compose
                // restart blocks use when they recompose a scope with its stored arguments.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                String str = this.label;
                EpisodicPlayerViewModel episodicPlayerViewModel = (EpisodicPlayerViewModel) this.target;
                int flags = this.extraFlags;
                EpisodicPlayerScreenKt.EpisodicPlayerScreen(str, this.subtitle, this.visible, this.onClick, episodicPlayerViewModel, composer, updatedFlags, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                boolean isVisible = this.visible;
                int flags2 = this.extraFlags;
                // Here the icon comes first and visible follows onClick, matching the parameter
                // order of quickActionItem.
                ProfileComponents.quickActionItem((ImageVector) this.target, this.label, this.subtitle, this.onClick, isVisible, composer2, updatedFlags2, flags2);
                return Unit.INSTANCE;
        }
    }

    public PlayerScreenContentLambda(ImageVector imageVector, String label, String subtitle, Function0 onClick, boolean visible, int changedBits, int extraFlags) {
        this.kind = 1;
        this.target = imageVector;
        this.label = label;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.visible = visible;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }
}
