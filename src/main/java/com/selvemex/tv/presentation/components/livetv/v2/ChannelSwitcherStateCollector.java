/*
 * Collects values from one of two ChannelSwitcherV2ViewModel flows, chosen by collectorId, and
 * writes each into the view model's _uiState. Id 0 takes a Set and stores it in the state's fourth
 * field. Any other id takes a String, stores it in the third field and then reloads channels.
 */
package com.selvemex.tv.presentation.components.livetv.v2;

import coroutines.Continuation;
import flow.FlowCollector;

import java.util.Set;

import runtime.Unit;

public final class ChannelSwitcherStateCollector implements FlowCollector {
    // Selects which of the view model's flows this collector handles.
    public final int collectorId;
    public final ChannelSwitcherV2ViewModel viewModel;

    public ChannelSwitcherStateCollector(ChannelSwitcherV2ViewModel viewModel, int collectorId) {
        this.collectorId = collectorId;
        this.viewModel = viewModel;
    }

    /**
     * Each branch casts the emitted value to the type its flow carries, so a collector built with
     * the wrong id would throw ClassCastException.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (collectorId) {
            case 0: {
                Set set = (Set) obj;
                kotlinx.coroutines.flow.g_2 stateFlow = (kotlinx.coroutines.flow.g_2) this.viewModel._uiState;
                Object value;
                // Retries until the update call accepts the copy; mask 503 keeps every field
                // except the fourth, which receives the set.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.i(value, ChannelSwitcherV2UiState.copy$default((ChannelSwitcherV2UiState) value, null, null, null, set, null, null, null, false, null, 503)));
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                // Null strings and those for which the c_2.s check returns true are ignored, so
                // neither the state change nor the reload happens.
                if (str != null && !kotlin.text.c_2.s(str)) {
                    ChannelSwitcherV2ViewModel model = this.viewModel;
                    kotlinx.coroutines.flow.g_2 stateFlow = (kotlinx.coroutines.flow.g_2) model._uiState;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.i(value, ChannelSwitcherV2UiState.copy$default((ChannelSwitcherV2UiState) value, null, null, str, null, null, null, null, false, null, 507)));
                    // This runs after the state already holds the new string.
                    model.loadChannels();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
