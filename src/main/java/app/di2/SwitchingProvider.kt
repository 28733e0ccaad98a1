/*
 * Builds the app's dependency objects on demand: get() switches on the id fixed at construction
 * and constructs the one object that id names, taking each constructor argument from the numbered
 * providers on the shared AppDependencyGraph. The HTTP side is layered: case 7 builds a base
 * OkHttpClient, and other cases either take that client unchanged or derive a new one from it
 * through newBuilder() with extra interceptors. The v0-based cases then wrap a client and a Moshi
 * instance, and their built result is asked for service interfaces through b(Class). Every call to
 * get() constructs a fresh object and nothing is stored here. An id outside 0..95 raises an
 * AssertionError carrying the id.
 */
package app.di2

import api.SyncApiService
import android.content.Context
import app.profile.ProfileKeyGenerator
import app.profile.ProfileLockSignal
import app.profile.ProfileManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.alsario.tvv3.data.local.AppearanceSettingsKeys
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.data.local.ContinueWatchingEnrichmentCache
import com.alsario.tvv3.data.local.ContinueWatchingSettingsStore
import com.alsario.tvv3.data.local.DataStoreProvider
import com.alsario.tvv3.data.local.DeviceSettingsStore
import com.alsario.tvv3.data.local.DismissedBroadcastsRepository
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.FeatureFlagsRepository
import com.alsario.tvv3.data.local.KioskModeStore
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.data.local.LibraryRepository
import com.alsario.tvv3.data.local.LocalDataStore
import com.alsario.tvv3.data.local.LocalLibraryRepository
import com.alsario.tvv3.data.local.LocalPrefsKeys
import com.alsario.tvv3.data.local.PendingNoticeRepository
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.data.local.PrefKeyFactory
import com.alsario.tvv3.data.local.ProfileCacheStore
import com.alsario.tvv3.data.local.PreferencesStore
import com.alsario.tvv3.data.local.ProfileLockStore
import com.alsario.tvv3.data.local.SearchHistoryStore
import com.alsario.tvv3.data.local.SettingsDataStore
import com.alsario.tvv3.data.local.SettingsRepository
import com.alsario.tvv3.data.local.StreamLinkKeys
import com.alsario.tvv3.data.local.SyncStateMachine
import com.alsario.tvv3.data.remote.api.TmdbApi
import com.alsario.tvv3.data.remote.api.TrailerApi
import app.sync.ApiMigrationDeps
import app.sync.LibrarySyncService
import app.sync.MigrationDependencies
import app.sync.PlaybackPrefsSync
import app.sync.ProfileSyncRepository
import app.sync.SyncCoordinator
import app.sync.WatchProgressMigrator
import app.sync.WatchProgressRepository
import app.auth.AuthStateHolder
import app.account.AccountRepository
import app.account.AccountRepository2
import app.account.AddonManifestBuilder
import app.account.ApiConverterFactory
import app.account.AppRepository
import app.account.AuthApi
import app.account.AuthInterceptor
import app.account.AuthManager
import app.account.AvatarRepository
import app.account.BackendApiService
import app.account.BackendRepository
import app.account.BrandingRepository
import app.account.AlsaRioCatalogRepository
import app.account.ChannelRepository
import app.account.ContentRepository
import app.account.DeviceIdentity
import app.account.KioskPinRepository
import app.account.LogoutCoordinator
import app.account.MetaCastRepository
import app.account.MetadataEnricher
import app.account.PinnedDns
import app.account.ProfileLockInterceptor
import app.account.SigningInterceptor
import app.account.StreamResolver
import app.account.SubscriptionRepository
import app.account.SupportTicketRepository
import app.account.XtreamClient
import app.account.XuiRepository
import app.di.ServiceRegistrarAdapter
import app.coil.fetch.PinnedDnsAdapter
import app.media.TmdbIdResolver
import app.media.TmdbImageUrls
import app.playback.ConfigClient
import app.playback.PlaybackMetadataRepository
import app.push.PushRegistrar
import app.downloads.OfflineDownloadManager
import app.downloads.OfflineDownloadSync
import app.notifications.UnreadCountRepository
import app.update.ApiClientHolder
import app.update.UpdateChecker
import app.update.UpdateRepository
import app.vpn.VpnServiceManager
import app.player.SecureSessionManager
import app.session.VpnTunnelManager
import app.library2.SubtitleRepository
import app.security.applyPinning
import app.security.EncryptedSecretStore
import ads.AdRequestLimiter
import ads.AdsController
import ads.AdsRepository
import net.ellazo.JsonApiClient
import ki.v0
import li.a_2
import jd.c_2
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Each instance serves exactly one id, and many instances can share one component, so an object's
 * dependencies come from the component's providers instead of being built in place.
 */
public class SwitchingProvider : c_2<Any> {
  /**
   * Source of every dependency: get() reads platform.context and the providerN fields from it when
   * get() is called, not at construction.
   */
  public val component: AppDependencyGraph

  /**
   * Selects the branch of get(); it is fixed for the instance's lifetime, and only values 0..95
   * are handled.
   */
  public val id: Int

  public constructor(component: AppDependencyGraph, id: Int) {
    this.component = component
    this.id = id
  }

  /**
   * Calls get() on each dependency provider in argument order before the constructor runs, so
   * those dependencies exist first; for example, id 4 calls provider5.get() and then
   * provider19.get() and passes both to WatchProgressRepository.
   */
  public override fun `get`(): Any {
    when (id) {
      // Fetches fourteen dependencies in the listed order; provider19 and provider25 come after
      // provider32 because Kotlin passes arguments in the constructor's parameter order, not in
      // provider numbering.
      0 -> return (SyncCoordinator(
        component.provider1.get(),
        component.provider4.get(),
        component.provider20.get(),
        component.provider21.get(),
        component.provider23.get(),
        component.provider24.get(),
        component.provider26.get(),
        component.provider27.get(),
        component.provider32.get(),
        component.provider19.get(),
        component.provider25.get(),
        component.provider33.get(),
        component.provider22.get(),
        component.provider14.get()
      ))
      1 -> return (AuthStateHolder(
        component.provider2.get()
      ))
      2 -> return (AuthManager(
        component.platform.context,
        component.provider3.get()
      ))
      3 -> return (EncryptedSecretStore(
        component.platform.context
      ))
      4 -> return (WatchProgressRepository(
        component.provider5.get(),
        component.provider19.get()
      ))
      // Passes the BackendApiService Class to b on the object from provider6, and returns whatever
      // that call produces.
      5 -> return (component.provider6.get().b(BackendApiService::class.java))
      // Authenticated API object: starts from provider7's client, turns off its disk cache, and
      // appends the auth, profile-lock and signing interceptors before giving the client and both
      // converters to a new v0.
      6 -> {
        var authClient0: OkHttpClient = component.provider7.get()
        var moshi0: Moshi = component.provider8.get()
        var authInterceptor: AuthInterceptor = component.provider9.get()
        var profileLockInterceptor: ProfileLockInterceptor = component.provider13.get()
        var signingInterceptor: SigningInterceptor = component.provider12.get()
        // A fresh v0 is made on every call; its a, b and d members are set below before b()
        // produces the returned object.
        var retrofitBuilder: v0 = v0()
        // Cases 11 and 70 pass the same base address string to a.
        retrofitBuilder.a(com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL)
        // newBuilder() copies provider7's settings (DNS, timeouts, logging interceptor and
        // whatever CertificatePinning.applyPinning configured) into a new builder without changing
        // that client. cache(null) turns off caching for this client only. OkHttp runs application
        // interceptors in the order added, so the inherited logging interceptor runs first, then
        // auth, profile lock and signing.
        var client0: OkHttpClient = authClient0.newBuilder().cache(null).addInterceptor(authInterceptor).addInterceptor(profileLockInterceptor).addInterceptor(signingInterceptor).build()
        if (client0 == null) throw NullPointerException("client == null")
        // The derived client, not provider7's original, is assigned to b.
        retrofitBuilder.b = (client0)
        // ApiConverterFactory is added to d before the a_2 built from moshi0, so it sits earlier
        // in that list; cases 11, 58 and 70 keep the same order.
        retrofitBuilder.d.add(ApiConverterFactory())
        retrofitBuilder.d.add(a_2(moshi0))
        return (retrofitBuilder.b())
      }
      // Base client: every DNS lookup goes through PinnedDnsAdapter wrapping PinnedDns.INSTANCE,
      // responses are cached on disk, and the timeouts are 10 seconds to connect and 30 seconds
      // each for reads and writes.
      7 -> {
        var appContext0: Context = component.platform.context
        var bodyBytes0: OkHttpClient.Builder = OkHttpClient.Builder().dns(PinnedDnsAdapter(PinnedDns))
        // The cache lives in cacheDir/http_cache with a cap of 50 * 1024 * 1024 = 52,428,800
        // bytes; clients derived with cache(null) skip it, while cases 11, 58, 70 and 92 keep it.
        val cacheBuilder = bodyBytes0.cache(Cache(File(appContext0.cacheDir, "http_cache"), (50 * 1024 * 1024).toLong()))
        val connectBuilder = cacheBuilder.connectTimeout(10L, TimeUnit.SECONDS)
        val readBuilder = connectBuilder.readTimeout(30L, TimeUnit.SECONDS)
        val writeBuilder = readBuilder.writeTimeout(30L, TimeUnit.SECONDS)
        // The logging interceptor is created at Level.NONE, so as built it logs nothing; raising
        // the level here would log every request made through this client and through copies made
        // with newBuilder().
        val loggingBuilder = writeBuilder.addInterceptor(HttpLoggingInterceptor(ServiceRegistrarAdapter(21)).apply { level = HttpLoggingInterceptor.Level.NONE })
        // applyPinning receives the builder before build(), so whatever it sets is part of the
        // built client and is carried into later newBuilder() copies.
        applyPinning(loggingBuilder)
        return (loggingBuilder.build())
      }
      // KotlinJsonAdapterFactory lets Moshi handle Kotlin classes by reflection; each call builds
      // a new Moshi.
      8 -> return (Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
      9 -> return (AuthInterceptor(
        component.provider2.get(),
        component.provider10.get()
      ))
      // Same pattern as case 5, with provider11 supplying the object and AuthApi as the interface.
      10 -> return (component.provider11.get().b(AuthApi::class.java))
      11 -> {
        // Auth-API client: only the signing interceptor is added, with no auth or profile-lock
        // interceptor.
        var authClient1: OkHttpClient = component.provider7.get()
        var moshi1: Moshi = component.provider8.get()
        var ifaceInterceptor: SigningInterceptor = component.provider12.get()
        var authRetrofit0: v0 = v0()
        authRetrofit0.a(com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL)
        // There is no cache(null) here, unlike case 6, so this client keeps the cache inherited
        // from provider7's client.
        var client1: OkHttpClient = authClient1.newBuilder().addInterceptor(ifaceInterceptor).build()
        if (client1 == null) throw NullPointerException("client == null")
        authRetrofit0.b = (client1)
        authRetrofit0.d.add(ApiConverterFactory())
        authRetrofit0.d.add(a_2(moshi1))
        return (authRetrofit0.b())
      }
      12 -> return (SigningInterceptor())
      13 -> {
        // The profile manager is handed over lazily, wrapped once in a double-checked provider
        val profileManagerProvider = component.provider14
        // ProfileLockInterceptor receives the wrapped provider itself, not a ProfileManager, so
        // provider14.get() is not called while building it. The is-check stops an existing jd.a_2
        // from being wrapped a second time, and requireNonNull throws if provider14 is null.
        return (ProfileLockInterceptor(
          if (profileManagerProvider is jd.a_2) profileManagerProvider else jd.a_2(Objects.requireNonNull(profileManagerProvider)),
          component.provider18.get()
        ))
      }
      // ProfileManager takes provider15, provider16 and provider17 plus the context; many stores
      // below take provider16 and provider14 as a pair.
      14 -> return (ProfileManager(
        component.provider15.get(),
        component.provider16.get(),
        component.provider17.get(),
        component.platform.context
      ))
      15 -> return (ProfileLockStore(
        component.platform.context,
        component.provider8.get()
      ))
      16 -> return (DataStoreProvider(
        component.platform.context
      ))
      17 -> return (ProfileKeyGenerator())
      18 -> return (ProfileLockSignal())
      19 -> return (SyncStateMachine(
        component.provider16.get(),
        component.provider14.get()
      ))
      20 -> return (WatchProgressMigrator(
        component.provider16.get(),
        component.provider19.get(),
        component.provider4.get()
      ))
      21 -> return (ApiMigrationDeps(
        component.provider16.get(),
        component.provider22.get(),
        component.provider4.get()
      ))
      22 -> return (EpisodeSyncer(
        component.provider16.get(),
        component.provider14.get()
      ))
      23 -> return (LibrarySyncService(
        component.provider5.get()
      ))
      24 -> return (MigrationDependencies(
        component.provider16.get(),
        component.provider25.get(),
        component.provider23.get()
      ))
      25 -> return (LibraryItemStore(
        component.provider16.get(),
        component.provider14.get()
      ))
      26 -> return (ProfileSyncRepository(
        component.provider6.get().b(SyncApiService::class.java),
        component.provider15.get(),
        component.provider14.get(),
        component.provider18.get()
      ))
      // Fully qualified because the imported WatchProgressRepository is the app.sync class built
      // in case 4; this is a different class with seven dependencies.
      27 -> return (app.library2.WatchProgressRepository(
        component.provider19.get(),
        component.provider28.get(),
        component.provider4.get(),
        component.provider22.get(),
        component.provider1.get(),
        component.provider29.get(),
        component.provider2.get()
      ))
      28 -> return (ContinueWatchingSettingsStore(
        component.provider16.get(),
        component.provider14.get()
      ))
      29 -> return (MetaCastRepository(
        component.provider5.get(),
        component.provider30.get(),
        component.provider31.get()
      ))
      30 -> return (AccountRepository(
        component.provider5.get(),
        component.provider2.get()
      ))
      31 -> return (XtreamClient(
        component.provider7.get()
      ))
      // Fully qualified for the same reason: the imported LibraryRepository is the data.local
      // class built in case 33.
      32 -> return (app.library2.LibraryRepository(
        component.provider25.get(),
        component.provider23.get(),
        component.provider33.get(),
        component.provider1.get()
      ))
      33 -> return (LibraryRepository(
        component.provider16.get(),
        component.provider14.get()
      ))
      // Builds a client with the same cache removal and interceptor order as case 6 but wraps it
      // in JsonApiClient instead of v0. Each call creates a separate OkHttpClient, and through
      // newBuilder() it shares provider7's connection pool and dispatcher.
      34 -> {
        var authClient2: OkHttpClient = component.provider7.get()
        var authInterceptor: AuthInterceptor = component.provider9.get()
        var profileLockInterceptor: ProfileLockInterceptor = component.provider13.get()
        var signingInterceptor: SigningInterceptor = component.provider12.get()
        var apiClient: OkHttpClient = authClient2.newBuilder().cache(null).addInterceptor(authInterceptor).addInterceptor(profileLockInterceptor).addInterceptor(signingInterceptor).build()
        return (JsonApiClient(apiClient))
      }
      35 -> return (OfflineDownloadManager(
        component.platform.context
      ))
      36 -> return (OfflineDownloadSync(
        component.provider35.get(),
        component.provider37.get(),
        component.provider14.get(),
        component.provider18.get()
      ))
      37 -> return (MetadataEnricher(
        component.provider5.get()
      ))
      38 -> return (PushRegistrar(
        component.platform.context,
        component.provider5.get(),
        component.provider2.get(),
        component.provider39.get(),
        component.provider14.get()
      ))
      39 -> return (DeviceIdentity(
        component.platform.context
      ))
      40 -> return (KioskModeStore(
        component.platform.context
      ))
      41 -> return (AppearanceSettingsKeys(
        component.provider16.get(),
        component.provider14.get()
      ))
      42 -> return (LayoutPreferenceStore(
        component.provider16.get(),
        component.provider14.get()
      ))
      43 -> return (PlaybackPrefsSync(
        component.provider44.get(),
        component.provider14.get(),
        component.provider26.get()
      ))
      44 -> return (PlayerSettingsStore(
        component.provider16.get(),
        component.provider14.get()
      ))
      45 -> return (AdsController(
        component.provider46.get(),
        component.provider14.get(),
        component.provider47.get()
      ))
      46 -> return (AdsRepository(
        component.provider5.get()
      ))
      47 -> return (LocalPrefsKeys(
        component.platform.context
      ))
      48 -> return (AdRequestLimiter(
        component.provider45.get()
      ))
      49 -> return (PreferencesStore(
        component.platform.context
      ))
      50 -> return (AvatarRepository(
        component.provider5.get()
      ))
      51 -> return (BackendRepository(
        component.provider5.get(),
        component.provider2.get()
      ))
      52 -> return (VpnServiceManager(
        component.platform.context
      ))
      53 -> return (VpnTunnelManager(
        component.platform.context,
        component.provider5.get()
      ))
      54 -> return (SecureSessionManager(
        component.provider5.get(),
        component.provider53.get()
      ))
      55 -> return (DismissedBroadcastsRepository(
        component.platform.context
      ))
      56 -> return (TmdbImageUrls(
        component.provider57.get()
      ))
      // Same pattern as case 5, with provider58 and TmdbApi.
      57 -> return (component.provider58.get().b(TmdbApi::class.java))
      // provider7's client is assigned unchanged, so these requests pass through no auth,
      // profile-lock or signing interceptor but do use the disk cache, PinnedDnsAdapter and the
      // base timeouts.
      58 -> {
        var source: OkHttpClient = component.provider7.get()
        var moshi2: Moshi = component.provider8.get()
        var tmdbRetrofitBuilder: v0 = v0()
        // This base address differs from the one shared by cases 6, 11 and 70.
        tmdbRetrofitBuilder.a(com.alsario.tvv3.BuildConfig.TMDB_BASE_URL)
        tmdbRetrofitBuilder.b = source
        tmdbRetrofitBuilder.d.add(ApiConverterFactory())
        tmdbRetrofitBuilder.d.add(a_2(moshi2))
        return (tmdbRetrofitBuilder.b())
      }
      59 -> return (LocalLibraryRepository(
        component.provider16.get(),
        component.provider14.get()
      ))
      60 -> return (AddonManifestBuilder(
        component.provider5.get(),
        component.provider30.get()
      ))
      61 -> return (CollectionsDataStore(
        component.provider16.get(),
        component.provider14.get()
      ))
      62 -> return (FeatureFlagsRepository(
        component.platform.context
      ))
      63 -> return (StreamResolver(
        component.provider5.get(),
        component.provider2.get(),
        component.provider30.get(),
        component.provider31.get()
      ))
      64 -> return (AlsaRioCatalogRepository(
        component.provider5.get(),
        component.provider30.get(),
        component.provider31.get(),
        component.provider14.get()
      ))
      65 -> return (LibraryPrefsStore(
        component.provider16.get(),
        component.provider14.get()
      ))
      66 -> return (TmdbIdResolver(
        component.provider57.get()
      ))
      67 -> return (PendingNoticeRepository(
        component.platform.context
      ))
      // Reads five providers; provider57 is also read by cases 56 and 66.
      68 -> return (PlaybackMetadataRepository(
        component.provider69.get(),
        component.provider57.get(),
        component.provider71.get(),
        component.provider59.get(),
        component.provider66.get()
      ))
      69 -> return (component.provider70.get().b(TrailerApi::class.java))
      // Built like case 58, with the base address used by cases 6 and 11 and no added
      // interceptors.
      70 -> {
        var source0: OkHttpClient = component.provider7.get()
        var moshi3: Moshi = component.provider8.get()
        var trailerRetrofitBuilder: v0 = v0()
        trailerRetrofitBuilder.a(com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL)
        trailerRetrofitBuilder.b = source0
        trailerRetrofitBuilder.d.add(ApiConverterFactory())
        trailerRetrofitBuilder.d.add(a_2(moshi3))
        return (trailerRetrofitBuilder.b())
      }
      71 -> return (ConfigClient())
      72 -> return (SettingsDataStore(
        component.platform.context,
        component.provider14.get()
      ))
      73 -> return (AppRepository(
        component.provider5.get(),
        component.provider14.get()
      ))
      74 -> return (XuiRepository(
        component.provider5.get()
      ))
      75 -> return (KioskPinRepository(
        component.provider5.get(),
        component.provider40.get()
      ))
      76 -> return (LocalDataStore(
        component.provider16.get(),
        component.provider14.get()
      ))
      77 -> return (UnreadCountRepository(
        component.provider5.get()
      ))
      78 -> return (SubscriptionRepository(
        component.provider5.get()
      ))
      79 -> return (SubtitleRepository())
      80 -> return (StreamLinkKeys(
        component.provider16.get(),
        component.provider14.get()
      ))
      81 -> return (PrefKeyFactory(
        component.provider16.get(),
        component.provider14.get()
      ))
      82 -> return (ContentRepository(
        component.provider5.get()
      ))
      83 -> return (SearchHistoryStore(
        component.provider16.get(),
        component.provider14.get()
      ))
      // Calls get() on ten providers before LogoutCoordinator's constructor runs, including
      // provider14, provider17 and provider38.
      84 -> return (LogoutCoordinator(
        component.provider2.get(),
        component.provider54.get(),
        component.provider4.get(),
        component.provider19.get(),
        component.provider22.get(),
        component.provider14.get(),
        component.provider17.get(),
        component.provider38.get(),
        component.provider25.get(),
        component.provider33.get()
      ))
      85 -> return (BrandingRepository(
        component.platform.context,
        component.provider5.get(),
        component.provider86.get()
      ))
      86 -> return (SettingsRepository(
        component.provider16.get(),
        component.provider14.get(),
        component.provider3.get()
      ))
      87 -> return (ChannelRepository(
        component.provider5.get()
      ))
      88 -> return (SupportTicketRepository(
        component.provider5.get()
      ))
      89 -> return (AccountRepository2(
        component.provider5.get()
      ))
      // Takes provider6's object itself alongside provider5, unlike the repositories here that
      // receive only provider5.
      90 -> return (UpdateChecker(
        component.provider5.get(),
        component.provider6.get()
      ))
      91 -> return (UpdateRepository(
        component.platform.context
      ))
      // ApiClientHolder receives provider7's client as is, with none of the interceptors added in
      // cases 6, 11 or 34.
      92 -> return (ApiClientHolder(
        component.provider7.get()
      ))
      93 -> return (DeviceSettingsStore(
        component.platform.context
      ))
      94 -> return (ContinueWatchingEnrichmentCache(
        component.platform.context
      ))
      95 -> return (ProfileCacheStore(
        component.platform.context
      ))
      else -> throw AssertionError(id)
    }
  }
}
