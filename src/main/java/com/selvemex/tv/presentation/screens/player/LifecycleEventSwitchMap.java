/*
 * Lookup table from Lifecycle.Event ordinals to case numbers. ON_STOP maps to 1, ON_RESUME to 2,
 * and every other event stays 0.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If a constant is missing from the runtime enum, NoSuchFieldError is thrown. Catching it
        // leaves that slot at 0 and lets class initialization go on.
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
