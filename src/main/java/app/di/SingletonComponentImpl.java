/*
 * Implements the application-wide component. The constructor gives each binding id from 0 to 73
 * exactly one provider field, made either by wiring.SwitchingProviders.create or by
 * CachedProvider.of around a DependencyProvider; both forms receive this component and the id. The
 * same providers are then exposed under typed names for their readers, and getHelperProvider and
 * featureFlags reach the feature flag store through id 5. The remaining overrides start the
 * component tree below, each call returning a new builder. Every field is final and set during
 * construction, so the wiring is fixed once the constructor returns.
 */
package app.di;

import androidx.lifecycle.B_2;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import featureflags.FeatureFlagStore;

import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase {
    /**
     * Self-reference, handed to ActivityRetainedComponentBuilderImpl as the parent of each
     * retained component.
     */
    public final SingletonComponentImpl singletonComponent = this;
    /**
     * The Hilt module carrying the application context, stored exactly as passed to the
     * constructor.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Providers numbered by binding id: each bindingProviderN is created with id N, and id 5 is
     * held as featureFlagStoreProvider instead. Declaration order, constructor order and id order
     * all differ, so find a field by its number, not by its position.
     */
    public final providers.Factory bindingProvider50;
    public final providers.Factory bindingProvider51;
    public final providers.Factory bindingProvider26;
    public final providers.Factory bindingProvider27;
    /**
     * Ids 8 and 7 belong to the group built as CachedProvider over DependencyProvider, not to the
     * SwitchingProviders form used by their neighbours 6 and 9.
     */
    public final providers.Factory bindingProvider8;
    public final providers.Factory bindingProvider7;
    public final providers.Factory bindingProvider28;
    public final providers.Factory bindingProvider29;
    public final providers.Factory bindingProvider32;
    public final providers.Factory bindingProvider31;
    public final providers.Factory bindingProvider30;
    public final providers.Factory bindingProvider34;
    public final providers.Factory bindingProvider33;
    public final providers.Factory bindingProvider36;
    public final providers.Factory bindingProvider37;
    public final providers.Factory bindingProvider38;
    public final providers.Factory bindingProvider35;
    public final providers.Factory bindingProvider39;
    public final providers.Factory bindingProvider40;
    public final providers.Factory bindingProvider41;
    public final providers.Factory bindingProvider42;
    public final providers.Factory bindingProvider43;
    public final providers.Factory bindingProvider44;
    public final providers.Factory bindingProvider45;
    public final providers.Factory bindingProvider46;
    public final providers.Factory bindingProvider47;
    public final providers.Factory bindingProvider48;
    public final providers.Factory bindingProvider49;
    public final providers.Factory bindingProvider2;
    public final providers.Factory bindingProvider52;
    public final providers.Factory bindingProvider1;
    public final providers.Factory bindingProvider53;
    public final providers.Factory bindingProvider4;
    public final providers.Factory bindingProvider54;
    public final providers.Factory bindingProvider3;
    public final providers.Factory bindingProvider56;
    /**
     * Id 0, the provider behind imageLoaderProvider.
     */
    public final providers.Factory bindingProvider0;
    public final providers.Factory bindingProvider55;
    /**
     * Binding id 5, read by getHelperProvider. Unlike every other id, it has no bindingProvider
     * field and no typed view below.
     */
    public final providers.Factory featureFlagStoreProvider;
    public final providers.Factory bindingProvider57;
    public final providers.Factory bindingProvider6;
    public final providers.Factory bindingProvider58;
    public final providers.Factory bindingProvider12;
    public final providers.Factory bindingProvider60;
    public final providers.Factory bindingProvider14;
    public final providers.Factory bindingProvider59;
    public final providers.Factory bindingProvider13;
    public final providers.Factory bindingProvider61;
    public final providers.Factory bindingProvider19;
    public final providers.Factory bindingProvider62;
    public final providers.Factory bindingProvider20;
    public final providers.Factory bindingProvider63;
    public final providers.Factory bindingProvider21;
    public final providers.Factory bindingProvider64;
    public final providers.Factory bindingProvider22;
    public final providers.Factory bindingProvider65;
    public final providers.Factory bindingProvider23;
    public final providers.Factory bindingProvider66;
    public final providers.Factory bindingProvider18;
    public final providers.Factory bindingProvider67;
    public final providers.Factory bindingProvider24;
    public final providers.Factory bindingProvider68;
    public final providers.Factory bindingProvider17;
    public final providers.Factory bindingProvider69;
    public final providers.Factory bindingProvider16;
    public final providers.Factory bindingProvider70;
    public final providers.Factory bindingProvider15;
    public final providers.Factory bindingProvider71;
    public final providers.Factory bindingProvider25;
    public final providers.Factory bindingProvider72;
    public final providers.Factory bindingProvider11;
    public final providers.Factory bindingProvider73;
    public final providers.Factory bindingProvider10;
    /**
     * The field list ends on id 9, the provider behind apiServiceProvider.
     */
    public final providers.Factory bindingProvider9;
    /**
     * The same providers under the names their readers use (DependencyProvider, ViewModelSwitchProvider,
     * the members injectors), typed by the binding each id serves. Each name points at the field of
     * its id, so no binding is made twice; ids 1 and 29 are read under two names each.
     */
    public final providers.Factory<coil.ImageLoader> imageLoaderProvider;
    /**
     * These type arguments are not checked. Each view is assigned from a raw providers.Factory, so
     * an id that served another type would still compile and would show up only as a
     * ClassCastException where the value is used.
     */
    public final providers.Factory<com.selvemex.tv.core.security.DynamicUserAgentManager> userAgentManagerProvider;
    public final providers.Factory<com.selvemex.tv.core.security.DynamicUserAgentManager> dynamicUserAgentManagerProvider;
    /**
     * Views typed Object, such as this one, return values with no static type, so the reader must
     * cast them.
     */
    public final providers.Factory<Object> applicationScopeProvider;
    public final providers.Factory<com.selvemex.tv.data.local.datastore.TokenManager> tokenManagerProvider;
    public final providers.Factory<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> dataStoreProvider;
    public final providers.Factory<app.security.NetworkSecurityManager> networkSecurityManagerProvider;
    /**
     * Ids 7 and 8 are the two views outside the 27 to 49 block that read providers of the
     * CachedProvider form.
     */
    public final providers.Factory<com.selvemex.tv.domain.usecase.auth.ActivateDeviceUseCase> providesActivateDeviceUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.repository.AuthRepository> authRepositoryProvider;
    /**
     * Ids 9, 10 and 11 sit behind apiService, retrofit and okHttpClient. The refresh views at ids
     * 16, 17 and 18 form a second set of the same three kinds.
     */
    public final providers.Factory<com.selvemex.tv.data.remote.api.IPTVApiService> apiServiceProvider;
    public final providers.Factory<Object> retrofitProvider;
    public final providers.Factory<okhttp3.OkHttpClient> okHttpClientProvider;
    public final providers.Factory<Object> retryInterceptorProvider;
    public final providers.Factory<Object> dynamicBaseUrlInterceptorProvider;
    public final providers.Factory<com.selvemex.tv.core.network.BackendConfig> backendConfigProvider;
    public final providers.Factory<Object> authInterceptorProvider;
    public final providers.Factory<com.selvemex.tv.data.remote.api.RefreshTokenService> refreshTokenServiceProvider;
    public final providers.Factory<Object> refreshRetrofitProvider;
    public final providers.Factory<Object> refreshOkHttpClientProvider;
    public final providers.Factory<Object> userAgentInterceptorProvider;
    public final providers.Factory<Object> errorInterceptorProvider;
    public final providers.Factory<Object> localeInterceptorProvider;
    public final providers.Factory<Object> loggingInterceptorProvider;
    public final providers.Factory<Object> decryptionInterceptorProvider;
    public final providers.Factory<com.google.gson.Gson> gsonProvider;
    public final providers.Factory<Object> userAgentErrorInterceptorProvider;
    public final providers.Factory<app.device.EmulatorDetector> emulatorDetectorProvider;
    /**
     * From userPreferencesManagerProvider to deviceLimitHandlerProvider, the views read ids 27 to
     * 49 in declaration order, all built as CachedProvider over DependencyProvider. Ids 7, 8, 56,
     * 60 and 73 are the only other ids built that way.
     */
    public final providers.Factory<com.selvemex.tv.data.local.datastore.UserPreferencesManager> userPreferencesManagerProvider;
    public final providers.Factory<app.errors.ErrorMessageMapper> errorMessageMapperProvider;
    public final providers.Factory<app.i18n.StringProvider> stringProvider;
    public final providers.Factory<app.i18n.StringProvider> stringProviderProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase> getContentDetailsUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.repository.ContentRepository> contentRepositoryProvider;
    public final providers.Factory<com.selvemex.tv.data.local.database.IPTVDatabase> databaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.repository.UserRepository> userRepositoryProvider;
    public final providers.Factory<com.selvemex.tv.presentation.player.ExoPlayerManager> exoPlayerManagerProvider;
    public final providers.Factory<com.selvemex.tv.presentation.player.DrmHelper> drmHelperProvider;
    public final providers.Factory<Object> networkSecurityHelperProvider;
    public final providers.Factory<Object> codecCompatibilityHelperProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase> getContentByCategoryUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase> getCategoriesUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.content.SearchContentUseCase> searchContentUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.content.GetTvChannelCategoriesUseCase> getTvChannelCategoriesUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.repository.ChannelRepository> channelRepositoryProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.IsFavoriteUseCase> isFavoriteUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.AddToFavoritesUseCase> addToFavoritesUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.RemoveFromFavoritesUseCase> removeFromFavoritesUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase> getWatchProgressUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.auth.GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.device.DeviceLimitHandler> deviceLimitHandlerProvider;
    /**
     * From here the views run through ids 50 to 73 in declaration order; of these, only 56, 60 and
     * 73 use the CachedProvider form.
     */
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase> getContinueWatchingUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.presentation.player.MpvPlayerManager> mpvPlayerManagerProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.content.GetFeaturedContentUseCase> getFeaturedContentUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.content.GetContentSectionsUseCase> getContentSectionsUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.auth.RegisterDeviceUseCase> registerDeviceUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase> checkForUpdateUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.repository.AppRepository> appRepositoryProvider;
    public final providers.Factory<app.update.UpdateContextHolder> updateContextHolderProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.auth.IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.player.SavePlaybackProgressUseCase> savePlaybackProgressUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.repository.PlaybackProgressRepository> playbackRepositoryProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.player.GetPlaybackProgressUseCase> getPlaybackProgressUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.GetUserProfileUseCase> getUserProfileUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.GetWatchHistoryUseCase> getWatchHistoryUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.GetFavoritesUseCase> getFavoritesUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.ClearWatchHistoryUseCase> clearWatchHistoryUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.RemoveDeviceUseCase> removeDeviceUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.UpdateDeviceNameUseCase> updateDeviceNameProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.auth.LogoutUseCase> logoutUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.user.UpdateUserPreferencesUseCase> updateUserPreferencesUseCaseProvider;
    public final providers.Factory<com.selvemex.tv.data.repository.UserProfileRepository> userProfileRepositoryProvider;
    public final providers.Factory<com.selvemex.tv.domain.usecase.auth.LoginUserUseCase> loginUserUseCaseProvider;
    /**
     * Id 73, the highest id and the last provider the constructor creates.
     */
    public final providers.Factory<app.i18n.ErrorMessages> errorMessagesProvider;

    /**
     * Every provider field is assigned once here, and this constructor calls get on none of them.
     * Each creation call receives this component while it is still being constructed, so any get
     * made before the constructor returns would read fields not yet assigned as null.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Each provider serves the binding with the id passed alongside this component.
        this.bindingProvider2 = wiring.SwitchingProviders.create(this, 2);
        this.bindingProvider1 = wiring.SwitchingProviders.create(this, 1);
        this.bindingProvider4 = wiring.SwitchingProviders.create(this, 4);
        this.bindingProvider3 = wiring.SwitchingProviders.create(this, 3);
        // Id 0 (imageLoaderProvider) is created after ids 1 to 4, the views for the user agent
        // manager, application scope, token manager and data store.
        this.bindingProvider0 = wiring.SwitchingProviders.create(this, 0);
        this.featureFlagStoreProvider = wiring.SwitchingProviders.create(this, 5);
        this.bindingProvider6 = wiring.SwitchingProviders.create(this, 6);
        // By the named views, creation runs in this order: retry interceptor, backend config and
        // base-URL interceptor; then the user agent, error, locale, logging and decryption
        // interceptors; the refresh OkHttp client, Gson, refresh Retrofit and token service; the
        // auth and user agent error interceptors; and last the main OkHttp client, Retrofit and
        // API service.
        this.bindingProvider12 = wiring.SwitchingProviders.create(this, 12);
        this.bindingProvider14 = wiring.SwitchingProviders.create(this, 14);
        this.bindingProvider13 = wiring.SwitchingProviders.create(this, 13);
        this.bindingProvider19 = wiring.SwitchingProviders.create(this, 19);
        this.bindingProvider20 = wiring.SwitchingProviders.create(this, 20);
        this.bindingProvider21 = wiring.SwitchingProviders.create(this, 21);
        this.bindingProvider22 = wiring.SwitchingProviders.create(this, 22);
        this.bindingProvider23 = wiring.SwitchingProviders.create(this, 23);
        this.bindingProvider18 = wiring.SwitchingProviders.create(this, 18);
        this.bindingProvider24 = wiring.SwitchingProviders.create(this, 24);
        this.bindingProvider17 = wiring.SwitchingProviders.create(this, 17);
        this.bindingProvider16 = wiring.SwitchingProviders.create(this, 16);
        this.bindingProvider15 = wiring.SwitchingProviders.create(this, 15);
        this.bindingProvider25 = wiring.SwitchingProviders.create(this, 25);
        this.bindingProvider11 = wiring.SwitchingProviders.create(this, 11);
        this.bindingProvider10 = wiring.SwitchingProviders.create(this, 10);
        this.bindingProvider9 = wiring.SwitchingProviders.create(this, 9);
        this.bindingProvider26 = wiring.SwitchingProviders.create(this, 26);
        // From here, ids 27 to 49 plus 8 and 7 take the second form: a DependencyProvider for the
        // id, passed through CachedProvider.of.
        this.bindingProvider27 = providers.CachedProvider.of(new DependencyProvider(this, 27));
        this.bindingProvider8 = providers.CachedProvider.of(new DependencyProvider(this, 8));
        this.bindingProvider7 = providers.CachedProvider.of(new DependencyProvider(this, 7));
        this.bindingProvider28 = providers.CachedProvider.of(new DependencyProvider(this, 28));
        this.bindingProvider29 = providers.CachedProvider.of(new DependencyProvider(this, 29));
        this.bindingProvider32 = providers.CachedProvider.of(new DependencyProvider(this, 32));
        this.bindingProvider31 = providers.CachedProvider.of(new DependencyProvider(this, 31));
        this.bindingProvider30 = providers.CachedProvider.of(new DependencyProvider(this, 30));
        this.bindingProvider34 = providers.CachedProvider.of(new DependencyProvider(this, 34));
        this.bindingProvider33 = providers.CachedProvider.of(new DependencyProvider(this, 33));
        this.bindingProvider36 = providers.CachedProvider.of(new DependencyProvider(this, 36));
        this.bindingProvider37 = providers.CachedProvider.of(new DependencyProvider(this, 37));
        this.bindingProvider38 = providers.CachedProvider.of(new DependencyProvider(this, 38));
        this.bindingProvider35 = providers.CachedProvider.of(new DependencyProvider(this, 35));
        this.bindingProvider39 = providers.CachedProvider.of(new DependencyProvider(this, 39));
        this.bindingProvider40 = providers.CachedProvider.of(new DependencyProvider(this, 40));
        this.bindingProvider41 = providers.CachedProvider.of(new DependencyProvider(this, 41));
        this.bindingProvider42 = providers.CachedProvider.of(new DependencyProvider(this, 42));
        this.bindingProvider43 = providers.CachedProvider.of(new DependencyProvider(this, 43));
        this.bindingProvider44 = providers.CachedProvider.of(new DependencyProvider(this, 44));
        this.bindingProvider45 = providers.CachedProvider.of(new DependencyProvider(this, 45));
        this.bindingProvider46 = providers.CachedProvider.of(new DependencyProvider(this, 46));
        this.bindingProvider47 = providers.CachedProvider.of(new DependencyProvider(this, 47));
        this.bindingProvider48 = providers.CachedProvider.of(new DependencyProvider(this, 48));
        this.bindingProvider49 = providers.CachedProvider.of(new DependencyProvider(this, 49));
        // Back to SwitchingProviders for ids 50 to 72, except 56 and 60, which are wrapped like
        // the group above.
        this.bindingProvider50 = wiring.SwitchingProviders.create(this, 50);
        this.bindingProvider51 = wiring.SwitchingProviders.create(this, 51);
        this.bindingProvider52 = wiring.SwitchingProviders.create(this, 52);
        this.bindingProvider53 = wiring.SwitchingProviders.create(this, 53);
        this.bindingProvider54 = wiring.SwitchingProviders.create(this, 54);
        this.bindingProvider56 = providers.CachedProvider.of(new DependencyProvider(this, 56));
        this.bindingProvider55 = wiring.SwitchingProviders.create(this, 55);
        this.bindingProvider57 = wiring.SwitchingProviders.create(this, 57);
        this.bindingProvider58 = wiring.SwitchingProviders.create(this, 58);
        this.bindingProvider60 = providers.CachedProvider.of(new DependencyProvider(this, 60));
        this.bindingProvider59 = wiring.SwitchingProviders.create(this, 59);
        this.bindingProvider61 = wiring.SwitchingProviders.create(this, 61);
        this.bindingProvider62 = wiring.SwitchingProviders.create(this, 62);
        this.bindingProvider63 = wiring.SwitchingProviders.create(this, 63);
        this.bindingProvider64 = wiring.SwitchingProviders.create(this, 64);
        this.bindingProvider65 = wiring.SwitchingProviders.create(this, 65);
        this.bindingProvider66 = wiring.SwitchingProviders.create(this, 66);
        this.bindingProvider67 = wiring.SwitchingProviders.create(this, 67);
        this.bindingProvider68 = wiring.SwitchingProviders.create(this, 68);
        this.bindingProvider69 = wiring.SwitchingProviders.create(this, 69);
        this.bindingProvider70 = wiring.SwitchingProviders.create(this, 70);
        this.bindingProvider71 = wiring.SwitchingProviders.create(this, 71);
        this.bindingProvider72 = wiring.SwitchingProviders.create(this, 72);
        // Last provider made. After it, each id from 0 to 73 has exactly one field, 74 in all,
        // counting featureFlagStoreProvider for id 5.
        this.bindingProvider73 = providers.CachedProvider.of(new DependencyProvider(this, 73));
        // Named views of the providers above (see the fields' comment); set last, once every id has its provider.
        this.imageLoaderProvider = bindingProvider0;
        this.userAgentManagerProvider = bindingProvider1;
        this.dynamicUserAgentManagerProvider = bindingProvider1;
        this.applicationScopeProvider = bindingProvider2;
        // For example, tokenManagerProvider is bindingProvider3, created with id 3. Changing that
        // 3 in the creation call would change what tokenManagerProvider serves, with no compile
        // error.
        this.tokenManagerProvider = bindingProvider3;
        this.dataStoreProvider = bindingProvider4;
        this.networkSecurityManagerProvider = bindingProvider6;
        this.providesActivateDeviceUseCaseProvider = bindingProvider7;
        this.authRepositoryProvider = bindingProvider8;
        // The main client chain reads ids 9 to 11 here, and the refresh chain below reads 16 to
        // 18.
        this.apiServiceProvider = bindingProvider9;
        this.retrofitProvider = bindingProvider10;
        this.okHttpClientProvider = bindingProvider11;
        this.retryInterceptorProvider = bindingProvider12;
        this.dynamicBaseUrlInterceptorProvider = bindingProvider13;
        this.backendConfigProvider = bindingProvider14;
        this.authInterceptorProvider = bindingProvider15;
        this.refreshTokenServiceProvider = bindingProvider16;
        this.refreshRetrofitProvider = bindingProvider17;
        this.refreshOkHttpClientProvider = bindingProvider18;
        this.userAgentInterceptorProvider = bindingProvider19;
        this.errorInterceptorProvider = bindingProvider20;
        this.localeInterceptorProvider = bindingProvider21;
        this.loggingInterceptorProvider = bindingProvider22;
        this.decryptionInterceptorProvider = bindingProvider23;
        this.gsonProvider = bindingProvider24;
        this.userAgentErrorInterceptorProvider = bindingProvider25;
        this.emulatorDetectorProvider = bindingProvider26;
        this.userPreferencesManagerProvider = bindingProvider27;
        this.errorMessageMapperProvider = bindingProvider28;
        this.stringProvider = bindingProvider29;
        this.stringProviderProvider = bindingProvider29;
        this.getContentDetailsUseCaseProvider = bindingProvider30;
        this.contentRepositoryProvider = bindingProvider31;
        this.databaseProvider = bindingProvider32;
        this.updateWatchProgressUseCaseProvider = bindingProvider33;
        this.userRepositoryProvider = bindingProvider34;
        this.exoPlayerManagerProvider = bindingProvider35;
        this.drmHelperProvider = bindingProvider36;
        this.networkSecurityHelperProvider = bindingProvider37;
        this.codecCompatibilityHelperProvider = bindingProvider38;
        this.getContentByCategoryUseCaseProvider = bindingProvider39;
        this.getCategoriesUseCaseProvider = bindingProvider40;
        this.searchContentUseCaseProvider = bindingProvider41;
        this.getTvChannelCategoriesUseCaseProvider = bindingProvider42;
        this.channelRepositoryProvider = bindingProvider43;
        this.isFavoriteUseCaseProvider = bindingProvider44;
        this.addToFavoritesUseCaseProvider = bindingProvider45;
        this.removeFromFavoritesUseCaseProvider = bindingProvider46;
        this.getWatchProgressUseCaseProvider = bindingProvider47;
        this.getDeviceStatusUseCaseProvider = bindingProvider48;
        this.deviceLimitHandlerProvider = bindingProvider49;
        this.getContinueWatchingUseCaseProvider = bindingProvider50;
        this.mpvPlayerManagerProvider = bindingProvider51;
        this.getFeaturedContentUseCaseProvider = bindingProvider52;
        this.getContentSectionsUseCaseProvider = bindingProvider53;
        this.registerDeviceUseCaseProvider = bindingProvider54;
        this.checkForUpdateUseCaseProvider = bindingProvider55;
        this.appRepositoryProvider = bindingProvider56;
        this.updateContextHolderProvider = bindingProvider57;
        this.isAuthenticatedUseCaseProvider = bindingProvider58;
        this.savePlaybackProgressUseCaseProvider = bindingProvider59;
        this.playbackRepositoryProvider = bindingProvider60;
        this.getPlaybackProgressUseCaseProvider = bindingProvider61;
        this.getUserProfileUseCaseProvider = bindingProvider62;
        this.getWatchHistoryUseCaseProvider = bindingProvider63;
        this.getFavoritesUseCaseProvider = bindingProvider64;
        this.clearWatchHistoryUseCaseProvider = bindingProvider65;
        this.removeDeviceUseCaseProvider = bindingProvider66;
        this.updateDeviceNameProvider = bindingProvider67;
        this.logoutUseCaseProvider = bindingProvider68;
        this.getUserPreferencesUseCaseProvider = bindingProvider69;
        this.updateUserPreferencesUseCaseProvider = bindingProvider70;
        this.userProfileRepositoryProvider = bindingProvider71;
        this.loginUserUseCaseProvider = bindingProvider72;
        this.errorMessagesProvider = bindingProvider73;
    }

    /**
     * Casts whatever the id 5 provider returns to FeatureFlagStore. If that binding produced
     * another type, the ClassCastException would be thrown here, not inside the provider.
     */
    public final FeatureFlagStore getHelperProvider() {
        return (FeatureFlagStore) this.featureFlagStoreProvider.get();
    }

    /** FeatureFlagsEntryPoint: the store of binding id 5, as getHelperProvider gives it. */
    @Override
    public final FeatureFlagStore featureFlags() {
        return getHelperProvider();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // An empty, immutable set: no value is contributed to Hilt's fragment context
        // multibinding, so Hilt falls back to its own default for that behaviour.
        return ImmutableSet.of();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder per call; each builder is given this same singleton instance as its
        // parent.
        return new builders.ActivityRetainedComponentBuilderImpl(this.singletonComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Built from B_2 with two arguments and no reference to this component, unlike the
        // retained builder above.
        return new B_2(25, false);
    }
}
