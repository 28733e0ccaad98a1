/*
 * Click action that calls its stored ValueCallback with a null argument and returns
 * NoValue.INSTANCE.
 */
package com.selvemex.tv.presentation.screens.home;

import results.NoValue;

public final class HomeNullCallback implements callbacks.ClickAction {
   public final callbacks.ValueCallback callback;

   public HomeNullCallback(callbacks.ValueCallback callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke((Object)null);
      return NoValue.INSTANCE;
   }
}
