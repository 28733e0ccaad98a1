/*
 * Copies twenty services from the application's dependency graph into MainActivity's fields, and
 * gives it a security reporter made over three of them.
 * a(...) reaches the graph through the activity's b() result, which is cast to ConfigListener and
 * then FlagsProvider, and then reads one numbered provider for each field. The guard flag is
 * stored on the activity, so repeated calls cost only one boolean check.
 */
package app.di2;

import com.alsario.tvv3.MainActivity;
import com.alsario.tvv3.data.local.AppearanceSettingsKeys;
import com.alsario.tvv3.data.local.KioskModeStore;
import com.alsario.tvv3.data.local.LayoutPreferenceStore;
import com.alsario.tvv3.data.local.PreferencesStore;

import ads.AdRequestLimiter;
import ads.AdsController;

import app.account.AccountRepository;
import app.account.AvatarRepository;
import app.account.ApiService;
import app.account.AlsaRioRepository;
import app.account.AuthManager;
import app.account.DeviceIdentity;
import app.auth.AuthStateHolder;
import app.player.SecureSessionManager;
import app.security.AlsaRioSecurityReporter;
import app.profile.ProfileKeyGenerator;
import app.profile.ProfileLockSignal;
import app.profile.ProfileManager;
import app.session.VpnTunnelManager;
import app.sync.PlaybackPrefsSync;
import app.sync.ProfileSyncRepository;
import app.sync.SyncCoordinator;
import app.vpn.VpnServiceManager;

public final class MainActivityInjector implements e.b_2 {

  public final MainActivity activity;

  public MainActivityInjector(MainActivity activity) {
    this.activity = activity;
  }

  // Field injection of the activity; runs only once per instance.
  @Override
  public final void a(android.content.Context context) {
    MainActivity activity = this.activity;
    // The flag belongs to the activity, not to this injector, so a second MainActivityInjector
    // built for the same activity also skips the whole block.
    if (!activity.initialized) {
      // The flag is set before any provider runs. If a get() or a cast below throws, the activity
      // stays marked as initialized, a later call skips the block, and every field after the
      // failing one keeps its previous value.
      activity.initialized = true;
      // b() must return an object that is both a ConfigListener and a FlagsProvider, or this line
      // throws ClassCastException before any field is assigned.
      FlagsProvider provider = (FlagsProvider) ((ConfigListener) activity.b());
      AppDependencyGraph graph = provider.graph;
      // Each cast fixes the type the provider must deliver. A mismatch throws at that line, and
      // the fields already assigned keep their new values.
      activity.appearanceSettings = (AppearanceSettingsKeys) graph.provider41.get();
      activity.layoutPreferenceDataStore = (LayoutPreferenceStore) graph.provider42.get();
      activity.contentFlow = (SyncCoordinator) graph.provider0.get();
      activity.profileSyncRepository = (ProfileSyncRepository) graph.provider26.get();
      activity.playbackPrefsSync = (PlaybackPrefsSync) graph.provider43.get();
      activity.profileManager = (ProfileManager) graph.provider14.get();
      activity.profileLockSignal = (ProfileLockSignal) graph.provider18.get();
      activity.adsController = (AdsController) graph.provider45.get();
      activity.adRequestLimiter = (AdRequestLimiter) graph.provider48.get();
      activity.adultUnlockSession = (ProfileKeyGenerator) graph.provider17.get();
      activity.authStateHolder = (AuthStateHolder) graph.provider1.get();
      activity.preferencesStore = (PreferencesStore) graph.provider49.get();
      activity.avatarRepository = (AvatarRepository) graph.provider50.get();
      activity.alsaRioApi = (ApiService) graph.provider5.get();
      activity.alsaRioRepository = (AlsaRioRepository) graph.provider51.get();
      activity.accountRepository = (AccountRepository) graph.provider30.get();
      activity.vpnServiceManager = (VpnServiceManager) graph.provider52.get();
      activity.wireguardController = (VpnTunnelManager) graph.provider53.get();
      activity.secureSessionCoordinator = (SecureSessionManager) graph.provider54.get();
      activity.kioskModeDataStore = (KioskModeStore) graph.provider40.get();
      // The launch gate's threat reporter, made over the graph's auth store, API and device identity.
      activity.alsaRioSecurityReporter = new AlsaRioSecurityReporter((AuthManager) graph.provider2.get(),
          (ApiService) graph.provider5.get(), (DeviceIdentity) graph.provider39.get());
    }
  }
}
