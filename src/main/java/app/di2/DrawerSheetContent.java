/*
 * Composes the drawer's content area: it derives a start padding from expanded, attaches a key
 * handler, emits one layout node, and inside that node provides whether the drawer is open and the
 * focus owner before running ActionDispatcher2 as the child content. All inputs are fixed at
 * construction. invoke runs the body only when composer.U returns true for the change bits, and
 * otherwise calls composer.X.
 */
package app.di2;

import app.detail.ActionDispatcher2;
import app.slots.ComposerImpl;
import app.slots.ProvidedValue;
import app.slots.State;
import ke.Function1;
import ke.Function2;
import m3.Dp;
import n2.MeasurePolicy;
import p1.Modifier;
import androidx.tv.material3.DrawerState;
import androidx.tv.material3.DrawerValue;
import result.Unit;

public final class DrawerSheetContent implements Function2 {
   public final boolean expanded;
   public final float startPadding;
   public final boolean enabled;
   public final DrawerState drawerState;
   public final u1.l_2 focusRequester;
   public final b1.d1_2 focusedState;
   public final u1.x focusOwner;
   public final d5.a0_2 navController;
   public final String route;
   public final boolean compact;

   public DrawerSheetContent(boolean expanded, float startPadding, boolean enabled, DrawerState drawerState, u1.l_2 focusRequester, b1.d1_2 focusedState, u1.x focusOwner, d5.a0_2 navController, String route, boolean compact) {
      this.expanded = expanded;
      this.startPadding = startPadding;
      this.enabled = enabled;
      this.drawerState = drawerState;
      this.focusRequester = focusRequester;
      this.focusedState = focusedState;
      this.focusOwner = focusOwner;
      this.navController = navController;
      this.route = route;
      this.compact = compact;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ComposerImpl composer = (ComposerImpl)first;
      int changed = ((Integer)second).intValue();
      boolean drawerOpen = false;
      // A stableBits value of exactly 2 gives false, while 0, 1 or 3 give true; for example,
      // changed 6 gives 6 & 3 = 2 and so false, while 7 gives 3 and so true.
      int stableBits = changed & 3;
      boolean parametersChanged;
      if (stableBits != 2) {
         parametersChanged = true;
      } else {
         parametersChanged = false;
      }

      int forceBit = changed & 1;
      if (composer.U(forceBit, parametersChanged)) {
         boolean expanded = this.expanded;
         float startPadding = this.startPadding;
         // The target passed in is startPadding while expanded and 0 while collapsed; the Dp read
         // from the returned State on the next line becomes the first padding argument.
         State padding = s.e_2.a(expanded ? startPadding : 0.0F, s.d_2.o(350, 6, null), "contentStartPadding", composer, 432, 8);
         Modifier modifier = a0.c_2.B(a0.b2_2.c, ((Dp)padding.getValue()).f, 0.0F, 0.0F, 0.0F, 14);
         boolean enabled = this.enabled;
         boolean invalid = composer.g(enabled);
         invalid |= composer.g(expanded);
         DrawerState drawerState = this.drawerState;
         // The handler is recreated when any composer.g or composer.h check on enabled, expanded,
         // drawerState or focusRequester returns true, or when the slot read back still holds
         // b1.o_2.a. focusedState is passed in but is not one of these keys, so a change to it
         // alone keeps the old handler.
         boolean keysChanged = invalid | composer.h(drawerState);
         u1.l_2 focusRequester = this.focusRequester;
         keysChanged |= composer.h(focusRequester);
         Object keyHandler = composer.R();
         if (keysChanged || keyHandler == b1.o_2.a) {
            keyHandler = new KeyOpenHandler(enabled, expanded, drawerState, focusRequester, this.focusedState);
            composer.o0(keyHandler);
         }

         modifier = h2.c_2.d(modifier, (Function1)keyHandler);
         MeasurePolicy measurePolicy = a0.q_2.d(p1.c_2.f, false);
         int keyHash = Long.hashCode(composer.T);
         b1.s1_2 localMap = composer.l();
         Modifier materialized = p1.a_2.c(composer, modifier);
         p2.h_2.d.getClass();
         p2.f_2 nodeConstructor = p2.g_2.b;
         composer.h0();
         if (composer.S) {
            composer.k(nodeConstructor);
         } else {
            composer.r0();
         }

         // These five updates run after the node branch on both paths, each pairing a value with a
         // p2.g_2 target: measure policy, local map, key hash, a D call, and then the materialized
         // modifier.
         b1.v_2.H(composer, measurePolicy, p2.g_2.f);
         b1.v_2.H(composer, localMap, p2.g_2.e);
         b1.v_2.y(composer, keyHash, p2.g_2.g);
         b1.v_2.D(composer, p2.g_2.h);
         b1.v_2.H(composer, materialized, p2.g_2.d);
         // LocalDrawerOpen receives true only when drawerState.a() is DrawerValue.Open; any other
         // value leaves drawerOpen at its initial false.
         if (drawerState.a() == DrawerValue.Open) {
            drawerOpen = true;
         }

         b1.v_2.b(new ProvidedValue[]{SidebarKt.LocalDrawerOpen.a(drawerOpen), SidebarKt.LocalFocusOwner.a(this.focusOwner)}, j1.f_2.d(114446167, new ActionDispatcher2(this.navController, this.route, this.compact), composer), composer, 56);
         composer.p(true);
      } else {
         composer.X();
      }

      return Unit.INSTANCE;
   }
}
