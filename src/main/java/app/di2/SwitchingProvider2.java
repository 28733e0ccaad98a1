/*
 * Turns a small integer into a newly constructed screen object. Each SwitchingProvider2 instance
 * is fixed to one index when it is built. Its get() switches on that index and takes each
 * dependency from the graph's provider fields or from the context field on graph.platform. It
 * takes the lifecycle owner from the owning ComponentImpl, then calls the matching constructor.
 * ComponentImpl creates one instance per index, so the case numbers here and the numbers passed
 * there must stay in step. Nothing is cached: every get() call runs the constructor again and asks
 * each dependency provider again.
 */
package app.di2;

import android.content.Context;

import app.catalog3.PurchaseViewModel;
import app.catalog3.ReportIssueViewModel;

import app.broadcast.BroadcastViewModel;

import app.catalog5.CatalogViewModel;

import catalog.CatalogScreenViewModel;

import app.catalog6.CollectionViewModel;
import app.catalog6.CollectionsEditorViewModel;
import collections.ContentPipelineViewModel;

import app.account.AuthViewModel;
import app.account.BrandingViewModel;
import app.account.DeviceLinkViewModel;

import detail.DetailViewModel;

import feed.FeedState;

import app.home.HomeViewModel2;

import app.kids.KidsState;

import library.LibraryViewModel;

import news.NewsViewModel;

import app.notifications.ui.NotificationsBadgeViewModel;
import notifications.NotificationsListViewModel;

import catalog.order.CatalogOrderViewModel;

import pairing.PairViewModel;

import person.PersonViewModel;

import app.profile2.PinVerifyViewModel;
import app.profile2.ProfilePinViewModel;

import app.player2.ChannelListViewModel;
import app.player2.PlayerViewModel;
import app.player2.LiveTvViewModel;
import app.player2.StreamViewModel;

import profiles.ProfileEditViewModel;

import app.layout.SearchViewModel;
import app.layout.UnifiedSearchViewModel;

import app.catalog.ui2.SectionRailsViewModel;

import app.settings2.DebugHolder;
import settings.HomeScreenHost;
import app.settings2.KioskViewModel;
import settings.PlayerSettingsViewModel;
import app.settings2.SettingsViewModel;
import app.settings2.SettingsViewModel2;

import app.stream2.ProfileModel;

import app.coroutine.GenreModel;
import app.coroutine.KidsModel;

import app.update.UpdateViewModel;

import app.vpn2.VpnViewModel;
import app.vpn2.VpnViewModel2;

/** Builds the view model selected by {@code providerIndex} from the application graph. */
public final class SwitchingProvider2 implements jd.c_2 {
    /**
     * Source of every dependency except the lifecycle owner. All 48 providers built by one
     * ComponentImpl receive the same graph reference, so they share whatever the graph's providers
     * hand out.
     */
    public final AppDependencyGraph graph;

    /**
     * Back-reference to the owning component. It is read only for its lifecycleOwner field, and
     * only by cases 2, 4, 9, 15, 22, 29, 40 and 47; the other cases never touch it.
     */
    public final ComponentImpl impl;

    /**
     * Selects the switch branch in get(). It never changes after construction, so one instance
     * always builds the same type; for example, index 10 always yields a HomeViewModel.
     */
    public final int providerIndex;

    /**
     * Stores the three arguments without checking them. A null graph or an index above 47 goes
     * unnoticed here and only surfaces when get() is first called, as a NullPointerException or an
     * AssertionError respectively.
     */
    public SwitchingProvider2(final AppDependencyGraph graph, final ComponentImpl impl, final int i) {
        this.graph = graph;
        this.impl = impl;
        this.providerIndex = i;
    }

    /**
     * Builds a new object on every call. Java evaluates constructor arguments left to right, so
     * within one case the dependency providers are queried in the order the parameters are listed.
     * Each cast narrows the fetched value to the parameter type and throws ClassCastException at
     * that argument if the graph hands back something else.
     */
    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0: {
                // The ad request limiter fetched here is also requested by cases 15 and 22, so the
                // feed, detail and player objects draw it from the same graph provider.
                return new FeedState(((ads.AdsController) (graph.provider45.get())), ((ads.AdRequestLimiter) (graph.provider48.get())));
            }
            case 1: {
                // The API service provider feeds eight cases (1, 18, 22, 31, 33, 34, 44, 45).
                // Whether they get one shared service or separate ones depends on that provider,
                // not on this switch.
                return new BroadcastViewModel(((app.account.ApiService) (graph.provider5.get())), ((com.alsario.tvv3.data.local.DismissedBroadcastsRepository) (graph.provider55.get())));
            }
            case 2: {
                // Case 40 passes exactly the same four dependencies in the same order: context,
                // image URL helper, media source factory, lifecycle owner. If either constructor's
                // parameters change, the two branches must be edited separately.
                return new PersonViewModel(((Context) (graph.platform.context)), ((app.media.TmdbImageUrls) (graph.provider56.get())), ((com.alsario.tvv3.data.local.LocalLibraryRepository) (graph.provider59.get())), impl.lifecycleOwner);
            }
            case 3: {
                // The context is read straight from graph.platform.context rather than through a
                // provider get(), so no provider call is involved. The cast to Context is applied
                // to that field value.
                return new CatalogOrderViewModel(((Context) (graph.platform.context)), ((app.account.AddonManifestBuilder) (graph.provider60.get())), ((com.alsario.tvv3.data.local.CollectionsDataStore) (graph.provider61.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())));
            }
            case 4: {
                // Unlike cases 2 and 40, this list puts the lifecycle owner first, ahead of the
                // collections store and the addon manifest builder.
                return new CollectionViewModel(impl.lifecycleOwner, ((com.alsario.tvv3.data.local.CollectionsDataStore) (graph.provider61.get())), ((app.account.AddonManifestBuilder) (graph.provider60.get())));
            }
            case 5: {
                // Takes only two dependencies and passes the context last, whereas case 3 passes
                // it first. Argument positions follow each constructor, not a shared convention.
                return new CollectionsEditorViewModel(((com.alsario.tvv3.data.local.CollectionsDataStore) (graph.provider61.get())), ((Context) (graph.platform.context)));
            }
            case 6: {
                // DebugHolder is built by the same mechanism as the view models. Its auth state
                // holder and library item store providers are also queried by case 14.
                return new DebugHolder(((com.alsario.tvv3.data.local.FeatureFlagsRepository) (graph.provider62.get())), ((app.auth.AuthStateHolder) (graph.provider1.get())), ((com.alsario.tvv3.data.local.LibraryItemStore) (graph.provider25.get())), ((Context) (graph.platform.context)));
            }
            case 7: {
                // The stream resolver provider's result is cast to app.account.StreamResolver here
                // but to repository.StreamLookup in cases 15, 22 and 29. The object that provider
                // returns must therefore be assignable to both types, or one of these branches
                // throws ClassCastException.
                return new app.detail.ProfileViewModel(((app.downloads.OfflineDownloadManager) (graph.provider35.get())), ((app.account.MetadataEnricher) (graph.provider37.get())), ((app.account.StreamResolver) (graph.provider63.get())), ((app.profile.ProfileManager) (graph.provider14.get())));
            }
            case 8: {
                // Shares the offline download manager and metadata enricher providers with case 7.
                // It adds the offline download sync provider, which no other case uses.
                return new LibraryViewModel(((app.downloads.OfflineDownloadManager) (graph.provider35.get())), ((app.account.MetadataEnricher) (graph.provider37.get())), ((app.downloads.OfflineDownloadSync) (graph.provider36.get())));
            }
            case 9: {
                // Takes twelve dependencies, with the lifecycle owner in second position. All
                // arguments are fetched before the constructor runs, so an exception from any
                // provider's get() aborts the branch and nothing is returned.
                return new ContentPipelineViewModel(((Context) (graph.platform.context)), impl.lifecycleOwner, ((com.alsario.tvv3.data.local.CollectionsDataStore) (graph.provider61.get())), ((app.account.AddonManifestBuilder) (graph.provider60.get())), ((app.catalog.CatalogRepository) (graph.provider64.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())), ((app.library2.WatchProgressRepository) (graph.provider27.get())), ((com.alsario.tvv3.data.local.LibraryPrefsStore) (graph.provider65.get())), ((app.media.TmdbIdResolver) (graph.provider66.get())), ((app.media.TmdbImageUrls) (graph.provider56.get())), ((com.alsario.tvv3.data.local.LocalLibraryRepository) (graph.provider59.get())), ((app.account.MetaCastRepository) (graph.provider29.get())));
            }
            case 10: {
                // The largest argument list in the switch: twenty provider values, fetched in
                // parameter order before HomeViewModel's constructor runs. Every time this branch
                // is taken it queries twenty graph providers again.
                return new HomeViewModel2(((Context) (graph.platform.context)), ((app.account.AddonManifestBuilder) (graph.provider60.get())), ((app.catalog.CatalogRepository) (graph.provider64.get())), ((app.library2.WatchProgressRepository) (graph.provider27.get())), ((app.library2.LibraryRepository) (graph.provider32.get())), ((app.account.MetaCastRepository) (graph.provider29.get())), ((com.alsario.tvv3.data.local.CollectionsDataStore) (graph.provider61.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())), ((com.alsario.tvv3.data.local.PlayerSettingsStore) (graph.provider44.get())), ((com.alsario.tvv3.data.local.LocalLibraryRepository) (graph.provider59.get())), ((com.alsario.tvv3.data.local.ContinueWatchingSettingsStore) (graph.provider28.get())), ((com.alsario.tvv3.data.local.PendingNoticeRepository) (graph.provider67.get())), ((app.media.TmdbIdResolver) (graph.provider66.get())), ((app.media.TmdbImageUrls) (graph.provider56.get())), ((app.playback.PlaybackMetadataRepository) (graph.provider68.get())), ((com.alsario.tvv3.data.local.EpisodeSyncer) (graph.provider22.get())), ((com.alsario.tvv3.data.local.LibraryPrefsStore) (graph.provider65.get())), ((com.alsario.tvv3.data.local.ContinueWatchingEnrichmentCache) (graph.watchPreferencesStoreProvider.get())), ((app.profile.ProfileManager) (graph.provider14.get())), ((app.account.AppRepository) (graph.provider73.get())));
            }
            case 11: {
                // Cases 11, 27 and 42 each take only the section repository provider, so they
                // differ solely in the class constructed.
                return new KidsState(((app.account.XuiRepository) (graph.provider74.get())));
            }
            case 12: {
                return new KioskViewModel(((app.account.KioskPinRepository) (graph.provider75.get())));
            }
            case 13: {
                return new app.settings2.HomeViewModel(((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())), ((app.account.AddonManifestBuilder) (graph.provider60.get())));
            }
            case 14: {
                // Reads the library item store and auth state holder through the same providers as
                // case 6. The context is the last of seven arguments.
                return new CatalogScreenViewModel(((app.library2.LibraryRepository) (graph.provider32.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())), ((com.alsario.tvv3.data.local.LibraryItemStore) (graph.provider25.get())), ((app.auth.AuthStateHolder) (graph.provider1.get())), ((app.library2.WatchProgressRepository) (graph.provider27.get())), ((com.alsario.tvv3.data.local.LibraryPrefsStore) (graph.provider65.get())), ((Context) (graph.platform.context)));
            }
            case 15: {
                // Takes eleven arguments with the lifecycle owner last. Cases 15 and 22 put the
                // owner at the end, while cases 4 and 9 place it near the front.
                return new DetailViewModel(((Context) (graph.platform.context)), ((app.account.MetaCastRepository) (graph.provider29.get())), ((app.media.TmdbIdResolver) (graph.provider66.get())), ((app.media.TmdbImageUrls) (graph.provider56.get())), ((app.library2.LibraryRepository) (graph.provider32.get())), ((app.account.StreamResolver) (graph.provider63.get())), ((app.library2.WatchProgressRepository) (graph.provider27.get())), ((com.alsario.tvv3.data.local.EpisodeSyncer) (graph.provider22.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())), ((com.alsario.tvv3.data.local.PlayerSettingsStore) (graph.provider44.get())), ((com.alsario.tvv3.data.local.LibraryPrefsStore) (graph.provider65.get())), impl.lifecycleOwner);
            }
            case 16: {
                return new NewsViewModel(((Context) (graph.platform.context)), ((app.account.AppRepository) (graph.provider73.get())));
            }
            case 17: {
                // Cases 17 and 18 both read the unread count repository provider; case 18 also
                // needs the API service and the context.
                return new NotificationsBadgeViewModel(((app.notifications.UnreadCountRepository) (graph.provider77.get())));
            }
            case 18: {
                return new NotificationsListViewModel(((Context) (graph.platform.context)), ((app.account.ApiService) (graph.provider5.get())), ((app.notifications.UnreadCountRepository) (graph.provider77.get())));
            }
            case 19: {
                return new HomeScreenHost(((app.account.SubscriptionRepository) (graph.provider78.get())));
            }
            case 20: {
                // The sync repository is resolved before the profile manager.
                app.sync.ProfileSyncRepository profileSyncRepository = (app.sync.ProfileSyncRepository) (graph.provider26.get());
                // The explicit locals pin the fetch order that the note above describes. Because
                // the constructor takes the manager first, inlining these calls into the argument
                // list would query the profile manager before the sync repository. Cases 23, 24
                // and 28 do inline them and therefore query the profile manager first.
                app.profile.ProfileManager profileManager = (app.profile.ProfileManager) (graph.provider14.get());
                return new PinVerifyViewModel(profileManager, profileSyncRepository);
            }
            case 21: {
                return new PlayerSettingsViewModel(((com.alsario.tvv3.data.local.PlayerSettingsStore) (graph.provider44.get())), ((com.alsario.tvv3.data.local.DeviceSettingsStore) (graph.deviceSettingsStoreProvider.get())), ((app.account.AddonManifestBuilder) (graph.provider60.get())));
            }
            case 22: {
                // Eighteen arguments, the most after case 10, with the lifecycle owner last. This
                // is the only case using the subtitle repository and pref key factory providers,
                // and it shares the stream link keys provider only with case 29.
                return new PlayerViewModel(((Context) (graph.platform.context)), ((app.library2.WatchProgressRepository) (graph.provider27.get())), ((app.account.MetaCastRepository) (graph.provider29.get())), ((app.account.StreamResolver) (graph.provider63.get())), ((app.account.AddonManifestBuilder) (graph.provider60.get())), ((app.library2.SubtitleRepository) (graph.provider79.get())), ((com.alsario.tvv3.data.local.PlayerSettingsStore) (graph.provider44.get())), ((com.alsario.tvv3.data.local.StreamLinkKeys) (graph.provider80.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())), ((com.alsario.tvv3.data.local.EpisodeSyncer) (graph.provider22.get())), ((com.alsario.tvv3.data.local.PrefKeyFactory) (graph.provider81.get())), ((app.media.TmdbIdResolver) (graph.provider66.get())), ((app.media.TmdbImageUrls) (graph.provider56.get())), ((com.alsario.tvv3.data.local.LocalLibraryRepository) (graph.provider59.get())), ((ads.AdRequestLimiter) (graph.provider48.get())), ((app.account.AuthManager) (graph.provider2.get())), ((app.account.ApiService) (graph.provider5.get())), impl.lifecycleOwner);
            }
            case 23: {
                return new ProfilePinViewModel(((app.profile.ProfileManager) (graph.provider14.get())), ((app.sync.ProfileSyncRepository) (graph.provider26.get())), ((app.account.AvatarRepository) (graph.provider50.get())));
            }
            case 24: {
                return new app.settings2.ProfileViewModel(((app.profile.ProfileManager) (graph.provider14.get())), ((app.sync.ProfileSyncRepository) (graph.provider26.get())));
            }
            case 25: {
                return new ReportIssueViewModel(((app.account.ContentRepository) (graph.provider82.get())));
            }
            case 26: {
                // Cases 26, 33 and 46 all take the account repository together with the
                // xtreamClientProvider value. Here they are joined by catalog, layout, search
                // history, watch progress and library prefs sources, with the context last.
                return new SearchViewModel(((app.account.AddonManifestBuilder) (graph.provider60.get())), ((app.catalog.CatalogRepository) (graph.provider64.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())), ((com.alsario.tvv3.data.local.SearchHistoryStore) (graph.provider83.get())), ((app.library2.WatchProgressRepository) (graph.provider27.get())), ((com.alsario.tvv3.data.local.LibraryPrefsStore) (graph.provider65.get())), ((app.account.AccountRepository) (graph.provider30.get())), ((app.account.XtreamClient) (graph.provider31.get())), ((Context) (graph.platform.context)));
            }
            case 27: {
                return new SectionRailsViewModel(((app.account.XuiRepository) (graph.provider74.get())));
            }
            case 28: {
                return new ProfileEditViewModel(((app.profile.ProfileManager) (graph.provider14.get())), ((app.sync.ProfileSyncRepository) (graph.provider26.get())), ((com.alsario.tvv3.data.local.ProfileCacheStore) (graph.profileCacheStoreProvider.get())), ((app.account.AvatarRepository) (graph.provider50.get())));
            }
            case 29: {
                // Draws on the same playback-related providers as case 22 (stream lookup, addon
                // manifest builder, meta cast repository, player settings, stream link keys), plus
                // the context and the lifecycle owner.
                return new ProfileModel(((Context) (graph.platform.context)), ((app.account.StreamResolver) (graph.provider63.get())), ((app.account.AddonManifestBuilder) (graph.provider60.get())), ((app.account.MetaCastRepository) (graph.provider29.get())), ((com.alsario.tvv3.data.local.PlayerSettingsStore) (graph.provider44.get())), ((com.alsario.tvv3.data.local.StreamLinkKeys) (graph.provider80.get())), impl.lifecycleOwner);
            }
            case 30: {
                return new AuthViewModel(((Context) (graph.platform.context)), ((app.account.AppRepository) (graph.provider73.get())));
            }
            case 31: {
                // Takes six dependencies, with the context fifth. The branding repository provider
                // read here is also read by cases 32 and 44.
                return new DeviceLinkViewModel(((app.account.ApiService) (graph.provider5.get())), ((app.account.AuthManager) (graph.provider2.get())), ((app.account.LogoutCoordinator) (graph.provider84.get())), ((app.account.DeviceIdentity) (graph.provider39.get())), ((Context) (graph.platform.context)), ((app.account.BrandingRepository) (graph.provider85.get())));
            }
            case 32: {
                return new BrandingViewModel(((app.account.BrandingRepository) (graph.provider85.get())));
            }
            case 33: {
                return new LiveTvViewModel(((Context) (graph.platform.context)), ((app.account.ApiService) (graph.provider5.get())), ((app.account.AccountRepository) (graph.provider30.get())), ((app.account.XtreamClient) (graph.provider31.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())));
            }
            case 34: {
                return new StreamViewModel(((app.account.ApiService) (graph.provider5.get())), ((app.account.AuthManager) (graph.provider2.get())), ((app.account.AccountRepository) (graph.provider30.get())));
            }
            case 35: {
                // The channel repository provider is used by this case alone; the app repository
                // it pairs with is also read by cases 10, 16, 30 and 38.
                return new ChannelListViewModel(((app.account.ChannelRepository) (graph.provider87.get())), ((app.account.AppRepository) (graph.provider73.get())));
            }
            case 36: {
                // Cases 36 and 37 both depend on the support ticket repository; case 37 also
                // receives the context.
                return new KidsModel(((app.account.SupportTicketRepository) (graph.provider88.get())));
            }
            case 37: {
                return new GenreModel(((Context) (graph.platform.context)), ((app.account.SupportTicketRepository) (graph.provider88.get())));
            }
            case 38: {
                // The only case that uses the preferences store provider. It shares the profile
                // manager provider with the profile-related cases.
                return new SettingsViewModel2(((com.alsario.tvv3.data.local.PreferencesStore) (graph.provider49.get())), ((app.account.AppRepository) (graph.provider73.get())), ((app.profile.ProfileManager) (graph.provider14.get())), ((com.alsario.tvv3.data.local.AppearanceSettingsKeys) (graph.provider41.get())));
            }
            case 39: {
                return new PurchaseViewModel(((app.account.AccountRepository2) (graph.provider89.get())));
            }
            case 40: {
                return new PairViewModel(((Context) (graph.platform.context)), ((app.media.TmdbImageUrls) (graph.provider56.get())), ((com.alsario.tvv3.data.local.LocalLibraryRepository) (graph.provider59.get())), impl.lifecycleOwner);
            }
            case 41: {
                // Uses the media source factory and playback tracker providers, which cases 10 and
                // 15 also read.
                return new SettingsViewModel(((com.alsario.tvv3.data.local.LocalLibraryRepository) (graph.provider59.get())), ((app.playback.PlaybackMetadataRepository) (graph.provider68.get())));
            }
            case 42: {
                return new UnifiedSearchViewModel(((app.account.XuiRepository) (graph.provider74.get())));
            }
            case 43: {
                // The only case reading the update checker, update repository and API client
                // holder providers.
                return new UpdateViewModel(((Context) (graph.platform.context)), ((app.update.UpdateChecker) (graph.provider90.get())), ((app.update.UpdateRepository) (graph.provider91.get())), ((app.update.ApiClientHolder) (graph.provider92.get())));
            }
            case 44: {
                // Cases 44 and 45 share the context, settings repository, VPN service manager,
                // auth manager and API service. Case 44 adds the branding repository, while case
                // 45 instead adds the tunnel manager, placed last.
                return new VpnViewModel(((Context) (graph.platform.context)), ((app.account.BrandingRepository) (graph.provider85.get())), ((com.alsario.tvv3.data.local.SettingsRepository) (graph.provider86.get())), ((app.vpn.VpnServiceManager) (graph.provider52.get())), ((app.account.AuthManager) (graph.provider2.get())), ((app.account.ApiService) (graph.provider5.get())));
            }
            case 45: {
                return new VpnViewModel2(((Context) (graph.platform.context)), ((com.alsario.tvv3.data.local.SettingsRepository) (graph.provider86.get())), ((app.vpn.VpnServiceManager) (graph.provider52.get())), ((app.account.AuthManager) (graph.provider2.get())), ((app.account.ApiService) (graph.provider5.get())), ((app.session.VpnTunnelManager) (graph.provider53.get())));
            }
            case 46: {
                return new CatalogViewModel(((app.account.AccountRepository) (graph.provider30.get())), ((app.account.XtreamClient) (graph.provider31.get())), ((app.catalog.CatalogRepository) (graph.provider64.get())));
            }
            case 47: {
                // The folder page reads its collection and folder ids from the entry's saved state,
                // the same handle cases 2, 4 and 40 take.
                return new app.catalog6.FolderDetailViewModel(impl.lifecycleOwner, ((com.alsario.tvv3.data.local.CollectionsDataStore) (graph.provider61.get())), ((app.account.AddonManifestBuilder) (graph.provider60.get())), ((app.catalog.CatalogRepository) (graph.provider64.get())), ((com.alsario.tvv3.data.local.LayoutPreferenceStore) (graph.provider42.get())), ((com.alsario.tvv3.data.local.SyncStateMachine) (graph.provider19.get())));
            }
            default: {
                // Reached for any index outside 0 to 47. The int overload of AssertionError makes
                // the index itself the message, so index 48 gives "48". ComponentImpl only passes
                // 0 to 47, so this branch is reached only if a new index is added there without a
                // matching case.
                throw new AssertionError(providerIndex);
            }
        }
    }
}
