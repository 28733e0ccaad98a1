/*
 * Builds an int array once, at class load, sized to the number of BackendType constants. Slot 0 is
 * set to 1 and the rest stay 0. Catching NoSuchFieldError lets loading finish if ALSARIO is absent.
 */
package com.alsario.tvv3.data.local;

/** Ordinal lookup table for switch statements over {@link BackendType}. */
public abstract class GroupSwitchMap {
    public static final int[] $SwitchMap$com$alsario$tvv3$data$local$BackendType;

    static {
        int[] mapping = new int[BackendType.values().length];
        try {
            BackendType type = BackendType.ALSARIO;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsario$tvv3$data$local$BackendType = mapping;
    }
}
