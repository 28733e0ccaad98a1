/*
 * Gives MainActivity its Hilt activity component and its field injection. The constructor
 * registers a MainActivityInjectionListener, which later reads generatedComponent and sets the
 * injected flag. componentManager lazily creates one ActivityComponentManager, and
 * generatedComponent, the view model factory and onCreate all share it. onCreate takes a
 * saved-state holder from that manager and fills its extras when needed, and onDestroy clears the
 * holder.
 */
package com.selvemex.tv.presentation;

import android.os.Bundle;

import androidx.lifecycle.S_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base MainActivity for Hilt injection
 */
public abstract class BaseMainActivity extends androidx.activity.a_2
    implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the unlocked first check in componentManager sees a manager that another thread
     * has fully published.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * MainActivityInjectionListener sets this to true on its first run, so later notifications
     * skip injection.
     */
    public boolean injected = false;

    public BaseMainActivity() {
        // The cast needs the running object to be a MainActivity; any other subclass of this base
        // fails here with ClassCastException.
        MainActivityInjectionListener listener = new MainActivityInjectionListener(
            (MainActivity) this);
        // Register the listener; notify it at once if a context is already available
        e.a_2 contextAwareHelper = this.g;
        androidx.activity.a_2 availableContext = contextAwareHelper.b;
        if (availableContext != null) {
            listener.a(availableContext);
        }
        contextAwareHelper.a.add(listener);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the field is null, and the second
        // check inside it stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
            (S_2) v.getValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a GeneratedComponentManager.
        // Otherwise savedStateHandleHolder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder =
                componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps the extras it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
