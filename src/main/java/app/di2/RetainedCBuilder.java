/*
 * Builder of the activity-retained component, as the generated graph hands it to Hilt's retained
 * component manager: the saved-state handle holder is recorded and build() gives a
 * ComponentHolder over the graph.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class RetainedCBuilder implements ActivityRetainedComponentBuilder {
  public final AppDependencyGraph graph;
  public SavedStateHandleHolder savedStateHandleHolder;

  public RetainedCBuilder(AppDependencyGraph graph) {
    this.graph = graph;
  }

  @Override
  public RetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = holder;
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ComponentHolder(graph);
  }
}
