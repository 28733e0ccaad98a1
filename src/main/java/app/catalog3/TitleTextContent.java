/*
 * Row content that shows an optional progress indicator beside a line of text. It emits one row
 * node with spacing 8 and vertical centring, and fills in its policy, applier, key hash and
 * modifier. It then adds the indicator if showProgress is set, adds the text, and closes the node.
 */
package app.catalog3;

import app.lambda.Arrangement;
import app.lambda.BoxLayout;
import app.lambda.BoxLayout2;
import app.lambda.PaddingModifiers;
import app.slots.ComposeApplier;
import app.slots.Composer;
import app.slots.ComposerKt;
import app.slots.MutableState;
import app.theme.ThemeColors2;
import app.ui.dispatch.TextStyle;
import functions.Function2;
import material.ProgressIndicator;
import node.ComposeNodeKeys;
import node.LayoutNodeSetter;
import result.Unit;
import ui.Alignment;
import ui.AlignmentVertical;
import ui.ColumnLayout;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.style.Poster;
import ui.style.TextStyleLocal;
import ui.style.TextStyles;

public final class TitleTextContent implements Function2 {
   public final boolean showProgress;
   public final boolean forceLoading;
   public final String text;
   public final long durationMillis;
   public final MutableState isLoading;

   public TitleTextContent(boolean showProgress, boolean forceLoading, String text, long durationMillis, MutableState isLoading) {
      this.showProgress = showProgress;
      this.forceLoading = forceLoading;
      this.text = text;
      this.durationMillis = durationMillis;
      this.isLoading = isLoading;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      int $changed = (Integer)changedArg;
      // The body runs only if shouldExecute agrees; changed 2, for example, gives 0 and false.
      // Otherwise the group is skipped through skipToGroupEnd.
      if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         AlignmentVertical verticalAlignment = Alignment.centerVertically;
         BoxLayout2 rowPolicy = BoxLayout.layout(Arrangement.spacedBy(8), verticalAlignment, $composer, 54);
         // Long.hashCode folds the 64-bit composite key into the int that setInt stores.
         int hash = Long.hashCode($composer.currentCompositeKeyHash);
         ComposeApplier localMap = $composer.applier();
         ModifierCompanion modifierCompanion = ModifierCompanion.instance;
         Modifier rowModifier = ColumnLayout.composed($composer, modifierCompanion);
         LayoutNodeSetter constructor = ComposeNodeKeys.constructor;
         $composer.startNode();
         // A fresh node is created only while the composer is inserting; otherwise the existing
         // node is reused and the setters below write into it.
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         ComposerKt.set($composer, rowPolicy, ComposeNodeKeys.measurePolicy);
         ComposerKt.set($composer, localMap, ComposeNodeKeys.density);
         ComposerKt.setInt($composer, hash, ComposeNodeKeys.compositeKeyHash);
         ComposerKt.clearNodes($composer, ComposeNodeKeys.nodeClearer);
         ComposerKt.set($composer, rowModifier, ComposeNodeKeys.modifier);
         // Each branch opens its own keyed group, even the empty one, so showing and hiding the
         // indicator produce distinct group structures.
         if (this.showProgress) {
            $composer.startGroup(1267284295);
            Modifier indicatorModifier = PaddingModifiers.padding(modifierCompanion, 12);
            long indicatorColor;
            // The accent colour is used when isLoading holds true or forceLoading is set;
            // isLoading false with forceLoading true still gives accent, and only both false gives
            // focusRingColor. A null in isLoading throws when unboxed.
            if (!(Boolean)this.isLoading.getValue() && !this.forceLoading) {
               $composer.startGroup(595075779);
               $composer.endGroup(false);
               indicatorColor = ThemeColors2.focusRingColor;
            } else {
               $composer.startGroup(595074817);
               indicatorColor = ThemeColors2.accentColor($composer);
               $composer.endGroup(false);
            }

            ProgressIndicator.draw(indicatorModifier, indicatorColor, (float)1.5, 0L, 0, 0.0F, $composer, 390, 56);
            $composer.endGroup(false);
         } else {
            $composer.startGroup(1267565868);
            $composer.endGroup(false);
         }

         TextStyle textStyle = ((TextStyles)$composer.consume(TextStyleLocal.local)).textStyle;
         // durationMillis goes into the argument position where MetaDetailsContent passes a
         // ThemeColors2 colour.
         Poster.showText(this.text, null, this.durationMillis, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 65530);
         // Closes the row node opened by startNode. It must stay after the text so that the text
         // is emitted as a child of the row.
         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
