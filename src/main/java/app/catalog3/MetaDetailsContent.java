/*
 * Card content: a fixed-width, rounded, bordered, clickable box holding a row with a title, an
 * optional subtitle and a caller-supplied retry slot. The modifier is built up in steps, then an
 * outer box node and an inner row node are opened. Each node gets its measure policy, applier, key
 * hash and modifier before children are emitted, and both are closed at the end, innermost first.
 * Clicks go to a remembered KeyPressHandler bound to loadingFlag.
 */
package app.catalog3;

import app.codec.CodecUtils;
import app.detail.KeyPressHandler;
import app.lambda.Arrangement;
import app.lambda.BoxAlignment;
import app.lambda.ColumnBuilder;
import app.lambda.ComposeScope;
import app.lambda.MeasurePolicy;
import app.lambda.PaddingModifiers;
import app.lambda.RowColumnLayout;
import app.slots.ComposeApplier;
import app.slots.Composer;
import app.slots.ComposerCompanion;
import app.slots.ComposerKt;
import app.slots.MutableState;
import app.slots.ProvidableCompositionLocal;
import app.theme.ThemeColors2;
import app.ui.dispatch.TextStyle;
import composable.ComposableLambda;
import draw.ClipModifiers;
import ui.BackgroundModifiers;
import functions.Function1;
import functions.Function2;
import input.ClickModifiers;
import layout.BoxMeasurePolicy;
import node.ComposeNodeKeys;
import node.LayoutNodeSetter;
import node.NodeClearer;
import node.NodeSetter;
import result.Unit;
import shape.CornerShapes;
import ui.Alignment;
import ui.ColumnLayout;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.style.Poster;
import ui.style.TextStyleLocal;
import ui.style.TextStyles;

public final class MetaDetailsContent implements Function2 {
   public final float width;
   public final MutableState loadingFlag;
   public final String title;
   public final String subtitle;
   public final ComposableLambda onRetry;

   public MetaDetailsContent(float width, MutableState loadingFlag, String title, String subtitle, ComposableLambda onRetry) {
      this.width = width;
      this.loadingFlag = loadingFlag;
      this.title = title;
      this.subtitle = subtitle;
      this.onRetry = onRetry;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      int $changed = (Integer)changedArg;
      if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ModifierCompanion modifierCompanion = ModifierCompanion.instance;
         Modifier modifier = PaddingModifiers.size(modifierCompanion, this.width);
         // The same 16 is the corner radius for clip, background and border and also the row
         // spacing, so changing it changes all four together.
         float cornerRadius = 16;
         // Each step wraps the previous modifier, so the chain order is size, clip, background,
         // border, column, then clickable.
         modifier = ClipModifiers.clip(modifier, CornerShapes.rounded(cornerRadius));
         modifier = BackgroundModifiers.background(modifier, ThemeColors2.background($composer), CornerShapes.rounded(cornerRadius));
         modifier = BackgroundModifiers.border(modifier, 1, ThemeColors2.backgroundBlackColor, CornerShapes.rounded(cornerRadius));
         modifier = ColumnBuilder.column(modifier, 24);
         // Remembered with no key: the handler built on first composition, holding the loadingFlag
         // of that time, is kept even if a different MutableState arrives later.
         Object keyHandler = $composer.rememberedValue();
         if (keyHandler == ComposerCompanion.empty) {
            keyHandler = new KeyPressHandler(7, this.loadingFlag);
            $composer.updateRememberedValue(keyHandler);
         }

         Modifier clickableModifier = ClickModifiers.clickable(modifier, (Function1)keyHandler);
         BoxMeasurePolicy boxMeasurePolicy = BoxAlignment.measurePolicy(Alignment.centerStart, false);
         int hash = Long.hashCode($composer.currentCompositeKeyHash);
         ComposeApplier localMap = $composer.applier();
         Modifier boxModifier = ColumnLayout.composed($composer, clickableModifier);
         LayoutNodeSetter constructor = ComposeNodeKeys.constructor;
         // Outer box node. Its setters are kept in locals so the row node below reuses the same
         // setters and the same clearer.
         $composer.startNode();
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         NodeSetter measurePolicySetter = ComposeNodeKeys.measurePolicy;
         ComposerKt.set($composer, boxMeasurePolicy, measurePolicySetter);
         NodeSetter localMapSetter = ComposeNodeKeys.density;
         ComposerKt.set($composer, localMap, localMapSetter);
         Integer hashValue = hash;
         NodeSetter hashSetter = ComposeNodeKeys.compositeKeyHash;
         ComposerKt.setInt($composer, hashValue, hashSetter);
         NodeClearer nodeClearer = ComposeNodeKeys.nodeClearer;
         ComposerKt.clearNodes($composer, nodeClearer);
         NodeSetter modifierSetter = ComposeNodeKeys.modifier;
         ComposerKt.set($composer, boxModifier, modifierSetter);
         // The row is laid out with spacing 16 and top alignment. It becomes a child of the box
         // because the box node is still open.
         MeasurePolicy rowPolicy = RowColumnLayout.rowLayout(Arrangement.spacedBy(cornerRadius), Alignment.top, $composer, 6);
         int rowHash = Long.hashCode($composer.currentCompositeKeyHash);
         ComposeApplier rowLocalMap = $composer.applier();
         Modifier rowModifier = ColumnLayout.composed($composer, modifierCompanion);
         $composer.startNode();
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         ComposerKt.set($composer, rowPolicy, measurePolicySetter);
         ComposerKt.set($composer, rowLocalMap, localMapSetter);
         // writeIntAndFlags receives the row hash with hashSetter and nodeClearer, the same pair
         // the box fills with separate setInt and clearNodes calls.
         CodecUtils.writeIntAndFlags(rowHash, $composer, hashSetter, $composer, nodeClearer);
         ComposerKt.set($composer, rowModifier, modifierSetter);
         ProvidableCompositionLocal textStyleLocal = TextStyleLocal.local;
         TextStyle titleTextStyle = ((TextStyles)$composer.consume(textStyleLocal)).titleStyle;
         long whiteColor = ThemeColors2.whiteColor;
         // The title uses titleStyle in white; the subtitle below uses subtitleStyle with
         // focusRingColor.
         Poster.showText(this.title, null, whiteColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleTextStyle, $composer, 384, 3120, 55290);
         String subtitle = this.subtitle;
         // A null subtitle still opens and closes an empty group with its own key, so both
         // outcomes keep a matching group structure.
         if (subtitle != null) {
            $composer.startGroup(-1082501671);
            TextStyle subtitleTextStyle = ((TextStyles)$composer.consume(textStyleLocal)).subtitleStyle;
            Poster.showText(subtitle, null, ThemeColors2.focusRingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleTextStyle, $composer, 384, 0, 65530);
            $composer.endGroup(false);
         } else {
            $composer.startGroup(-1082295459);
            $composer.endGroup(false);
         }

         Integer retryChanged = 6;
         // The retry slot is invoked last inside the row, with ComposeScope.instance as receiver
         // and changed 6, so it follows the texts.
         this.onRetry.invoke(ComposeScope.instance, $composer, retryChanged);
         // The first endGroup(true) closes the row node and the second closes the box node; moving
         // either would nest the nodes wrongly.
         $composer.endGroup(true);
         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
