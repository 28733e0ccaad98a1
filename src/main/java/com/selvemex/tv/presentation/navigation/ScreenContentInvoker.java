/*
 * Re-invokes one of fifteen screen or component composables when Compose restarts its recompose
 * scope, passing the three captured arguments back in. The variant chosen at construction picks
 * the target in invoke. Each constructor stores its arguments into first, second and third in the
 * slots that variant's case reads back, so a variant and the constructor used for it must agree.
 * Every branch forces the target to run by OR-ing bit 0 into the stored changed flags.
 */
package com.selvemex.tv.presentation.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import com.selvemex.tv.domain.model.DeviceInfo;
import com.selvemex.tv.domain.model.EPGProgram;
import com.selvemex.tv.domain.model.Season;
import com.selvemex.tv.domain.model.SubscriptionInfo;
import com.selvemex.tv.presentation.screens.auth.ActivationScreenKt;
import com.selvemex.tv.presentation.screens.auth.ActivationViewModel;
import com.selvemex.tv.presentation.screens.auth.TvActivationScreenKt;
import com.selvemex.tv.presentation.screens.auth.TvActivationViewModel;
import com.selvemex.tv.presentation.screens.detail.DetailScreenKt;
import com.selvemex.tv.presentation.screens.events.EventAgendaItem;
import com.selvemex.tv.presentation.screens.events.EventsScreenComposablesKt;
import com.selvemex.tv.presentation.screens.events.EventsViewModel;
import com.selvemex.tv.presentation.screens.livetv.ChannelSelectorComposables;
import com.selvemex.tv.presentation.screens.livetv.LiveTVDirectScreenKt;
import com.selvemex.tv.presentation.screens.livetv.LiveTVViewModel;
import com.selvemex.tv.presentation.screens.settings.DeviceManagementScreenKt;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import app.player.controls.PlayerSettingsDialogKt;
import profile.components.ProfileComponents;
import ui.securitywarning.SecurityWarningScreenKt;

/**
 * Recompose-scope callback that re-invokes a screen composable with its captured arguments;
 * {@code variant} selects which composable is called.
 */
public final class ScreenContentInvoker implements I3.e_2 {
  /**
   * Values 0 to 13 have their own case; any other value, negative ones included, falls to the
   * default branch that shows the security warning screen.
   */
  public final int variant;

  /**
   * Changed flags from the original call, kept so the restart can pass them again with the force
   * bit added.
   */
  public final int changed;

  /**
   * Slot types depend on variant. Case 0 reads first as a Modifier, second as a callback and third
   * as composable content, while case 11 reads first as a DeviceInfo.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Puts modifier into first, the slot cases 0, 2, 4, 6 and 13 read their Modifier from.
   */
  public ScreenContentInvoker(
          Object second,
          Object third,
          Modifier modifier,
          int changed,
          int variant) {
    this.variant = variant;
    this.second = second;
    this.third = third;
    this.first = modifier;
    this.changed = changed;
  }

  /**
   * Always builds variant 11. onConfirmRemove goes to third and onDismiss to second, matching case
   * 11, which passes third before second to deviceItem.
   */
  public ScreenContentInvoker(
          DeviceInfo selectedDevice, I3.a_2 onConfirmRemove, I3.c_2 onDismiss, int changed) {
    this.variant = 11;
    first = selectedDevice;
    third = onConfirmRemove;
    second = onDismiss;
    this.changed = changed;
  }

  /**
   * Casts each slot back to the type its target expects and calls the target with the given
   * composer. A slot holding another type throws ClassCastException, so variant and stored
   * arguments must come from matching constructor calls.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer $composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The cast and getClass only check that the second argument is a non-null Integer; its
        // value is not used.
        num.getClass();
        // OR-ing 1 sets the force bit: with changed 0 the target receives updateChangedFlags(1)
        // and runs its body instead of skipping.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        GoogleTVFocusManagerKt.GoogleTVFocusableContainer(
                (Modifier) this.first,
                (I3.c_2) this.second,
                (ComposableLambda) this.third,
                $composer,
                iUpdateChangedFlags);

        return v3.n_2.a;
      case 1:
        Composer $composer2 = (Composer) obj;
        Integer num2 = (Integer) obj2;
        num2.getClass();
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        ActivationScreenKt.ActivationScreen(
                (String) this.first,
                (I3.a_2) this.second,
                (ActivationViewModel) this.third,
                $composer2,
                iUpdateChangedFlags2);

        return v3.n_2.a;
      case 2:
        Composer $composer3 = (Composer) obj;
        Integer num3 = (Integer) obj2;
        num3.getClass();
        int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        Modifier modifier = (Modifier) this.first;

        TvActivationViewModel tvActivationViewModel = (TvActivationViewModel) this.third;

        TvActivationScreenKt.TvActivationScreen(
                (I3.a_2) this.second, modifier, tvActivationViewModel, $composer3, iUpdateChangedFlags3);

        return v3.n_2.a;
      case 3:
        Composer $composer4 = (Composer) obj;
        Integer num4 = (Integer) obj2;
        // intValue plays the same role as getClass in the other cases: it throws on null and the
        // value is discarded.
        num4.intValue();
        int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        DetailScreenKt.StreamLinkPickerDialog(
                (List) this.first, (I3.c_2) this.second, (I3.a_2) this.third, $composer4, iUpdateChangedFlags4);

        return v3.n_2.a;
      case 4:
        Composer $composer5 = (Composer) obj;
        Integer num5 = (Integer) obj2;
        num5.getClass();
        int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        I3.a_2 onClick = (I3.a_2) this.third;
        Modifier modifier2 = (Modifier) this.first;

        DetailScreenKt.SeasonCard(
                (Season) this.second, onClick, modifier2, $composer5, iUpdateChangedFlags5);

        return v3.n_2.a;
      case 5:
        Composer $composer6 = (Composer) obj;
        Integer num6 = (Integer) obj2;
        num6.getClass();
        int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        EventsViewModel eventsViewModel = (EventsViewModel) this.third;

        // The order is swapped: second is passed as the first argument and first as the second.
        EventsScreenComposablesKt.EventsScreen(
                (I3.c_2) this.second, (I3.a_2) this.first, eventsViewModel, $composer6, iUpdateChangedFlags6);

        return v3.n_2.a;
      case 6:
        Composer $composer7 = (Composer) obj;
        Integer num7 = (Integer) obj2;
        num7.getClass();
        int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        Instant instant = (Instant) this.third;
        Modifier modifier3 = (Modifier) this.first;

        EventsScreenComposablesKt.EventDetailPanel(
                (EventAgendaItem) this.second, instant, modifier3, $composer7, iUpdateChangedFlags7);

        return v3.n_2.a;
      case 7:
        Composer $composer8 = (Composer) obj;
        Integer num8 = (Integer) obj2;
        num8.intValue();
        int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        ChannelSelectorComposables.ProgramSection(
                (String) this.first,
                (EPGProgram) this.second,
                (String) this.third,
                $composer8,
                iUpdateChangedFlags8);

        return v3.n_2.a;
      case 8:
        Composer $composer9 = (Composer) obj;
        Integer num9 = (Integer) obj2;
        num9.getClass();
        int iUpdateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        LiveTVViewModel liveTVViewModel = (LiveTVViewModel) this.third;

        // Same swapped order as the events case: second goes first, then first.
        LiveTVDirectScreenKt.LiveTVDirectScreen(
                (I3.c_2) this.second,
                (I3.a_2) this.first,
                liveTVViewModel,
                $composer9,
                iUpdateChangedFlags9);

        return v3.n_2.a;
      case 9:
        Composer $composer10 = (Composer) obj;
        Integer num10 = (Integer) obj2;
        num10.intValue();
        int iUpdateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        DeviceManagementScreenKt.DeviceRemovalConfirmationDialog(
                (DeviceInfo) this.first,
                (I3.a_2) this.second,
                (I3.a_2) this.third,
                $composer10,
                iUpdateChangedFlags10);

        return v3.n_2.a;
      case 10:
        Composer $composer11 = (Composer) obj;
        Integer num11 = (Integer) obj2;
        num11.getClass();
        int iUpdateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        PlayerSettingsDialogKt.SettingsSection(
                (String) this.first, (String) this.second, (ComposableLambda) this.third, $composer11, iUpdateChangedFlags11);

        return v3.n_2.a;
      case 11:
        Composer $composer12 = (Composer) obj;
        Integer num12 = (Integer) obj2;
        num12.intValue();
        int iUpdateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        DeviceInfo deviceInfo = (DeviceInfo) this.first;

        // deviceItem gets third before second, which undoes the way the variant-11 constructor
        // stores its two callbacks.
        ProfileComponents.deviceItem(
                deviceInfo,
                (I3.a_2) this.third,
                (I3.c_2) this.second,
                $composer12,
                iUpdateChangedFlags12);

        return v3.n_2.a;
      case 12:
        Composer $composer13 = (Composer) obj;
        Integer num13 = (Integer) obj2;
        num13.intValue();
        int iUpdateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        ProfileComponents.removeDeviceDialog(
                (String) this.first,
                (I3.a_2) this.second,
                (I3.a_2) this.third,
                $composer13,
                iUpdateChangedFlags13);

        return v3.n_2.a;
      case 13:
        Composer $composer14 = (Composer) obj;
        Integer num14 = (Integer) obj2;
        num14.getClass();
        int iUpdateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        // Here second holds the SubscriptionInfo and first the modifier, the same layout the
        // modifier-last constructor produces.
        SubscriptionInfo subscriptionInfo = (SubscriptionInfo) this.second;
        I3.a_2 onClick2 = (I3.a_2) this.third;
        Modifier modifier4 = (Modifier) this.first;

        ProfileComponents.subscriptionCard(
                subscriptionInfo, onClick2, modifier4, $composer14, iUpdateChangedFlags14);

        return v3.n_2.a;
      // Reached for variant 14 and for any value outside 0 to 13.
      default:
        Composer $composer15 = (Composer) obj;
        Integer num15 = (Integer) obj2;
        num15.getClass();
        int iUpdateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        Modifier modifier5 = (Modifier) this.first;

        // Cast to ArrayList rather than List, so second must hold an ArrayList itself; any other
        // List type throws ClassCastException.
        ArrayList arrayList = (ArrayList) this.second;

        SecurityWarningScreenKt.SecurityWarningScreen(
                arrayList, (I3.a_2) this.third, modifier5, $composer15, iUpdateChangedFlags15);

        return v3.n_2.a;
    }
  }

  /**
   * Keeps slot order unchanged, which suits variants whose case passes first, second and third in
   * parameter order, such as 3, 7, 9, 10 and 12.
   */
  public ScreenContentInvoker(Object first, Object second, Object third, int changed, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.third = third;
    this.changed = changed;
  }

  /**
   * Puts the callback in second and the view model in third, the slots that cases 1, 2, 5 and 8
   * read their view model and callback from.
   */
  public ScreenContentInvoker(v3.b_2 callback, Object first, ViewModel viewModel, int changed, int variant) {
    this.variant = variant;
    this.second = callback;
    this.first = first;
    this.third = viewModel;
    this.changed = changed;
  }
}
