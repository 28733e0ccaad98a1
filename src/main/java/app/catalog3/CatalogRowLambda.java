/*
 * Deferred call that replays CatalogComposables.catalogRow with every argument captured at
 * construction, so the row can be recomposed from the stored values alone. It holds the catalog
 * row, display flags, text maps, callbacks, padding modifier, two focus requesters and the colour
 * state. It also holds three words of changed flags, which go back to catalogRow in order; only
 * the first two pass through updateChangedFlags.
 */
package app.catalog3;

import app.slots.Composer;
import app.slots.ComposerKt;
import com.alsario.tvv3.domain.model.CatalogRow;
import focus.FocusRequester;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import lazy.CatalogState;
import result.Unit;
import ui.Modifier;

import java.util.Map;

public final class CatalogRowLambda implements Function2 {
   public final CatalogRow row;
   public final Function3 onItemSelected;
   public final Function0 onHeaderClick;
   public final boolean showTitle;
   public final String heading;
   public final PosterCardStyle layout;
   public final boolean showPosters;
   public final boolean showLabels;
   public final boolean showRating;
   public final boolean showBadge;
   public final int columns;
   public final boolean compact;
   public final boolean selectable;
   public final Map titles;
   public final Map subtitles;
   public final Function1 onLongPress;
   public final Function1 onScroll;
   public final Function1 onRefresh;
   public final Function2 nestedContent;
   public final Modifier contentPadding;
   public final boolean isHighlighted;
   public final int rowIndex;
   public final Function1 onPosterClick;
   public final FocusRequester firstState;
   public final FocusRequester secondState;
   public final CatalogState colors;
   /**
    * These three words are handed to catalogRow in this order as its last three int arguments.
    */
   public final int changedBits;
   public final int changedBits2;
   public final int changedBits3;

   /**
    * References are stored without copying, so changes made through the caller's titles or
    * subtitles maps show up on the next invoke.
    */
   public CatalogRowLambda(CatalogRow row, Function3 onItemSelected, Function0 onHeaderClick, boolean showTitle, String heading, PosterCardStyle layout, boolean showPosters, boolean showLabels, boolean showRating, boolean showBadge, int columns, boolean compact, boolean selectable, Map titles, Map subtitles, Function1 onLongPress, Function1 onScroll, Function1 onRefresh, Function2 nestedContent, Modifier contentPadding, boolean isHighlighted, int rowIndex, Function1 onPosterClick, FocusRequester firstState, FocusRequester secondState, CatalogState colors, int changedBits, int changedBits2, int changedBits3) {
      this.row = row;
      this.onItemSelected = onItemSelected;
      this.onHeaderClick = onHeaderClick;
      this.showTitle = showTitle;
      this.heading = heading;
      this.layout = layout;
      this.showPosters = showPosters;
      this.showLabels = showLabels;
      this.showRating = showRating;
      this.showBadge = showBadge;
      this.columns = columns;
      this.compact = compact;
      this.selectable = selectable;
      this.titles = titles;
      this.subtitles = subtitles;
      this.onLongPress = onLongPress;
      this.onScroll = onScroll;
      this.onRefresh = onRefresh;
      this.nestedContent = nestedContent;
      this.contentPadding = contentPadding;
      this.isHighlighted = isHighlighted;
      this.rowIndex = rowIndex;
      this.onPosterClick = onPosterClick;
      this.firstState = firstState;
      this.secondState = secondState;
      this.colors = colors;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
      this.changedBits3 = changedBits3;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The composer's own changed argument is unboxed and dropped. The first stored word is ORed
      // with 1 before updateChangedFlags, so 0x10 becomes 0x11.
      int $changed = ComposerKt.updateChangedFlags(this.changedBits | 1);
      // The second word goes through updateChangedFlags without the extra bit, and changedBits3 is
      // passed raw.
      int $changed1 = ComposerKt.updateChangedFlags(this.changedBits2);
      // Argument order must match catalogRow exactly. Many neighbours share a type (Function1
      // callbacks, boolean flags, Map texts, FocusRequesters), so a swap would still compile.
      CatalogComposables.catalogRow(this.row, this.onItemSelected, this.onHeaderClick, this.showTitle, this.heading, this.layout, this.showPosters, this.showLabels, this.showRating, this.showBadge, this.columns, this.compact, this.selectable, this.titles, this.subtitles, this.onLongPress, this.onScroll, this.onRefresh, this.nestedContent, this.contentPadding, this.isHighlighted, this.rowIndex, this.onPosterClick, this.firstState, this.secondState, this.colors, $composer, $changed, $changed1, this.changedBits3);
      return Unit.INSTANCE;
   }
}
