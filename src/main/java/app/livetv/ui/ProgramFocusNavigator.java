/*
 * Moves focus one program back (kind 0) or forward (any other kind) from an index captured at
 * construction. The program list is read from programsState when the action runs. Focus goes to
 * the FocusRequester stored in requesters under the target program's id. The new index is then
 * reported through onIndexChanged.
 */
package app.livetv.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import callbacks.ClickAction;
import callbacks.ValueCallback;

import com.selvemex.tv.domain.model.EPGProgram;
import com.selvemex.tv.presentation.components.livetv.ChannelSelectorComposables;

import core.NoResult;

import java.util.List;
import java.util.Map;

import kotlin.collections.ListLookup;

public final class ProgramFocusNavigator implements ClickAction {
    public final int kind;
    public final Map requesters;
    /**
     * Captured once, so repeated clicks on the same instance always aim at the same neighbour.
     */
    public final int index;
    /**
     * Read on each invoke, so the bounds follow the list as it is at click time.
     */
    public final MutableState programsState;
    public final ValueCallback onIndexChanged;

    public ProgramFocusNavigator(int index, Map requesters, ValueCallback onIndexChanged,
                          MutableState programsState, int kind) {
        this.kind = kind;
        this.index = index;
        this.requesters = requesters;
        this.onIndexChanged = onIndexChanged;
        this.programsState = programsState;
    }

    @Override
    public Object invoke() {
        Object unit = NoResult.INSTANCE;

        ValueCallback onIndexChanged = this.onIndexChanged;
        Map requesters = this.requesters;
        int idx = this.index;
        MutableState programsState = this.programsState;

        switch (this.kind) {
            case 0 -> {
                // At index 0 nothing happens: no focus change and no callback.
                if (idx > 0) {
                    int previousIndex = idx - 1;
                    idx = previousIndex;
                    int unusedConstant = ChannelSelectorComposables.indexConstant;

                    String previousId = null;
                    // getOrNull guards against a list that shrank; a missing program leaves the id
                    // null.
                    EPGProgram previousProgram = (EPGProgram) ListLookup.getOrNull(idx, (List) programsState.getValue());
                    if (previousProgram != null) {
                        previousId = previousProgram.getId();
                    }
                    String id = previousId;
                    // If the id is missing or has no requester, focus stays put, but the new index
                    // is still reported.
                    if (id != null) {
                        FocusRequester requester = (FocusRequester) requesters.get(id);
                        if (requester != null) {
                            requester.requestFocus();
                        }
                    }
                    // The int is boxed to an Integer for the callback.
                    onIndexChanged.invoke(idx);
                }

                return unit;
            }
            default -> {
                int unusedConstant = ChannelSelectorComposables.indexConstant;
                // Forward moves only when a later program exists: with 5 programs, index 3 moves
                // to 4, and index 4 does nothing.
                if (idx < ((List) programsState.getValue()).size() - 1) {
                    idx++;

                    String nextId = null;
                    EPGProgram nextProgram = (EPGProgram) ListLookup.getOrNull(idx, (List) programsState.getValue());
                    if (nextProgram != null) {
                        nextId = nextProgram.getId();
                    }

                    String id = nextId;
                    if (id != null) {
                        FocusRequester requester = (FocusRequester) requesters.get(id);
                        if (requester != null) {
                            requester.requestFocus();
                        }
                    }
                    // Reported even when no requester was found for the next program.
                    onIndexChanged.invoke(idx);
                }

                return unit;
            }
        }

    }

}
