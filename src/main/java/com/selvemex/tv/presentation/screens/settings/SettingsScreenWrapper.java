/*
 * Restarts one of four composables with captured arguments. The languageRes field acts as the
 * kind: 0 is DeviceListContent, 1 is DeviceCard, 2 is VoiceSearchButton, and any other value is
 * LanguageOption. The first constructor fixes kind 2, the second kind 3, and the third takes the
 * kind from its caller, so it serves kinds 0 and 1. As in ScreenContentLambda, each restart sets
 * bit 0 on the stored changed flags and passes them through updateChangedFlags.
 */
package com.selvemex.tv.presentation.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.core.utils.LanguageManager;
import com.selvemex.tv.domain.model.DeviceInfo;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import search.components.VoiceSearchButtonKt;
import settings.components.LanguageSelectorKt;

/**
 * SettingsScreenWrapper - Recomposition lambda that re-invokes one of several composables,
 * selected by its kind.
 */
public final class SettingsScreenWrapper implements Function2 {
    /**
     * Used as the kind selector despite its name; negative values and values above 2 all reach the
     * LanguageOption branch.
     */
    public final int languageRes;
    public final Function onDevicesClick;
    /**
     * Holds the List, DeviceInfo, Modifier or Language, depending on kind.
     */
    public final Object onUpdatesClick;
    public final boolean onClick;
    public final int nav;

    public SettingsScreenWrapper(Function1 onDevicesClick, Modifier modifier, boolean onClick, int nav) {
        this.languageRes = 2;
        this.onDevicesClick = onDevicesClick;
        this.onUpdatesClick = modifier;
        this.onClick = onClick;
        this.nav = nav;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.languageRes;
        Composer composer = (Composer) composerArg;
        // Despite its name, this is the incoming changed argument; each branch only unboxes it or
        // checks it for null.
        Integer labelRes = (Integer) changedArg;
        switch (i) {
            case 0:
                labelRes.intValue();
                // Kind 0 needs onDevicesClick to be a Function1 and kind 1 needs a Function0; a
                // mismatch fails at the cast.
                DeviceManagementScreenKt.DeviceListContent((List) this.onUpdatesClick, (Function1) this.onDevicesClick, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.nav | 1));
                return Unit.INSTANCE;
            case 1:
                labelRes.intValue();
                DeviceManagementScreenKt.DeviceCard((DeviceInfo) this.onUpdatesClick, (Function0) this.onDevicesClick, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.nav | 1));
                return Unit.INSTANCE;
            case 2:
                labelRes.getClass();
                VoiceSearchButtonKt.VoiceSearchButton((Function1) this.onDevicesClick, (Modifier) this.onUpdatesClick, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.nav | 1));
                return Unit.INSTANCE;
            default:
                labelRes.intValue();
                LanguageSelectorKt.LanguageOption((LanguageManager.Language) this.onUpdatesClick, this.onClick, (Function0) this.onDevicesClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.nav | 1));
                return Unit.INSTANCE;
        }
    }

    public SettingsScreenWrapper(LanguageManager.Language language, boolean onClick, Function0 onDevicesClick, int nav) {
        this.languageRes = 3;
        this.onUpdatesClick = language;
        this.onClick = onClick;
        this.onDevicesClick = onDevicesClick;
        this.nav = nav;
    }

    /**
     * The caller must pass values that fit the given kind, such as a List with a Function1 for
     * kind 0 or a DeviceInfo with a Function0 for kind 1. Nothing checks this until invoke casts
     * them.
     */
    public SettingsScreenWrapper(Object onUpdatesClick, Function onDevicesClick, boolean onClick, int nav, int kind) {
        this.languageRes = kind;
        this.onUpdatesClick = onUpdatesClick;
        this.onDevicesClick = onDevicesClick;
        this.onClick = onClick;
        this.nav = nav;
    }
}
