/*
 * Root object that builds and holds one jd.c_2 provider for each id from 0 to 95, 96 in total. The
 * constructor stores platform first and then creates every provider with a reference to this
 * graph, so each provider receives the graph it belongs to. FlagsProvider, ComponentHolder and
 * AppComponentModule also take this graph as their dependency source. All fields are final and are
 * set only during construction.
 */
package app.di2;

import app.core.ApplicationInjector;
import app.codec.Providers;

public final class AppDependencyGraph implements ModuleRegistry, ApplicationInjector, gd.c_2, gd.i_2, id.a_2 {
   /**
    * Points at this same instance; it is set by a field initializer, which runs before the
    * constructor body, so it is already non-null when the providers below receive this.
    */
   public final AppDependencyGraph self = this;
   /**
    * The only constructor argument, assigned before any provider is created.
    */
   public final e3.a_2 platform;
   // Each provider is named after the id it passes to the switching provider.
   public final jd.c_2<app.security.EncryptedSecretStore> provider3;
   public final jd.c_2<app.account.AuthManager> provider2;
   public final jd.c_2<app.auth.AuthStateHolder> provider1;
   public final jd.c_2<okhttp3.OkHttpClient> provider7;
   public final jd.c_2<com.squareup.moshi.Moshi> provider8;
   public final jd.c_2<app.account.SigningInterceptor> provider12;
   public final jd.c_2<retrofit2.Retrofit> provider11;
   public final jd.c_2<app.account.AuthApi> provider10;
   public final jd.c_2<app.account.AuthInterceptor> provider9;
   /**
    * provider15, 16 and 17 are declared before provider14, and provider13 comes after provider18,
    * matching their creation order in the constructor.
    */
   public final jd.c_2<com.alsario.tvv3.data.local.ProfileLockStore> provider15;
   public final jd.c_2<com.alsario.tvv3.data.local.DataStoreProvider> provider16;
   public final jd.c_2<app.profile.ProfileKeyGenerator> provider17;
   public final jd.c_2<app.profile.ProfileManager> provider14;
   public final jd.c_2<app.profile.ProfileLockSignal> provider18;
   public final jd.c_2<app.account.ProfileLockInterceptor> provider13;
   public final jd.c_2<retrofit2.Retrofit> provider6;
   public final jd.c_2<app.account.ApiService> provider5;
   public final jd.c_2<com.alsario.tvv3.data.local.SyncStateMachine> provider19;
   public final jd.c_2<app.sync.WatchProgressRepository> provider4;
   /**
    * Ids 20 through 26 are declared as 20, 22, 21, 23, 25, 24, 26.
    */
   public final jd.c_2<app.sync.WatchProgressMigrator> provider20;
   public final jd.c_2<com.alsario.tvv3.data.local.EpisodeSyncer> provider22;
   public final jd.c_2<app.sync.ApiMigrationDeps> provider21;
   public final jd.c_2<app.sync.LibrarySyncService> provider23;
   public final jd.c_2<com.alsario.tvv3.data.local.LibraryItemStore> provider25;
   public final jd.c_2<app.sync.MigrationDependencies> provider24;
   public final jd.c_2<app.sync.ProfileSyncRepository> provider26;
   public final jd.c_2<com.alsario.tvv3.data.local.ContinueWatchingSettingsStore> provider28;
   public final jd.c_2<app.account.AccountRepository> provider30;
   public final jd.c_2<app.account.XtreamClient> provider31;
   public final jd.c_2<app.account.MetaCastRepository> provider29;
   public final jd.c_2<app.library2.WatchProgressRepository> provider27;
   public final jd.c_2<com.alsario.tvv3.data.local.LibraryRepository> provider33;
   public final jd.c_2<app.library2.LibraryRepository> provider32;
   /**
    * provider0 sits between provider32 and provider34 both here and in the constructor; the
    * declaration order mirrors the assignment order, not the id order.
    */
   public final jd.c_2<app.sync.SyncCoordinator> provider0;
   public final jd.c_2<net.ellazo.JsonApiClient> provider34;
   public final jd.c_2<app.downloads.OfflineDownloadManager> provider35;
   public final jd.c_2<app.account.MetadataEnricher> provider37;
   public final jd.c_2<app.downloads.OfflineDownloadSync> provider36;
   public final jd.c_2<app.account.DeviceIdentity> provider39;
   public final jd.c_2<app.push.PushRegistrar> provider38;
   public final jd.c_2<com.alsario.tvv3.data.local.KioskModeStore> provider40;
   public final jd.c_2<com.alsario.tvv3.data.local.AppearanceSettingsKeys> provider41;
   public final jd.c_2<com.alsario.tvv3.data.local.LayoutPreferenceStore> provider42;
   public final jd.c_2<com.alsario.tvv3.data.local.PlayerSettingsStore> provider44;
   public final jd.c_2<app.sync.PlaybackPrefsSync> provider43;
   public final jd.c_2<ads.AdsRepository> provider46;
   public final jd.c_2<com.alsario.tvv3.data.local.LocalPrefsKeys> provider47;
   public final jd.c_2<ads.AdsController> provider45;
   public final jd.c_2<ads.AdRequestLimiter> provider48;
   public final jd.c_2<com.alsario.tvv3.data.local.PreferencesStore> provider49;
   public final jd.c_2<app.account.AvatarRepository> provider50;
   public final jd.c_2<app.account.AlsaRioRepository> provider51;
   public final jd.c_2<app.vpn.VpnServiceManager> provider52;
   public final jd.c_2<app.session.VpnTunnelManager> provider53;
   public final jd.c_2<app.player.SecureSessionManager> provider54;
   public final jd.c_2<com.alsario.tvv3.data.local.DismissedBroadcastsRepository> provider55;
   /**
    * provider58, 57 and 56 are declared in descending order, as they are created.
    */
   public final jd.c_2<retrofit2.Retrofit> provider58;
   public final jd.c_2<com.alsario.tvv3.data.remote.api.TmdbApi> provider57;
   public final jd.c_2<app.media.TmdbImageUrls> provider56;
   public final jd.c_2<com.alsario.tvv3.data.local.LocalLibraryRepository> provider59;
   public final jd.c_2<app.account.AddonManifestBuilder> provider60;
   public final jd.c_2<com.alsario.tvv3.data.local.CollectionsDataStore> provider61;
   public final jd.c_2<com.alsario.tvv3.data.local.FeatureFlagsRepository> provider62;
   public final jd.c_2<app.account.StreamResolver> provider63;
   public final jd.c_2<app.account.AlsaRioCatalogRepository> provider64;
   public final jd.c_2<com.alsario.tvv3.data.local.LibraryPrefsStore> provider65;
   public final jd.c_2<app.media.TmdbIdResolver> provider66;
   public final jd.c_2<com.alsario.tvv3.data.local.PendingNoticeRepository> provider67;
   public final jd.c_2<retrofit2.Retrofit> provider70;
   public final jd.c_2<com.alsario.tvv3.data.remote.api.TrailerApi> provider69;
   public final jd.c_2<app.playback.ConfigClient> provider71;
   public final jd.c_2<app.playback.PlaybackMetadataRepository> provider68;
   public final jd.c_2<com.alsario.tvv3.data.local.SettingsDataStore> provider72;
   public final jd.c_2<app.account.AppRepository> provider73;
   public final jd.c_2<app.account.XuiRepository> provider74;
   public final jd.c_2<app.account.KioskPinRepository> provider75;
   public final jd.c_2<com.alsario.tvv3.data.local.LocalDataStore> provider76;
   public final jd.c_2<app.notifications.UnreadCountRepository> provider77;
   public final jd.c_2<app.account.SubscriptionRepository> provider78;
   public final jd.c_2<app.library2.SubtitleRepository> provider79;
   public final jd.c_2<com.alsario.tvv3.data.local.StreamLinkKeys> provider80;
   public final jd.c_2<com.alsario.tvv3.data.local.PrefKeyFactory> provider81;
   public final jd.c_2<app.account.ContentRepository> provider82;
   public final jd.c_2<com.alsario.tvv3.data.local.SearchHistoryStore> provider83;
   public final jd.c_2<app.account.LogoutCoordinator> provider84;
   public final jd.c_2<com.alsario.tvv3.data.local.SettingsRepository> provider86;
   public final jd.c_2<app.account.BrandingRepository> provider85;
   public final jd.c_2<app.account.ChannelRepository> provider87;
   public final jd.c_2<app.account.SupportTicketRepository> provider88;
   public final jd.c_2<app.account.AccountRepository2> provider89;
   public final jd.c_2<app.update.UpdateChecker> provider90;
   public final jd.c_2<app.update.UpdateRepository> provider91;
   public final jd.c_2<app.update.ApiClientHolder> provider92;
   /**
    * The three stores SwitchingProvider2 reads by name (ids 93 to 95), created after provider92.
    */
   public final jd.c_2<com.alsario.tvv3.data.local.DeviceSettingsStore> deviceSettingsStoreProvider;
   public final jd.c_2<com.alsario.tvv3.data.local.ContinueWatchingEnrichmentCache> watchPreferencesStoreProvider;
   public final jd.c_2<com.alsario.tvv3.data.local.ProfileCacheStore> profileCacheStoreProvider;

   /**
    * this is handed out before the later fields are set: when forId runs for provider3, provider2
    * and every field after it are still null. The assignment order below is therefore the order in
    * which providers become reachable through the graph.
    */
   public AppDependencyGraph(e3.a_2 platform) {
      this.platform = platform;
      // Every forId call passes the id equal to its field's suffix; a mismatch would make the
      // field hand out whatever forId builds for the other id.
      this.provider3 = Providers.forId(this, 3);
      this.provider2 = Providers.forId(this, 2);
      this.provider1 = Providers.forId(this, 1);
      this.provider7 = Providers.forId(this, 7);
      this.provider8 = Providers.forId(this, 8);
      this.provider12 = Providers.forId(this, 12);
      this.provider11 = Providers.forId(this, 11);
      this.provider10 = Providers.forId(this, 10);
      // Ids 12, 11, 10 and 9 are created in descending order, one of several out-of-order runs;
      // across the constructor each id appears once and none is skipped.
      this.provider9 = Providers.forId(this, 9);
      this.provider15 = Providers.forId(this, 15);
      this.provider16 = Providers.forId(this, 16);
      this.provider17 = Providers.forId(this, 17);
      this.provider14 = Providers.forId(this, 14);
      this.provider18 = Providers.forId(this, 18);
      this.provider13 = Providers.forId(this, 13);
      this.provider6 = Providers.forId(this, 6);
      this.provider5 = Providers.forId(this, 5);
      this.provider19 = Providers.forId(this, 19);
      this.provider4 = Providers.forId(this, 4);
      this.provider20 = Providers.forId(this, 20);
      this.provider22 = Providers.forId(this, 22);
      this.provider21 = Providers.forId(this, 21);
      this.provider23 = Providers.forId(this, 23);
      this.provider25 = Providers.forId(this, 25);
      this.provider24 = Providers.forId(this, 24);
      this.provider26 = Providers.forId(this, 26);
      this.provider28 = Providers.forId(this, 28);
      this.provider30 = Providers.forId(this, 30);
      this.provider31 = Providers.forId(this, 31);
      this.provider29 = Providers.forId(this, 29);
      this.provider27 = Providers.forId(this, 27);
      this.provider33 = Providers.forId(this, 33);
      this.provider32 = Providers.forId(this, 32);
      // Id 0 is created here, only after ids up to 33 already exist.
      this.provider0 = Providers.forId(this, 0);
      this.provider34 = Providers.forId(this, 34);
      this.provider35 = Providers.forId(this, 35);
      this.provider37 = Providers.forId(this, 37);
      this.provider36 = Providers.forId(this, 36);
      this.provider39 = Providers.forId(this, 39);
      this.provider38 = Providers.forId(this, 38);
      this.provider40 = Providers.forId(this, 40);
      this.provider41 = Providers.forId(this, 41);
      this.provider42 = Providers.forId(this, 42);
      this.provider44 = Providers.forId(this, 44);
      this.provider43 = Providers.forId(this, 43);
      this.provider46 = Providers.forId(this, 46);
      this.provider47 = Providers.forId(this, 47);
      this.provider45 = Providers.forId(this, 45);
      this.provider48 = Providers.forId(this, 48);
      this.provider49 = Providers.forId(this, 49);
      this.provider50 = Providers.forId(this, 50);
      this.provider51 = Providers.forId(this, 51);
      this.provider52 = Providers.forId(this, 52);
      this.provider53 = Providers.forId(this, 53);
      this.provider54 = Providers.forId(this, 54);
      this.provider55 = Providers.forId(this, 55);
      this.provider58 = Providers.forId(this, 58);
      this.provider57 = Providers.forId(this, 57);
      this.provider56 = Providers.forId(this, 56);
      this.provider59 = Providers.forId(this, 59);
      this.provider60 = Providers.forId(this, 60);
      this.provider61 = Providers.forId(this, 61);
      this.provider62 = Providers.forId(this, 62);
      this.provider63 = Providers.forId(this, 63);
      this.provider64 = Providers.forId(this, 64);
      this.provider65 = Providers.forId(this, 65);
      this.provider66 = Providers.forId(this, 66);
      this.provider67 = Providers.forId(this, 67);
      this.provider70 = Providers.forId(this, 70);
      this.provider69 = Providers.forId(this, 69);
      this.provider71 = Providers.forId(this, 71);
      // Ids 70, 69, 71 and 68 are created in that order, so provider68 is the last of the four to
      // be assigned.
      this.provider68 = Providers.forId(this, 68);
      this.provider72 = Providers.forId(this, 72);
      this.provider73 = Providers.forId(this, 73);
      this.provider74 = Providers.forId(this, 74);
      this.provider75 = Providers.forId(this, 75);
      this.provider76 = Providers.forId(this, 76);
      this.provider77 = Providers.forId(this, 77);
      this.provider78 = Providers.forId(this, 78);
      // The only entry built differently: a SwitchingProvider for id 79 is passed through
      // jd.a_2.a, the same wrapper ComponentHolder applies to its handler provider, instead of
      // going through Providers.forId.
      this.provider79 = (jd.c_2) jd.a_2.a(new SwitchingProvider(this, 79));
      this.provider80 = Providers.forId(this, 80);
      this.provider81 = Providers.forId(this, 81);
      this.provider82 = Providers.forId(this, 82);
      this.provider83 = Providers.forId(this, 83);
      this.provider84 = Providers.forId(this, 84);
      this.provider86 = Providers.forId(this, 86);
      this.provider85 = Providers.forId(this, 85);
      this.provider87 = Providers.forId(this, 87);
      this.provider88 = Providers.forId(this, 88);
      this.provider89 = Providers.forId(this, 89);
      this.provider90 = Providers.forId(this, 90);
      this.provider91 = Providers.forId(this, 91);
      // After this assignment, all 93 numbered provider fields hold values.
      this.provider92 = Providers.forId(this, 92);
      this.deviceSettingsStoreProvider = Providers.forId(this, 93);
      this.watchPreferencesStoreProvider = Providers.forId(this, 94);
      this.profileCacheStoreProvider = Providers.forId(this, 95);
   }

   /** The activity-retained component's builder, which Hilt's retained component manager asks for. */
   @Override
   public RetainedCBuilder retainedComponentBuilder() {
      return new RetainedCBuilder(this);
   }

   /** The service component's builder, which Hilt's service component manager asks for. */
   @Override
   public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(this);
   }
}
