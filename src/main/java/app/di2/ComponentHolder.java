/*
 * Holds the graph plus a handler provider, built once per holder by passing a
 * DefaultHandlerProvider through jd.a_2.a.
 */
package app.di2;

public final class ComponentHolder implements gd.a_2, gd.e_2, id.a_2,
    dagger.hilt.android.components.ActivityRetainedComponent {
   public final ComponentHolder self;
   public final AppDependencyGraph graph;
   public final jd.c_2 handlerProvider;

   public ComponentHolder(AppDependencyGraph graph) {
      this.self = this;
      this.graph = graph;
      this.handlerProvider = jd.a_2.a(new DefaultHandlerProvider());
   }

   /** The activity component's builder, which Hilt's activity component manager asks for. */
   @Override
   public ActivityCBuilder activityComponentBuilder() {
      return new ActivityCBuilder(graph, self);
   }

   /** The retained lifecycle, made once per retained component. */
   @Override
   public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) handlerProvider.get();
   }
}
