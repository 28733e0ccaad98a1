/*
 * Content of the navigation routes NavHostLambda registers through it, one per index, in the
 * compiled form of a composable destination (animated scope, back stack entry, composer, change
 * int). Each branch remembers its navigation handlers in composer slots keyed on the controller
 * and calls the screen the tree holds for that route; view models come from the entry's Hilt
 * factory. Indices and routes: 11 kids, 14 vpn, 16 offline_downloads, 18 notifications_inbox,
 * 19 tmdb_settings, 20 theme_settings, 24 collections, 26 folder_detail (its view model,
 * app.catalog6.FolderDetailViewModel, exists nowhere and the graph makes none). The other indices compose
 * nothing until their screens are joined here; what the tree holds for each is only the restart
 * lambda that calls the screen's file class, which exists nowhere:
 * 1 cast_detail: PersonComposables.PersonDetailScreen (called from app/vpn2/VpnDispatchLambda);
 * 3 detail: DetailComposables.DetailContent (app/vpn2/VpnDispatchLambda);
 * 5 home: CatalogGridComposables.HomeScreen (app/home/CaptureLambda; CatalogGridComposables holds no
 *   HomeScreen) on HomeViewModel2;
 * 6 stream: StreamScreensKt.StreamScreen, SourcesScreenKt.SourcesScreen (app/home/ScreenLambda);
 * 7 news: NewsScreenKt (only its item helpers are called, app/detail/ComposeScreenLambda);
 * 9 discover: DiscoverSearchScreens.DiscoverScreen (app/home/ScreenLambda);
 * 13 dynamic_category: app.catalog5.CatalogScreen (app/download/NavigationActions);
 * 27 account: AuthScreens.AccountRoute (app/layout/SettingsItemRenderer);
 * 28 auth_sign_in: SettingsComposables.LoginScreen on LoginViewModel (app/settings2/LoginAction),
 *   AuthScreens.SignInContent (app/stream2/StoreDispatchLambda);
 * 29 auth_qr_sign_in: AccountComposables.DeviceLinkScreen (app/vpn2/VpnDispatchLambda).
 * No screen of any form is in the tree for 0 layout_selection, 2 tmdb_entity_browse, 4 setup_wizard,
 * 8 player (only PlayerScreen's helpers are called), 10 live_tv, 12 anime, 15 support_tickets,
 * 17 manage_profiles, 21 playback_settings, 22 about, 23 catalog_order, 25 collection_editor.
 */
package app.download;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;

import app.catalog6.CollectionScreens;
import app.catalog6.CollectionsEditorViewModel;
import app.catalog6.FolderDetailViewModel;
import app.di2.ItemNavigator;
import app.kids.KidsScreenKt;
import app.library.DownloadsScreenKt;
import app.notifications.ui.NotificationComposablesKt;
import app.settings2.SettingsScreensKt;
import app.vpn2.VpnScreenKt;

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
      case 11: {
        Object onDetail = remembered(composer, navigator, () -> new DispatchFunction3(navigator, 0));
        Object onBack = remembered(composer, navigator, () -> (Function0) () -> {
          navigator.e();
          return Unit.INSTANCE;
        });
        // The loading slot of the kids screen draws nothing of its own.
        j1.e_2 loading = j1.f_2.d(-1093401125, (Function2) (c, ch) -> Unit.INSTANCE, composer);
        // 8: the screen's own view model (default of the fourth parameter).
        KidsScreenKt.KidsScreen((Function3) onDetail, (Function0) onBack, loading, null, composer, 0, 8);
        break;
      }
      case 14: {
        // 3: the view model and the focus requester take their defaults.
        VpnScreenKt.VpnScreen(null, null, composer, 0, 3);
        break;
      }
      case 16: {
        Object onBack = remembered(composer, navigator, () -> (Function0) () -> {
          navigator.e();
          return Unit.INSTANCE;
        });
        // Kind 9 of ItemNavigator opens an offline download in the player.
        Object onPlay = remembered(composer, navigator, () -> new ItemNavigator(navigator, 9));
        DownloadsScreenKt.DownloadsScreen((Function0) onBack, (Function1) onPlay, null, composer, 0, 4);
        break;
      }
      case 18: {
        Object onOpenSeries = remembered(composer, navigator, () -> new ItemNavigator(navigator, 7));
        Object onBack = remembered(composer, navigator, () -> (Function0) () -> {
          navigator.e();
          return Unit.INSTANCE;
        });
        NotificationComposablesKt.NotificationsScreen((Function1) onOpenSeries, (Function0) onBack, null, composer, 0, 4);
        break;
      }
      case 19: {
        SettingsScreensKt.TmdbSettingsScreen(null, null, composer, 0, 3);
        break;
      }
      case 20: {
        SettingsScreensKt.AppearanceScreen(null, null, composer, 0, 3);
        break;
      }
      case 24: {
        CollectionsEditorViewModel model = (CollectionsEditorViewModel) viewModel(CollectionsEditorViewModel.class, entry,
            composer);
        // Kind 8 of ItemNavigator opens the collection editor for an id.
        Object onEditor = remembered(composer, navigator, () -> new ItemNavigator(navigator, 8));
        Object onBack = remembered(composer, navigator, () -> (Function0) () -> {
          navigator.e();
          return Unit.INSTANCE;
        });
        CollectionScreens.CollectionsScreen(model, (Function1) onEditor, (Function0) onBack, composer, 0, 0);
        break;
      }
      case 26: {
        FolderDetailViewModel model = (FolderDetailViewModel) viewModel(FolderDetailViewModel.class, entry, composer);
        // Kind 10 of DispatchFunction3 opens a detail page and lets a missing addon URL through.
        Object onDetail = remembered(composer, navigator, () -> new DispatchFunction3(navigator, 10));
        Object onBack = remembered(composer, navigator, () -> (Function0) () -> {
          navigator.e();
          return Unit.INSTANCE;
        });
        CollectionScreens.FolderScreen(model, (Function3) onDetail, (Function0) onBack, composer, 0, 0);
        break;
      }
      default:
        break;
    }
    return Unit.INSTANCE;
  }
}
