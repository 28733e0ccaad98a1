/*
 * Composable bodies picked by kind, in compiled Compose form (explicit composer and change int).
 * Kind 27 is the main activity's content (MainActivity.onCreate wraps it in j1.e_2): it gathers
 * the activity's states (branding and session from the device-link view model, auth state,
 * active profile, home layout preferences), remembers the UI states the screen and its effects
 * share, starts the launch effects (security check, category loading as the sign-in changes, session start, playback
 * preference sync, the app-open ad and broadcasts again when a session begins) and hands everything to
 * MainScreenLambda, which draws MainContentScreen, inside ProvideAppTheme with the active profile's theme and font,
 * then the ad placement overlay (AdHelpers.showAdPlacement). A threat found by the security check draws
 * SidebarKt.BlockedPolicyScreen in their place. Slots of MainScreenLambda whose reader the tree does not hold are passed as
 * null. Any other kind does nothing.
 */
package app.lambda;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.account.AlsaRioAuthSession;
import app.account.DeviceLinkViewModel;
import app.ads.AdHelpers;
import app.di2.MainScreenLambda;
import app.di2.SidebarKt;
import app.player2.CallbackAction;
import app.security.AppSecurityThreat;
import app.settings2.HomeLayoutState;
import app.settings2.HomeViewModel;
import app.theme.ThemeKt;

import com.alsario.tvv3.MainActivity;
import com.alsario.tvv3.domain.model.AppFont;
import com.alsario.tvv3.domain.model.AppTheme;
import com.alsario.tvv3.domain.model.AuthState;
import com.alsario.tvv3.domain.model.UserProfile;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MultiLambda implements Function2 {

  public final int kind;

  public final Object captured;

  public MultiLambda(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }

  /** Reads a flow as a state (collectAsState made it); the runtime's state is wrapped for the casts. */
  private static app.slots.f3_2 collected(androidx.compose.runtime.State state) {
    return (app.slots.f3_2) b1.f3_2.of(state);
  }

  /** Remembers mutableStateOf(initial) in the next slot. */
  private static app.slots.d1_2 rememberState(b1.u_2 composer, Object initial) {
    Object state = composer.R();
    if (state == b1.o_2.a) {
      state = b1.v_2.B(initial);
      composer.o0(state);
    }
    return (app.slots.d1_2) state;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    if (this.kind != 27) {
      return Unit.INSTANCE;
    }
    b1.u_2 composer = (b1.u_2) obj;
    int changed = (Integer) obj2;
    int defaultIndex = MainActivity.defaultIndex;
    if (!composer.U(changed & 1, (changed & 3) != 2)) {
      composer.X();
      return Unit.INSTANCE;
    }
    MainActivity activity = (MainActivity) this.captured;
    // View models scoped to the activity, made by its Hilt factory.
    DeviceLinkViewModel deviceLink = (DeviceLinkViewModel) ViewModelKt.viewModel(DeviceLinkViewModel.class, activity,
        null, activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras(), composer, 0, 0);
    HomeViewModel layoutModel = (HomeViewModel) ViewModelKt.viewModel(HomeViewModel.class, activity, null,
        activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras(), composer, 0, 0);
    // Flows read as states; the trailing 3 leaves the coroutine context and the mutation policy at
    // their defaults.
    app.slots.f3_2 branding = collected(SnapshotStateKt.collectAsState(deviceLink.getBrandingState(), null, null, composer, 0, 3));
    app.slots.f3_2 session = collected(SnapshotStateKt.collectAsState(deviceLink.getSession(), null, null, composer, 0, 3));
    app.slots.f3_2 authState = collected(SnapshotStateKt.collectAsState(activity.authStateHolder.getAuthState(), null, null, composer, 0, 3));
    app.slots.f3_2 layout = collected(SnapshotStateKt.collectAsState(layoutModel.getUiState(), null, null, composer, 0, 3));
    // The active profile flow has no value until it emits; 6 leaves the context and the policy at
    // their defaults.
    app.slots.f3_2 activeProfile = collected(SnapshotStateKt.collectAsState(activity.profileManager.getActiveProfile(), null,
        null, null, composer, 0, 6));
    // The active profile's theme and font (the activity's appearance settings); until the store
    // answers, the values its mapper falls back to.
    app.slots.f3_2 appTheme = collected(SnapshotStateKt.collectAsState(activity.appearanceSettings.getAppTheme(),
        AppTheme.WHITE, null, null, composer, 0, 6));
    app.slots.f3_2 appFont = collected(SnapshotStateKt.collectAsState(activity.appearanceSettings.getAppFont(),
        AppFont.INTER, null, null, composer, 0, 6));
    // UI states shared by the screen and the effects, each in its own slot, created once.
    app.slots.d1_2 profiles = rememberState(composer, Collections.emptyList());
    app.slots.d1_2 selectedCategory = rememberState(composer, null);
    app.slots.d1_2 pendingUnlockItem = rememberState(composer, null);
    app.slots.d1_2 categories = rememberState(composer, Collections.emptyList());
    app.slots.d1_2 exitLocked = rememberState(composer, Boolean.FALSE);
    app.slots.d1_2 exitRequested = rememberState(composer, Boolean.FALSE);
    app.slots.d1_2 securityThreat = rememberState(composer, null);
    app.slots.d1_2 securityCheckReady = rememberState(composer, Boolean.FALSE);
    app.slots.d1_2 smartUnlocked = rememberState(composer, Boolean.FALSE);
    CoroutineScope scope = b1.v_2.r(composer);
    AuthState auth = (AuthState) authState.getValue();
    boolean isLoggedIn = auth instanceof AuthState.FullAccount;
    // Launch effects: the category load is keyed on the sign-in, so it runs again when a session begins (signed out,
    // the backend refuses it); every other key is fixed, so each of those runs once for this composition.
    b1.v_2.g(composer, Unit.INSTANCE, new MainEffectTask(activity, securityThreat, securityCheckReady, 0));
    b1.v_2.g(composer, isLoggedIn, new MainEffectTask(activity, categories, null, 1));
    b1.v_2.g(composer, session, new MainEffectTask(activity, null, null, 2));
    b1.v_2.g(composer, authState, new MainEffectTask(activity, null, null, 3));
    b1.v_2.g(composer, profiles, new MainEffectTask(activity, profiles, null, 4));
    b1.v_2.g(composer, Unit.INSTANCE, new MainEffectTask(activity, null, null, 5));
    // Signed-out users start at sign-in; everyone else at home.
    String startDestination = isLoggedIn ? "home" : "auth_sign_in";
    HomeLayoutState layoutState = (HomeLayoutState) layout.getValue();
    boolean modernSidebar = layoutState.getModernSidebarEnabled();
    boolean isTelevision = activity.getPackageManager().hasSystemFeature("android.software.leanback");
    UserProfile profile = (UserProfile) activeProfile.getValue();
    MainScreenLambda content = new MainScreenLambda(activity, modernSidebar, isTelevision, deviceLink,
        branding, profile, profiles, smartUnlocked, selectedCategory, pendingUnlockItem, categories, exitLocked, exitRequested,
        securityThreat, securityCheckReady, null, null, layout, authState, session,
        isLoggedIn, null, startDestination, null, null, null, null, null, scope, null, 0);
    // A threat found by the launch check covers the whole program: the blocked screen, whose exit finishes the task,
    // is drawn in place of the main screen (and of the broadcasts over it), and no ad shows.
    AppSecurityThreat threat = (AppSecurityThreat) securityThreat.getValue();
    if (threat != null) {
      composer.d0(-1620211512);
      Function2 blocked = (Function2<Object, Object, Object>) (blockedComposer, blockedChanged) -> {
        SidebarKt.BlockedPolicyScreen(threat, (kotlin.jvm.functions.Function0) new CallbackAction(activity, exitRequested, 25),
            (b1.u_2) blockedComposer, 0);
        return Unit.INSTANCE;
      };
      ThemeKt.appTheme((AppTheme) appTheme.getValue(), (AppFont) appFont.getValue(), j1.f_2.d(-1620211513, blocked, composer),
          composer, 0);
      composer.p(false);
      return Unit.INSTANCE;
    }
    composer.d0(1795345066);
    // Everything below reads the app theme's colours, accents and string overrides.
    ThemeKt.appTheme((AppTheme) appTheme.getValue(), (AppFont) appFont.getValue(), j1.f_2.d(1795345067, content, composer),
        composer, 0);
    // The ad placement the backend serves for this activity's ad requests (the app-open ad its launch
    // job asks for) shows over the screen in its own dialog.
    AdHelpers.INSTANCE.showAdPlacement(null, null, composer, 0, 3);
    composer.p(false);
    return Unit.INSTANCE;
  }
}
