/*
 * Application base that owns the app-wide component manager. On the first onCreate, it takes the
 * image loader provider out of the singleton component and injects it into the application before
 * platform startup continues. componentManager() and generatedComponent() both go through the same
 * manager instance for the life of the process.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.B_2;

import com.selvemex.tv.IPTVApplication;
import com.selvemex.tv.IPTVApplication_MembersInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Objects;

/** Hilt base application that injects the application's members before onCreate. */
public abstract class IPTVBaseApplication extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * Guards the injection block so it runs at most once, even if onCreate is entered more than
   * once.
   */
  public boolean injected = false;

  public final ApplicationComponentManager applicationComponentManager =
      new ApplicationComponentManager(new B_2(this, 26));

  @Override
  public final GeneratedComponentManager componentManager() {
    return applicationComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return applicationComponentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag is set before injecting, so a repeated onCreate skips straight to super.onCreate().
    if (!injected) {
      injected = true;
      SingletonEntryPoint entryPoint = (SingletonEntryPoint) this.applicationComponentManager.generatedComponent();
      IPTVApplication application = UnsafeCasts.<IPTVApplication>unsafeCast(this);
      // Casts to the concrete singleton component to read its provider field directly, since the
      // entry-point interface declares no methods.
      t3.c_2 imageLoaderProvider = ((SingletonComponentImpl) entryPoint).imageLoaderProvider;
      // A provider that is already an s3.a_2 is passed through unchanged; any other provider is
      // wrapped in t3.a_2, and requireNonNull fails fast on a null provider.
      IPTVApplication_MembersInjector.injectImageLoader(application,
          imageLoaderProvider instanceof s3.a_2 ? (s3.a_2) imageLoaderProvider
              : new t3.a_2(Objects.requireNonNull(imageLoaderProvider)));
    }
    // Runs after injection, so the image loader is already set when the rest of Application
    // startup continues.
    super.onCreate();
  }
}
