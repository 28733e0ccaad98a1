/*
 * Wraps a content item and a callback so that a click hands that item to the callback. invoke
 * passes the stored item and returns NoValue.INSTANCE.
 */
package com.selvemex.tv.presentation.screens.home;

import com.selvemex.tv.domain.model.ContentItem;

import results.NoValue;

public final class ContentItemCallback implements callbacks.ClickAction {
   public final callbacks.ValueCallback callback;
   public final ContentItem item;
   public final int kind;

   public ContentItemCallback(callbacks.ValueCallback callback, ContentItem item, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Every branch makes the same call, so the value of kind does not change the outcome.
      switch(this.kind) {
      case 0:
         this.callback.invoke(this.item);
         return NoValue.INSTANCE;
      case 1:
         this.callback.invoke(this.item);
         return NoValue.INSTANCE;
      case 2:
         this.callback.invoke(this.item);
         return NoValue.INSTANCE;
      default:
         this.callback.invoke(this.item);
         return NoValue.INSTANCE;
      }
   }
}
