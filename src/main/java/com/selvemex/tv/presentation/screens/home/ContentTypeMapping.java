/*
 * Builds a static table from ContentType ordinals to case numbers so that a switch can branch on
 * an int: LIVE_TV is 1, SERIES is 2, MOVIE is 3 and EPISODE is 4. Any ordinal not listed stays 0.
 */
package com.selvemex.tv.presentation.screens.home;

import com.selvemex.tv.domain.model.ContentType;

public abstract class ContentTypeMapping {
   public static final int[] $SwitchMap$com$selvemex$tv$domain$model$ContentType;

   static {
      int[] mapping = new int[ContentType.values().length];
      // Each assignment is guarded on its own. A constant that is missing at runtime throws
      // NoSuchFieldError, is skipped and leaves its slot at 0, and the remaining entries are still
      // filled.
      try {
         mapping[ContentType.LIVE_TV.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[ContentType.SERIES.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[ContentType.MOVIE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[ContentType.EPISODE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$selvemex$tv$domain$model$ContentType = mapping;
   }
}
