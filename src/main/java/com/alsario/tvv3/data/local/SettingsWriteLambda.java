/*
 * Runs one boolean settings write as a two-argument suspend lambda. variant picks which of the
 * store's keys receives value, and the object bound as save is cast to b_2 and used for every key
 * access. Most variants touch one key, but variants 5, 6 and 13 also adjust related keys. Any
 * variant outside 0 to 16 derives the conflicting toggle from the exclusive one. The body never
 * suspends and returns Unit.
 */
package com.alsario.tvv3.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p4.b_2;

public final class SettingsWriteLambda extends SuspendLambda implements Function2
{
    /**
     * Bound in create to the lambda's first argument. invokeSuspend casts it to b_2, so any other
     * type fails there with a ClassCastException.
     */
    public Object save;
    /**
     * Copied into every instance that create makes. Values 0 to 16 have their own case, and every
     * other value falls to the default branch.
     */
    public final int variant;
    public final LayoutPreferenceStore store;
    public final boolean value;
    
    public SettingsWriteLambda(LayoutPreferenceStore store, final boolean value, final Continuation continuation, final int variant) {
        super(2, continuation);
        this.variant = variant;
        this.store = store;
        this.value = value;
    }
    
    @Override
    public final Continuation create(final Object save, final Continuation continuation) {
        // The copy keeps store, value and variant but binds the new argument, so each call gets
        // its own save.
        final SettingsWriteLambda settingsWriteLambda = new SettingsWriteLambda(this.store, this.value, continuation, this.variant);
        settingsWriteLambda.save = save;
        return settingsWriteLambda;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Runs the body at once on the new copy with Unit as the resume value. Since no step
        // suspends, the result is Unit unless a call throws.
        return ((SettingsWriteLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        final Unit instance = Unit.INSTANCE;
        final boolean value = this.value;
        final LayoutPreferenceStore store = this.store;
        final b_2 editor = (b_2)this.save;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This is called on the incoming result before any key is touched, so if it throws,
        // nothing is written.
        sb.f_2.A(result);
        // Each variant writes the flag of one setting.
        switch (this.variant) {
            case 0:
                editor.e(store.headerVisibleKey, value);
                break;
            case 1:
                editor.e(store.clockVisibleKey, value);
                break;
            case 2:
                editor.e(store.titlesVisibleKey, value);
                break;
            case 3:
                editor.e(store.ratingsVisibleKey, value);
                break;
            case 4:
                editor.e(store.yearVisibleKey, value);
                break;
            case 5:
                // Example: value false passes primary false, secondary false and fallback true,
                // while value true passes only primary true.
                editor.e(store.primaryToggleKey, value);
                // Turning the primary toggle off also turns the secondary off and the fallback on.
                if (!value) {
                    editor.e(store.secondaryToggleKey, Boolean.FALSE);
                    editor.e(store.fallbackToggleKey, Boolean.TRUE);
                }
                break;
            case 6:
                editor.e(store.secondaryToggleKey, value);
                // Unlike case 5, turning the secondary off leaves the primary untouched and only
                // sets the fallback to true.
                if (!value) {
                    editor.e(store.fallbackToggleKey, Boolean.TRUE);
                }
                break;
            case 7:
                editor.e(store.fallbackToggleKey, value);
                break;
            case 8:
                editor.e(store.genresVisibleKey, value);
                break;
            case 9:
                editor.e(store.runtimeVisibleKey, value);
                break;
            case 10:
                editor.e(store.descriptionVisibleKey, value);
                break;
            case 11:
                editor.e(store.backdropVisibleKey, value);
                break;
            case 12:
                editor.e(store.logoVisibleKey, value);
                break;
            case 13:
                // Writing the current key drops the legacy one; enabling it disables the conflicting setting.
                editor.e(store.exclusiveToggleKey, value);
                editor.d(store.legacyExclusiveToggleKey);
                // Example: value true passes exclusive true and conflicting false, while value
                // false leaves the conflicting key untouched.
                if (value) {
                    editor.e(store.conflictingToggleKey, Boolean.FALSE);
                }
                break;
            case 14:
                editor.e(store.castVisibleKey, value);
                break;
            case 15:
                editor.e(store.trailersVisibleKey, value);
                break;
            case 16:
                editor.e(store.progressVisibleKey, value);
                break;
            default: {
                // The conflicting setting stays off while the exclusive one (or its legacy key) is on.
                Boolean exclusive = (Boolean)editor.c(store.exclusiveToggleKey);
                // The legacy key is consulted only when the current exclusive key gives null.
                if (exclusive == null) {
                    exclusive = (Boolean)editor.c(store.legacyExclusiveToggleKey);
                }
                // A null from both keys counts as off. Example: exclusive null, legacy true and
                // value true give conflicting false, while both null with value true give true.
                final boolean exclusiveOn = exclusive != null && exclusive;
                editor.e(store.conflictingToggleKey, exclusiveOn ? false : value);
                break;
            }
        }
        return instance;
    }
}
