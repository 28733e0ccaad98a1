package builders;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Builds the activity-retained component under the singleton component. */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
