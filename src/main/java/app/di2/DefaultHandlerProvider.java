/*
 * Returns a new retained lifecycle (Hilt's RetainedLifecycleImpl, shortened fd.h_2) on every get call, with no caching in this class.
 */
package app.di2;

public final class DefaultHandlerProvider implements jd.c_2 {
   @Override
   public final Object get() {
      return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
   }
}
