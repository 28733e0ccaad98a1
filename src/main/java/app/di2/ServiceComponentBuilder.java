/*
 * Builder of the service component, as the generated graph hands it to Hilt's service component
 * manager: the service is recorded and build() gives an AppComponentModule over the graph.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final AppDependencyGraph graph;
  public Service service;

  public ServiceComponentBuilder(AppDependencyGraph graph) {
    this.graph = graph;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = service;
    return this;
  }

  @Override
  public ServiceComponent build() {
    return new AppComponentModule(graph);
  }
}
