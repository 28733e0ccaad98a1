/*
 * Draws parts of a subtitle style panel from one SubtitleStyleSettings snapshot and an onEvent
 * callback, choosing the part by the variant given at construction. Some variants nest others:
 * variant 1 wraps a variant 0 instance as the content of a captioned section, and variant 4 wraps
 * a variant 5 instance, handled by the default branch, in an uncaptioned one. Nested parts
 * therefore share the same settings and callback. Every click handler is an action object built
 * from onEvent. Colour swatches send their colour through SelectSubtitleTrackAction or
 * ToggleAndSeekAction.
 */
package app.player2;

import com.selvemex.tv.R;
import com.alsario.tvv3.data.local.SubtitleStyleSettings;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleSettingsLambda implements Function2 {
   /**
    * Picks the branch of invoke. Values 0 to 4 have their own cases, and any other value, such as
    * the 5 passed from case 4, falls to the default branch.
    */
   public final int variant;
   public final SubtitleStyleSettings uiState;
   public final Function1 onEvent;

   /**
    * Takes arguments in the order settings, callback, variant. Case 1 uses this constructor to
    * build its nested variant 0.
    */
   public SubtitleSettingsLambda(SubtitleStyleSettings uiState, Function1 onEvent, int variant) {
      this.variant = variant;
      this.uiState = uiState;
      this.onEvent = onEvent;
   }

   // Each variant draws one part of the subtitle style panel.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every branch casts the first argument to b1.u_2 and the second to an Integer bit set, and
      // always returns Unit.INSTANCE.
      switch (variant) {
         case 0: {
            // Bold toggle
            b1.u_2 composer = (b1.u_2) composerArg;
            int changed = (Integer) changedArg;
            // U receives bit 0 of changed and whether the low two bits differ from 2. For changed
            // = 2 that is 0 and false; for changed = 3 it is 1 and true. When U returns false the
            // branch only calls X and draws nothing.
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               SubtitleStyleSettings settings = uiState;
               boolean bold = settings.bold;
               // The two f results are joined with the non-short-circuit |, so both calls always
               // run. The object from R is reused unless a check returned true or it equals the
               // b1.o_2.a marker. Otherwise a new SeekOrToggleAction with code 11 is built and
               // passed to o0.
               boolean invalid = composer.f(onEvent) | composer.f(settings);
               Object onToggle = composer.R();
               if (invalid || onToggle == b1.o_2.a) {
                  onToggle = new SeekOrToggleAction(onEvent, settings, 11);
                  composer.o0(onToggle);
               }
               // Shows the bold flag as read on this pass. The toggle action holds the same
               // settings object it was built from.
               SubtitleUi.toggleButton(bold, (Function0) onToggle, composer, 0);
            } else {
               composer.X();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            // Weight section wrapping the bold toggle
            b1.u_2 composer = (b1.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               // The caption text comes from sc.g_2.c with the weight string resource. The nested
               // variant 0 instance is passed through j1.f_2.d with a fixed integer key before it
               // is handed over as content.
               SubtitleUi.optionalCaption(sc.g_2.c(R.string.subtitle_style_weight, composer),
                     j1.f_2.d(2033241972, new SubtitleSettingsLambda(uiState, onEvent, 0), composer), composer, 48, 0);
            } else {
               composer.X();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            // Row of text colour swatches
            b1.u_2 composer = (b1.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               a0.x1_2 rowPolicy = a0.v1_2.a(a0.i_2.g(8), p1.c_2.o, composer, 6);
               int keyHash = Long.hashCode(composer.T);
               b1.s1_2 locals = composer.l();
               p1.r_2 modifier = p1.a_2.c(composer, p1.o_2.a);
               p2.f_2 constructor = p2.g_2.b;
               // The container setup follows a fixed order. It calls h0, then k with the
               // constructor when S is set or r0 otherwise. It then applies the policy, the
               // locals, the key hash, the h entry and the modifier under their p2.g_2 keys. The
               // p(true) after the loop closes this container.
               composer.h0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.r0();
               }
               b1.v_2.H(composer, rowPolicy, p2.g_2.f);
               b1.v_2.H(composer, locals, p2.g_2.e);
               b1.v_2.y(composer, keyHash, p2.g_2.g);
               b1.v_2.D(composer, p2.g_2.h);
               b1.v_2.H(composer, modifier, p2.g_2.d);
               // d0 with a fixed key opens a group that is closed by p(false) right after the
               // loop, before p(true) closes the container, so the two calls must stay paired.
               composer.d0(1204801232);
               Iterator iterator = SubtitleUi.presetColors.iterator();
               while (iterator.hasNext()) {
                  long color = ((w1.v_2) iterator.next()).a;
                  // A swatch is selected when uiState.textColor equals its colour after passing
                  // through w1.c0_2.B, so at most the swatches matching that stored value show as
                  // selected.
                  boolean selected = uiState.textColor == w1.c0_2.B(color);
                  // The callback depends only on onEvent and this colour, so each swatch gets its
                  // own SelectSubtitleTrackAction with variant 0. When invoked, that action sends
                  // a SetSubtitleTextColorEvent.
                  boolean invalid = composer.f(onEvent) | composer.e(color);
                  Object onClick = composer.R();
                  if (invalid || onClick == b1.o_2.a) {
                     onClick = new SelectSubtitleTrackAction(onEvent, color, 0);
                     composer.o0(onClick);
                  }
                  SubtitleUi.colorSwatch(color, selected, (Function0) onClick, composer, 0);
               }
               composer.p(false);
               composer.p(true);
            } else {
               composer.X();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            // Outline toggle with its label, followed by the outline colour swatches
            b1.u_2 composer = (b1.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               // Case 3 nests three containers: an outer one from a0.z_2.a, with a header row and
               // a swatch row inside it. The header row is closed by the p(true) after its label.
               // lf.e_2.u closes the swatch group, the swatch row and the outer container
               // together.
               a0.b0_2 columnPolicy = a0.z_2.a(a0.i_2.g(6), p1.c_2.r, composer, 6);
               int columnKeyHash = Long.hashCode(composer.T);
               b1.s1_2 columnLocals = composer.l();
               p1.o_2 emptyModifier = p1.o_2.a;
               p1.r_2 columnModifier = p1.a_2.c(composer, emptyModifier);
               p2.f_2 constructor = p2.g_2.b;
               composer.h0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.r0();
               }
               // The p2.g_2 keys and the constructor are kept in locals so both inner rows reuse
               // them. In the inner rows, r3.a_2.u takes the place of the separate y and D calls
               // used for the outer container.
               p2.e_2 policyKey = p2.g_2.f;
               b1.v_2.H(composer, columnPolicy, policyKey);
               p2.e_2 localsKey = p2.g_2.e;
               b1.v_2.H(composer, columnLocals, localsKey);
               p2.e_2 hashKey = p2.g_2.g;
               b1.v_2.y(composer, columnKeyHash, hashKey);
               p2.d_2 hashApplier = p2.g_2.h;
               b1.v_2.D(composer, hashApplier);
               p2.e_2 modifierKey = p2.g_2.d;
               b1.v_2.H(composer, columnModifier, modifierKey);

               a0.x1_2 headerPolicy = a0.v1_2.a(a0.i_2.g(6), p1.c_2.p, composer, 54);
               int headerKeyHash = Long.hashCode(composer.T);
               b1.s1_2 headerLocals = composer.l();
               p1.r_2 headerModifier = p1.a_2.c(composer, emptyModifier);
               composer.h0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.r0();
               }
               b1.v_2.H(composer, headerPolicy, policyKey);
               b1.v_2.H(composer, headerLocals, localsKey);
               r3.a_2.u(headerKeyHash, composer, hashKey, composer, hashApplier);
               b1.v_2.H(composer, headerModifier, modifierKey);
               SubtitleStyleSettings settings = uiState;
               boolean outlineEnabled = settings.outlineEnabled;
               boolean invalid = composer.f(onEvent) | composer.f(settings);
               Object onToggle = composer.R();
               b1.h_2 empty = b1.o_2.a;
               if (invalid || onToggle == empty) {
                  // Code 6 ties this action to the outline toggle, as code 11 does for bold in
                  // case 0.
                  onToggle = new SeekOrToggleAction(onEvent, settings, 6);
                  composer.o0(onToggle);
               }
               SubtitleUi.toggleButton(outlineEnabled, (Function0) onToggle, composer, 0);
               String colorLabel = sc.g_2.c(R.string.subtitle_style_color, composer);
               // The label style is the o field of the value composer.j returns for p5.c3_2.a. The
               // label colour is w1.v_2.d at 0.7 alpha.
               a3.r0_2 labelStyle = ((p5.b3_2) composer.j(p5.c3_2.a)).o;
               p5.a3_2.b(colorLabel, null, w1.v_2.c(w1.v_2.d, 0.7F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                     labelStyle, composer, 384, 0, 65530);
               composer.p(true);

               a0.x1_2 swatchPolicy = a0.v1_2.a(a0.i_2.g(8), p1.c_2.o, composer, 6);
               int swatchKeyHash = Long.hashCode(composer.T);
               b1.s1_2 swatchLocals = composer.l();
               p1.r_2 swatchModifier = p1.a_2.c(composer, emptyModifier);
               composer.h0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.r0();
               }
               b1.v_2.H(composer, swatchPolicy, policyKey);
               b1.v_2.H(composer, swatchLocals, localsKey);
               r3.a_2.u(swatchKeyHash, composer, hashKey, composer, hashApplier);
               b1.v_2.H(composer, swatchModifier, modifierKey);
               composer.d0(1837664662);
               Iterator iterator = SubtitleUi.shortPresetColors.iterator();
               while (iterator.hasNext()) {
                  long color = ((w1.v_2) iterator.next()).a;
                  // Swatches are dimmed while the outline is disabled
                  long shownColor = w1.v_2.c(color, settings.outlineEnabled ? 1.0F : 0.35F);
                  boolean selected;
                  // Selection depends only on outlineColor, so a swatch can show as selected while
                  // it is dimmed by a disabled outline.
                  if (settings.outlineColor == w1.c0_2.B(color)) {
                     selected = true;
                  } else {
                     selected = false;
                  }
                  // This check also covers settings, because ToggleAndSeekAction captures
                  // settings, onEvent and the undimmed colour, not shownColor. A new action is
                  // built whenever any of the three checks returns true.
                  boolean swatchInvalid = composer.f(settings) | composer.f(onEvent) | composer.e(color);
                  Object onClick = composer.R();
                  if (swatchInvalid || onClick == empty) {
                     onClick = new ToggleAndSeekAction(settings, onEvent, color);
                     composer.o0(onClick);
                  }
                  SubtitleUi.colorSwatch(shownColor, selected, (Function0) onClick, composer, 0);
               }
               lf.e_2.u(composer, false, true, true);
            } else {
               composer.X();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            // Section without caption wrapping the vertical offset controls
            b1.u_2 composer = (b1.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               // Passes a null caption and a last argument of 1, where case 1 passes a caption and
               // 0.
               SubtitleUi.optionalCaption(null,
                     j1.f_2.d(-1103271563, new SubtitleSettingsLambda(onEvent, uiState, 5), composer), composer, 48, 1);
            } else {
               composer.X();
            }
            return Unit.INSTANCE;
         }
         default: {
            // Vertical offset with a button on each side
            b1.u_2 composer = (b1.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               // Two shapedCard buttons surround the offset number. Each gets its own
               // SeekOrToggleAction, code 7 for the leading button and 8 for the trailing one,
               // built under separate checks.
               c2.f_2 leadingIcon = se.b_2.w();
               SubtitleStyleSettings settings = uiState;
               boolean invalid = composer.f(onEvent) | composer.f(settings);
               Object onLeading = composer.R();
               b1.h_2 empty = b1.o_2.a;
               if (invalid || onLeading == empty) {
                  onLeading = new SeekOrToggleAction(onEvent, settings, 7);
                  composer.o0(onLeading);
               }
               SubtitleUi.shapedCard(leadingIcon, (Function0) onLeading, null, composer, 0, 4);
               // The number is settings.verticalOffset converted with String.valueOf, so an offset
               // of -3 is shown as "-3".
               SubtitleUi.sectionHeader(0, composer, String.valueOf(settings.verticalOffset));
               c2.f_2 trailingIcon = se.c_2.p();
               boolean trailingInvalid = composer.f(onEvent) | composer.f(settings);
               Object onTrailing = composer.R();
               if (trailingInvalid || onTrailing == empty) {
                  onTrailing = new SeekOrToggleAction(onEvent, settings, 8);
                  composer.o0(onTrailing);
               }
               SubtitleUi.shapedCard(trailingIcon, (Function0) onTrailing, null, composer, 0, 4);
            } else {
               composer.X();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Same fields as the first constructor, but takes the callback before the settings. Case 4 uses
    * this one.
    */
   public SubtitleSettingsLambda(Function1 onEvent, SubtitleStyleSettings uiState, int variant) {
      this.variant = variant;
      this.onEvent = onEvent;
      this.uiState = uiState;
   }
}
