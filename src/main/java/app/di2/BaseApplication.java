/*
 * Base Application that owns the component holder and, on the first onCreate, copies app-wide
 * services from the dependency graph into AlsaRioApplication fields. b() exposes the holder's
 * component, and the same object is cast to ModuleRegistry and AppDependencyGraph during
 * injection.
 */
package app.di2;

import android.app.Application;

import app.account.AuthManager;
import app.downloads.OfflineDownloadManager;
import app.downloads.OfflineDownloadSync;
import app.net.LinkResolver;
import app.push.PushRegistrar;
import app.coil.fetch.ComponentFactory;

import com.alsario.tvv3.AlsaRioApplication;

public abstract class BaseApplication extends Application implements id.b_2 {
  /**
   * The factory receives this application, so the holder is tied to this instance for its whole
   * life.
   */
  public final gd.g_2 componentHolder =
      new gd.g_2(new ComponentFactory(6, this));

  public boolean isInjected = false;

  @Override
  public final Object b() {
    return componentHolder.b();
  }

  @Override
  public void onCreate() {
    if (!isInjected) {
      isInjected = true;
      ModuleRegistry moduleRegistry = (ModuleRegistry) componentHolder.b();
      // Injection assumes the concrete class is AlsaRioApplication. Any other subclass throws
      // ClassCastException here.
      AlsaRioApplication alsaRioApplication = (AlsaRioApplication) this;
      AppDependencyGraph moduleRegistry2 = (AppDependencyGraph) moduleRegistry;
      // Requested for its side effects only; the instance is not stored.
      moduleRegistry2.provider0.get();
      alsaRioApplication.alsaRioAuthStore = (AuthManager) moduleRegistry2.provider2.get();
      alsaRioApplication.kitHttpTransport = (LinkResolver) moduleRegistry2.provider34.get();
      alsaRioApplication.offlineDownloadEngine = (OfflineDownloadManager) moduleRegistry2.provider35.get();
      alsaRioApplication.offlineDownloadSync = (OfflineDownloadSync) moduleRegistry2.provider36.get();
      alsaRioApplication.pushRegistrar = (PushRegistrar) moduleRegistry2.provider38.get();
    }
    // Every field is assigned before super.onCreate() runs.
    super.onCreate();

  }
}
