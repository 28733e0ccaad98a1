/*
 * Implements the offline and push entry points by holding the shared AppDependencyGraph, and
 * declares no methods of its own.
 */
package app.di2;

import app.downloads.OfflineEntryPoint;
import app.push.PushEntryPoint;

public final class AppComponentModule implements OfflineEntryPoint, PushEntryPoint, id.a_2,
    dagger.hilt.android.components.ServiceComponent {
   public final AppDependencyGraph graph;

   public AppComponentModule(AppDependencyGraph graph) {
      this.graph = graph;
   }
}
