/*
 * Shows a column of broadcast messages held by a view model and lets the user dismiss each one.
 * BroadcastList resolves the view model from the current owner when defaults apply. It launches a
 * remembered task once, collects the view model's uiState list, and emits one BroadcastItem per
 * entry, each with a dismiss callback bound to that view model and item. BroadcastItem picks a
 * tint and an icon from the item's level and lays out icon, title, message and a DismissButton in
 * a row. DismissButton keeps its focus flag in remembered state to drive its highlight and border.
 * Each composable registers a restart block so the composition can re-run it with the same
 * arguments.
 */
package app.broadcast;

import app.lambda.Arrangement;
import app.lambda.BoxAlignment;
import app.lambda.BoxLayout;
import app.lambda.BoxLayout2;
import app.lambda.ColumnBuilder;
import app.lambda.MeasurePolicy;
import app.lambda.PaddingModifiers;
import app.lambda.RowColumnLayout;
import app.lambda.RowWeight;

import app.detail.SuspendTask3;

import errors.NoWhenBranchException;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.slots.Composer;
import app.slots.ComposerCompanion;
import app.slots.ComposerKt;
import app.slots.CompositionLocalMap;
import app.slots.MutableState;
import app.slots.ProvidableCompositionLocal;
import app.slots.ScopeUpdateScope;
import app.slots.State;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;
import vector.PathClose;
import vector.PathDefaults;
import vector.PathMoveTo;
import vector.PathRelativeLine;

import com.selvemex.tv.R;
import com.alsario.tvv3.domain.model.BroadcastInfo;

import java.util.ArrayList;
import java.util.List;

import app.player2.CallbackAction;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import measure.BoxMeasurePolicy;

import modifier.Alignment;
import modifier.AlignmentVertical;
import modifier.ColumnLayout;
import modifier.Modifier2;
import modifier.ModifierCompanion;

import node.ComposeNodeFactory;
import node.ComposeNodeKeys;
import node.NodeClearer;
import node.NodeConstructor;
import node.NodeSetter;

import ui.style.Icon;
import ui.style.Poster;
import ui.style.TextStyleLocal;
import ui.style.TextStyles;

import app.vpn2.VpnDispatchLambda;

import ui.BackgroundModifiers;

import colors.ColorKt;
import colors.ColorValue;
import colors.SolidColor;

import flows.MapUtils;

import app.ui.UiHelpers;

import icons.DownloadIcons;
import icons.OutlinedIcons;

import app.theme.ThemeColors2;
import app.theme.ThemeKt;

import result.Unit;

import checks.Preconditions;

import owners.LocalViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import extras.CreationExtrasEmpty;

import app.viewmodel.ViewModelKey;

import app.catalog3.StateSetterCallback;

import app.codec.CodecUtils;

import callbacks.DismissLambda;

import graphics.ClipModifiers;

import focus.FocusModifiers;

import shapes.CornerShape;
import shapes.CornerShapes;

public abstract class BroadcastComposables {
    /**
     * Packed colour used for WARNING items, both as the icon tint and, at 0.18 alpha, as the row
     * background.
     */
    public static final long warningColor = ColorKt.Color(4294286859L);
    /**
     * Packed colour used for INFO items in the same two places as warningColor.
     */
    public static final long infoColor = ColorKt.Color(4282090230L);

    /**
     * Emits the broadcast column. The int holds the caller's change and default flags. When
     * defaults are resolved, both parameters are replaced, so a caller-supplied modifier is
     * dropped on that path.
     */
    public static final void BroadcastList(Modifier2 modifier2, BroadcastViewModel broadcastViewModel, Composer composer, int i) {
        composer.startRestartGroup(702069765);
        // OR-ing 22 fixes bits 1, 2 and 4, so only bit 0 of i decides the second argument. With i
        // = 0, i2 = 22 and 22 & 19 = 18 gives false. With i = 1, i2 = 23 and 23 & 19 = 19 gives
        // true.
        int i2 = i | 22;
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composer.startDefaults();
            // Bit 0 set and still-valid defaults mean the arguments are already resolved, so the
            // default group is skipped and the given values are kept.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Default arguments: the view model of the current owner and an empty modifier.
                composer.startReplaceableGroup(1890788296);
                // A missing owner is a hard failure. There is no fallback view model.
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelKey viewModelKey = OutlinedIcons.rememberViewModelKey(viewModelStoreOwner, composer);
                composer.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them on. Any other owner gets
                // the empty extras object.
                CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.INSTANCE;
                ViewModel view_model_from_class = UiHelpers.createViewModelFromClass(BroadcastViewModel.class, viewModelStoreOwner, null, viewModelKey, defaultViewModelCreationExtras, composer);
                // These two endGroup calls close the groups opened just above, innermost first.
                composer.endGroup(false);
                composer.endGroup(false);
                broadcastViewModel = (BroadcastViewModel) view_model_from_class;
                modifier2 = ModifierCompanion.INSTANCE;
            }
            composer.endDefaults();
            // The effect task is rebuilt only when the view model instance changes or on first
            // composition, when the slot still holds the Empty sentinel.
            boolean changed = composer.changed(broadcastViewModel);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (changed || rememberedValue == empty) {
                rememberedValue = new SuspendTask3(8, broadcastViewModel, null);
                composer.updateRememberedValue(rememberedValue);
            }
            // The effect is keyed on Unit.INSTANCE, a key that never changes.
            ComposerKt.launchedEffect(composer, Unit.INSTANCE, (Function2) rememberedValue);
            State value = MapUtils.collectAsState(broadcastViewModel.uiState, composer);
            // With no broadcasts, no column node is emitted. The restart scope is closed here and
            // registered early, so the method returns without reaching the shared tail.
            if (((List) value.getValue()).isEmpty()) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new BroadcastListLambda(modifier2, broadcastViewModel, i, 0);
                }
                return;
            }
            Modifier2 fillMaxWidth = PaddingModifiers.fillMaxWidth(modifier2, 1.0f);
            // The page under the list keeps its entries in a scroll container, one focus group whose
            // bounds take in the whole list, so from a dismiss button the D-pad's focus search finds
            // nothing in any direction. An arrow that moves focus nowhere goes on in the traversal
            // order instead (Up and Left back, Down and Right on), which leads from the list, drawn
            // after the page, back to the page.
            u1.o_2 focusManager = new u1.o_2((FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager()));
            fillMaxWidth = h2.c_2.d(fillMaxWidth, (kotlin.jvm.functions.Function1<h2.b_2, Boolean>) event -> {
                int keyCode = event.a.getKeyCode();
                int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? 5 : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 6
                        : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? 3 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 4 : 0;
                return event.a.getAction() == KeyEvent.ACTION_DOWN && direction != 0
                        && (focusManager.h(direction, false) || focusManager.h(direction == 5 || direction == 3 ? 2 : 1, false));
            });
            MeasurePolicy columnMeasurePolicy = RowColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            // The compound key hash, current locals and materialized modifier are all read before
            // the node starts, then written into it below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 composed = ColumnLayout.materialize(composer, fillMaxWidth);
            ComposeNodeFactory.Constructor.getClass();
            NodeConstructor constructor = ComposeNodeKeys.constructor;
            composer.startNode();
            // On first insertion a new layout node is created. On recomposition the existing node
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash, clear hook and modifier are applied in the same
            // order on every pass, so the node gets identical updates whether new or reused.
            ComposerKt.setNodeValue(composer, columnMeasurePolicy, ComposeNodeKeys.setMeasurePolicy);
            ComposerKt.setNodeValue(composer, localMap, ComposeNodeKeys.setApplier);
            ComposerKt.setNodeInt(composer, hashCode, ComposeNodeKeys.setCompositeKeyHash);
            ComposerKt.disposeNode(composer, ComposeNodeKeys.clearNode);
            ComposerKt.setNodeValue(composer, composed, ComposeNodeKeys.setModifier);
            // Wraps the item loop so the number of items can vary between compositions inside one
            // group.
            composer.startGroup(1306906422);
            for (BroadcastInfo broadcastInfo : (List<BroadcastInfo>) value.getValue()) {
                // The bitwise OR makes both change checks run every time. Each therefore records
                // its value in the slot table in a fixed order, which a short-circuit would break.
                boolean changed2 = composer.changed(broadcastViewModel) | composer.changedInstance(broadcastInfo);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    // Captures the view model and this item, and is passed to the item as its
                    // dismiss action.
                    rememberedValue2 = new CallbackAction(broadcastViewModel, broadcastInfo, 29);
                    composer.updateRememberedValue(rememberedValue2);
                }
                BroadcastItem(broadcastInfo, (Function0) rememberedValue2, composer, 0);
            }
            // The first call closes the loop group. The second ends the column node started above.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Registers the re-run callback with the original flags, so the next pass resolves
        // defaults the same way the caller asked.
        endRestartGroup.block = new BroadcastListLambda(modifier2, broadcastViewModel, i, 1);
    }

    /**
     * Renders one broadcast row. The int carries the caller's flags, and the two changed checks
     * add per-argument bits.
     */
    public static final void BroadcastItem(BroadcastInfo broadcastInfo, Function0 function0, Composer composer, int i) {
        composer.startRestartGroup(1478924742);
        // Bits 2 and 4 mark the item as unchanged or changed, and bits 16 and 32 do the same for
        // the callback. With both unchanged and i = 0, i2 = 18 and 18 & 19 = 18, so the work may
        // be skipped. If the item changed, i2 = 20 and 20 & 19 = 16, so it runs.
        int i2 = i | (composer.changedInstance(broadcastInfo) ? 4 : 2) | (composer.changed(function0) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // Tint colour follows the broadcast level; critical keeps the card colour.
            long j = ThemeColors2.backgroundCardColor;
            // The switch must cover every level. An unmatched value throws rather than falling
            // back to a default colour.
            switch (broadcastInfo.getLevel()) {
                case INFO:
                    j = infoColor;
                    break;
                case WARNING:
                    j = warningColor;
                    break;
                case CRITICAL:
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Full-width rectangle tinted with the level colour at 0.18 alpha, then padded by 28
            // and 14 inside that background.
            Modifier2 background = ColumnBuilder.padding(BackgroundModifiers.background(PaddingModifiers.fillMaxWidth(modifier, 1.0f), ColorValue.copy(j, 0.18f), ColorKt.RectangleShape), 28, 14);
            AlignmentVertical alignmentVertical = Alignment.CenterVertically;
            // Icon, text column and dismiss button sit in a row spaced 16 apart and centred
            // vertically.
            BoxLayout2 rowMeasurePolicy = BoxLayout.rowMeasurePolicy(Arrangement.spacedBy(16), alignmentVertical, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 composed = ColumnLayout.materialize(composer, background);
            ComposeNodeFactory.Constructor.getClass();
            NodeConstructor constructor = ComposeNodeKeys.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposerKt.setNodeValue(composer, rowMeasurePolicy, setMeasurePolicy);
            NodeSetter setApplier = ComposeNodeKeys.setApplier;
            ComposerKt.setNodeValue(composer, localMap, setApplier);
            NodeSetter setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposerKt.setNodeInt(composer, hashCode, setCompositeKeyHash);
            NodeClearer clearNode = ComposeNodeKeys.clearNode;
            ComposerKt.disposeNode(composer, clearNode);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposerKt.setNodeValue(composer, composed, setModifier);
            ImageVector imageVector2;
            // A second switch over the same level picks the icon. INFO and CRITICAL use shared
            // icons, and WARNING uses a locally built vector.
            switch (broadcastInfo.getLevel()) {
                case INFO:
                    imageVector2 = DownloadIcons.getInfo();
                    break;
                case WARNING: {
                    // The warning icon is built once and cached.
                    imageVector2 = WarningAmber.cached;
                    if (imageVector2 != null) {
                        break;
                    }
                    // The icon is 24 by 24 in both size and viewport, so the path coordinates
                    // below are in icon units.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.WarningAmber", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = PathDefaults.fillType;
                    long black = ColorValue.Black;
                    SolidColor fill = new SolidColor(black);
                    PathBuilder pathBuilder = new PathBuilder((byte) 0, 0);
                    // The first path holds two closed triangles: an inner one with its apex at
                    // (12, 5.99) and an outer one running from (12, 2) to (1, 21) and across 22
                    // units.
                    pathBuilder.moveTo(12.0f, 5.99f);
                    pathBuilder.lineTo(19.53f, 19.0f);
                    pathBuilder.horizontalLineTo(4.47f);
                    pathBuilder.lineTo(12.0f, 5.99f);
                    pathBuilder.moveTo(12.0f, 2.0f);
                    pathBuilder.lineTo(1.0f, 21.0f);
                    pathBuilder.horizontalLineToRelative(22.0f);
                    pathBuilder.lineTo(12.0f, 2.0f);
                    pathBuilder.lineTo(12.0f, 2.0f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, fill);
                    SolidColor fill2 = new SolidColor(black);
                    ArrayList list = new ArrayList<>(32);
                    // Relative moves from (13, 16) trace a 2 by 2 square spanning x 11 to 13 and y
                    // 16 to 18.
                    list.add(new PathMoveTo(13.0f, 16.0f));
                    list.add(new PathRelativeLine(-2.0f, 0.0f));
                    list.add(new PathRelativeLine(0.0f, 2.0f));
                    list.add(new PathRelativeLine(2.0f, 0.0f));
                    PathClose closeNode = PathClose.INSTANCE;
                    list.add(closeNode);
                    ImageVectorBuilder.addPath(builder, list, 0, fill2);
                    SolidColor fill3 = new SolidColor(black);
                    ArrayList list1 = new ArrayList<>(32);
                    // Same pattern from (13, 10), with a 5-unit vertical leg, giving a bar
                    // spanning x 11 to 13 and y 10 to 15.
                    list1.add(new PathMoveTo(13.0f, 10.0f));
                    list1.add(new PathRelativeLine(-2.0f, 0.0f));
                    list1.add(new PathRelativeLine(0.0f, 5.0f));
                    list1.add(new PathRelativeLine(2.0f, 0.0f));
                    list1.add(closeNode);
                    ImageVectorBuilder.addPath(builder, list1, 0, fill3);
                    imageVector2 = builder.build();
                    WarningAmber.cached = imageVector2;
                    break;
                }
                case CRITICAL:
                    imageVector2 = DownloadIcons.getError();
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            // The icon uses the same level colour as the background tint, but at full strength. It
            // is drawn without a content description.
            Icon.drawIcon(imageVector2, null, PaddingModifiers.padding(modifier, 24), j, composer, 432, 0);
            if (!(1.0f > 0.0d)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // A weight of 1 lets the text column take the row width left after the icon and the
            // dismiss button.
            RowWeight rowWeight = new RowWeight(1.0f, true);
            MeasurePolicy columnMeasurePolicy = RowColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            // The column's modifier is the weight alone, with no padding or background of its own.
            Modifier2 composed2 = ColumnLayout.materialize(composer, rowWeight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.setNodeValue(composer, columnMeasurePolicy, setMeasurePolicy);
            ComposerKt.setNodeValue(composer, localMap2, setApplier);
            CodecUtils.writeIntAndFlags(hashCode2, composer, setCompositeKeyHash, composer, clearNode);
            ComposerKt.setNodeValue(composer, composed2, setModifier);
            String title = broadcastInfo.getTitle();
            long j3 = ThemeColors2.whiteColor;
            ProvidableCompositionLocal localTextStyle = TextStyleLocal.LocalTextStyle;
            // The title is drawn in white using the title style read from the current text-style
            // local.
            Poster.Text(title, null, j3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.consume(localTextStyle)).titleStyle, composer, 384, 0, 65530);
            // The message is drawn in the focus-ring colour with the message style, and passes
            // non-default layout values that the title does not.
            Poster.Text(broadcastInfo.getMessage(), null, ThemeColors2.focusRingColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, ((TextStyles) composer.consume(localTextStyle)).messageStyle, composer, 384, 3120, 55290);
            // Ends the text column node.
            composer.endGroup(true);
            // Shifting right by 3 moves the callback's bits 16 and 32 down to 2 and 4, the slots
            // DismissButton reads. A changed callback gives 32 >> 3 = 4.
            DismissButton(function0, composer, (i2 >> 3) & 14);
            // Ends the row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this row with the same item, callback and original flags.
            endRestartGroup.block = new VpnDispatchLambda(i, 2, broadcastInfo, function0);
        }
    }

    /**
     * Draws a focusable close icon that calls the given function on click.
     */
    public static final void DismissButton(Function0 function0, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-276496101);
        // Bits 1 and 2 are computed here only when the caller left both clear. BroadcastItem
        // always passes 2 or 4, so for it this check is skipped.
        if ((i & 6) == 0) {
            i2 = (composer.changed(function0) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The value 2 means the callback is unchanged and bit 0 is clear. That is the only case
        // passing false.
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            // The focus flag is created once, starting false, and the same state object is kept
            // across recompositions.
            if (rememberedValue == empty) {
                rememberedValue = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            // Focus state drives the highlight and border of the button.
            MutableState focusedState = (MutableState) rememberedValue;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 padding = PaddingModifiers.padding(modifier, 40);
            CornerShape shape = CornerShapes.round;
            // Padding 40 is applied outside the clip. The rounded area gets a 14% white fill while
            // focused and stays transparent otherwise.
            Modifier2 background = BackgroundModifiers.background(ClipModifiers.clip(padding, shape), ((Boolean) focusedState.getValue()).booleanValue() ? ColorValue.copy(ThemeColors2.whiteColor, 0.14f) : ColorValue.Transparent, ColorKt.RectangleShape);
            float f = 2;
            long j;
            // Both branches open a group, and the unfocused one leaves it empty, so the group
            // structure matches whichever branch runs.
            if ((Boolean) focusedState.getValue()) {
                j = CodecUtils.readLongAfterSeek(composer, 575230884, composer, false);
            } else {
                composer.startGroup(575231558);
                composer.endGroup(false);
                j = ColorValue.Transparent;
            }
            // The border is 2 units wide and shares the clip's rounded shape, so it stays
            // invisible until focus gives it a colour.
            Modifier2 border = BackgroundModifiers.border(background, f, j, shape);
            // The click handler is the button's one focus target: a focusable before it took the remote's focus
            // for itself, so Center (which only the clickable answers) never dismissed and the highlight stayed off.
            Modifier2 withDefaults = border;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // The focus listener writes into focusedState. It is created only once because the
                // state object it holds never changes.
                rememberedValue2 = new StateSetterCallback(11, focusedState);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The focus listener sits before the click handler in the chain, and a click invokes
            // the callback passed in.
            Modifier2 clickable = BackgroundModifiers.clickable(FocusModifiers.onFocusChanged(withDefaults, (Function1) rememberedValue2), false, null, function0, 15);
            BoxMeasurePolicy boxMeasurePolicy = BoxAlignment.boxMeasurePolicy(Alignment.Center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 composed = ColumnLayout.materialize(composer, clickable);
            ComposeNodeFactory.Constructor.getClass();
            NodeConstructor constructor = ComposeNodeKeys.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.setNodeValue(composer, boxMeasurePolicy, ComposeNodeKeys.setMeasurePolicy);
            ComposerKt.setNodeValue(composer, localMap, ComposeNodeKeys.setApplier);
            ComposerKt.setNodeInt(composer, hashCode, ComposeNodeKeys.setCompositeKeyHash);
            ComposerKt.disposeNode(composer, ComposeNodeKeys.clearNode);
            ComposerKt.setNodeValue(composer, composed, ComposeNodeKeys.setModifier);
            ImageVector close = OutlinedIcons.getClose();
            // The accessibility label comes from a string resource, not a literal.
            String formattedQuantityString = ThemeKt.getFormattedQuantityString(R.string.broadcast_dismiss_content_description, composer);
            long j2 = ThemeColors2.whiteColor;
            // The close icon is white with padding 20, centred by the box measure policy.
            Icon.drawIcon(close, formattedQuantityString, PaddingModifiers.padding(modifier, 20), j2, composer, 3456, 0);
            // Ends the box node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs the button with the same callback and original flags.
            endRestartGroup.block = new DismissLambda(function0, i, 4);
        }
    }
}
