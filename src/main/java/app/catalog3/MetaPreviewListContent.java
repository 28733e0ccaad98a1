/*
 * Item content lambda for an indexed lazy list of MetaPreviews. For each index it looks up the
 * preview's name, subtitle text and watched flag, gets or creates a FocusRequester, remembers
 * three callbacks and renders MetaPreviewCard. progress is a shared map from row key to
 * FocusRequester that this lambda fills as items appear, so a preview in a given row keeps one
 * requester across recompositions.
 */
package app.catalog3;

import actions.MetaPreviewAction;
import app.player2.FocusSyncHandler;
import app.slots.Composer;
import app.slots.ComposerCompanion;
import app.slots.Counter;
import app.slots.MutableState;
import com.alsario.tvv3.domain.model.CatalogRow;
import com.alsario.tvv3.domain.model.MetaPreview;
import focus.FocusRequester;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import functions.Function4;
import lazy.LazyItemScope;
import result.Unit;
import ui.Modifier;

import java.util.List;
import java.util.Map;

public final class MetaPreviewListContent implements Function4 {
   public final List previews;
   public final Map names;
   public final Map subtitles;
   public final Function1 isWatched;
   public final Modifier listState;
   public final Map progress;
   public final PosterCardStyle layout;
   public final boolean showTitles;
   public final boolean showBadges;
   public final int columns;
   public final boolean compact;
   public final boolean selectable;
   public final Function1 onItemClick;
   public final MutableState selectedState;
   public final MutableState focusState;
   public final Function2 nestedContent;
   public final CatalogRow row;
   public final Function3 onAction;
   public final Counter stateHolder;

   public MetaPreviewListContent(List previews, Map names, Map subtitles, Function1 isWatched, Modifier listState, Map progress, PosterCardStyle layout, boolean showTitles, boolean showBadges, int columns, boolean compact, boolean selectable, Function1 onItemClick, MutableState selectedState, MutableState focusState, Function2 nestedContent, CatalogRow row, Function3 onAction, Counter stateHolder) {
      this.previews = previews;
      this.names = names;
      this.subtitles = subtitles;
      this.isWatched = isWatched;
      this.listState = listState;
      this.progress = progress;
      this.layout = layout;
      this.showTitles = showTitles;
      this.showBadges = showBadges;
      this.columns = columns;
      this.compact = compact;
      this.selectable = selectable;
      this.onItemClick = onItemClick;
      this.selectedState = selectedState;
      this.focusState = focusState;
      this.nestedContent = nestedContent;
      this.row = row;
      this.onAction = onAction;
      this.stateHolder = stateHolder;
   }

   @Override
   public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope $this$itemsIndexed = (LazyItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer $composer = (Composer)composerArg;
      int changedFlags = ((Number)changedArg).intValue();
      // Recompute the changed flags for the scope and index parameters
      int $changed;
      // Scope bits (mask 6) that the caller left unset are filled with 4 or 2 from
      // composer.changed.
      if ((changedFlags & 6) == 0) {
         $changed = ($composer.changed($this$itemsIndexed) ? 4 : 2) | changedFlags;
      } else {
         $changed = changedFlags;
      }

      // Index bits follow, 32 if changed and 16 if not, so changedFlags 0 with nothing changed
      // ends at 18.
      if ((changedFlags & 0x30) == 0) {
         $changed |= $composer.changed(index) ? 32 : 16;
      }

      boolean changedDefault = true;
      // The second argument is false only when $changed & 0x93 equals 146 (0x92); 18 gives true.
      if ($composer.shouldExecute($changed & 1, ($changed & 0x93) != 146)) {
         MetaPreview preview = (MetaPreview)this.previews.get(index);
         $composer.startGroup(-1734936547);
         // names and subtitles are keyed by preview id and yield null for ids they lack; those
         // nulls reach the card as they are.
         String displayName = (String)this.names.get(preview.getId());
         String poster = (String)this.subtitles.get(preview.getId());
         // isWatched must return a Boolean; a null result throws when unboxed.
         boolean isSaved = (Boolean)this.isWatched.invoke(preview);
         CatalogRow row = this.row;
         String key = CatalogComposables.rowKey(row, preview);
         Map progress = this.progress;
         // A missing key gets a new FocusRequester stored back into progress, so composition
         // mutates the caller's map and later calls get the stored requester.
         Object requester = progress.get(key);
         if (requester == null) {
            requester = new FocusRequester();
            progress.put(key, requester);
         }

         FocusRequester state = (FocusRequester)requester;
         MutableState selectedState = this.selectedState;
         // The index counts as changed exactly when its bits are 32: $changed 0x12 adds nothing
         // here, while 0x22 forces a rebuild.
         boolean selectionChanged = $composer.changed(selectedState) | ((($changed & 0x70 ^ 0x30) <= 32 || !$composer.changed(index)) && ($changed & 0x30) != 32 ? false : changedDefault);
         MutableState focusState = this.focusState;
         boolean focusChanged = selectionChanged | $composer.changed(focusState);
         Object focusSync = $composer.rememberedValue();
         Object empty = ComposerCompanion.empty;
         if (focusChanged || focusSync == empty) {
            // Rebuilt when selectedState, focusState or the index changes; stateHolder is captured
            // but not part of the check.
            focusSync = new FocusSyncHandler(index, selectedState, this.stateHolder, focusState);
            $composer.updateRememberedValue(focusSync);
         }

         Function1 onFocusSync = (Function1)focusSync;
         Function2 nested = this.nestedContent;
         boolean nestedChanged = $composer.changed(nested) | $composer.changed(preview) | $composer.changed(row);
         Object longPress = $composer.rememberedValue();
         if (nestedChanged || longPress == empty) {
            // The long-press action is keyed on nestedContent, preview and row, and is built with
            // mode 9.
            longPress = new MetaPreviewAction(nested, preview, row, 9);
            $composer.updateRememberedValue(longPress);
         }

         Function0 onLongPressAction = (Function0)longPress;
         Function3 onAction = this.onAction;
         boolean actionChanged = $composer.changed(onAction) | $composer.changed(preview) | $composer.changed(row);
         Object act = $composer.rememberedValue();
         if (actionChanged || act == empty) {
            // The click action uses mode 0 and is keyed on onAction, preview and row, so a
            // different preview at the same index replaces it.
            act = new MetaPreviewClickAction(onAction, preview, row, 0);
            $composer.updateRememberedValue(act);
         }

         Function0 onClickAction = (Function0)act;
         // Argument order must match MetaPreviewCard; displayName and poster may be null here.
         MetaPreviewCardKt.MetaPreviewCard(preview, this.listState, state, this.layout, this.showTitles, this.showBadges, this.columns, this.compact, this.selectable, displayName, poster, this.onItemClick, isSaved, onFocusSync, onLongPressAction, onClickAction, $composer, 0, 0);
         $composer.endGroup(false);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
