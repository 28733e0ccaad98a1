/*
 * Fills, at class load, an array that maps Lifecycle.Event ordinals to switch labels: ON_STOP to
 * 1, ON_RESUME to 2, and every other event to 0.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over lifecycle events
public abstract class LifecycleEventSwitchMap2 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If a constant is absent from the enum at run time, its NoSuchFieldError is swallowed and
        // that slot stays 0.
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
