/*
 * Captures the arguments for Normalizer.render when constructed and replays them on every
 * invocation, ignoring the incoming change flags in favour of a fixed refresh mask.
 */
package app.player2;

import java.util.List;
import java.util.Map;

import app.slots.Composer;
import app.slots.ComposerKt;
import fn.Function0;
import fn.Function1;
import fn.Function2;
import kotlin.Unit;

/**
 * Binds the {@link Normalizer#render} arguments and forwards
 * {@code invoke(composer, changed)} to it.
 */
public final class ComposableLambda implements Function2<Composer, Integer, Unit> {
    public final List items;
    public final int selectedIndex;
    public final boolean loading;
    public final Function0<Unit> onStart;
    /**
     * Handed to render unchanged as its fifth argument.
     */
    public final Map valuesOfTrackInfo;
    public final String selectedKey;
    public final Function1<? super Integer, Unit> onBrightnessChange;
    public final Function1<? super Boolean, Unit> onClose;
    public final int defaultFlags;

    /**
     * userProfileValue is not stored; assemble becomes defaultFlags, which is passed last to
     * render.
     */
    public ComposableLambda(List deviceSessions, int selectedSpeedIndex, boolean isLoadingOverlayVisible, Function0<Unit> startLoading, Map appDataStoreCommands, String selectedKey, Function1<? super Integer, Unit> onSettingSelected, Function1<? super Boolean, Unit> onClose, int userProfileValue, int assemble) {
        this.items = deviceSessions;
        this.selectedIndex = selectedSpeedIndex;
        this.loading = isLoadingOverlayVisible;
        this.onStart = startLoading;
        this.valuesOfTrackInfo = appDataStoreCommands;
        this.selectedKey = selectedKey;
        this.onBrightnessChange = onSettingSelected;
        this.onClose = onClose;
        this.defaultFlags = assemble;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The argument order here matches the constructor's parameter order, apart from the
        // composer and refresh flags inserted before defaultFlags.
        Normalizer.render(this.items, this.selectedIndex, this.loading, this.onStart, this.valuesOfTrackInfo, this.selectedKey, this.onBrightnessChange, this.onClose, composer, ComposerKt.refreshFlags(196615), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
