/*
 * Deferred call that replays CatalogComposables.metaPreviewItem with the captured preview,
 * modifier, card style, display flags, two focus requesters and the open, play and save callbacks.
 */
package app.catalog3;

import app.slots.Composer;
import app.slots.ComposerKt;
import com.alsario.tvv3.domain.model.MetaPreview;
import focus.FocusRequester;
import functions.Function0;
import functions.Function2;
import result.Unit;
import ui.Modifier;

public final class MetaPreviewLambda implements Function2 {
   public final MetaPreview preview;
   public final Function0 onOpen;
   public final Modifier state;
   public final PosterCardStyle layout;
   public final boolean showTitle;
   public final boolean showBadge;
   public final boolean compact;
   public final FocusRequester firstState;
   public final FocusRequester secondState;
   public final Function0 onPlay;
   public final Function0 onSave;
   public final int changedBits;
   public final int extraBits;

   public MetaPreviewLambda(MetaPreview preview, Function0 onOpen, Modifier state, PosterCardStyle layout, boolean showTitle, boolean showBadge, boolean compact, FocusRequester firstState, FocusRequester secondState, Function0 onPlay, Function0 onSave, int changedBits, int extraBits) {
      this.preview = preview;
      this.onOpen = onOpen;
      this.state = state;
      this.layout = layout;
      this.showTitle = showTitle;
      this.showBadge = showBadge;
      this.compact = compact;
      this.firstState = firstState;
      this.secondState = secondState;
      this.onPlay = onPlay;
      this.onSave = onSave;
      this.changedBits = changedBits;
      this.extraBits = extraBits;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The composer's changed argument is ignored. changedBits with its lowest bit set goes
      // through updateChangedFlags, so 0x20 becomes 0x21.
      int $changed = ComposerKt.updateChangedFlags(this.changedBits | 1);
      // extraBits is forwarded unchanged. onOpen, onPlay and onSave are all Function0, and the two
      // FocusRequesters share a type, so their order must match metaPreviewItem or they swap
      // without any compile error.
      CatalogComposables.metaPreviewItem(this.preview, this.onOpen, this.state, this.layout, this.showTitle, this.showBadge, this.compact, this.firstState, this.secondState, this.onPlay, this.onSave, $composer, $changed, this.extraBits);
      return Unit.INSTANCE;
   }
}
