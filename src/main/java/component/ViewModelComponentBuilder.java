/*
 * Builder of the view-model component, as the activity component hands it to Hilt's view-model
 * factory: the saved-state handle and the view-model lifecycle of a request are recorded, and
 * build() gives a ComponentImpl over the graph, the retained component and that handle.
 */
package component;

import androidx.lifecycle.SavedStateHandle;

import app.di2.AppDependencyGraph;
import app.di2.ComponentHolder;
import app.di2.ComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final AppDependencyGraph singletonComponent;
  public final ComponentHolder retainedComponent;
  public SavedStateHandle savedStateHandle;
  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilder(AppDependencyGraph singletonComponent, ComponentHolder retainedComponent) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = lifecycle;
    return this;
  }

  @Override
  public ViewModelComponent build() {
    return new ComponentImpl(singletonComponent, retainedComponent, savedStateHandle);
  }
}
