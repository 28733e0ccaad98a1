/*
 * Holds a single static value created through d_2.L from SettingsItems.INITIALIZER with
 * LazyThreadSafetyMode.NONE.
 */
package app.defaults;

import kotlin.LazyThreadSafetyMode;

import app.descriptor2.d_2;

public abstract class Defaults {
    // Created on first access, without synchronization.
    public static final Object lazyEmpty = d_2.L(LazyThreadSafetyMode.NONE, SettingsItems.INITIALIZER);
}
