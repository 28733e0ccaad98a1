/*
 * Content of the navigation routes NavHostLambda registers through it, one per index, in the
 * compiled form of a composable destination (animated scope, back stack entry, composer, change
 * int). Each branch remembers its navigation handlers in composer slots keyed on the controller
 * and calls the screen the tree holds for that route; view models come from the entry's Hilt
 * factory. Indices and routes: 1 cast_detail (PersonComposables.PersonDetailRoute on PersonViewModel,
 * showing PersonComposables.PersonDetailScreen, whose compiled-form call app/vpn2/VpnDispatchLambda
 * holds), 3 detail (app.di2.DetailComposables.DetailContent on detail.DetailViewModel; its play
 * button opens the stream route), 5 home (CatalogGridComposables.HomeScreen on HomeViewModel2, the call
 * of app/home/CaptureLambda), 6 stream (SourcesScreenKt.SourcesScreen, the player's sources panel, on the
 * entry's PlayerViewModel, whose restart lambda app/home/ScreenLambda holds; a pick opens the player route through
 * PlaybackInfoCallback), 7 news (app/news NewsScreenKt.NewsScreen on NewsViewModel; the route's newsId
 * opens that item; its item helpers are what app/detail/ComposeScreenLambda kinds 4 and 5 call), 11 kids, 14 vpn,
 * 16 offline_downloads, 18 notifications_inbox,
 * 13 dynamic_category (app.catalog5.CatalogScreen on CatalogViewModel with the route's categoryId and type, as
 * app/download/NavigationActions draws it; a title opens its detail),
 * 19 tmdb_settings, 20 theme_settings, 24 collections, 25 collection_editor (app.catalog6 CollectionEditorScreen on
 * CollectionViewModel, which reads the route's collectionId), 26 folder_detail, 28 auth_sign_in (the
 * sign-in choices, AuthScreens.SignInContent as app/stream2/StoreDispatchLambda calls it, and the
 * username-and-password form, on DeviceLinkViewModel), 23 catalog_order (catalog.order.CatalogOrderScreen on
 * CatalogOrderViewModel), 29 auth_qr_sign_in
 * (AccountComposables.DeviceLinkScreen, as app/vpn2/VpnDispatchLambda calls it), 27 account
 * (AuthScreens.AccountRoute, as app/layout/SettingsItemRenderer calls it, on the entry's DeviceLinkViewModel). The other indices
 * compose nothing until their screens are joined here; what the tree holds for each is only the
 * restart lambda that calls the screen's file class, which exists nowhere:
 * 9 discover: DiscoverSearchScreens.DiscoverScreen (app/home/ScreenLambda, which nothing constructs; no discover view
 *   model or source of its entries is in the tree);
 * (The tree's other sign-in form, SettingsComposables.LoginScreen on an app.settings2.LoginViewModel,
 * app/settings2/LoginAction, exists nowhere.)
 * 22 about: the about column, ComposeLambda2 kind 7, on the branding of the entry's DeviceLinkViewModel.
 * No screen of any form is in the tree for 0 layout_selection, 2 tmdb_entity_browse and 4 setup_wizard,
 * which nothing built opens. For these the tree holds none either, so the plainest screen is written
 * for the route: 8 player (app.player2.PlayerRouteScreen on the entry's PlayerViewModel, the video surface
 * SwitchLambda kind 2 builds; only PlayerScreen's helpers are called), 10 live_tv (app.player2.LiveTvScreen on
 * LiveTvViewModel around the first-commit guide EpgComposablesKt.epgGrid; a channel plays through ItemNavigator
 * kind 1), 12 anime (app.catalog5.CatalogScreen for the alsario anime catalog, as the sidebar's anime category
 * opens it), 15 support_tickets (app.support.SupportTicketsScreen on the graph's KidsModel over
 * SupportTicketRepository, with SwitchLambda kinds 15 and 16), 17 manage_profiles (app.profile2
 * ManageProfilesScreen on ProfilePinViewModel) and 21 playback_settings (app.settings2.PlaybackSettingsScreen
 * on PlayerSettingsViewModel).
 */
package app.download;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import app.catalog5.CatalogScreenKt;
import app.catalog5.CatalogViewModel;
import app.catalog6.CollectionEditorScreenKt;
import app.catalog6.CollectionScreens;
import app.catalog6.CollectionViewModel;
import app.catalog6.CollectionsEditorViewModel;
import app.account.DeviceLinkViewModel;
import app.catalog6.FolderDetailViewModel;
import app.compose2.AccountComposables;
import app.compose2.AuthScreens;
import app.di2.DetailComposables;
import app.di2.ItemNavigator;
import app.home.CatalogGridComposables;
import app.home.HomeScreenKt;
import app.home.HomeViewModel2;
import app.kids.KidsScreenKt;
import app.library.DownloadsScreenKt;
import app.news.NewsScreenKt;
import app.notifications.ui.NotificationComposablesKt;
import app.person.ui.PersonComposables;
import app.player2.PlayerRouteScreenKt;
import app.player2.PlayerViewModel;
import app.player2.SourcesScreenKt;
import app.settings2.SettingsScreensKt;
import app.vpn2.VpnScreenKt;
import catalog.order.CatalogOrderScreensKt;
import catalog.order.CatalogOrderViewModel;
import com.alsario.tvv3.domain.model.CatalogRow;
import com.alsario.tvv3.domain.model.Meta;
import com.alsario.tvv3.domain.model.MetaPreview;
import com.alsario.tvv3.domain.model.Stream;
import news.NewsViewModel;
import com.alsario.tvv3.domain.model.Video;
import detail.DetailViewModel;
import person.PersonViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class NavRouteContent implements Function4 {

  public final d5.a0_2 navigator;

  public final int index;

  public NavRouteContent(d5.a0_2 navigator, int index) {
    this.navigator = navigator;
    this.index = index;
  }

  /** Remembers the handler build() makes in the next slot, rebuilt when the controller changes. */
  private static Object remembered(b1.u_2 composer, d5.a0_2 navigator, java.util.function.Supplier<Object> build) {
    boolean changed = composer.f(navigator);
    Object value = composer.R();
    if (changed || value == b1.o_2.a) {
      value = build.get();
      composer.o0(value);
    }
    return value;
  }

  /** The remembered Back handler: pops the controller's back stack. */
  private static Object back(b1.u_2 composer, d5.a0_2 navigator) {
    return remembered(composer, navigator, () -> (Function0) () -> {
      navigator.e();
      return Unit.INSTANCE;
    });
  }

  /** The view model of the given class for this entry, made by the entry's Hilt factory. */
  private static Object viewModel(Class modelClass, NavBackStackEntry entry, b1.u_2 composer) {
    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(entry, composer, 0);
    return ViewModelKt.viewModel(modelClass, entry, null, factory, entry.getDefaultViewModelCreationExtras(), composer,
        0, 0);
  }

  @Override
  public final Object invoke(Object scope, Object entryArg, Object composerArg, Object changedArg) {
    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
    b1.u_2 composer = (b1.u_2) composerArg;
    d5.a0_2 navigator = this.navigator;
    switch (this.index) {
      case 1: {
        PersonViewModel model = (PersonViewModel) viewModel(PersonViewModel.class, entry, composer);
        // Kind 10 of DispatchFunction3 opens a title the person is known for (no addon URL).
        Object onTitle = remembered(composer, navigator, () -> new DispatchFunction3(navigator, 10));
        PersonComposables.PersonDetailRoute(model, (Function3) onTitle, composer, 0);
        break;
      }
      case 3: {
        DetailViewModel model = (DetailViewModel) viewModel(DetailViewModel.class, entry, composer);
        // The page's other view models: the offline downloads' (bound to the shown title), the issue
        // report's and the purchase offer's.
        app.detail.ProfileViewModel offline = (app.detail.ProfileViewModel) viewModel(app.detail.ProfileViewModel.class, entry, composer);
        app.catalog3.ReportIssueViewModel reporter = (app.catalog3.ReportIssueViewModel) viewModel(
            app.catalog3.ReportIssueViewModel.class, entry, composer);
        app.catalog3.PurchaseViewModel purchase = (app.catalog3.PurchaseViewModel) viewModel(app.catalog3.PurchaseViewModel.class, entry, composer);
        // Play opens the stream picker of the video given (a series' episode), else of the title's default
        // video (a movie itself, a series its first episode); start over plays it from its beginning.
        Object onPlay = remembered(composer, navigator, () -> (Function3) (item, picked, fromStart) -> {
          Meta meta = (Meta) item;
          Video video = picked != null ? (Video) picked : DetailViewModel.currentVideo(meta);
          d5.a0_2.d(navigator, ConnectAction.INSTANCE.buildPath(video == null ? meta.getId() : video.getId(), meta.getApiType(),
              meta.getName(), meta.getPoster(), meta.getBackground(), meta.getLogo(), video == null ? null : video.getSeason(),
              video == null ? null : video.getEpisode(), video == null ? null : video.getTitle(), null, meta.getReleaseInfo(),
              meta.getId(), meta.getName(), meta.getRuntime(), true, false, (Boolean) fromStart, null, 0));
          return Unit.INSTANCE;
        });
        // A title like this one opens its own detail.
        Object onOpen = remembered(composer, navigator, () -> (Function1) item -> {
          MetaPreview preview = (MetaPreview) item;
          d5.a0_2.d(navigator, Detail.INSTANCE.buildPath(preview.getId(), preview.getApiType(), null, null, null, false, null));
          return Unit.INSTANCE;
        });
        DetailComposables.DetailContent(model, offline, reporter, purchase, (Function3) onPlay, (Function1) onOpen, composer, 0);
        break;
      }
      case 5: {
        HomeViewModel2 model = (HomeViewModel2) viewModel(HomeViewModel2.class, entry, composer);
        // Kind 2 of DispatchFunction3 opens a title's detail with the hero's trailer; kinds 3, 4 and 5 of
        // ItemNavigator open a home item (shelf entry, hero, folder); kind 3 of DispatchFunction3 opens a
        // catalog's see-all page.
        Object onDetail = remembered(composer, navigator, () -> new DispatchFunction3(navigator, 2));
        Object onContinueWatching = remembered(composer, navigator, () -> new ItemNavigator(navigator, 3));
        Object onHero = remembered(composer, navigator, () -> new ItemNavigator(navigator, 4));
        Object onFolder = remembered(composer, navigator, () -> new ItemNavigator(navigator, 5));
        Object onSeeAll = remembered(composer, navigator, () -> new DispatchFunction3(navigator, 3));
        // A long click opens the title's detail as a click does.
        Object onLongClick = remembered(composer, navigator, () -> (Function2) (item, row) -> {
          MetaPreview preview = (MetaPreview) item;
          String baseUrl = row == null ? null : ((CatalogRow) row).getAddonBaseUrl();
          d5.a0_2.d(navigator, Detail.INSTANCE.buildPath(preview.getId(), preview.getApiType(),
              baseUrl == null || baseUrl.isEmpty() ? null : baseUrl, null, null, false, null));
          return Unit.INSTANCE;
        });
        Object onSearch = remembered(composer, navigator, () -> (Function0) () -> {
          d5.a0_2.d(navigator, "search");
          return Unit.INSTANCE;
        });
        // Focus changes navigate nowhere: the screen shows the focused title itself.
        Object onFocus = remembered(composer, navigator, () -> (Function1) item -> Unit.INSTANCE);
        Object onRowFocus = remembered(composer, navigator, () -> (Function2) (row, item) -> Unit.INSTANCE);
        HomeScreenKt.HomeScreen(CatalogGridComposables.Companion, model, (Function3) onDetail, (Function1) onContinueWatching,
            (Function1) onHero, (Function1) onFolder, (Function3) onSeeAll, (Function2) onLongClick, (Function0) onSearch,
            (Function1) onFocus, (Function2) onRowFocus, composer, 0);
        break;
      }
      case 6: {
        PlayerViewModel model = (PlayerViewModel) viewModel(PlayerViewModel.class, entry, composer);
        android.os.Bundle arguments = entry.getArguments();
        String title = arguments == null ? "" : arguments.getString("title", "");
        // A picked stream opens the player route (PlaybackInfoCallback kind 0, a plain navigate) with its playback
        // info: the stream's address, headers, hints and subtitles (each as the JSON object the player reads), and the
        // stream route's arguments as the view model read them.
        Object onSelect = remembered(composer, navigator, () -> (Function1) item -> {
          Stream stream = (Stream) item;
          app.player2.PlayerArgs route = model.getPlayerController().getArgs();
          com.alsario.tvv3.domain.model.StreamBehaviorHints hints = stream.getBehaviorHints();
          new PlaybackInfoCallback(navigator, false, false, false, 0).invoke(new app.stream2.StreamPlaybackInfo(
              stream.getUrl(), title, java.util.Objects.toString(stream.getName() != null ? stream.getName()
              : stream.getSourceName(), ""), route.getYear(), false, stream.getYtId(), hints == null
              || hints.getProxyHeaders() == null ? null : hints.getProxyHeaders().getRequest(), route.getContentId(),
              route.getContentType(), route.getContentName(), route.getPoster(), route.getBackdrop(), route.getLogo(),
              route.getVideoId(), route.getSeason(), route.getEpisode(), route.getEpisodeTitle(),
              hints == null ? null : hints.getBingeGroup(), hints == null ? null : hints.getFilename(),
              hints == null ? null : hints.getVideoHash(), hints == null ? null : hints.getVideoSize(),
              stream.getSourceName(), stream.getAddonLogo(), stream.getDescription(), stream.getSources(),
              route.getContentLanguage(), stream.getDrmType(), stream.getLicenseServerUrl(), stream.getDrmHeaders(),
              stream.getDrmKey(), stream.getDrmKeyId(), stream.getSubtitles().stream().map(new com.google.gson.Gson()::toJson)
              .collect(java.util.stream.Collectors.toList())));
          return Unit.INSTANCE;
        });
        Object onBack = back(composer, navigator);
        SourcesScreenKt.SourcesScreen(model, title, (Function1) onSelect, (Function0) onBack, Modifier.Companion, composer,
            0);
        break;
      }
      case 7: {
        NewsViewModel model = (NewsViewModel) viewModel(NewsViewModel.class, entry, composer);
        // The route's newsId (a string argument) opens that item.
        String newsId = entry.getArguments() == null ? null : entry.getArguments().getString("newsId");
        Object onBack = back(composer, navigator);
        NewsScreenKt.NewsScreen(model, newsId == null ? null : kotlin.text.StringsKt.toLongOrNull(newsId), (Function0) onBack,
            composer, 0);
        break;
      }
      case 8: {
        PlayerViewModel model = (PlayerViewModel) viewModel(PlayerViewModel.class, entry, composer);
        // The view model reads the route's stream and title; the screen plays them on its ExoPlayer.
        // Back leaves the route once the screen has nothing open.
        Object onBack = back(composer, navigator);
        PlayerRouteScreenKt.PlayerRouteScreen(model, (Function0) onBack, composer, 0);
        break;
      }
      case 10: {
        app.player2.LiveTvViewModel model = (app.player2.LiveTvViewModel) viewModel(app.player2.LiveTvViewModel.class, entry,
            composer);
        // Kind 1 of ItemNavigator plays a live channel: its stream on the player route (the stream route without one).
        Object onChannel = remembered(composer, navigator, () -> new ItemNavigator(navigator, 1));
        app.player2.LiveTvScreenKt.LiveTvScreen(model, (Function1) onChannel, composer, 0);
        break;
      }
      case 11: {
        // The kids screen hands on a title's type, id and name; the detail route takes id and type.
        Object onDetail = remembered(composer, navigator, () -> (Function3) (type, id, name) ->
            new DispatchFunction3(navigator, 10).invoke(id, type, null));
        Object onBack = back(composer, navigator);
        // The loading slot of the kids screen draws nothing of its own.
        j1.e_2 loading = j1.f_2.d(-1093401125, (Function2) (c, ch) -> Unit.INSTANCE, composer);
        // 8: the screen's own view model (default of the fourth parameter).
        KidsScreenKt.KidsScreen((Function3) onDetail, (Function0) onBack, loading, null, composer, 0, 8);
        break;
      }
      case 12: {
        CatalogViewModel model = (CatalogViewModel) viewModel(CatalogViewModel.class, entry, composer);
        // A sidebar category whose system key is anime: the app's anime catalog (a series catalog of the alsario addon,
        // as AddonManifestBuilder lists it), which loads the backend category its keywords match.
        Object onItemClick = remembered(composer, navigator, () -> new NavItemCallback(navigator, 20));
        Object onBack = remembered(composer, navigator, () -> new PlayerUtils(navigator, 23));
        CatalogScreenKt.CatalogScreen("anime", "alsario", "series", null, null, model, false, (Function3) onItemClick,
            (Function0) onBack, composer, 0, 0);
        break;
      }
      case 13: {
        CatalogViewModel model = (CatalogViewModel) viewModel(CatalogViewModel.class, entry, composer);
        // The route's category and type, as NavigationActions' third kind draws its fixed catalog.
        android.os.Bundle arguments = entry.getArguments();
        String categoryId = arguments == null ? "" : arguments.getString("categoryId", "");
        String type = arguments == null ? "" : arguments.getString("type", "");
        // Kind 20 of NavItemCallback opens a title's detail; kind 23 of PlayerUtils goes back.
        Object onItemClick = remembered(composer, navigator, () -> new NavItemCallback(navigator, 20));
        Object onBack = remembered(composer, navigator, () -> new PlayerUtils(navigator, 23));
        CatalogScreenKt.CatalogScreen(categoryId, "alsario", type, null, null, model, false, (Function3) onItemClick,
            (Function0) onBack, composer, 0, 0);
        break;
      }
      case 14: {
        // 3: the view model and the focus requester take their defaults.
        VpnScreenKt.VpnScreen(null, null, composer, 0, 3);
        break;
      }
      case 15: {
        // The graph's view model over the ticket repository (SwitchingProvider2 case 36).
        app.coroutine.KidsModel model = (app.coroutine.KidsModel) viewModel(app.coroutine.KidsModel.class, entry, composer);
        Object onBack = back(composer, navigator);
        app.support.SupportTicketsScreenKt.SupportTicketsScreen(model, (Function0) onBack, composer, 0);
        break;
      }
      case 16: {
        Object onBack = back(composer, navigator);
        // Kind 9 of ItemNavigator opens an offline download in the player.
        Object onPlay = remembered(composer, navigator, () -> new ItemNavigator(navigator, 9));
        DownloadsScreenKt.DownloadsScreen((Function0) onBack, (Function1) onPlay, null, composer, 0, 4);
        break;
      }
      case 17: {
        // The account's profiles on the profile picker's view model; a pick makes that profile active.
        app.profile2.ProfilePinViewModel model = (app.profile2.ProfilePinViewModel) viewModel(
            app.profile2.ProfilePinViewModel.class, entry, composer);
        Object onBack = back(composer, navigator);
        app.profile2.ManageProfilesScreenKt.ManageProfilesScreen(model, (Function0) onBack, composer, 0);
        break;
      }
      case 18: {
        Object onOpenSeries = remembered(composer, navigator, () -> new ItemNavigator(navigator, 7));
        Object onBack = back(composer, navigator);
        NotificationComposablesKt.NotificationsScreen((Function1) onOpenSeries, (Function0) onBack, null, composer, 0, 4);
        break;
      }
      case 19: {
        app.settings2.SettingsViewModel model = (app.settings2.SettingsViewModel) viewModel(app.settings2.SettingsViewModel.class,
            entry, composer);
        SettingsScreensKt.TmdbSettingsScreen(model, null, composer, 0, 2);
        break;
      }
      case 20: {
        app.settings2.SettingsViewModel2 model = (app.settings2.SettingsViewModel2) viewModel(app.settings2.SettingsViewModel2.class,
            entry, composer);
        SettingsScreensKt.AppearanceScreen(model, null, composer, 0, 2);
        break;
      }
      case 21: {
        // Settings' Playback and the test player (d5.l_2 kinds 4 and 5): the player settings on the graph's view model.
        settings.PlayerSettingsViewModel model = (settings.PlayerSettingsViewModel) viewModel(
            settings.PlayerSettingsViewModel.class, entry, composer);
        app.settings2.PlaybackSettingsScreenKt.PlaybackSettingsScreen(model, composer, 0);
        break;
      }
      case 22: {
        // The about column reads the brand's logo from the branding the sign-in pages read; its heading takes no focus
        // requester.
        DeviceLinkViewModel model = (DeviceLinkViewModel) viewModel(DeviceLinkViewModel.class, entry, composer);
        b1.f3_2 branding = b1.f3_2.of(SnapshotStateKt.collectAsState(model.getBrandingState(), null, null, composer, 0, 3));
        new app.home.ComposeLambda2(null, branding, 7).invoke(null, composer, 0);
        break;
      }
      case 23: {
        CatalogOrderViewModel model = (CatalogOrderViewModel) viewModel(CatalogOrderViewModel.class, entry, composer);
        Object onBack = back(composer, navigator);
        CatalogOrderScreensKt.CatalogOrderScreen(model, (Function0) onBack, composer, 0, 0);
        break;
      }
      case 24: {
        CollectionsEditorViewModel model = (CollectionsEditorViewModel) viewModel(CollectionsEditorViewModel.class, entry,
            composer);
        // Kind 8 of ItemNavigator opens the collection editor for an id.
        Object onEditor = remembered(composer, navigator, () -> new ItemNavigator(navigator, 8));
        Object onBack = back(composer, navigator);
        CollectionScreens.CollectionsScreen(model, (Function1) onEditor, (Function0) onBack, composer, 0, 0);
        break;
      }
      case 25: {
        // The view model reads the route's collectionId from the entry's arguments (its saved state).
        CollectionViewModel model = (CollectionViewModel) viewModel(CollectionViewModel.class, entry, composer);
        Object onBack = back(composer, navigator);
        CollectionEditorScreenKt.CollectionEditorScreen(model, (Function0) onBack, composer, 0);
        break;
      }
      case 26: {
        FolderDetailViewModel model = (FolderDetailViewModel) viewModel(FolderDetailViewModel.class, entry, composer);
        // Kind 10 of DispatchFunction3 opens a detail page and lets a missing addon URL through.
        Object onDetail = remembered(composer, navigator, () -> new DispatchFunction3(navigator, 10));
        Object onBack = back(composer, navigator);
        CollectionScreens.FolderScreen(model, (Function3) onDetail, (Function0) onBack, composer, 0, 0);
        break;
      }
      case 27: {
        // The account page takes its view model from the entry itself.
        AuthScreens.AccountRoute(null, composer, 0);
        break;
      }
      case 28: {
        DeviceLinkViewModel model = (DeviceLinkViewModel) viewModel(DeviceLinkViewModel.class, entry, composer);
        // Whether the username-and-password form replaces the sign-in choices.
        MutableState<Boolean> showForm = (MutableState<Boolean>) remembered(composer, navigator,
            () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy()));
        // Each of the two keeps its handlers in its own group, so the one shown reads none of the other's.
        if (showForm.getValue()) {
          composer.d0(1405612868);
          Object onSignedIn = remembered(composer, navigator, () -> (Function0) () -> {
            // Home replaces the sign-in page, so back does not return to it.
            navigator.navigate("home", (Function1<NavOptionsBuilder, Unit>) options -> {
              options.popUpTo("auth_sign_in", (Function1<PopUpToBuilder, Unit>) popUpTo -> {
                popUpTo.setInclusive(true);
                return Unit.INSTANCE;
              });
              return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
          });
          Object onCloseForm = remembered(composer, navigator, () -> (Function0) () -> {
            showForm.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
          });
          AccountComposables.LoginForm(model, (Function0) onSignedIn, (Function0) onCloseForm, composer, 0);
          composer.p(false);
        } else {
          composer.d0(1406079524);
          Object onSignIn = remembered(composer, navigator, () -> (Function0) () -> {
            showForm.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
          });
          Object onCodeSignIn = remembered(composer, navigator, () -> (Function0) () -> {
            d5.a0_2.d(navigator, "auth_qr_sign_in");
            return Unit.INSTANCE;
          });
          Object onBack = back(composer, navigator);
          AuthScreens.SignInContent((Function0) onSignIn, (Function0) onCodeSignIn, (Function0) onBack, composer, 0);
          composer.p(false);
        }
        break;
      }
      case 29: {
        DeviceLinkViewModel model = (DeviceLinkViewModel) viewModel(DeviceLinkViewModel.class, entry, composer);
        Object onBack = back(composer, navigator);
        AccountComposables.DeviceLinkScreen((Function0) onBack, model, composer, 0);
        break;
      }
      default:
        break;
    }
    return Unit.INSTANCE;
  }
}
