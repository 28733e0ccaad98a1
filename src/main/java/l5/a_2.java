/*
 * Holds what is needed to attach a restore step to an owner's lifecycle. The constructor stores
 * the owner and a restore callback and creates an empty map. a() must then be called exactly once
 * while the owner's lifecycle is still INITIALIZED. That call runs the callback, registers a
 * lifecycle observer built around this instance, and sets e so that any later call throws.
 */
package l5;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.detail.LambdaDispatcher;
import app.detail.LifecycleEventHandler;

import b7.g_2;

import j5.e_2;

import java.util.LinkedHashMap;

public final class a_2 {
    public boolean e;
    public Bundle f;
    public boolean g;
    public final e_2 a;
    public final LambdaDispatcher b;
    public final g_2 c;
    public final LinkedHashMap d;
    public boolean h;

    public a_2(e_2 owner, LambdaDispatcher onRestore) {
        this.a = owner;
        this.b = onRestore;
        this.c = new g_2(12);
        this.d = new LinkedHashMap();
        h = true;
    }

    /**
     * Attaches to the owner's lifecycle; allowed only once and only while the owner is still initializing.
     */
    public final void a() {
        LifecycleOwner owner = this.a;
        if (!(owner.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED))
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        if (!e) {
            // The callback runs before the observer is registered, and e is set only after both
            // steps, so if either step throws, e stays false and the attach can be tried again.
            this.b.invoke();
            owner.getLifecycle().addObserver(new LifecycleEventHandler(3, this));
            e = true;
            return;
        }
        throw new IllegalStateException("SavedStateRegistry was already attached.");
    }
}
