/*
 * Composable body in two stages, selected by tag. Stage 0 builds a tag-1 copy of itself, wraps it
 * with j1.f_2.d and passes it to b1.v_2.a together with a value derived from
 * ScrollSpringDefaults.defaultSpring. Stage 1 emits a full-size container that holds a surface
 * coloured with AppColors.background, and the surface's content is a MainContentScreen. All thirty
 * captured values pass through unchanged from stage 0 to stage 1 and then into MainContentScreen.
 * Adding a captured value therefore means updating the constructor, the self-copy and the
 * MainContentScreen call together.
 */
package app.di2;

import a0.b2_2;

import app.account.DeviceLinkViewModel;
import app.catalog3.ScrollSpringDefaults;
import app.theme.AppColors;

import app.slots.d1_2;
import app.slots.f3_2;
import app.slots.s1_2;

import com.alsario.tvv3.MainActivity;
import com.alsario.tvv3.domain.model.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ui.style.l1_2;
import ui.style.m1_2;
import p5.o1_2;

public final class MainScreenLambda implements Function2 {

  /**
   * 0 selects the outer stage. Any other value selects the inner stage, because the switch uses
   * default rather than case 1.
   */
  public final int tag;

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

  /**
   * Many neighbouring parameters share a type (d1_2 or f3_2), so swapping two of them in a call
   * compiles without error. Keep the argument order identical at every call site.
   */
  public MainScreenLambda(MainActivity activity, boolean showBanner, boolean isTablet, DeviceLinkViewModel navState,
      f3_2 pagerState, UserProfile profile, d1_2 listState, f3_2 sheetState, d1_2 headerState, d1_2 contentState,
      d1_2 scrollState, d1_2 dialogState, d1_2 menuState, d1_2 searchState, d1_2 filterState, d1_2 sortState,
      d1_2 libraryState, f3_2 cardState, f3_2 drawerState, f3_2 tabState, boolean isLoggedIn, f3_2 sessionState,
      String title, d1_2 detailState, d1_2 castState, d1_2 trailerState, d1_2 reviewState, d1_2 recommendState,
      CoroutineScope scope, d1_2 footerState, int tag) {
    this.tag = tag;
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

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int tag = this.tag;
    Unit b = Unit.INSTANCE;
    switch (tag) {
      case 0: {
        b1.u_2 p0 = (b1.u_2) obj;
        int result = (Integer) obj2;
        int defaultIndex = MainActivity.defaultIndex;
        // Bit check on the int argument. For example, result 2 gives U(0, false) and result 3
        // gives U(1, true). When U returns false, neither stage does any work and only p0.X()
        // runs.
        if (p0.U(result & 1, (result & 3) != 2)) {
          // The copy must repeat every field in constructor order and end with tag 1. Passing 0
          // instead would make the inner lambda run the outer stage again.
          b1.v_2.a(w.e_2.a.a(ScrollSpringDefaults.defaultSpring),
              j1.f_2.d(121880016,
                  new MainScreenLambda(activity, showBanner, isTablet, navState, pagerState, profile, listState,
                      sheetState, headerState, contentState, scrollState, dialogState, menuState, searchState,
                      filterState, sortState, libraryState, cardState, drawerState, tabState, isLoggedIn,
                      sessionState, title, detailState, castState, trailerState, reviewState, recommendState,
                      scope, footerState, 1), p0), p0, 56);
        } else {
          p0.X();
        }
        return b;
      }
      default: {
        b1.u_2 p0 = (b1.u_2) obj;
        int result = (Integer) obj2;
        int defaultIndex = MainActivity.defaultIndex;
        if (p0.U(result & 1, (result & 3) != 2)) {
          // The same fillModifier is given both to the container and to the surface inside it.
          a0.g0_2 fillModifier = b2_2.c;
          n2.r0_2 measurePolicy = a0.q_2.d(p1.c_2.f, false);
          // Long.hashCode folds the 64-bit p0.T into an int by XOR-ing its two halves. For
          // example, 0x1_0000_0002 becomes 1 ^ 2 = 3. The result is stored through setter
          // p2.g_2.g.
          int hashCode = Long.hashCode(p0.T);
          s1_2 localMap = p0.l();
          p1.r_2 modifier = p1.a_2.c(p0, fillModifier);
          p2.f_2 nodeFactory = p2.g_2.b;
          // Emits the container node, creating it on first composition and reusing it afterwards.
          p0.h0();
          if (p0.S) {
            p0.k(nodeFactory);
          } else {
            p0.r0();
          }
          // The measure policy, the local map, the folded hash and the modifier are written after
          // the node is created or reused, each through its own p2.g_2 setter.
          b1.v_2.H(p0, measurePolicy, p2.g_2.f);
          b1.v_2.H(p0, localMap, p2.g_2.e);
          b1.v_2.y(p0, hashCode, p2.g_2.g);
          b1.v_2.D(p0, p2.g_2.h);
          b1.v_2.H(p0, modifier, p2.g_2.d);
          p5.c_2 surfaceDefaults = m1_2.a;
          // The background colour comes from AppColors for the current p0. The remaining arguments
          // 0L, 0 and 2 are passed through unchanged to m1_2.a.
          l1_2 colors = m1_2.a(AppColors.background(p0), 0L, p0, 0, 2);
          // MainContentScreen receives every captured field except tag, in the same order as this
          // class's constructor.
          j1.e_2 content = j1.f_2.d(-1379187237,
              new MainContentScreen(activity, showBanner, isTablet, navState, pagerState, profile, listState,
                  sheetState, headerState, contentState, scrollState, dialogState, menuState, searchState,
                  filterState, sortState, libraryState, cardState, drawerState, tabState, isLoggedIn,
                  sessionState, title, detailState, castState, trailerState, reviewState, recommendState,
                  scope, footerState), p0);
          o1_2.i(fillModifier, w1.c0_2.b, colors, null, content, p0, 50);
          w.p0_2.a(null, null, p0, 0);
          // Runs after the surface and w.p0_2.a, so it follows all content emitted for this stage.
          p0.p(true);
        } else {
          p0.X();
        }
        return b;
      }
    }
  }
}
