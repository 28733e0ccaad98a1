/*
 * Packages the arguments for one of four screen-level calls and replays them when invoke receives
 * a composer and a changed value. Each constructor fixes caseIndex at a value from 0 to 3 and
 * spreads its values over ten shared Object fields. invoke casts those fields back by case before
 * calling HomeScreen or StreamInfo, or, for cases 2 and 3, AdultPinOverlay with actions built and
 * stored through the composer. Because the fields are typed Object, a value placed in the wrong
 * slot only fails at the cast inside invoke, as a ClassCastException.
 */
package app.home;

import android.content.Context;

import app.catalog3.MutableStateSetter;
import app.detail.ResetStateAction;
import app.di2.DrawerItem;
import app.player2.ComposeLambda;
import app.player2.LiveTvStreamHelper;
import app.player2.SubtitleSearchAction;
import app.profile2.PinVerifyViewModel;
import app.profile2.ProfileSelectionKt;
import app.profile2.UnlockProfileAction;
import app.settings2.PlaybackScreenContent;
import com.alsario.tvv3.MainActivity;
import com.alsario.tvv3.domain.model.UserProfile;
import java.util.List;

// Holds the captured values of four composable lambdas; caseIndex selects which one runs.
public final class CaptureLambda implements ke.n_2 {

    /**
     * Set only by the constructor that was called, to 0, 1, 2 or 3; any value other than 0 to 2
     * takes the default branch in invoke.
     */
    public final int caseIndex;
    /**
     * The ten slots hold different types per case: fourth is a ke.k_2 in case 0, a UserProfile in
     * case 2 and a d5.a0_2 in case 3. Each branch of invoke must therefore cast them exactly as
     * its own constructor stored them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;

    /**
     * Builds the case-3 capture used by the default branch; the argument order differs from the
     * slot order, with the four b1.d1_2 values landing in seventh to tenth and the profile in
     * first.
     */
    public CaptureLambda(b1.d1_2 seventh, b1.d1_2 eighth, b1.d1_2 ninth, b1.d1_2 tenth, MainActivity third, UserProfile first, d5.a0_2 fourth, hh.z_2 second, String fifth, DrawerItem sixth) {
        this.caseIndex = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Every branch returns vd.r_2.a, and every branch unboxes changedObject, so a null or
        // non-Number value throws before any call is made.
        switch (this.caseIndex) {
            case 0: {
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                // Slots are passed out of order: third goes in the sixth argument position, tenth
                // in the eighth and seventh in the ninth, matching how the case-0 constructor
                // named its parameters.
                CatalogGridComposables.HomeScreen((HomeViewModel) this.first, (ke.o_2) this.second, (ke.k_2) this.fourth, (ke.k_2) this.fifth, (ke.k_2) this.sixth, (ke.o_2) this.third, (ke.n_2) this.eighth, (ke.a_2) this.tenth, (ke.k_2) this.seventh, (ke.n_2) this.ninth, composer, b1.v_2.K(1));
                return vd.r_2.a;
            }
            case 1: {
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                // fifth and sixth are passed as boxed Integer values and tenth as a raw List,
                // while fourth, a ke.k_2, goes after all the other captured values.
                LiveTvStreamHelper.StreamInfo((String) this.first, (String) this.second, (String) this.third, (Integer) this.fifth, (Integer) this.sixth, (String) this.seventh, (String) this.eighth, (String) this.ninth, (List) this.tenth, (ke.k_2) this.fourth, composer, b1.v_2.K(805306369));
                return vd.r_2.a;
            }
            case 2: {
                final UnlockProfileAction unlockProfileAction = (UnlockProfileAction) this.first;
                final ke.a_2 onDismiss = (ke.a_2) this.tenth;
                final hh.z_2 scope = (hh.z_2) this.second;
                final PinVerifyViewModel pinVerifyViewModel = (PinVerifyViewModel) this.third;
                final UserProfile userProfile = (UserProfile) this.fourth;
                final ke.a_2 onUnlocked = (ke.a_2) this.fifth;
                final Context context = (Context) this.sixth;
                final b1.d1_2 visibleState = (b1.d1_2) this.seventh;
                final b1.d1_2 pinState = (b1.d1_2) this.eighth;
                final b1.j1_2 attemptState = (b1.j1_2) this.ninth;
                b1.u_2 composer = (b1.u_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The two arguments come from the low bits of changed: for changed = 2 they are 0
                // and false, and for changed = 3 they are 1 and true. When the call returns false,
                // only X runs and the overlay isn't called on this pass.
                if (!composer.U(changed & 1, (changed & 3) != 2)) {
                    composer.X();
                } else {
                    // Both values are read fresh on each pass; visibleState must hold a non-null
                    // Boolean or the unboxing throws.
                    final boolean visible = ((Boolean) visibleState.getValue()).booleanValue();
                    final String pin = (String) pinState.getValue();
                    Object remembered = composer.R();
                    b1.h_2 empty = b1.o_2.a;
                    // The reset action is created only when R yields the very object b1.o_2.a, and
                    // it is then handed to o0; on later passes the object R returns is cast and
                    // used instead.
                    if (remembered == empty) {
                        remembered = new ResetStateAction(28, pinState);
                        composer.o0(remembered);
                    }
                    final ke.a_2 resetPin = (ke.a_2) remembered;
                    // The non-short-circuit | makes all five h and f calls run on every pass, even
                    // after one has returned true; with || the later calls would be skipped.
                    boolean inputsChanged = composer.h(scope) | composer.h(pinVerifyViewModel) | composer.f(userProfile) | composer.f(onUnlocked) | composer.h(context);
                    Object rememberedSubmit = composer.R();
                    // The submit action is rebuilt whenever any of the five checked inputs changed
                    // or nothing has been stored yet; the three state holders it captures are not
                    // part of the check.
                    if (inputsChanged || rememberedSubmit == empty) {
                        rememberedSubmit = new ComposeLambda(scope, visibleState, attemptState, pinVerifyViewModel, userProfile, onUnlocked, context, pinState);
                        composer.o0(rememberedSubmit);
                    }
                    final ke.k_2 onSubmit = (ke.k_2) rememberedSubmit;
                    ProfileSelectionKt.AdultPinOverlay(unlockProfileAction, visible, pin, resetPin, onDismiss, onSubmit, composer, 3072);
                }
                return vd.r_2.a;
            }
            default: {
                final UserProfile userProfile = (UserProfile) this.first;
                final hh.z_2 scope = (hh.z_2) this.second;
                final MainActivity mainActivity = (MainActivity) this.third;
                final d5.a0_2 navController = (d5.a0_2) this.fourth;
                final String route = (String) this.fifth;
                final DrawerItem drawerItem = (DrawerItem) this.sixth;
                final b1.d1_2 visibleState = (b1.d1_2) this.seventh;
                final b1.d1_2 pinState = (b1.d1_2) this.eighth;
                final b1.d1_2 extraState = (b1.d1_2) this.ninth;
                final b1.d1_2 otherState = (b1.d1_2) this.tenth;
                b1.u_2 composer = (b1.u_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                int defaultIndex = MainActivity.defaultIndex;
                if (!composer.U(changed & 1, (changed & 3) != 2)) {
                    composer.X();
                } else {
                    // Unlike the actions below, this UnlockProfileAction is built anew on every
                    // pass that reaches this branch and is not stored through the composer.
                    final UnlockProfileAction unlockProfileAction = new UnlockProfileAction(userProfile);
                    final boolean visible = ((Boolean) visibleState.getValue()).booleanValue();
                    final String pin = (String) pinState.getValue();
                    Object remembered = composer.R();
                    b1.h_2 empty = b1.o_2.a;
                    if (remembered == empty) {
                        remembered = new MutableStateSetter(8, pinState);
                        composer.o0(remembered);
                    }
                    final ke.a_2 resetPin = (ke.a_2) remembered;
                    Object rememberedDismiss = composer.R();
                    if (rememberedDismiss == empty) {
                        // The dismiss action captures extraState, otherState and pinState. Like
                        // the reset action, it is created only when R yields b1.o_2.a, with no
                        // input check that could rebuild it.
                        rememberedDismiss = new SubtitleSearchAction(extraState, otherState, pinState, 2);
                        composer.o0(rememberedDismiss);
                    }
                    final ke.a_2 onDismiss = (ke.a_2) rememberedDismiss;
                    // Six inputs are checked with non-short-circuit |, so each f or h call always
                    // runs; the four state holders are again left out of the check.
                    boolean inputsChanged = composer.f(userProfile) | composer.h(scope) | composer.h(mainActivity) | composer.h(navController) | composer.f(route) | composer.f(drawerItem);
                    Object rememberedSubmit = composer.R();
                    if (inputsChanged || rememberedSubmit == empty) {
                        // PlaybackScreenContent receives all ten captured values, including the
                        // same state holders the dismiss and reset actions use.
                        rememberedSubmit = new PlaybackScreenContent(visibleState, extraState, pinState, otherState, mainActivity, userProfile, navController, scope, route, drawerItem);
                        composer.o0(rememberedSubmit);
                    }
                    final ke.k_2 onSubmit = (ke.k_2) rememberedSubmit;
                    ProfileSelectionKt.AdultPinOverlay(unlockProfileAction, visible, pin, resetPin, onDismiss, onSubmit, composer, 27648);
                }
                return vd.r_2.a;
            }
        }
    }

    /**
     * Case-0 constructor; the trailing int is accepted but not stored.
     */
    public CaptureLambda(HomeViewModel first, ke.o_2 second, ke.k_2 fourth, ke.k_2 fifth, ke.k_2 sixth, ke.o_2 third, ke.n_2 eighth, ke.a_2 tenth, ke.k_2 seventh, ke.n_2 ninth, int unused) {
        this.caseIndex = 0;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.eighth = eighth;
        this.tenth = tenth;
        this.seventh = seventh;
        this.ninth = ninth;
    }

    /**
     * Case-1 constructor; the Integer values go to fifth and sixth so that fourth can hold the
     * ke.k_2 callback, and the trailing int is not stored.
     */
    public CaptureLambda(String first, String second, String third, Integer fifth, Integer sixth, String seventh, String eighth, String ninth, List tenth, ke.k_2 fourth, int unused) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.fourth = fourth;
    }

    /**
     * Case-2 constructor; the dismiss callback goes to tenth, and the attempt state, a b1.j1_2
     * rather than a b1.d1_2, goes to ninth.
     */
    public CaptureLambda(UnlockProfileAction first, ke.a_2 tenth, hh.z_2 second, PinVerifyViewModel third, UserProfile fourth, ke.a_2 fifth, Context sixth, b1.d1_2 seventh, b1.d1_2 eighth, b1.j1_2 ninth) {
        this.caseIndex = 2;
        this.first = first;
        this.tenth = tenth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}
