/*
 * Collects the two values Hilt's view model factory supplies, a SavedStateHandle and a
 * ViewModelLifecycle, each through a chained setter. It then builds a ViewModelComponentImpl under
 * the singleton and retained components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import audio.AudioSessionIds;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle is called, and passed to requireBuilderValue by build.
     */
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelComponent build() {
        // Both values go to requireBuilderValue with their class before construction, though
        // neither is handed to ViewModelComponentImpl.
        AudioSessionIds.requireBuilderValue(SavedStateHandle.class, this.savedStateHandle);
        AudioSessionIds.requireBuilderValue(ViewModelLifecycle.class, this.viewModelLifecycle);
        return new ViewModelComponentImpl(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here, so this setter never stores null.
        // Returning this lets the lifecycle setter chain on.
        Objects.requireNonNull(handle);
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        Objects.requireNonNull(lifecycle);
        this.viewModelLifecycle = lifecycle;
        return this;
    }
}
