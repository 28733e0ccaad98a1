/*
 * Restarts one of three composables with the exact arguments of its first call, so Compose can
 * recompose that call on its own. Each constructor fixes kind and spreads its arguments over the
 * shared fields. invoke switches on kind, casts the fields back to the types its target expects,
 * and calls the settings grid (0), a simple channel item (1) or the VOD player controls (2).
 * Fields are reused across kinds, so a field's name does not say what it holds; the constructors
 * are the only map.
 */
package com.selvemex.tv.presentation.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.domain.model.ContentStream;
import com.selvemex.tv.domain.model.EPGProgram;
import com.selvemex.tv.domain.model.UserProfile;
import com.selvemex.tv.presentation.components.livetv.ChannelSelectorComposables;
import com.selvemex.tv.presentation.screens.player.components.VODPlayerControlsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ScreenContentLambda - Recomposition lambda that re-invokes the settings grid,
 * a channel item or the VOD player controls, selected by its kind.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke sends every value other than 0 and 1 to
     * the VOD controls branch.
     */
    public final int kind;
    /**
     * Holds the Modifier for kinds 0 and 2 and the ContentStream for kind 1.
     */
    public final Object apkPicker;
    public final boolean fileManager;
    public final Function0 logs;
    /**
     * Typed as the common Function because kind 0 stores a Function2 here, kind 1 a Function1 and
     * kind 2 a Function0; invoke casts it back for each kind.
     */
    public final Function navController;
    /**
     * Holds the UserProfile for kind 0, the EPGProgram for kind 1, and the title String for kind
     * 2.
     */
    public final Object navHostController;
    public final Function0 onOpenUrl;
    public final boolean onUpdatesClick;
    public final Function0 updateStatus;
    /**
     * Changed flags of the original call; invoke sets bit 0 on them and passes them through
     * updateChangedFlags, rather than using the incoming argument.
     */
    public final int $changed1;
    public final boolean onClick;

    /**
     * Kind 0 arguments for GoogleTVSettingsGrid, stored so invoke can pass them back in that
     * call's parameter order.
     */
    public ScreenContentLambda(Modifier modifier, boolean fileManager, UserProfile userProfile, Function0 logs, Function2 navController, Function0 onOpenUrl, Function0 updateStatus, boolean onClick, boolean onUpdatesClick, int changed) {
        this.kind = 0;
        this.apkPicker = modifier;
        this.fileManager = fileManager;
        this.navHostController = userProfile;
        this.logs = logs;
        this.navController = navController;
        this.onOpenUrl = onOpenUrl;
        this.updateStatus = updateStatus;
        this.onClick = onClick;
        this.onUpdatesClick = onUpdatesClick;
        this.$changed1 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch casts fields to the types its own constructor stored. A field holding a
        // value of another kind's type would throw ClassCastException here.
        switch (this.kind) {
            case 0:
                // The incoming changed argument is only checked for null; it plays no part in the
                // flags passed on.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = this.$changed1 | 1;
                GoogleTVSettingsScreenKt.GoogleTVSettingsGrid((Modifier) this.apkPicker, this.fileManager, (UserProfile) this.navHostController, this.logs, (Function2) this.navController, this.onOpenUrl, this.updateStatus, this.onClick, this.onUpdatesClick, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i2 = this.$changed1 | 1;
                // The argument order here must match simpleChannelItem's parameters; it differs
                // from both the field order and the kind 0 call.
                ChannelSelectorComposables.simpleChannelItem((ContentStream) this.apkPicker, (EPGProgram) this.navHostController, this.fileManager, this.onClick, this.onUpdatesClick, (Function1) this.navController, this.logs, this.onOpenUrl, this.updateStatus, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i3 = this.$changed1 | 1;
                // For kind 2 the title comes from navHostController, and the Modifier from
                // apkPicker goes last.
                VODPlayerControlsKt.VODPlayerControls((String) this.navHostController, this.logs, this.onOpenUrl, this.fileManager, this.updateStatus, this.onClick, (Function0) this.navController, this.onUpdatesClick, (Modifier) this.apkPicker, composer3, RecomposeScopeImplKt.updateChangedFlags(i3));
                return Unit.INSTANCE;
        }
    }

    /**
     * Creates a ScreenContentLambda for ChannelSelectorComposables.
     */
    public ScreenContentLambda(ContentStream contentStream, EPGProgram epgProgram, boolean fileManager, boolean onClick, boolean onUpdatesClick, Function1 navController, Function0 logs, Function0 onOpenUrl, Function0 updateStatus, int changed) {
        // Kind 1 arguments for simpleChannelItem, where the ContentStream and EPGProgram take the
        // two Object fields.
        this.kind = 1;
        this.apkPicker = contentStream;
        this.navHostController = epgProgram;
        this.fileManager = fileManager;
        this.onClick = onClick;
        this.onUpdatesClick = onUpdatesClick;
        this.navController = navController;
        this.logs = logs;
        this.onOpenUrl = onOpenUrl;
        this.updateStatus = updateStatus;
        this.$changed1 = changed;
    }

    /**
     * Creates a ScreenContentLambda for VODPlayerControlsKt.
     */
    public ScreenContentLambda(String title, Function0 logs, Function0 onOpenUrl, boolean fileManager, Function0 updateStatus, boolean onClick, Function0 navController, boolean onUpdatesClick, Modifier modifier, int changed) {
        // Kind 2 arguments for VODPlayerControls; this constructor puts the title into
        // navHostController and the Modifier into apkPicker.
        this.kind = 2;
        this.navHostController = title;
        this.logs = logs;
        this.onOpenUrl = onOpenUrl;
        this.fileManager = fileManager;
        this.updateStatus = updateStatus;
        this.onClick = onClick;
        this.navController = navController;
        this.onUpdatesClick = onUpdatesClick;
        this.apkPicker = modifier;
        this.$changed1 = changed;
    }
}
