/*
 * Provides one no-argument click action whose effect is chosen by variant. The variants dismiss
 * update info, apply a sort and hide a flag, toggle between two flags, reset video quality, or
 * pass two text states to a two-argument callback. The types expected in first, second and state
 * differ per variant, and a mismatch fails with ClassCastException only when the action is
 * invoked.
 */
package com.selvemex.tv.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto;
import com.selvemex.tv.presentation.screens.category.CategoryViewModel;
import com.selvemex.tv.presentation.screens.player.EpisodicPlayerViewModel;

/**
 * Click actions of several screens, chosen by variant.
 */
public final class MainActivityCallbacks implements I3.a_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final State state;

    public MainActivityCallbacks(Object first, Object second, State state, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            // A non-forced update can be dismissed at any time. A forced one is dismissed only
            // while isDownloading is false.
            case 0:
                // A forced update cannot be dismissed while it is downloading
                if (!((MainUiState) state.getValue()).isDownloading() || !((VersionCheckResponseDto) this.first).getForceUpdate()) {
                    ((MainViewModel) second).dismissUpdateInfo();
                }
                return v3.n_2.a;
            // The sort key in second goes to the view model before the flag in state is set to
            // false.
            case 1:
                {
                    ((CategoryViewModel) this.first).updateSort((String) second);
                    Boolean hidden = Boolean.FALSE;
                    ((MutableState) state).setValue(hidden);
                    return v3.n_2.a;
                }
            case 2:
                {
                    MutableState first = (MutableState) this.first;
                    // Example: if first holds true, it is only reset to false and the other two
                    // flags stay as they are. If it holds false, second becomes false and state
                    // becomes true.
                    if (Boolean.TRUE.equals(first.getValue())) {
                        first.setValue(Boolean.FALSE);
                    } else {
                        ((MutableState) second).setValue(Boolean.FALSE);
                        Boolean shown = Boolean.TRUE;
                        ((MutableState) state).setValue(shown);
                    }
                    return v3.n_2.a;
                }
            // Resets quality on the view model, then sets second to false and state to true, in
            // that order.
            case 3:
                ((EpisodicPlayerViewModel) this.first).resetVideoQuality();
                ((MutableState) second).setValue(Boolean.FALSE);
                ((MutableState) state).setValue(Boolean.TRUE);
                return v3.n_2.a;
            default:
                {
                    // Both strings are read when the action is invoked, so the callback gets the
                    // current text, not the values present when the action was built.
                    String value = (String) ((MutableState) second).getValue();
                    String value1 = (String) ((MutableState) state).getValue();
                    ((I3.e_2) this.first).invoke(value, value1);
                    return v3.n_2.a;
                }
        }
    }
}
