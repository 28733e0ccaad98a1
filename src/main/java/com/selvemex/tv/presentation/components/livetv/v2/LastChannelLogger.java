/*
 * Logs the last viewed channel string at debug level through Timber each time a flow emits one,
 * skipping null values and those for which the c_2.s check returns true.
 */
package com.selvemex.tv.presentation.components.livetv.v2;

import coroutines.Continuation;
import flow.FlowCollector;

import timber.log.Timber;

import runtime.Unit;

public final class LastChannelLogger implements FlowCollector {
    /**
     * A shared instance works because emit keeps no state, so one collector can serve every
     * collection.
     */
    public static final LastChannelLogger instance = new LastChannelLogger();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        if (str != null && !kotlin.text.c_2.s(str)) {
            Timber.Forest.d("ChannelSwitcherV2ViewModel: Restored last viewed channel ".concat(str), new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
