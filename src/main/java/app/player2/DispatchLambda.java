/*
 * Holds the arguments for one of six composable content functions in seven shared fields. When the
 * composer invokes it, it casts them back and calls the matching function. Each constructor sets
 * variant and stores its arguments in a fixed field layout, and invoke must read the fields in
 * that same layout. The trailing changed argument is never stored; invoke passes fixed refresh
 * flags instead.
 */
package app.player2;

import java.util.List;

import app.account.AvatarCatalogItem;
import app.catalog3.CatalogGrid;
import app.lambda.BoxState;
import app.profile2.ProfileSelectionKt;
import app.settings2.HubMode;
import app.settings2.SettingsActionsKt;
import app.slots.Composer;
import app.slots.ComposerKt;
import composable.ComposableContent;
import fn.Function0;
import fn.Function1;
import fn.Function2;
import focus.Closeable2;
import modifier.Modifier2;
import nav.NavHost;
import nav.NavState;
import result.FunctionBase;
import kotlin.Unit;
import com.alsario.tvv3.domain.model.UserProfile;

/**
 * Composable lambda shared by several screens; the constructor used picks which
 * content function {@link #invoke} forwards the captured arguments to.
 */
public final class DispatchLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Selects the target: 0 is the stream section, 1 a subtitle language rail item, 2 profile
     * editing, 3 settings actions, 4 an avatar catalog item, and 5 the nav host.
     */
    public final int variant;
    /**
     * Main subject of each variant; its runtime type matches the constructor that set it.
     */
    public final Object item;
    public final Object payload;
    public final boolean enabled;
    public final Object target;
    /**
     * Typed as FunctionBase so that both no-argument and one-argument callbacks fit; invoke casts
     * it to the arity its variant needs.
     */
    public final FunctionBase callback;
    public final Object extra;

    /**
     * Variant 0: track goes to item, onFocus to payload, size to target and modifier to extra.
     */
    public DispatchLambda(TrackInfo track, boolean enabled, Function0<Unit> onClick, Function0<Unit> onFocus, Closeable2 size, Closeable2 modifier, int changed) {
        this.variant = 0;
        this.item = track;
        this.enabled = enabled;
        this.callback = onClick;
        this.payload = onFocus;
        this.target = size;
        this.extra = modifier;
    }

    /**
     * Variant 1: the modifier goes to target, onFocus to payload and onBack to extra.
     */
    public DispatchLambda(SubtitleLanguageRailItem railItem, boolean enabled, Function0<Unit> onClick, Closeable2 modifier, Function0<Unit> onFocus, Function0<Unit> onBack, int changed) {
        this.variant = 1;
        this.item = railItem;
        this.enabled = enabled;
        this.callback = onClick;
        this.target = modifier;
        this.payload = onFocus;
        this.extra = onBack;
    }

    /**
     * Variant 2: sessions go to payload, the state callback to target, onBack to callback and
     * onRemove to extra.
     */
    public DispatchLambda(UserProfile user, List sessions, boolean enabled, Function1<? super String, Unit> state, Function0<Unit> onBack, Function1<? super String, Unit> onRemove, int changed) {
        this.variant = 2;
        this.item = user;
        this.payload = sessions;
        this.enabled = enabled;
        this.target = state;
        this.callback = onBack;
        this.extra = onRemove;
    }

    /**
     * Variant 5 is reached in invoke through the default branch, so any unexpected variant value
     * also lands there.
     */
    public DispatchLambda(ComposableContent content, Function0<Unit> onBack, Modifier2 modifier, boolean enabled, NavState navState, BoxState boxState, int changed) {
        this.variant = 5;
        this.item = content;
        this.callback = onBack;
        this.payload = modifier;
        this.enabled = enabled;
        this.target = navState;
        this.extra = boxState;
    }

    /**
     * Variant 3: modifier2 is stored in payload and passed to the settings actions as their fifth
     * argument.
     */
    public DispatchLambda(HubMode mode, Function1<? super Integer, Unit> state, Closeable2 size, Closeable2 modifier, Closeable2 modifier2, boolean enabled, int changed) {
        this.variant = 3;
        this.item = mode;
        this.callback = state;
        this.target = size;
        this.extra = modifier;
        this.payload = modifier2;
        this.enabled = enabled;
    }

    /**
     * Variant 4: clickable is stored as enabled, and the state callback goes to payload.
     */
    public DispatchLambda(AvatarCatalogItem avatar, boolean clickable, Closeable2 size, Closeable2 modifier, Function1<? super String, Unit> state, Function0<Unit> onBack, int changed) {
        this.variant = 4;
        this.item = avatar;
        this.enabled = clickable;
        this.target = size;
        this.extra = modifier;
        this.payload = state;
        this.callback = onBack;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.variant) {
            case 0:
                // These casts mirror the constructor's field assignments; a mismatch would throw
                // ClassCastException during composition.
                LiveTvStreamHelper.showStreamSection((TrackInfo) this.item, this.enabled, (Function0) this.callback, (Function0) this.payload, (Closeable2) this.target, (Closeable2) this.extra, composer, ComposerKt.refreshFlags(1));
                break;
            case 1:
                Normalizer.show((SubtitleLanguageRailItem) this.item, this.enabled, (Function0) this.callback, (Closeable2) this.target, (Function0) this.payload, (Function0) this.extra, composer, ComposerKt.refreshFlags(1));
                break;
            case 2:
                ProfileSelectionKt.EditProfileContent((UserProfile) this.item, (List) this.payload, this.enabled, (Function1) this.target, (Function0) this.callback, (Function1) this.extra, composer, ComposerKt.refreshFlags(24577));
                break;
            case 3:
                SettingsActionsKt.showSettingsActions((HubMode) this.item, (Function1) this.callback, (Closeable2) this.target, (Closeable2) this.extra, (Closeable2) this.payload, this.enabled, composer, ComposerKt.refreshFlags(27697));
                break;
            case 4:
                CatalogGrid.show((AvatarCatalogItem) this.item, this.enabled, (Closeable2) this.target, (Closeable2) this.extra, (Function1) this.payload, (Function0) this.callback, composer, ComposerKt.refreshFlags(1));
                break;
            default:
                // This default branch serves variant 5.
                NavHost.show((ComposableContent) this.item, (Function0) this.callback, (Modifier2) this.payload, this.enabled, (NavState) this.target, (BoxState) this.extra, composer, ComposerKt.refreshFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
