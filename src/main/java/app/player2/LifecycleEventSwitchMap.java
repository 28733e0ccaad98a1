/*
 * Lookup table that turns lifecycle events into small case numbers for switch statements.
 */
package app.player2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    // Case number by event ordinal: 1 for ON_PAUSE, 2 for ON_RESUME, 0 for any other event
    public static final int[] EVENT_CASES;

    static {
        int[] cases = new int[Lifecycle.Event.values().length];
        // Each store is guarded on its own, so a missing enum constant leaves its slot at 0 rather
        // than failing class initialization.
        try {
            cases[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        EVENT_CASES = cases;
    }
}
