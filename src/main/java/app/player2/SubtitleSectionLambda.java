/*
 * Captures every argument of one of two drawing calls and replays them on invoke. The first
 * constructor sets variant 0 for PlayerComposablesKt.PlaybackControlItem, and the second sets
 * variant 1 for StreamHelpers.MetaEntityCard. Fields are typed Object or Function so both variants
 * can share them, and invoke casts them back by variant. A field must therefore be read with the
 * type its constructor stored.
 */
package app.player2;

import app.catalog3.PosterCardStyle;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import media.MediaItem;
import app.stream.StreamHelpers;

public final class SubtitleSectionLambda implements Function2 {
   public final int variant;
   /**
    * Holds a c2.f_2 in variant 0 and a MediaItem in variant 1. The state, leading, trailing, extra
    * and callback fields are likewise reinterpreted per variant.
    */
   public final Object icon;
   public final Object state;
   public final String label;
   public final Function0 onClick;
   public final Object leading;
   public final Object trailing;
   public final Object extra;
   public final Function callback;
   /**
    * Variant 0 ORs this value with 1 before b1.v_2.K. Variant 1 passes it unchanged as a plain
    * argument and uses the fixed K(3073) for flags.
    */
   public final int changed;
   public final int defaults;

   public SubtitleSectionLambda(c2.f_2 icon, b2.c_2 state, String label, Function0 onClick, u1.x leading, u1.x trailing, Function0 extra, Function0 callback, int changed, int defaults) {
      this.variant = 0;
      this.icon = icon;
      this.state = state;
      this.label = label;
      this.onClick = onClick;
      this.leading = leading;
      this.trailing = trailing;
      this.extra = extra;
      this.callback = callback;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      if (this.variant != 0) {
         MediaItem item = (MediaItem) this.icon;
         c0.x cardState = (c0.x) this.state;
         PosterCardStyle style = (PosterCardStyle) this.extra;
         Function1 onSelect = (Function1) this.callback;
         Function1 onFocus = (Function1) this.leading;
         Function2 content = (Function2) this.trailing;
         b1.u_2 composer = (b1.u_2) composerArg;
         int flags = b1.v_2.K(3073);
         StreamHelpers.MetaEntityCard(item, this.changed, cardState, style, this.label, this.defaults, this.onClick, onSelect, onFocus, content, composer, flags);
      } else {
         c2.f_2 vectorIcon = (c2.f_2) this.icon;
         b2.c_2 iconState = (b2.c_2) this.state;
         u1.x leadingTarget = (u1.x) this.leading;
         u1.x trailingTarget = (u1.x) this.trailing;
         Function0 extraAction = (Function0) this.extra;
         Function0 action = (Function0) this.callback;
         b1.u_2 composer = (b1.u_2) composerArg;
         int flags = b1.v_2.K(this.changed | 1);
         // Here defaults goes after the flags as the last argument, while variant 1 passes it
         // between the label and onClick.
         PlayerComposablesKt.PlaybackControlItem(vectorIcon, iconState, this.label, this.onClick, leadingTarget, trailingTarget, extraAction, action, composer, flags, this.defaults);
      }

      return Unit.INSTANCE;
   }

   /**
    * Parameter names follow the shared fields rather than their use: extra carries the card style,
    * callback the select handler, leading the focus handler and trailing the content.
    */
   public SubtitleSectionLambda(MediaItem icon, int changed, c0.x state, PosterCardStyle extra, String label, int defaults, Function0 onClick, Function1 callback, Function1 leading, Function2 trailing, int unusedFlags) {
      this.variant = 1;
      this.icon = icon;
      this.changed = changed;
      this.state = state;
      this.extra = extra;
      this.label = label;
      this.defaults = defaults;
      this.onClick = onClick;
      this.callback = callback;
      this.leading = leading;
      this.trailing = trailing;
   }
}
