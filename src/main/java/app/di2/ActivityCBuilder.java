/*
 * Builder of the activity component, as the retained component hands it to Hilt's activity
 * component manager: the activity is recorded and build() gives a FlagsProvider over the graph
 * and the retained component.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityCBuilder implements ActivityComponentBuilder {
  public final AppDependencyGraph graph;
  public final ComponentHolder holder;
  public Activity activity;

  public ActivityCBuilder(AppDependencyGraph graph, ComponentHolder holder) {
    this.graph = graph;
    this.holder = holder;
  }

  @Override
  public ActivityCBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new FlagsProvider(graph, holder);
  }
}
