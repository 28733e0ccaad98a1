/*
 * Each instance is built for one variant, and invoke dispatches on it. Variant 0 hands a string or
 * null to a callback, and variant 1 replaces the state's value with a set derived from the current
 * one.
 */
package app.player2;

import java.util.Set;

import app.slots.MutableState;
import collections.MapUpdates;
import fn.Function0;
import fn.Function1;
import kotlin.Unit;

/**
 * Click action that either reports the value to a callback ({@code null} when the
 * flag is set), or adds the value to or removes it from a set held in state.
 */
public final class SetToggleAction implements Function0<Unit> {
    public final int variant;
    public final Object target;
    public final String value;
    public final boolean selected;

    public SetToggleAction(Function1<? super String, Unit> onPause, boolean playerNotReady, String playerOrEmpty) {
        this.variant = 0;
        this.target = onPause;
        // Stored as selected: in variant 0, true sends null; in variant 1, true adds the value.
        this.selected = playerNotReady;
        this.value = playerOrEmpty;
    }

    public SetToggleAction(boolean playerNotReady, String normalizedValue, MutableState playerOrEmpty) {
        this.variant = 1;
        this.selected = playerNotReady;
        this.value = normalizedValue;
        this.target = playerOrEmpty;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                Function1 onSelect = (Function1) this.target;
                // Example: with selected false and value "en", the callback receives "en"; with
                // selected true, it receives null.
                onSelect.invoke(this.selected ? null : this.value);
                return Unit.INSTANCE;
            default:
                MutableState skipSubtitleIds = (MutableState) this.target;
                boolean selected = this.selected;
                String value = this.value;
                // The set is read from state at click time, not captured when the action is built,
                // and the result of adding or removing value is written back with setValue.
                skipSubtitleIds.setValue(selected ? MapUpdates.addToSet((Set) skipSubtitleIds.getValue(), value) : MapUpdates.removeFromSet((Set) skipSubtitleIds.getValue(), value));
                return Unit.INSTANCE;
        }
    }
}
