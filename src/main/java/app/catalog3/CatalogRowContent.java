/*
 * Item content lambda for a lazy row of HomeItems. For each index it builds a focus-aware modifier
 * and three remembered callbacks, then renders the item through ProfileSyncService.placeholder.
 * Each remembered object is recreated only when a value it is keyed on reports a change. items and
 * scrollStates are read at the same index, and scrollStates may be shorter than items.
 */
package app.catalog3;

import app.detail.KeyFocusHandler;
import app.home.HomeItem;
import app.slots.Composer;
import app.slots.ComposerCompanion;
import app.slots.Counter;
import app.slots.MutableState;
import focus.FocusModifiers;
import focus.FocusRequester;
import functions.Function0;
import functions.Function1;
import functions.Function4;
import lazy.LazyItemScope;
import result.Unit;
import ui.Modifier;
import ui.ModifierCompanion;

import java.util.List;

public final class CatalogRowContent implements Function4 {
   public final List items;
   public final List scrollStates;
   public final Function1 onItemClick;
   public final Function1 onAction;
   public final boolean enabled;
   public final Counter counter;
   public final MutableState state;

   public CatalogRowContent(List items, List scrollStates, Function1 onItemClick, Function1 onAction, boolean enabled, Counter counter, MutableState state) {
      this.items = items;
      this.scrollStates = scrollStates;
      this.onItemClick = onItemClick;
      this.onAction = onAction;
      this.enabled = enabled;
      this.counter = counter;
      this.state = state;
   }

   @Override
   public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope scope = (LazyItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changedFlags = ((Number)changedArg).intValue();
      // Recompute the changed flags for the scope and index parameters
      int dirty;
      // When the caller left the scope bits (mask 6) unset, composer.changed(scope) fills them
      // with 4 or 2. For example, changedFlags 0 with an unchanged scope gives dirty 2.
      if ((changedFlags & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
      } else {
         dirty = changedFlags;
      }

      // The index bits (mask 0x30) are filled the same way with 32 or 16, so dirty 2 with an
      // unchanged index becomes 18.
      if ((changedFlags & 0x30) == 0) {
         dirty |= composer.changed(index) ? 32 : 16;
      }

      boolean changedDefault = true;
      // Continuing the example, 18 & 0x93 is 18, not 146, so the second argument is true. A caller
      // passing 0x80 with both inputs unchanged yields 0x92, which equals 146 and makes it false.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         HomeItem item = (HomeItem)this.items.get(index);
         composer.startGroup(-1911596334);
         List scrollStates = this.scrollStates;
         int size = scrollStates.size();
         ModifierCompanion modifierCompanion = ModifierCompanion.instance;
         // An index at or past the end of scrollStates gets the bare companion modifier, so a
         // short list never throws here but that item gets no focus requester.
         Modifier rowModifier = index < size ? FocusModifiers.focusRequester(modifierCompanion, (FocusRequester)scrollStates.get(index)) : modifierCompanion;
         // Precedence makes this ((dirty & 0x70) ^ 0x30). With index bits 32, as in dirty 0x22,
         // the result is true; with bits 16, as in 0x12, it is false.
         boolean indexChanged = ((dirty & 0x70 ^ 0x30) <= 32 || !composer.changed(index)) && (dirty & 0x30) != 32 ? false : changedDefault;
         Function1 onItemClick = this.onItemClick;
         boolean focusChanged = composer.changed(onItemClick) | indexChanged;
         Object focusHandler = composer.rememberedValue();
         Object empty = ComposerCompanion.empty;
         // The focus handler is rebuilt only when onItemClick or the index changes; a different
         // counter alone keeps the old handler.
         if (focusChanged || focusHandler == empty) {
            focusHandler = new KeyFocusHandler(index, onItemClick, this.counter);
            composer.updateRememberedValue(focusHandler);
         }

         Modifier focusModifier = FocusModifiers.onFocusChanged(modifierCompanion, (Function1)focusHandler).then(rowModifier);
         Function1 actionCallback = this.onAction;
         boolean actionChanged = composer.changed(actionCallback) | composer.changed(item);
         Object actionInvoker = composer.rememberedValue();
         if (actionChanged || actionInvoker == empty) {
            actionInvoker = new ActionInvoker(actionCallback, item, 0);
            composer.updateRememberedValue(actionInvoker);
         }

         Function0 onItemAction = (Function0)actionInvoker;
         boolean itemChanged = composer.changed(item);
         Object setValueAction = composer.rememberedValue();
         if (itemChanged || setValueAction == empty) {
            setValueAction = new SetValueAction(item, this.state, 0);
            composer.updateRememberedValue(setValueAction);
         }

         // focusModifier applies onFocusChanged first and the optional focus requester after it,
         // and both reach placeholder together with the two remembered callbacks.
         ProfileSyncService.placeholder(item, onItemAction, (Function0)setValueAction, focusModifier, 0.0F, 0.0F, this.enabled, composer, 0, 48);
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
