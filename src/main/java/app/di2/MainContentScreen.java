/*
 * The main screen inside MainScreenLambda's themed surface, in compiled Compose form. It receives
 * MainScreenLambda's thirty captured values in the same order (a security threat found by the
 * launch check never reaches it: MultiLambda draws the blocked screen in its place). It keeps the
 * navigation controller, reads the current route, turns the categories the
 * backend sends into sidebar entries (system categories open their own route, the others a
 * dynamic_category route), ends them with the settings entry and draws the sidebar with the navigation host through
 * ProfileScreenLambda. Slots MultiLambda passes as null are not read.
 */
package app.di2;

import android.content.Context;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.NavHostControllerKt;

import app.account.DeviceLinkViewModel;
import app.settings2.HomeLayoutState;

import app.slots.d1_2;
import app.slots.f3_2;

import com.alsario.tvv3.MainActivity;
import com.alsario.tvv3.alsario.AlsaRioCategoryDto;
import com.alsario.tvv3.domain.model.UserProfile;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainContentScreen implements Function2 {

  public final MainActivity activity;
  public final boolean showBanner;
  public final boolean isTablet;
  public final DeviceLinkViewModel navState;
  public final f3_2 pagerState;
  public final UserProfile profile;
  public final d1_2 listState;
  public final f3_2 sheetState;
  public final d1_2 headerState;
  public final d1_2 contentState;
  public final d1_2 scrollState;
  public final d1_2 dialogState;
  public final d1_2 menuState;
  public final d1_2 searchState;
  public final d1_2 filterState;
  public final d1_2 sortState;
  public final d1_2 libraryState;
  public final f3_2 cardState;
  public final f3_2 drawerState;
  public final f3_2 tabState;
  public final boolean isLoggedIn;
  public final f3_2 sessionState;
  public final String title;
  public final d1_2 detailState;
  public final d1_2 castState;
  public final d1_2 trailerState;
  public final d1_2 reviewState;
  public final d1_2 recommendState;
  public final CoroutineScope scope;
  public final d1_2 footerState;

  public MainContentScreen(MainActivity activity, boolean showBanner, boolean isTablet, DeviceLinkViewModel navState,
      f3_2 pagerState, UserProfile profile, d1_2 listState, f3_2 sheetState, d1_2 headerState, d1_2 contentState,
      d1_2 scrollState, d1_2 dialogState, d1_2 menuState, d1_2 searchState, d1_2 filterState, d1_2 sortState,
      d1_2 libraryState, f3_2 cardState, f3_2 drawerState, f3_2 tabState, boolean isLoggedIn, f3_2 sessionState,
      String title, d1_2 detailState, d1_2 castState, d1_2 trailerState, d1_2 reviewState, d1_2 recommendState,
      CoroutineScope scope, d1_2 footerState) {
    this.activity = activity;
    this.showBanner = showBanner;
    this.isTablet = isTablet;
    this.navState = navState;
    this.pagerState = pagerState;
    this.profile = profile;
    this.listState = listState;
    this.sheetState = sheetState;
    this.headerState = headerState;
    this.contentState = contentState;
    this.scrollState = scrollState;
    this.dialogState = dialogState;
    this.menuState = menuState;
    this.searchState = searchState;
    this.filterState = filterState;
    this.sortState = sortState;
    this.libraryState = libraryState;
    this.cardState = cardState;
    this.drawerState = drawerState;
    this.tabState = tabState;
    this.isLoggedIn = isLoggedIn;
    this.sessionState = sessionState;
    this.title = title;
    this.detailState = detailState;
    this.castState = castState;
    this.trailerState = trailerState;
    this.reviewState = reviewState;
    this.recommendState = recommendState;
    this.scope = scope;
    this.footerState = footerState;
  }

  /**
   * Route of a backend category: the system categories with a screen of their own (the ones
   * SidebarKt gives their own icon) open that route, every other one its dynamic_category page
   * under the category's catalog id, "category-<id>".
   */
  static String routeFor(AlsaRioCategoryDto category) {
    String key = category.getSystemKey() == null ? "" : category.getSystemKey().trim().toLowerCase(Locale.ROOT);
    switch (key) {
      case "live_tv":
      case "series":
      case "kids":
      case "anime":
        return key;
      default:
        return "dynamic_category/category-" + category.getId() + "/" + SidebarKt.toContentType(category);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    b1.u_2 p0 = (b1.u_2) obj;
    int result = (Integer) obj2;
    int defaultIndex = MainActivity.defaultIndex;
    if (!p0.U(result & 1, (result & 3) != 2)) {
      p0.X();
      return Unit.INSTANCE;
    }
    b1.h_2 empty = b1.o_2.a;
    p0.d0(-1619870291);
    // One controller for the composition, with the compose and dialog navigators.
    Object controller = p0.R();
    if (controller == empty) {
      controller = new d5.a0_2((Context) this.activity);
      p0.o0(controller);
    }
    d5.a0_2 navigator = (d5.a0_2) controller;
    NavBackStackEntry entry = NavHostControllerKt.currentBackStackEntryAsState(navigator, p0, 0).getValue();
    NavDestination destination = entry == null ? null : entry.getDestination();
    String currentRoute = destination == null || destination.getRoute() == null ? this.title : destination.getRoute();
    // Sidebar entries follow the category list; they are rebuilt only when it changes.
    List categories = (List) this.scrollState.getValue();
    boolean categoriesChanged = p0.f(categories);
    Object built = p0.R();
    if (categoriesChanged || built == empty) {
      List<DrawerItem> entries = new ArrayList<>();
      for (Object element : categories) {
        AlsaRioCategoryDto category = (AlsaRioCategoryDto) element;
        entries.add(new DrawerItem(routeFor(category), category.getName(), null, new c2.f_2(SidebarKt.categoryIconFor(category)),
            String.valueOf(category.getId()), null, category.isAdult(), 0));
      }
      // Settings closes the list: the sidebar treats a selected "settings" entry as the settings screen.
      entries.add(new DrawerItem("settings", this.activity.getString(com.selvemex.tv.R.string.nav_settings), null,
          new c2.f_2(androidx.compose.material.icons.filled.SettingsKt.getSettings(androidx.compose.material.icons.Icons.Filled.INSTANCE)),
          null, null, false, 0));
      built = entries;
      p0.o0(built);
    }
    List<DrawerItem> items = (List<DrawerItem>) built;
    // The sidebar shows on the start destination and on every entry's route.
    Set<String> sidebarRoutes = new LinkedHashSet<>();
    sidebarRoutes.add(this.title);
    for (DrawerItem item : items) {
      sidebarRoutes.add(item.getRoute());
    }
    DrawerItem selected = (DrawerItem) this.headerState.getValue();
    String selectedId = selected != null ? selected.getRoute() : currentRoute;
    DrawerItem collapsedItem = selected != null ? selected
        : items.isEmpty() ? new DrawerItem(this.title, "", null, null, null, null, false, 0) : items.get(0);
    HomeLayoutState layout = (HomeLayoutState) this.cardState.getValue();
    String avatar = this.profile == null || this.profile.getAvatarId() == null ? "" : this.profile.getAvatarId();
    // Adult entries stay locked until the smart unlock state says otherwise. The sidebar's compiled
    // calls mark the start destination as fixed and skip when it alone changes, so the group is
    // keyed on it: signing in or out composes the sidebar and its navigation host anew.
    p0.startMovableGroup(-1619870292, this.title);
    new ProfileScreenLambda(this.showBanner, navigator, this.title, this.isTablet, currentRoute, sidebarRoutes, items,
        selectedId, collapsedItem, true, this.sheetState, layout.getSidebarCollapsed(),
        layout.getModernSidebarBlurEnabled(), true, this.profile, avatar, this.dialogState, this.headerState,
        this.contentState, this.pagerState, this.listState, this.menuState).invoke(p0, 0);
    p0.endMovableGroup();
    p0.p(false);
    return Unit.INSTANCE;
  }
}
