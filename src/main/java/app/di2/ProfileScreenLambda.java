/*
 * Renders the sidebar in one of two forms. When isGuest is true it calls SidebarContent; otherwise
 * it calls CategoryPanel. Both branches build the same inputs: a remembered
 * DrawerNavigationAdapter, the profile name and avatar colour with fallbacks, a logo URL, a flag
 * for more than one seasonState entry, and two remembered Function0 callbacks. The two branches
 * differ in their group keys, in the adapter and callback variant numbers, and in which captured
 * values reach the final call.
 */
package app.di2;

import app.account.AlsaRioBrandingUiState;
import app.coroutine.ProfileCallback;
import app.home.SettingsResetLambda;

import app.slots.d1_2;
import app.slots.f3_2;

import com.alsario.tvv3.MainActivity;
import com.alsario.tvv3.domain.model.UserProfile;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenLambda implements Function2 {

  public final boolean isGuest;

  public final d5.a0_2 navigator;

  public final String title;

  public final boolean isFavorite;

  public final String overview;

  public final Set genres;

  public final List episodes;

  public final String posterUrl;

  public final DrawerItem fetchState;

  public final boolean isLoading;

  public final f3_2 listState;

  public final boolean isRefreshing;

  public final boolean isError;

  public final boolean showDetails;

  public final UserProfile profile;

  public final String avatarUrl;

  public final d1_2 playState;

  public final d1_2 addState;

  public final d1_2 removeState;

  public final f3_2 tagState;

  public final d1_2 seasonState;

  public final d1_2 watchState;

  public ProfileScreenLambda(boolean isGuest, d5.a0_2 navigator, String title, boolean isFavorite, String overview,
      Set genres, List episodes, String posterUrl, DrawerItem fetchState, boolean isLoading, f3_2 listState,
      boolean isRefreshing, boolean isError, boolean showDetails, UserProfile profile, String avatarUrl,
      d1_2 playState, d1_2 addState, d1_2 removeState, f3_2 tagState, d1_2 seasonState, d1_2 watchState) {
    this.isGuest = isGuest;
    this.navigator = navigator;
    this.title = title;
    this.isFavorite = isFavorite;
    this.overview = overview;
    this.genres = genres;
    this.episodes = episodes;
    this.posterUrl = posterUrl;
    this.fetchState = fetchState;
    this.isLoading = isLoading;
    this.listState = listState;
    this.isRefreshing = isRefreshing;
    this.isError = isError;
    this.showDetails = showDetails;
    this.profile = profile;
    this.avatarUrl = avatarUrl;
    this.playState = playState;
    this.addState = addState;
    this.removeState = removeState;
    this.tagState = tagState;
    this.seasonState = seasonState;
    this.watchState = watchState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    b1.u_2 p0 = (b1.u_2) obj;
    int result = (Integer) obj2;
    int defaultIndex = MainActivity.defaultIndex;
    // The bit check works as in the other lambdas: result 2 gives U(0, false), and a false result
    // from U skips both branches and runs p0.X().
    if (p0.U(result & 1, (result & 3) != 2)) {
      boolean z4 = this.isGuest;
      String str2 = "";
      b1.h_2 empty = b1.o_2.a;
      if (z4) {
        p0.d0(401053274);
        // The non-short-circuit | calls all four p0 checks on every pass. With ||, the later
        // checks would be skipped once an earlier one returned true.
        boolean changed = p0.g(this.isLoading) | p0.f(this.listState) | p0.h(this.navigator) | p0.f(this.overview);
        Object closeable2 = p0.R();
        // The adapter is rebuilt when any checked value changed, or when p0.R() returns b1.o_2.a.
        // addState and removeState are not part of the check, so a change to them alone keeps the
        // old adapter.
        if (changed || closeable2 == empty) {
          // The trailing 0 marks the full variant. The compact branch builds the same adapter with
          // 1.
          closeable2 = new DrawerNavigationAdapter(this.isLoading, this.navigator, this.overview, this.listState, this.addState, this.removeState, 0);
          p0.o0(closeable2);
        }
        Function1 function12 = (Function1) closeable2;
        String name;
        // A null profile and a null name both fall back to the empty string.
        if (profile == null || (name = profile.getName()) == null) {
          name = "";
        }
        String avatarColorHex;
        if (profile == null || (avatarColorHex = profile.getAvatarColorHex()) == null) {
          // Fallback avatar colour, used when there is no profile or the profile's colour is null.
          avatarColorHex = "#1E88E5";
        }
        String string3 = ((AlsaRioBrandingUiState) this.tagState.getValue()).logoUrl;
        // logoUrl is preferred, and splashLogoUrl is used only when logoUrl is null. An empty
        // logoUrl is kept as it is.
        String str = string3 == null ? ((AlsaRioBrandingUiState) this.tagState.getValue()).splashLogoUrl : string3;
        // True only with two or more entries. For example, one entry gives false.
        boolean z = ((List) this.seasonState.getValue()).size() > 1;
        Object dismissCallback = p0.R();
        // This callback has no change keys. It is built once and then reused for as long as the
        // slot is kept.
        if (dismissCallback == empty) {
          dismissCallback = new ProfileCallback(this.navigator, 12);
          p0.o0(dismissCallback);
        }
        Function0 function0 = (Function0) dismissCallback;
        boolean playChanged = p0.f(this.playState);
        Object resetCallback = p0.R();
        // Rebuilt only when playState changes. watchState is captured but not checked.
        if (playChanged || resetCallback == empty) {
          resetCallback = new SettingsResetLambda(this.playState, this.watchState, 13);
          p0.o0(resetCallback);
        }
        Function0 function02 = (Function0) resetCallback;
        SidebarKt.SidebarContent(this.navigator, this.title, this.isFavorite, this.overview, this.genres, this.episodes, this.posterUrl, this.fetchState, function12, this.isRefreshing, this.isError, this.showDetails, name, avatarColorHex, this.avatarUrl, str, z, function0, function02, p0, 24624, 0);
        p0.p(false);
      } else {
        // Compact branch. It uses its own group key, so switching isGuest swaps between the two
        // branches rather than reusing one branch's slots for the other.
        p0.d0(402796404);
        boolean changed = p0.g(this.isLoading) | p0.f(this.listState) | p0.h(this.navigator) | p0.f(this.overview);
        Object closeable22 = p0.R();
        if (changed || closeable22 == empty) {
          // Variant 1 of the same adapter, created under the same change keys as the full branch.
          DrawerNavigationAdapter cardShadows3 = new DrawerNavigationAdapter(this.isLoading, this.navigator, this.overview, this.listState, this.addState, this.removeState, 1);
          p0.o0(cardShadows3);
          closeable22 = cardShadows3;
        }
        Function1 function13 = (Function1) closeable22;
        // The name goes into str2, which already holds "", so the result matches the full branch's
        // fallback.
        if (profile != null) {
          String name = profile.getName();
          if (name != null) {
            str2 = name;
          }
        }
        String avatarColorHex;
        if (profile == null || (avatarColorHex = profile.getAvatarColorHex()) == null) {
          avatarColorHex = "#1E88E5";
        }
        String string2 = ((AlsaRioBrandingUiState) this.tagState.getValue()).logoUrl;
        String str3 = string2 == null ? ((AlsaRioBrandingUiState) this.tagState.getValue()).splashLogoUrl : string2;
        // Same rule as the full branch: true only for two or more entries.
        boolean z2_2 = ((List) this.seasonState.getValue()).size() > 1;
        Object obj6 = p0.R();
        if (obj6 == empty) {
          // ProfileCallback 13 and SettingsResetLambda 14 pair with this branch, while 12 and 13
          // pair with the full one.
          obj6 = new ProfileCallback(this.navigator, 13);
          p0.o0(obj6);
        }
        Function0 invokeSuspend4 = (Function0) obj6;
        boolean playChanged = p0.f(this.playState);
        Object resetCallback = p0.R();
        if (playChanged || resetCallback == empty) {
          resetCallback = new SettingsResetLambda(this.playState, this.watchState, 14);
          p0.o0(resetCallback);
        }
        // The compact call receives neither fetchState, isError nor showDetails.
        SidebarKt.CategoryPanel(this.navigator, this.title, this.isFavorite, this.overview, this.genres, this.episodes, this.posterUrl, function13, this.isRefreshing, str2, avatarColorHex, this.avatarUrl, str3, z2_2, invokeSuspend4, (Function0) resetCallback, p0, 805330992, 0);
        p0.p(false);
      }
    } else
      p0.X();

    Unit unit2 = Unit.INSTANCE;
    return unit2;
  }
}
