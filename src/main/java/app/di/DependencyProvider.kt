/*
 * Builds every object in the application's dependency graph on demand, choosing what to construct
 * from the integer id the provider was created with. Each branch first asks the shared component
 * for what it needs through the component's provider fields, so one request can pull in a chain of
 * others. For example, an API service needs retrofitProvider, which needs okHttpClientProvider,
 * whose branch gathers nine interceptors. Two network stacks are assembled: a main one, and a
 * refresh one that leaves out AuthInterceptor and UserAgentErrorInterceptor. The Room database is
 * assembled by hand in one branch, which loads the generated implementation reflectively and
 * checks auto-migration specs and type converters against what was provided. Any id without a
 * branch ends in an AssertionError.
 */
package app.di

import T3.A_2
import T3.B_2
import android.app.ActivityManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.RoomDatabase
import com.selvemex.tv.domain.usecase.auth.IsAuthenticatedUseCase
import app.coil.CoilCacheFactory
import app.compatibility.CodecCompatibilityHelper
import com.selvemex.tv.domain.usecase.content.GetContentSectionsUseCase
import com.selvemex.tv.data.repository.PlaybackRepositoryImpl
import app.datastore.DataStoreHolder
import app.device.EmulatorDetector
import app.errors.ErrorMessageMapper
import app.i18n.AndroidStringProvider
import app.i18n.ErrorMessages
import app.i18n.StringProvider
import app.net.interceptors.AcceptLanguageInterceptor
import app.net.interceptors.SigningInterceptor as DecryptionInterceptor
import app.net.interceptors.LoggingInterceptor as ErrorInterceptor
import app.net.interceptors.RetryInterceptor
import app.net.interceptors.UserAgentErrorInterceptor
import app.net.interceptors.UserAgentInterceptor
import app.network.NetworkSecurityHelper
import com.selvemex.tv.domain.usecase.player.GetPlaybackProgressUseCase
import com.selvemex.tv.domain.usecase.player.SavePlaybackProgressUseCase
import com.selvemex.tv.domain.repository.AppRepository
import com.selvemex.tv.domain.repository.AuthRepository
import com.selvemex.tv.domain.repository.ContentRepository
import com.selvemex.tv.domain.repository.PlaybackProgressRepository
import com.selvemex.tv.domain.repository.UserRepository
import app.security.NetworkSecurityManager
import app.update.UpdateContextHolder
import com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase
import com.selvemex.tv.domain.usecase.user.GetUserPreferencesUseCase
import com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date
import com.selvemex.tv.core.di.ImageRequestInterceptor
import com.selvemex.tv.core.network.BackendConfig
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.database.IPTVDatabase
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.api.RefreshTokenService
import com.selvemex.tv.data.remote.interceptor.AuthInterceptor
import com.selvemex.tv.data.remote.interceptor.DynamicBaseUrlInterceptor
import com.selvemex.tv.data.repository.AppRepositoryImpl
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ChannelsRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.data.repository.UserProfileRepository
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.usecase.auth.ActivateDeviceUseCase
import com.selvemex.tv.domain.usecase.auth.GetDeviceStatusUseCase
import com.selvemex.tv.domain.usecase.auth.LoginUserUseCase
import com.selvemex.tv.domain.usecase.auth.LogoutUseCase
import com.selvemex.tv.domain.usecase.auth.RegisterDeviceUseCase
import com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase
import com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase
import com.selvemex.tv.domain.usecase.content.GetFeaturedContentUseCase
import com.selvemex.tv.domain.usecase.content.GetTvChannelCategoriesUseCase
import com.selvemex.tv.domain.usecase.content.SearchContentUseCase
import com.selvemex.tv.domain.usecase.device.DeviceLimitHandler
import com.selvemex.tv.domain.usecase.user.AddToFavoritesUseCase
import com.selvemex.tv.domain.usecase.user.ClearWatchHistoryUseCase
import com.selvemex.tv.domain.usecase.user.GetFavoritesUseCase
import com.selvemex.tv.domain.usecase.user.GetUserProfileUseCase
import com.selvemex.tv.domain.usecase.user.GetWatchHistoryUseCase
import com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase
import com.selvemex.tv.domain.usecase.user.IsFavoriteUseCase
import com.selvemex.tv.domain.usecase.user.RemoveDeviceUseCase
import com.selvemex.tv.domain.usecase.user.RemoveFromFavoritesUseCase
import com.selvemex.tv.domain.usecase.user.UpdateDeviceNameUseCase
import com.selvemex.tv.domain.usecase.user.UpdateUserPreferencesUseCase
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase
import com.selvemex.tv.presentation.player.DrmHelper
import com.selvemex.tv.presentation.player.ExoPlayerManager
import com.selvemex.tv.presentation.player.MpvPlayerManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import featureflags.FeatureFlagStore
import j4.v
import j4.w_2
import java.util.BitSet
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import t3.c_2
import timber.log.Timber
import z4.S_2

/**
 * Each instance pairs the component, whose provider fields supply dependencies, with the one id
 * that decides what get builds. The casts in get assume each provider returns exactly the type
 * named at that call, and a mismatch fails there with ClassCastException.
 */
@Suppress("UnsafeCallOnNullableType")
class DependencyProvider<T>(
  val component: SingletonComponentImpl,
  val id: Int
) : c_2<T> {
  /**
   * Runs the branch for id on every call and returns the object built there, with ErrorMessages as
   * the one existing value handed back. Dependencies are always fetched through component
   * providers rather than built inline, so reuse across calls depends on those providers.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    return when (id) {
      0 -> {
        // Every branch that needs a Context takes it from Hilt's application context module, so
        // the objects built here hold the application context rather than a screen's.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        val userAgentManager = component.userAgentManagerProvider.get() as DynamicUserAgentManager
        val tokenManager = component.tokenManagerProvider.get() as TokenManager
        val backendConfig = component.backendConfigProvider.get() as BackendConfig
        Timber.tag("ImageModule").d("Building ImageLoader with custom OkHttpClient")
        // The image loader gets its own HTTP setup instead of okHttpClientProvider, so image
        // requests do not pass through the API interceptor chain. The only interceptor given here
        // is ImageRequestInterceptor, built from the component's token manager, user agent manager
        // and backend config.
        val builder = ImageLoader.Builder(context)
        Timber.tag("ImageModule").d("Creating OkHttpClient for Coil")
        val clientBuilder = v()
        // NetworkSecurityHelper.configureClient is the first step in all three HTTP setups in this
        // file (branches 0, 11 and 18), before timeouts and interceptors are set.
        NetworkSecurityHelper.configureClient(clientBuilder)
        val unit = TimeUnit.SECONDS
        clientBuilder.b(30L, unit)
        clientBuilder.d(30L, unit)
        clientBuilder.f = true
        clientBuilder.a(ImageRequestInterceptor(tokenManager, userAgentManager, backendConfig))
        val components = ComponentRegistry.Builder()
        components.add(SvgDecoder.Factory())
        // The caches are passed as initializer lambdas, so Coil runs CoilCacheFactory with
        // selector 0 for the memory cache or 1 for the disk cache only when it first needs that
        // cache. Crossfade lasts 300 ms, server cache headers are ignored when caching, and
        // hardware bitmaps are allowed.
        builder.okHttpClient(w_2(clientBuilder))
          .components(components.build())
          .memoryCache(CoilCacheFactory(context, 0) as () -> coil.memory.MemoryCache)
          .diskCache(CoilCacheFactory(context, 1) as () -> coil.disk.DiskCache)
          .crossfade(300)
          .respectCacheHeaders(false)
          .allowHardware(true)
          .build() as T
      }
      1 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        val coroutineScope = component.applicationScopeProvider.get() as A_2
        // The user agent manager receives the application-wide coroutine scope from
        // applicationScopeProvider, so coroutines it starts in that scope are not bound to any
        // screen.
        DynamicUserAgentManager(context, coroutineScope) as T
      }
      2 -> {
        val job = B_2.b()
        B_2.a(kotlin.coroutines.a_2.d(job, a4.c_2.f)) as T
      }
      3 -> {
        val dataStore = component.dataStoreProvider.get() as DataStore<Preferences>
        // TokenManager here and UserPreferencesManager in branch 27 both take their DataStore from
        // dataStoreProvider.
        TokenManager(dataStore) as T
      }
      4 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        // The dataStore extension property is declared inside DataStoreHolder, so with brings it
        // into scope. A Preferences DataStore allows one active instance per file in a process, so
        // a second instance for the same file would fail when used.
        with(DataStoreHolder) { context.dataStore } as T
      }
      5 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        // FeatureFlagStore, NetworkSecurityManager (165), BackendConfig (230), EmulatorDetector
        // (302) and AndroidStringProvider (311) each depend on nothing but the application
        // context.
        FeatureFlagStore(context) as T
      }
      6 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        NetworkSecurityManager(context) as T
      }
      7 -> {
        val authRepository = component.authRepositoryProvider.get() as AuthRepository
        ActivateDeviceUseCase(authRepository) as T
      }
      8 -> {
        val apiService = component.apiServiceProvider.get() as IPTVApiService
        val tokenManager = component.tokenManagerProvider.get() as TokenManager
        val emulatorDetector = component.emulatorDetectorProvider.get() as EmulatorDetector
        val userPreferencesManager = component.userPreferencesManagerProvider.get() as UserPreferencesManager
        val userAgentManager = component.userAgentManagerProvider.get() as DynamicUserAgentManager
        val backendConfig = component.backendConfigProvider.get() as BackendConfig
        // All six inputs of the auth repository come from component providers: API service, token
        // storage, emulator detector, user preferences, user agent manager and backend config.
        AuthRepositoryImpl(apiService, tokenManager, emulatorDetector, userPreferencesManager, userAgentManager, backendConfig) as T
      }
      9 -> {
        val retrofit = component.retrofitProvider.get() as S_2
        // The API service is created from retrofitProvider's result. Branch 16 creates
        // RefreshTokenService the same way from refreshRetrofitProvider, so the two interfaces sit
        // on different HTTP stacks.
        retrofit.b(IPTVApiService::class.java) as T
      }
      10 -> {
        val okHttpClient = component.okHttpClientProvider.get() as w_2
        val gson = component.gsonProvider.get() as Gson
        // Identical to branch 17 except for the HTTP stack, which comes from okHttpClientProvider.
        // The gson from gsonProvider is wrapped and appended to retrofitBuilder.i_2 before
        // retrofitBuilder.c() produces the result.
        val retrofitBuilder = A0.b_2(15)
        retrofitBuilder.b()
        retrofitBuilder.g = okHttpClient
        val converterFactory = A4.a_2(gson)
        (retrofitBuilder.i_2 as ArrayList<Any?>).add(converterFactory)
        retrofitBuilder.c() as T
      }
      11 -> {
        val retryInterceptor = component.retryInterceptorProvider.get() as RetryInterceptor
        val dynamicBaseUrlInterceptor = component.dynamicBaseUrlInterceptorProvider.get() as DynamicBaseUrlInterceptor
        // AuthInterceptor is built in branch 15 on top of RefreshTokenService. Branch 18 builds a
        // second stack that never asks for authInterceptorProvider, so the refresh path does not
        // need the interceptor that depends on it.
        val authInterceptor = component.authInterceptorProvider.get() as AuthInterceptor
        val dynamicUserAgentInterceptor = component.userAgentInterceptorProvider.get() as UserAgentInterceptor
        val userAgentErrorInterceptor = component.userAgentErrorInterceptorProvider.get() as UserAgentErrorInterceptor
        val errorInterceptor = component.errorInterceptorProvider.get() as ErrorInterceptor
        val localeInterceptor = component.localeInterceptorProvider.get() as AcceptLanguageInterceptor
        val loggingInterceptor = component.loggingInterceptorProvider.get() as w4.a_2
        val decryptionInterceptor = component.decryptionInterceptorProvider.get() as DecryptionInterceptor
        val clientBuilder = v()
        NetworkSecurityHelper.configureClient(clientBuilder)
        val unit = TimeUnit.SECONDS
        clientBuilder.b = androidx.lifecycle.B_2(15L, unit)
        // Interceptors are passed in a fixed sequence: DecryptionInterceptor first, then retry,
        // base URL, user agent, Accept-Language, auth, user-agent error, error, and logging last.
        // Branch 18 repeats this sequence without auth and user-agent error; keep the two aligned
        // when inserting an interceptor.
        clientBuilder.a(decryptionInterceptor)
        clientBuilder.a(retryInterceptor)
        clientBuilder.a(dynamicBaseUrlInterceptor)
        clientBuilder.a(dynamicUserAgentInterceptor)
        clientBuilder.a(localeInterceptor)
        clientBuilder.a(authInterceptor)
        clientBuilder.a(userAgentErrorInterceptor)
        clientBuilder.a(errorInterceptor)
        clientBuilder.a(loggingInterceptor)
        clientBuilder.b(30L, unit)
        clientBuilder.d(30L, unit)
        clientBuilder.e(unit)
        clientBuilder.f = true
        w_2(clientBuilder) as T
      }
      12 -> RetryInterceptor() as T
      13 -> {
        val backendConfig = component.backendConfigProvider.get() as BackendConfig
        DynamicBaseUrlInterceptor(backendConfig) as T
      }
      14 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        BackendConfig(context) as T
      }
      15 -> {
        val tokenManager = component.tokenManagerProvider.get() as TokenManager
        val refreshTokenService = component.refreshTokenServiceProvider.get() as RefreshTokenService
        // The token manager and the refresh service come from separate providers. The refresh
        // service's own stack is the one assembled without this interceptor.
        AuthInterceptor(tokenManager, refreshTokenService) as T
      }
      16 -> {
        val retrofit = component.refreshRetrofitProvider.get() as S_2
        retrofit.b(RefreshTokenService::class.java) as T
      }
      17 -> {
        val okHttpClient = component.refreshOkHttpClientProvider.get() as w_2
        val gson = component.gsonProvider.get() as Gson
        val retrofitBuilder = A0.b_2(15)
        retrofitBuilder.b()
        retrofitBuilder.g = okHttpClient
        val converterFactory = A4.a_2(gson)
        (retrofitBuilder.i_2 as ArrayList<Any?>).add(converterFactory)
        retrofitBuilder.c() as T
      }
      18 -> {
        val retryInterceptor = component.retryInterceptorProvider.get() as RetryInterceptor
        val dynamicBaseUrlInterceptor = component.dynamicBaseUrlInterceptorProvider.get() as DynamicBaseUrlInterceptor
        val dynamicUserAgentInterceptor = component.userAgentInterceptorProvider.get() as UserAgentInterceptor
        val errorInterceptor = component.errorInterceptorProvider.get() as ErrorInterceptor
        val localeInterceptor = component.localeInterceptorProvider.get() as AcceptLanguageInterceptor
        val loggingInterceptor = component.loggingInterceptorProvider.get() as w4.a_2
        val decryptionInterceptor = component.decryptionInterceptorProvider.get() as DecryptionInterceptor
        val clientBuilder = v()
        NetworkSecurityHelper.configureClient(clientBuilder)
        val unit = TimeUnit.SECONDS
        clientBuilder.b = androidx.lifecycle.B_2(15L, unit)
        // The sequence is the same as in branch 11, minus AuthInterceptor and
        // UserAgentErrorInterceptor.
        clientBuilder.a(decryptionInterceptor)
        clientBuilder.a(retryInterceptor)
        clientBuilder.a(dynamicBaseUrlInterceptor)
        clientBuilder.a(dynamicUserAgentInterceptor)
        clientBuilder.a(localeInterceptor)
        clientBuilder.a(errorInterceptor)
        clientBuilder.a(loggingInterceptor)
        clientBuilder.b(30L, unit)
        clientBuilder.d(30L, unit)
        clientBuilder.e(unit)
        clientBuilder.f = true
        w_2(clientBuilder) as T
      }
      19 -> {
        val userAgentManager = component.userAgentManagerProvider.get() as DynamicUserAgentManager
        UserAgentInterceptor(userAgentManager) as T
      }
      20 -> ErrorInterceptor() as T
      21 -> AcceptLanguageInterceptor() as T
      22 -> {
        A0.c_2(18)
        val loggingInterceptor = w4.a_2()
        loggingInterceptor.a_3 = emptySet()
        // The level is set to NONE here and again at the end of this branch, so the returned
        // logging interceptor leaves this branch at NONE.
        loggingInterceptor.b = HttpLoggingInterceptor.Level.NONE
        // Sensitive headers are redacted from logs
        loggingInterceptor.c("Authorization")
        loggingInterceptor.c("Cookie")
        loggingInterceptor.c("Set-Cookie")
        loggingInterceptor.b = HttpLoggingInterceptor.Level.NONE
        loggingInterceptor as T
      }
      23 -> DecryptionInterceptor() as T
      // Lenient Gson accepts JSON that strict parsing rejects. Dates are read as ISO 8601, with a
      // Z or a numeric offset and with or without millis, and are written in UTC with a Z.
      24 -> GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .registerTypeAdapter(Date::class.java, utcDateAdapter()).create() as T
      25 -> UserAgentErrorInterceptor() as T
      26 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        EmulatorDetector(context) as T
      }
      27 -> {
        val dataStore = component.dataStoreProvider.get() as DataStore<Preferences>
        UserPreferencesManager(dataStore) as T
      }
      28 -> ErrorMessageMapper() as T
      29 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        AndroidStringProvider(context) as T
      }
      30 -> {
        val contentRepository = component.contentRepositoryProvider.get() as ContentRepository
        GetContentDetailsUseCase(contentRepository) as T
      }
      31 -> {
        val apiService = component.apiServiceProvider.get() as IPTVApiService
        val database = component.databaseProvider.get() as IPTVDatabase
        // Repositories never open the database themselves. Each DAO is taken from the IPTVDatabase
        // supplied by databaseProvider.
        val contentDao = database.contentDao()
        ContentRepositoryImpl(apiService, contentDao) as T
      }
      32 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        if ("iptv_database".isBlank()) {
          throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        // Nothing is added to these callback, converter or spec lists in this branch before they
        // go into the configuration.
        val callbacks = ArrayList<Any?>()
        val typeConverters = ArrayList<Any?>()
        val autoMigrationSpecs = ArrayList<Any?>()
        val migrationContainer = H1.m_2(0)
        val migrationsNotRequiredFrom = LinkedHashSet<Any?>()
        val openHelperFactory = l2.e_2(12)
        val walMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
        // The string "activity" is the ActivityManager service name. If the safe cast yields null,
        // TRUNCATE is chosen too, the same as on a low-RAM device.
        val activityManager = context.getSystemService("activity") as? ActivityManager
        // Low-RAM devices fall back to TRUNCATE journaling
        val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) walMode
          else RoomDatabase.JournalMode.TRUNCATE
        val configuration = G0.k_2(context, openHelperFactory, migrationContainer, callbacks, journalMode,
          migrationsNotRequiredFrom, typeConverters, autoMigrationSpecs)

        // Locate the Room-generated "<Name>_Impl" class and instantiate it reflectively
        val fullPackage = IPTVDatabase::class.java.getPackage()!!.name
        // Example: the canonical name com.selvemex.tv.data.local.database.IPTVDatabase loses its
        // package prefix and dot, leaving IPTVDatabase. The class loaded is then
        // com.selvemex.tv.data.local.database.IPTVDatabase_Impl. A nested class Outer.Db would
        // become Outer_Db_Impl.
        var canonicalName = IPTVDatabase::class.java.canonicalName!!
        // A class in the default package has an empty package name, so nothing is stripped and the
        // lookup below uses the bare name instead of prefixing a dot.
        if (fullPackage.length != 0) {
          canonicalName = canonicalName.substring(fullPackage.length + 1)
        }
        val implName = canonicalName.replace('.', '_') + "_Impl"
        // Each reflection failure is rethrown as a RuntimeException naming IPTVDatabase, so a
        // missing generated class reads as IPTVDatabase_Impl does not exist rather than a bare
        // ClassNotFoundException.
        val instance = try {
          val implClass = Class.forName(if (fullPackage.length == 0) implName else "$fullPackage.$implName", true,
            IPTVDatabase::class.java.classLoader)
          implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
          throw RuntimeException("Cannot find implementation for " + IPTVDatabase::class.java.canonicalName + ". " +
            implName + " does not exist")
        } catch (e: IllegalAccessException) {
          throw RuntimeException("Cannot access the constructor " + IPTVDatabase::class.java.canonicalName)
        } catch (e: InstantiationException) {
          throw RuntimeException("Failed to create an instance of " + IPTVDatabase::class.java.canonicalName)
        }
        val database = instance as IPTVDatabase
        database.d = database.f(configuration)

        // Match each required auto migration spec against the provided ones
        val usedSpecs = BitSet()
        val specsByClass = database.g
        val providedSpecs = configuration.f as ArrayList<*>
        // For each spec class the database requires, the provided specs are searched from the last
        // index down, and the first assignable one wins. Example: required S, provided [A, B],
        // both implementing S. Index starts at 1, B matches, bit 1 is set and B is stored for S.
        // Bit 0 stays clear, so the check below rejects A.
        for (item in database.i()) {
          val specClass = item as Class<*>
          var index = providedSpecs.size - 1
          while (index >= 0) {
            if (specClass.isAssignableFrom(providedSpecs[index]!!.javaClass)) {
              usedSpecs.set(index)
              break
            }
            index--
          }
          // Index falls to -1 only when no provided spec fits, which includes an empty provided
          // list; a required spec then stops the build.
          if (index < 0) {
            throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName +
              ") is missing in the database configuration.")
          }
          // specsByClass maps each required spec class to the single provided instance chosen for
          // it.
          specsByClass.put(specClass, providedSpecs[index])
        }
        // Every provided spec must have been claimed by some required class; any index left
        // unmarked in usedSpecs fails the build.
        for (index in providedSpecs.size - 1 downTo 0) {
          if (!usedSpecs.get(index)) {
            throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
          }
        }
        val autoMigrations = database.g(specsByClass).iterator()
        if (autoMigrations.hasNext()) {
          autoMigrations.next()!!
          throw ClassCastException()
        }
        val copyOpenHelper = p(H1.p_2::class.java, database.h()) as H1.p_2?
        val autoClosingOpenHelper = p(H1.a_2::class.java, database.h()) as H1.a_2?
        val writeAheadLoggingEnabled = (configuration.d as RoomDatabase.JournalMode) == walMode
        database.h().setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
        database.f = configuration.c as ArrayList<*>
        database.b = l.a_2.c
        database.c = H1.r_2()

        // Match each required type converter against the provided ones
        val usedConverters = BitSet()
        val providedConverters = configuration.e as ArrayList<*>
        // A DAO entry may list several converter classes, and one class may appear under several
        // DAOs. The search runs from the last index down and is deterministic, so a repeated class
        // maps to the same instance again in database.k.
        for (entry in database.j().entries) {
          val daoClass = entry.key as Class<*>
          for (converterClass in entry.value as List<Class<*>>) {
            var index = providedConverters.size - 1
            while (index >= 0) {
              if (converterClass.isAssignableFrom(providedConverters[index]!!.javaClass)) {
                usedConverters.set(index)
                break
              }
              index--
            }
            // A required converter with no assignable provided instance fails the build, with the
            // message naming both the converter and the DAO class that needs it.
            if (index < 0) {
              throw IllegalArgumentException("A required type converter (" + converterClass + ") for " +
                daoClass.canonicalName + " is missing in the database configuration.")
            }
            database.k.put(converterClass, providedConverters[index])
          }
        }
        // As with specs, any provided converter that no DAO claimed is rejected, so the provided
        // list may contain only converters the database declares.
        for (index in providedConverters.size - 1 downTo 0) {
          if (!usedConverters.get(index)) {
            throw IllegalArgumentException("Unexpected type converter " + providedConverters[index] +
              ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
          }
        }
        database as T
      }
      33 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        UpdateWatchProgressUseCase(userRepository) as T
      }
      34 -> {
        val apiService = component.apiServiceProvider.get() as IPTVApiService
        val database = component.databaseProvider.get() as IPTVDatabase
        val userDao = database.userDao()
        val contentDatabase = component.databaseProvider.get() as IPTVDatabase
        val contentDao = contentDatabase.contentDao()
        val userPreferencesManager = component.userPreferencesManagerProvider.get() as UserPreferencesManager
        val emulatorDetector = component.emulatorDetectorProvider.get() as EmulatorDetector
        // UserRepositoryImpl reads both userDao and contentDao, each taken from an IPTVDatabase
        // obtained through databaseProvider.
        UserRepositoryImpl(apiService, userDao, contentDao, userPreferencesManager, emulatorDetector) as T
      }
      35 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        val drmHelper = component.drmHelperProvider.get() as DrmHelper
        val networkSecurityHelper = component.networkSecurityHelperProvider.get() as NetworkSecurityHelper
        val codecCompatibilityHelper = component.codecCompatibilityHelperProvider.get() as CodecCompatibilityHelper
        val tokenManager = component.tokenManagerProvider.get() as TokenManager
        val userAgentManager = component.userAgentManagerProvider.get() as DynamicUserAgentManager
        // The player manager and DrmHelper in branch 36 are each handed the token manager and user
        // agent manager from the component.
        ExoPlayerManager(context, drmHelper, networkSecurityHelper, codecCompatibilityHelper, tokenManager, userAgentManager) as T
      }
      36 -> {
        val tokenManager = component.tokenManagerProvider.get() as TokenManager
        val userAgentManager = component.userAgentManagerProvider.get() as DynamicUserAgentManager
        DrmHelper(tokenManager, userAgentManager) as T
      }
      37 -> {
        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        NetworkSecurityHelper() as T
      }
      38 -> {
        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        CodecCompatibilityHelper() as T
      }
      39 -> {
        val contentRepository = component.contentRepositoryProvider.get() as ContentRepository
        GetContentByCategoryUseCase(contentRepository) as T
      }
      40 -> {
        val contentRepository = component.contentRepositoryProvider.get() as ContentRepository
        GetCategoriesUseCase(contentRepository) as T
      }
      41 -> {
        val contentRepository = component.contentRepositoryProvider.get() as ContentRepository
        SearchContentUseCase(contentRepository) as T
      }
      42 -> {
        val contentRepository = component.contentRepositoryProvider.get() as ContentRepository
        GetTvChannelCategoriesUseCase(contentRepository) as T
      }
      43 -> {
        val apiService = component.apiServiceProvider.get() as IPTVApiService
        val database = component.databaseProvider.get() as IPTVDatabase
        val channelDao = database.channelDao()
        val userPreferencesManager = component.userPreferencesManagerProvider.get() as UserPreferencesManager
        // The channels repository combines the API service, the channel DAO and user preferences,
        // unlike ContentRepositoryImpl, which gets only the API service and content DAO.
        ChannelsRepositoryImpl(apiService, channelDao, userPreferencesManager) as T
      }
      44 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        IsFavoriteUseCase(userRepository) as T
      }
      45 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        AddToFavoritesUseCase(userRepository) as T
      }
      46 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        RemoveFromFavoritesUseCase(userRepository) as T
      }
      47 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        GetWatchProgressUseCase(userRepository) as T
      }
      48 -> {
        val authRepository = component.authRepositoryProvider.get() as AuthRepository
        GetDeviceStatusUseCase(authRepository) as T
      }
      49 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        val authRepository = component.authRepositoryProvider.get() as AuthRepository
        val emulatorDetector = component.emulatorDetectorProvider.get() as EmulatorDetector
        val stringProvider = component.stringProviderProvider.get() as StringProvider
        // DeviceLimitHandler is the only object here that needs both the user and auth
        // repositories; it also takes the emulator detector and the string provider.
        DeviceLimitHandler(userRepository, authRepository, emulatorDetector, stringProvider) as T
      }
      50 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        GetContinueWatchingUseCase(userRepository) as T
      }
      51 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        MpvPlayerManager(context) as T
      }
      52 -> {
        val contentRepository = component.contentRepositoryProvider.get() as ContentRepository
        GetFeaturedContentUseCase(contentRepository) as T
      }
      53 -> {
        component.contentRepositoryProvider.get() as ContentRepository
        GetContentSectionsUseCase() as T
      }
      54 -> {
        val authRepository = component.authRepositoryProvider.get() as AuthRepository
        RegisterDeviceUseCase(authRepository) as T
      }
      55 -> {
        val appRepository = component.appRepositoryProvider.get() as AppRepository
        CheckForUpdateUseCase(appRepository) as T
      }
      56 -> {
        val apiService = component.apiServiceProvider.get() as IPTVApiService
        val okHttpClient = component.okHttpClientProvider.get() as w_2
        // AppRepositoryImpl draws on okHttpClientProvider, the same provider branch 10 uses for
        // the API service, besides the API service itself.
        AppRepositoryImpl(apiService, okHttpClient) as T
      }
      57 -> UpdateContextHolder(
        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
      58 -> {
        component.authRepositoryProvider.get() as AuthRepository
        IsAuthenticatedUseCase() as T
      }
      59 -> {
        // Branches 59 and 61 both reach PlaybackRepositoryImpl from branch 60 through
        // playbackRepositoryProvider, typed as PlaybackProgressRepository.
        val playbackRepository = component.playbackRepositoryProvider.get() as PlaybackProgressRepository
        SavePlaybackProgressUseCase(playbackRepository) as T
      }
      60 -> {
        val database = component.databaseProvider.get() as IPTVDatabase
        val playbackProgressDao = database.playbackProgressDao()
        PlaybackRepositoryImpl(playbackProgressDao) as T
      }
      61 -> {
        val playbackRepository = component.playbackRepositoryProvider.get() as PlaybackProgressRepository
        GetPlaybackProgressUseCase(playbackRepository) as T
      }
      // Each of branches 62 through 70 wraps exactly one repository in a use case: the user
      // repository in all but 68, which takes the auth repository.
      62 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        GetUserProfileUseCase(userRepository) as T
      }
      63 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        GetWatchHistoryUseCase(userRepository) as T
      }
      64 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        GetFavoritesUseCase(userRepository) as T
      }
      65 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        ClearWatchHistoryUseCase(userRepository) as T
      }
      66 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        RemoveDeviceUseCase(userRepository) as T
      }
      67 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        UpdateDeviceNameUseCase(userRepository) as T
      }
      68 -> {
        val authRepository = component.authRepositoryProvider.get() as AuthRepository
        LogoutUseCase(authRepository) as T
      }
      69 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        GetUserPreferencesUseCase(userRepository) as T
      }
      70 -> {
        val userRepository = component.userRepositoryProvider.get() as UserRepository
        UpdateUserPreferencesUseCase(userRepository) as T
      }
      71 -> {
        val apiService = component.apiServiceProvider.get() as IPTVApiService
        // UserProfileRepository is built from the API service alone, without the DAOs that
        // UserRepositoryImpl receives.
        UserProfileRepository(apiService) as T
      }
      72 -> {
        val authRepository = component.authRepositoryProvider.get() as AuthRepository
        LoginUserUseCase(authRepository) as T
      }
      // ErrorMessages is used as a value, so it is a Kotlin object and every call returns that one
      // instance. Ids below 0 or above 73 fall to else and throw AssertionError(id).
      73 -> ErrorMessages as T
      else -> throw AssertionError(id)
    }
  }

  /**
   * Registered for Date in branch 24. Gson consults adapters registered with registerTypeAdapter
   * before the one built from setDateFormat, so this adapter governs every Date field.
   */
  private fun utcDateAdapter(): TypeAdapter<Date> = object : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
      // Formatting with millis enabled turns the epoch into 1970-01-01T00:00:00.000Z; a null Date
      // is written as JSON null.
      if (value == null) out.nullValue() else out.value(ISO8601Utils.format(value, true))
    }

    override fun read(reader: JsonReader): Date? {
      // A JSON null must be consumed with nextNull before returning, or the reader stays on that
      // token and the next read fails.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull()
        return null
      }
      // nextString also accepts a number token and returns its text, which then goes to the ISO
      // 8601 parser like any string.
      val text = reader.nextString()
      return try {
        ISO8601Utils.parse(text, ParsePosition(0))
      } catch (e: ParseException) {
        // A malformed date becomes a JsonSyntaxException whose message is the offending text and
        // whose cause is the ParseException, the same exception type Gson callers see for other
        // bad JSON.
        throw JsonSyntaxException(text, e)
      }
    }
  }
}
