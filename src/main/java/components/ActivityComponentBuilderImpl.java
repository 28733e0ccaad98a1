package components;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component of one activity under its retained component. The kind number the
 * retained component passes is kept as given; there is one kind of activity component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final int kind;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(int kind, SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.kind = kind;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
