/*
 * Implements the activity-retained component. It sits under the singleton component, makes
 * activity component builders from both, and answers lifecycle requests through a provider set up
 * once in the constructor.
 */
package app.di;

import components.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl extends ActivityRetainedEntryPoint {
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;
    public final providers.Factory lifecycleProvider;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapped once here, so every getActivityRetainedLifecycle call goes through this same
        // provider object.
        this.lifecycleProvider = providers.CachedProvider.of(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call, given the singleton component and this one.
        return new ActivityComponentBuilderImpl(19, this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
