/*
 * Turns one object type into many different screen and component callbacks. It keeps a kind number
 * and three captured values, and invoke casts those values back according to kind. Most kinds
 * forward to a named composable function, passing the composer taken from the first invoke
 * argument. Kinds 12, 14, 18, 19 and 22 build their UI inline and check the caller's changed flags
 * first. Kinds 3 and 24 take a Float instead of a composer and do animation or scroll work. Each
 * constructor must store its arguments in exactly the slots that the matching branch of invoke
 * reads back.
 */
package app.detail

import app.account.NewsItemUi
import app.actions.ActionButtonsSpacer
import app.animation.AnimatedFloat
import app.cards.FocusAwareContent
import app.cards.PosterCardsKt
import app.cards.PosterItem
import app.cards.SettingRowsKt
import app.compat.ListSorter
import app.compose.DetailModel
import app.controls.StepperKt
import app.coroutine.ContentRequest
import app.coroutine.SupportScreenKt
import app.coroutines.CoroutineLauncher
import app.coroutines.TaskScope
import app.details.DetailScreen
import app.dsl.DslTestScope
import app.items.ItemDetails
import app.library.DownloadItemSlot
import app.library.DownloadsScreenKt
import app.news.NewsScreenKt
import app.notifications.ui.NotificationComposablesKt
import app.notifications.ui.NotificationItem
import app.player2.PlayerPanelModel
import app.player2.PlayerPanelState
import app.player2.PlayerPanelsKt
import app.player2.StateSetter
import app.screens.ScreenArgs
import app.screens.ScreenContent
import app.settings2.AppRouter
import app.settings2.PackageScreensKt
import app.settings2.StartupModeListContent
import app.slots.MutableValueState
import app.slots.SlotComposer
import app.slots.SlotDefaults
import app.slots.SlotRuntime
import app.slots.ValueState
import app.stream.StreamHelpers
import app.tabs.TabRowSlot
import app.text.TextAppearance
import app.text.style.TextAlignment
import app.theme.AppTypography
import app.theme.ThemeColors2
import app.theme.ThemeKt
import app.ui.compose.AnimatedValueSuspendLambda
import app.ui.colors.ItemColors
import app.ui.compose.ComposableBlock
import app.player2.ComposableBlocks
import app.ui.draw.DrawModifiers
import app.ui.focus.FocusHandle
import app.ui.focus.FocusModifiers
import app.ui.foundation.Decorations
import app.ui.graphics.BasicShapes
import app.ui.layout.Arrangements
import app.ui.layout.BoxLayouts
import app.ui.layout.ColumnPolicies
import app.ui.layout.LayoutKit
import app.ui.layout.LayoutWeight
import app.ui.layout.RowPolicies
import app.ui.layout.SizeModifiers
import app.ui.lazy.LazyLists
import app.ui.measure.LayoutModifiers
import app.ui.modifier.Alignments
import app.ui.modifier.ModifierMaterializer
import app.ui.modifier.ModifierRoot
import app.ui.modifier.UiModifier
import app.ui.node.NodeSetters
import app.ui.nodes.NodeEnders
import app.ui.panel.PanelState
import app.ui.scroll.ScrollLogic
import app.ui.scroll.ScrollSession
import app.ui.shape.RoundedShapes
import app.ui.tv.CardStyles
import app.ui.tv.SurfaceBorder
import app.ui.tv.TvColorScheme
import app.ui.tv.TvMaterial
import app.ui.tv.TvText
import app.ui.tv.TypographyLocals
import app.ui.tv.TypographySet
import app.ui.util.Checks
import app.util.InlineHelpers
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerMode
import com.alsario.tvv3.data.local.StoredSetting
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.MetaCompany
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import kotlin.jvm.internal.Ref

/**
 * Implements a two-argument function so that one instance can stand in for a composable content
 * block or a value callback; which one it is depends only on kind.
 */
class ComposeScreenLambda : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Values 0 through 24 each have their own branch, and any other
     * value falls through to the generic screen branch at the end.
     */
    @JvmField
    val kind: Int

    /**
     * The three argument fields have no fixed meaning; each branch casts them to its own types. A
     * field holding the wrong type for the kind throws ClassCastException only when invoke runs,
     * not at construction.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(reserved: Int, kind: Int, firstArg: Any?, secondArg: Any?, thirdArg: Any?) {
        // Stores every argument in the field of the same name, leaving the caller to pick a kind
        // whose branch expects this slot order.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Same slot mapping as the constructor above, with kind passed last.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * The callback goes into thirdArg rather than secondArg. Branches such as 13, 17 and 21 read
     * their click or back handler from thirdArg.
     */
    constructor(firstArg: Any?, onClick: Function0<*>, secondArg: Any?, reserved: Int, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.thirdArg = onClick
        this.secondArg = secondArg
    }

    /**
     * Fixes kind to 10. Poster, focus handle and click handler fill first, second and third, which
     * is the order branch 10 reads them in.
     */
    constructor(poster: PosterItem, focusHandle: FocusHandle, onClick: Function0<*>, reserved: Int) {
        kind = 10
        val cardWidth = PosterCardsKt.cardWidth
        firstArg = poster
        secondArg = focusHandle
        thirdArg = onClick
    }

    /**
     * Fixes kind to 1 with crossed slots: onBack goes to third, onMessage to first and the item to
     * second. Branch 1 reads them back in the same crossed way.
     */
    constructor(onBack: Function0<*>, onMessage: Function1<*, *>, item: DownloadItemSlot, reserved: Int) {
        kind = 1
        thirdArg = onBack
        firstArg = onMessage
        secondArg = item
    }

    /**
     * Fixes kind to 19. The focus handle goes in secondArg, onFirst in thirdArg and onSecond in
     * firstArg. Branch 19 reads onSecond back from firstArg and wires it to the right-hand card.
     */
    constructor(focusHandle: FocusHandle, onFirst: Function0<*>, onSecond: Function0<*>) {
        kind = 19
        secondArg = focusHandle
        thirdArg = onFirst
        firstArg = onSecond
    }

    // Dispatches to the composable or callback selected by kind; first is usually the composer and second its changed flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // These are read once per call before dispatch, even though only the inline dialog
        // branches 18 and 19 use the shape and the modifier root.
        val rectangleShape = BasicShapes.rectangle
        val modifier = ModifierRoot.INSTANCE
        // rememberedValue returns this sentinel when its slot holds nothing yet. Every remember
        // step compares against it by identity to decide whether to create and store a new value.
        val empty = SlotDefaults.EMPTY
        when (kind) {
            // A forwarding branch: it casts the captured values, takes the composer from first and
            // ignores second. It passes a fresh flags value from updateChangedFlags instead of the
            // caller's flags.
            0 -> {
                val company = firstArg as MetaCompany
                val focusHandle = secondArg as FocusHandle
                val onClick = thirdArg as () -> Unit
                val composer = first as SlotComposer
                CollectionsEditorState.companyCard(company, focusHandle, onClick, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            // Reads onBack from thirdArg and onMessage from firstArg to mirror the crossed storage
            // done by the kind-1 constructor.
            1 -> {
                val onBack = thirdArg as () -> Unit
                val onMessage = firstArg as (Any?) -> Unit
                val item = secondArg as DownloadItemSlot
                val composer = first as SlotComposer
                DownloadsScreenKt.downloadsScreen(onBack, onMessage, item, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val scope = firstArg as DslTestScope
                val panelState = secondArg as PanelState
                val content = thirdArg as ComposableBlock
                val composer = first as SlotComposer
                // Branches 2, 7, 15, 16 and 23 pass a different fixed value to updateChangedFlags
                // than the other forwarding branches. Keep each constant with its callee when
                // editing.
                ActionButtonsSpacer.spacer(scope, panelState, content, composer, SlotRuntime.updateChangedFlags(385))
                return Unit
            }
            3 -> {
                // Not composable: here first is the new Float value and no composer is involved.
                val scope = firstArg as TaskScope
                val animated = secondArg as AnimatedFloat
                val host = thirdArg as DslTestScope
                val value = first as Float
                // Starts a coroutine in the captured scope that carries the value, the animated
                // float and the host. invoke returns Unit right away, so the animation work
                // finishes after this call.
                CoroutineLauncher.launch(scope, null, null, AnimatedValueSuspendLambda(value, animated, host, null), 3)
                return Unit
            }
            4 -> {
                // The nullable cast lets a null id through to itemWithId; any non-Long value
                // throws.
                val id = firstArg as Long?
                val details = secondArg as ItemDetails
                val onClick = thirdArg as () -> Unit
                val composer = first as SlotComposer
                NewsScreenKt.itemWithId(id, details, onClick, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val newsItem = firstArg as NewsItemUi
                val onClick = thirdArg as () -> Unit
                val itemModifier = secondArg as UiModifier
                val composer = first as SlotComposer
                NewsScreenKt.newsItem(newsItem, onClick, itemModifier, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val onSelect = firstArg as (Any?) -> Unit
                val onClick = thirdArg as () -> Unit
                val notification = secondArg as NotificationItem
                val composer = first as SlotComposer
                NotificationComposablesKt.notificationEntry(onSelect, onClick, notification, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val panelModifier = firstArg as UiModifier
                val colors = secondArg as ItemColors
                val content = thirdArg as ComposableBlock
                val composer = first as SlotComposer
                DetailScreen.detailPanel(panelModifier, colors, content, composer, SlotRuntime.updateChangedFlags(385))
                return Unit
            }
            8 -> {
                val label = firstArg as String
                val slot = secondArg as TabRowSlot
                val style = thirdArg as TextAppearance
                val composer = first as SlotComposer
                ListSorter.sortLabel(label, slot, style, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val setting = firstArg as StoredSetting
                val onChange = secondArg as (Any?) -> Unit
                val rowModifier = thirdArg as UiModifier
                val composer = first as SlotComposer
                SettingRowsKt.settingRow(setting, onChange, rowModifier, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val poster = firstArg as PosterItem
                val cardWidth = PosterCardsKt.cardWidth
                val focusHandle = secondArg as FocusHandle
                val onClick = thirdArg as () -> Unit
                val composer = first as SlotComposer
                PosterCardsKt.posterCard(poster, focusHandle, onClick, composer, SlotRuntime.updateChangedFlags(49))
                return Unit
            }
            11 -> {
                // The nullable cast lets a null count reach the stepper. onFirst is read from
                // thirdArg and onSecond from secondArg.
                val count = firstArg as Int?
                val onFirst = thirdArg as () -> Unit
                val onSecond = secondArg as () -> Unit
                val composer = first as SlotComposer
                StepperKt.stepper(count, onFirst, onSecond, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val label = firstArg as String
                val fallback = secondArg as String
                // The state is read inside the execute branch, so each pass shows whatever
                // selectedValue the panel state holds at that moment.
                val panelState: ValueState = thirdArg as MutableValueState
                val composer = first as SlotComposer
                val changed = second as Int
                // Runs the body unless the low two bits of changed equal 2 and the composer agrees
                // to skip. For example, changed = 2 passes false and may skip, while changed = 3
                // passes true and always runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Falls back to the captured string when selectedValue is null. For example,
                    // label "Audio", a null value and fallback "Off" render "Audio: Off".
                    val shown = (panelState.value as PlayerPanelState).selectedValue?.toString() ?: fallback
                    TvText.text(
                        InlineHelpers.concat3(label, ": ", shown), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070
                    )
                } else {
                    // The skip path must still move past this group so that later groups in the
                    // parent stay aligned.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val optionContent = firstArg as (Any?, Any?, Any?) -> Unit
                val onClick = thirdArg as () -> Unit
                val panelModel = secondArg as PlayerPanelModel
                val composer = first as SlotComposer
                PlayerPanelsKt.panelOptions(optionContent, onClick, panelModel, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val baseModifier = firstArg as UiModifier
                val layoutState = secondArg as MutableValueState
                val content = thirdArg as ComposableBlock
                val composer = first as SlotComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The layout callback is created only on the first pass and stored, so later
                    // passes reuse the same StateSetter instance for the modifier.
                    var onLayout = composer.rememberedValue()
                    if (onLayout === empty) {
                        onLayout = StateSetter(4, layoutState)
                        composer.updateRememberedValue(onLayout)
                    }
                    // Each time the box's layout changes, the setter writes into layoutState,
                    // which the owner of that state can then read.
                    val boxModifier = LayoutModifiers.onLayoutChanged(baseModifier, onLayout as (Any?) -> Unit)
                    val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, true)
                    // The key hash, local map and materialized modifier are gathered before the
                    // node is opened and applied to it right after.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.nodeFactory
                    // Box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Applies measure policy, locals, key hash, initialisation and then the
                    // modifier, in the same order as the other inline node blocks in this method.
                    SlotRuntime.setNode(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    SlotRuntime.setNode(composer, localMap, NodeSetters.setLocalMap)
                    SlotRuntime.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    SlotRuntime.initNode(composer, NodeSetters.nodeInit)
                    SlotRuntime.setNode(composer, materialized, NodeSetters.setModifier)
                    // Content runs inside the open box, so any nodes it emits become the box's
                    // children. It receives 0 as its changed flags.
                    content.invoke(composer, 0)
                    // Closes the group opened by startReusableNode; every node opened here needs
                    // exactly one matching endGroup.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val title = firstArg as String
                val message = secondArg as String
                val onDismiss = thirdArg as () -> Unit
                val composer = first as SlotComposer
                AppRouter.messageDialog(title, message, onDismiss, composer, SlotRuntime.updateChangedFlags(385))
                return Unit
            }
            16 -> {
                val target = firstArg as FocusedPosterTrailerPlaybackTarget
                val onSelect = secondArg as (Any?) -> Unit
                val onClick = thirdArg as () -> Unit
                val composer = first as SlotComposer
                AppRouter.trailerTargetItem(target, onSelect, onClick, composer, SlotRuntime.updateChangedFlags(385))
                return Unit
            }
            17 -> {
                val dto = firstArg as AlsaRioPackageDto
                val onClick = thirdArg as () -> Unit
                val cardModifier = secondArg as UiModifier
                val composer = first as SlotComposer
                PackageScreensKt.packageCard(dto, onClick, cardModifier, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val options = firstArg as List<*>
                val selectedMode = secondArg as PlayerMode
                val onSelect = thirdArg as (Any?) -> Unit
                val composer = first as SlotComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // One value of 16 serves as both the dialog's corner radius and the height of
                    // the spacer under the title.
                    val spacing = 16f
                    // Clips to a rounded shape first and draws the background inside the clip, so
                    // the rectangle fill takes the rounded corners.
                    val dialogModifier = Decorations.background(
                        DrawModifiers.clip(modifier, RoundedShapes.rounded(spacing)),
                        ThemeColors2.background(composer),
                        rectangleShape
                    )
                    // The outer box uses top-start alignment and wraps a single column.
                    val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, dialogModifier)
                    val factory = NodeSetters.nodeFactory
                    // Box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    SlotRuntime.setNode(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    SlotRuntime.setNode(composer, boxLocals, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    SlotRuntime.setKeyHash(composer, boxKeyHash, setKeyHash)
                    val nodeInit = NodeSetters.nodeInit
                    SlotRuntime.initNode(composer, nodeInit)
                    val setModifier = NodeSetters.setModifier
                    SlotRuntime.setNode(composer, boxModifier, setModifier)
                    // The column is 460 wide with 24 of padding on every side.
                    val columnModifier = LayoutKit.padding(SizeModifiers.width(modifier, 460f), 24f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    // Column node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    SlotRuntime.setNode(composer, columnPolicy, setMeasurePolicy)
                    SlotRuntime.setNode(composer, columnLocals, setLocalMap)
                    // For the column, applyKeyHash does the key-hash and init steps in one call
                    // instead of two separate setter calls.
                    InlineHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeInit)
                    SlotRuntime.setNode(composer, columnMaterialized, setModifier)
                    val title = ThemeKt.stringRes(R.string.sub_startup_mode_title, composer)
                    // The title style comes from the typography set currently provided through the
                    // composer, not from a fixed style.
                    val titleStyle = (composer.consume(TypographyLocals.localTypography) as TypographySet).title
                    TvText.text(
                        title, null, ThemeColors2.titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384,
                        0, 65530
                    )
                    LayoutKit.spacer(composer, SizeModifiers.height(modifier, spacing))
                    val listArrangement = Arrangements.spacedBy(8f)
                    // Non-short-circuit or makes every change check run on every pass, so each
                    // check keeps its recorded input current. The mode is compared by ordinal as
                    // an Int.
                    val inputsChanged = composer.changedInstance(options) or composer.changed(selectedMode.ordinal) or composer.changedInstance(onSelect)
                    var listContent = composer.rememberedValue()
                    // The list builder is rebuilt whenever the options, the selected mode or the
                    // callback change, and on the first pass. Otherwise the stored one is reused.
                    if (inputsChanged || listContent === empty) {
                        listContent = StartupModeListContent(options, selectedMode, onSelect, 0)
                        composer.updateRememberedValue(listContent)
                    }
                    // The lazy column spaces its items 8 apart, and its items come from the
                    // remembered StartupModeListContent.
                    LazyLists.lazyColumn(null, null, null, listArrangement, null, null, false, null, listContent as (Any?) -> Unit, composer, 24576, 495)
                    // Two endGroup calls close the column first and then the box, in the reverse
                    // order they were opened.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                // Builds a two-choice picker dialog: a centred title above a row of two
                // equal-width clickable cards.
                val focusHandle = secondArg as FocusHandle
                val onFirst = thirdArg as () -> Unit
                val onSecond = firstArg as () -> Unit
                val composer = first as SlotComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val spacing = 16f
                    val dialogModifier = Decorations.background(
                        DrawModifiers.clip(modifier, RoundedShapes.rounded(spacing)),
                        ThemeColors2.background(composer),
                        rectangleShape
                    )
                    val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, dialogModifier)
                    val factory = NodeSetters.nodeFactory
                    // Box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    SlotRuntime.setNode(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    SlotRuntime.setNode(composer, boxLocals, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    SlotRuntime.setKeyHash(composer, boxKeyHash, setKeyHash)
                    val nodeInit = NodeSetters.nodeInit
                    SlotRuntime.initNode(composer, nodeInit)
                    val setModifier = NodeSetters.setModifier
                    SlotRuntime.setNode(composer, boxModifier, setModifier)
                    // The column is 400 wide with 24 of padding. That same 24 is reused below as
                    // the spacer height.
                    val columnWidth = SizeModifiers.width(modifier, 400f)
                    val padding = 24f
                    val columnModifier = LayoutKit.padding(columnWidth, padding)
                    val centerHorizontally = Alignments.centerHorizontally
                    // Centring children horizontally centres the title and the card row inside the
                    // column.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    // Column node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    SlotRuntime.setNode(composer, columnPolicy, setMeasurePolicy)
                    SlotRuntime.setNode(composer, columnLocals, setLocalMap)
                    InlineHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeInit)
                    SlotRuntime.setNode(composer, columnMaterialized, setModifier)
                    val title = ThemeKt.stringRes(R.string.stream_player_picker_title, composer)
                    val titleStyle = (composer.consume(TypographyLocals.localTypography) as TypographySet).title
                    TvText.text(
                        title, null, ThemeColors2.titleColor, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 384, 0, 65018
                    )
                    LayoutKit.spacer(composer, SizeModifiers.height(modifier, padding))
                    // The cards are spaced 16 apart inside a row that fills the column width.
                    val rowArrangement = Arrangements.spacedBy(spacing)
                    val fullWeight = 1.0f
                    val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val rowPolicy = RowPolicies.rowPolicy(rowArrangement, Alignments.top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    // Row node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    SlotRuntime.setNode(composer, rowPolicy, setMeasurePolicy)
                    SlotRuntime.setNode(composer, rowLocals, setLocalMap)
                    InlineHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, nodeInit)
                    SlotRuntime.setNode(composer, rowMaterialized, setModifier)
                    // Four values are remembered in a fixed order: first focus state, first
                    // listener, second focus state, second listener. Inserting or reordering
                    // remember steps would hand each one another's stored value.
                    var firstFocused = composer.rememberedValue()
                    if (firstFocused === empty) {
                        firstFocused = SlotRuntime.mutableStateOf(false)
                        composer.updateRememberedValue(firstFocused)
                    }
                    val firstFocusState = firstFocused as MutableValueState
                    if (!(1.0f > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Only the first card gets the focus handle, so focus requested through that
                    // handle lands on the left card.
                    val firstWeighted = FocusModifiers.focusHandle(
                        LayoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        focusHandle
                    )
                    var firstFocusListener = composer.rememberedValue()
                    if (firstFocusListener === empty) {
                        // The listener writes each focus change into firstFocusState, which
                        // FocusAwareContent(11, …) reads to draw the card's content.
                        firstFocusListener = StateSetter(19, firstFocusState)
                        composer.updateRememberedValue(firstFocusListener)
                    }
                    val firstCardModifier = FocusModifiers.onFocusChanged(firstWeighted, firstFocusListener as (Any?) -> Unit)
                    val defaultShape = CardStyles.defaultShape
                    val firstColors = CardStyles.colors(ThemeColors2.cardContainer(composer), ThemeColors2.cardContent(composer), composer, 0, 58)
                    val borderWidth = 2f
                    val cornerRadius = 12f
                    // The border argument is null in the first position, and the second position
                    // gets a 2-wide focusBorder-coloured outline rounded to 12 to match the card
                    // shape.
                    val firstBorder = CardStyles.border(
                        null,
                        SurfaceBorder(Decorations.border(ThemeColors2.focusBorder(composer), borderWidth), RoundedShapes.rounded(cornerRadius)),
                        composer,
                        5
                    )
                    // The left card fires onFirst and grows to 1.05 scale through
                    // CardStyles.scale. Its content block is keyed by a fixed number passed to
                    // composableBlock.
                    TvMaterial.clickableSurface(
                        onFirst, firstCardModifier, CardStyles.shape(RoundedShapes.rounded(cornerRadius), 6), firstColors,
                        CardStyles.scale(1.05f, 5), firstBorder, null,
                        ComposableBlocks.composableBlock(1053920534, FocusAwareContent(11, firstFocusState), composer), composer, 805306368, 388
                    )
                    // Same setup as the first card but with its own focus state. This second card
                    // has no focus handle attached.
                    var secondFocused = composer.rememberedValue()
                    if (secondFocused === empty) {
                        secondFocused = SlotRuntime.mutableStateOf(false)
                        composer.updateRememberedValue(secondFocused)
                    }
                    val secondFocusState = secondFocused as MutableValueState
                    if (!(1.0f > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val secondWeight = LayoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)
                    var secondFocusListener = composer.rememberedValue()
                    if (secondFocusListener === empty) {
                        secondFocusListener = StateSetter(20, secondFocusState)
                        composer.updateRememberedValue(secondFocusListener)
                    }
                    val secondCardModifier = FocusModifiers.onFocusChanged(secondWeight, secondFocusListener as (Any?) -> Unit)
                    val secondColors = CardStyles.colors(ThemeColors2.cardContainer(composer), ThemeColors2.cardContent(composer), composer, 0, 58)
                    val secondBorder = CardStyles.border(
                        null,
                        SurfaceBorder(Decorations.border(ThemeColors2.focusBorder(composer), borderWidth), RoundedShapes.rounded(cornerRadius)),
                        composer,
                        5
                    )
                    // The right card fires onSecond, which the kind-19 constructor stored in
                    // firstArg.
                    TvMaterial.clickableSurface(
                        onSecond, secondCardModifier, CardStyles.shape(RoundedShapes.rounded(cornerRadius), 6), secondColors,
                        CardStyles.scale(1.05f, 5), secondBorder, null,
                        ComposableBlocks.composableBlock(-864855937, FocusAwareContent(12, secondFocusState), composer), composer, 805306368, 388
                    )
                    // Closes the row, the column and the box that were opened above.
                    NodeEnders.endNodes(composer, true, true, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val request = firstArg as ContentRequest
                val onChange = secondArg as (Any?) -> Unit
                val onBack = thirdArg as () -> Unit
                val composer = first as SlotComposer
                // Forwarding branch: request, change callback and back handler go to supportScreen
                // in slot order.
                SupportScreenKt.supportScreen(request, onChange, onBack, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val detailModel = firstArg as DetailModel
                val onBack = thirdArg as () -> Unit
                // The item content block is read from secondArg and the back handler from
                // thirdArg.
                val itemContent = secondArg as (Any?, Any?, Any?) -> Unit
                val composer = first as SlotComposer
                StreamHelpers.streamActions(detailModel, onBack, itemContent, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val colorScheme = firstArg as TvColorScheme
                val font = secondArg as AppFont
                val content = thirdArg as ComposableBlock
                val composer = first as SlotComposer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Builds typography from the font family chosen for font and wraps content in
                    // the theme with the given colour scheme. It does nothing on a skipped pass.
                    TvMaterial.materialTheme(colorScheme, null, AppTypography.typography(AppTypography.fontFamily(font)), content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val theme = firstArg as AppTheme
                val font = secondArg as AppFont
                val content = thirdArg as ComposableBlock
                val composer = first as SlotComposer
                // Unlike branch 22, this passes the app theme and font to appTheme and leaves it
                // to choose colours and typography.
                ThemeKt.appTheme(theme, font, content, composer, SlotRuntime.updateChangedFlags(385))
                return Unit
            }
            24 -> {
                // The FloatRef persists across calls and holds the total amount of scroll already
                // consumed, while first is the latest animated position.
                val previous = firstArg as Ref.FloatRef
                val logic = secondArg as ScrollLogic
                val session = thirdArg as ScrollSession
                val value = first as Float
                // Scrolls by the change since the previous frame and records how much was consumed.
                val offset = logic.toOffset(logic.reverseIfNeeded(value - previous.element))
                val sessionLogic = session.logic
                val consumed = logic.reverseIfNeeded(logic.toFloat(sessionLogic.dispatchScroll(sessionLogic.stateScope, offset, 1)))
                // Only the consumed amount is added, so any shortfall is retried. With a value of
                // 30 and 20 consumed, the total becomes 20; a next value of 40 then asks for 20,
                // which includes the 10 left over.
                previous.element += consumed
                return Unit
            }
            else -> {
                // Every kind outside 0 through 24, such as 25, ends up here. It reads args from
                // firstArg, content from secondArg and onBack from thirdArg.
                val args = firstArg as ScreenArgs
                val onBack = thirdArg as () -> Unit
                val content = secondArg as (Any?, Any?, Any?) -> Unit
                val composer = first as SlotComposer
                ScreenContent.screen(args, onBack, content, composer, SlotRuntime.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
