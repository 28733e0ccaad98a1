/*
 * Builds a fixed map of 48 string keys (the names of the view-model classes ComponentImpl provides,
 * in its index order), each mapped to Boolean.TRUE, and returns it wrapped in jd.b_2. buildFlags sizes the builder for exactly those entries and adds them in a set order.
 * Between some of the additions it reads a static stable field of a screen or helper class. The
 * graph and holder passed to the constructor are kept as final fields.
 */
package app.di2;

import app.catalog3.CatalogComposables;
import app.catalog5.CatalogScreenKt;
import app.catalog6.CollectionScreens;
import app.detail.DetailEvent;
import app.home.CatalogGridComposables;
import app.layout.DiscoverSearchScreens;
import app.player2.LiveTvStreamHelper;
import app.settings2.SettingAction;
import app.vpn2.VpnScreenKt;
import w7.b3_2;
import w7.g1_2;

public final class FlagsProvider implements ConfigListener, fd.a_2, fd.g_2, id.a_2,
    dagger.hilt.android.components.ActivityComponent {
   public final AppDependencyGraph graph;
   public final ComponentHolder holder;

   public FlagsProvider(AppDependencyGraph graph, ComponentHolder holder) {
      this.graph = graph;
      this.holder = holder;
   }

   /**
    * Each call builds a new map from scratch, and nothing is cached between calls.
    */
   public final jd.b_2 buildFlags() {
      // 48 equals the number of c calls below, so this count and the builder's constructor
      // argument have to move in step with any key added or removed.
      w7.y_2.d(48, "expectedSize");
      g1_2 builder = new g1_2(48);
      // One shared Boolean.TRUE is the value for every key, so entries differ only by their key.
      Boolean enabled = Boolean.TRUE;
      builder.c(feed.FeedState.class.getName(), enabled);
      builder.c(app.broadcast.BroadcastViewModel.class.getName(), enabled);
      builder.c(person.PersonViewModel.class.getName(), enabled);
      builder.c(catalog.order.CatalogOrderViewModel.class.getName(), enabled);
      // Reading these static fields triggers initialization of their classes.
      int settingActionInit = SettingAction.$stable;
      builder.c(app.catalog6.CollectionViewModel.class.getName(), enabled);
      // The same class is read again before a later key; the JVM initializes a class at most once,
      // so only the first read can trigger initialization and later ones just load the value.
      int settingActionInit2 = SettingAction.$stable;
      builder.c(app.catalog6.CollectionsEditorViewModel.class.getName(), enabled);
      int discoverSearchInit = DiscoverSearchScreens.stable;
      builder.c(app.settings2.DebugHolder.class.getName(), enabled);
      int detailEventInit = DetailEvent.$stable;
      builder.c(app.detail.ProfileViewModel.class.getName(), enabled);
      builder.c(library.LibraryViewModel.class.getName(), enabled);
      int settingActionInit3 = SettingAction.$stable;
      builder.c(collections.ContentPipelineViewModel.class.getName(), enabled);
      int catalogGridInit = CatalogGridComposables.$stable;
      builder.c(app.home.HomeViewModel2.class.getName(), enabled);
      builder.c(app.kids.KidsState.class.getName(), enabled);
      int discoverSearchInit2 = DiscoverSearchScreens.stable;
      builder.c(app.settings2.KioskViewModel.class.getName(), enabled);
      int discoverSearchInit3 = DiscoverSearchScreens.stable;
      builder.c(app.settings2.HomeViewModel.class.getName(), enabled);
      builder.c(catalog.CatalogScreenViewModel.class.getName(), enabled);
      int detailEventInit2 = DetailEvent.$stable;
      builder.c(detail.DetailViewModel.class.getName(), enabled);
      builder.c(news.NewsViewModel.class.getName(), enabled);
      builder.c(app.notifications.ui.NotificationsBadgeViewModel.class.getName(), enabled);
      builder.c(notifications.NotificationsListViewModel.class.getName(), enabled);
      int discoverSearchInit4 = DiscoverSearchScreens.stable;
      builder.c(settings.HomeScreenHost.class.getName(), enabled);
      builder.c(app.profile2.PinVerifyViewModel.class.getName(), enabled);
      builder.c(settings.PlayerSettingsViewModel.class.getName(), enabled);
      int liveTvInit = LiveTvStreamHelper.$stable;
      builder.c(app.player2.PlayerViewModel.class.getName(), enabled);
      builder.c(app.profile2.ProfilePinViewModel.class.getName(), enabled);
      builder.c(app.settings2.ProfileViewModel.class.getName(), enabled);
      int vpnScreenInit = VpnScreenKt.stable;
      builder.c(app.catalog3.ReportIssueViewModel.class.getName(), enabled);
      int catalogInit = CatalogComposables.$stable;
      builder.c(app.layout.SearchViewModel.class.getName(), enabled);
      builder.c(app.catalog.ui2.SectionRailsViewModel.class.getName(), enabled);
      builder.c(profiles.ProfileEditViewModel.class.getName(), enabled);
      builder.c(app.stream2.ProfileModel.class.getName(), enabled);
      builder.c(app.account.AuthViewModel.class.getName(), enabled);
      builder.c(app.account.DeviceLinkViewModel.class.getName(), enabled);
      builder.c(app.account.BrandingViewModel.class.getName(), enabled);
      builder.c(app.player2.LiveTvViewModel.class.getName(), enabled);
      builder.c(app.player2.StreamViewModel.class.getName(), enabled);
      builder.c(app.player2.ChannelListViewModel.class.getName(), enabled);
      builder.c(app.coroutine.KidsModel.class.getName(), enabled);
      builder.c(app.coroutine.GenreModel.class.getName(), enabled);
      builder.c(app.settings2.SettingsViewModel2.class.getName(), enabled);
      int vpnScreenInit2 = VpnScreenKt.stable;
      builder.c(app.catalog3.PurchaseViewModel.class.getName(), enabled);
      builder.c(pairing.PairViewModel.class.getName(), enabled);
      builder.c(app.settings2.SettingsViewModel.class.getName(), enabled);
      int catalogInit2 = CatalogComposables.$stable;
      builder.c(app.layout.UnifiedSearchViewModel.class.getName(), enabled);
      builder.c(app.update.UpdateViewModel.class.getName(), enabled);
      int catalogScreenInit = CatalogScreenKt.stable;
      builder.c(app.vpn2.VpnViewModel.class.getName(), enabled);
      int catalogScreenInit2 = CatalogScreenKt.stable;
      builder.c(app.vpn2.VpnViewModel2.class.getName(), enabled);
      int collectionInit = CollectionScreens.stable;
      builder.c(app.catalog5.CatalogViewModel.class.getName(), enabled);
      builder.c(app.catalog6.FolderDetailViewModel.class.getName(), enabled);
      // Called once, after all 48 entries have been added; the builder is not touched again
      // afterwards.
      b3_2 flags = builder.a(true);
      return new jd.b_2(flags);
   }

   /** The view-model keys Hilt's view-model factory checks a request against. */
   @Override
   public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
      return buildFlags();
   }

   /** The builder of the view-model component, over this activity's graph and retained component. */
   @Override
   public component.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new component.ViewModelComponentBuilder(graph, holder);
   }
}
