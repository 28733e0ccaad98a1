/*
 * Builds one of nine UI blocks from a single three-argument function object, chosen by the integer
 * mode. The blocks are a poster item, a collection folder item, an option list, a text field, a
 * subtitle settings row, a labelled card, a column of purchase dialog buttons, a four-state list,
 * and a person detail section with filmography. The five untyped slots hold each block's inputs by
 * position. Each secondary constructor reorders its typed parameters into those slots and fixes
 * the mode, and invoke casts the slots back in the same positional order, so a constructor and its
 * invoke branch must change together. Every branch caches its callbacks. It reuses the value from
 * composer.R and builds a new callback only when a composer.f check returns true or the value is
 * the empty object.
 */
package app.home

import app.account.PurchaseRequiredInfo
import app.actions.ActionLambda
import app.catalog3.DialogButtons
import app.catalog3.PosterCardStyle
import app.lambdas.OfferClickAction
import app.lambdas.TextFieldDecoration
import app.library.LambdaBlock
import app.person.ui.PersonScreen
import app.settings2.KeyEventFilter
import app.settings2.KeyboardDoneAction
import app.settings2.SettingAction
import app.settings2.SettingsScreenState
import app.settings2.StateAction
import app.theme.ThemeColors2
import app.theme.ThemeKt
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.PersonDetail

/** Composable content block; [mode] selects which content [invoke] emits. */
class ComposeLambda(
    @JvmField val holder: Any?,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val mode: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Person-detail form. It stores onItemClick in holder, detail in primary, cardStyle in
     * secondary, focusRequester in tertiary and filmography in quaternary, with mode 8. No
     * numbered branch matches mode 8, so invoke runs its else branch.
     */
    constructor(
        detail: PersonDetail,
        filmography: List<*>,
        cardStyle: PosterCardStyle,
        focusRequester: u1.x,
        onItemClick: Function3<*, *, *, *>
    ) : this(onItemClick, detail, cardStyle, focusRequester, filmography, 8)

    /**
     * Option-list form for mode 2. It stores options in holder, onSelect in primary, label in
     * secondary, focusRequester in tertiary and selected in quaternary, so the slot order differs
     * from the parameter order.
     */
    constructor(
        selected: String,
        label: String,
        options: ArrayList<*>,
        onSelect: Function1<*, *>,
        focusRequester: u1.x
    ) : this(options, onSelect, label, focusRequester, selected, 2)

    /**
     * Purchase-dialog form for mode 6. It stores info in holder, onCancel in primary,
     * selectionState in secondary, focusRequester in tertiary and the nullable selectionKey in
     * quaternary.
     */
    constructor(
        selectionKey: String?,
        info: PurchaseRequiredInfo,
        onCancel: Function0<*>,
        selectionState: b1.d1_2<*>,
        focusRequester: u1.x
    ) : this(info, onCancel, selectionState, focusRequester, selectionKey, 6)

    /**
     * Labelled-card form for mode 5. It stores modifier in holder, shape in primary, cardStyle in
     * secondary, onClick in tertiary and label in quaternary.
     */
    constructor(
        cardStyle: PosterCardStyle,
        modifier: p1.r_2,
        shape: h0.e_2,
        onClick: Function0<*>,
        label: String
    ) : this(modifier, shape, cardStyle, onClick, label, 5)

    /**
     * Text-field form for mode 3. It stores keyboardController in holder, textState in primary,
     * highlightState in secondary, focusRequester in tertiary and otherState in quaternary.
     */
    constructor(
        focusRequester: u1.x,
        keyboardController: q2.j2_2,
        textState: b1.d1_2<*>,
        highlightState: b1.d1_2<*>,
        otherState: b1.d1_2<*>
    ) : this(keyboardController, textState, highlightState, focusRequester, otherState, 3)

    /**
     * Casts the five slots back to the types its mode expects, so a slot filled for a different
     * mode throws ClassCastException at the cast. The composer argument is cast in every branch.
     * The changed argument is cast to Int in every branch except the else branch. Every path
     * returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Starting value for every modifier chain below. Branches derive their sizes from this
        // value. Mode 5 additionally passes the caller's modifier to .e at the end of its chain.
        val baseModifier = p1.o_2.a
        // Each branch compares values from composer.R by identity against this object. On a match
        // it builds a fresh callback and hands it to composer.o0, so a callback is built even when
        // no composer.f check returned true.
        val empty = b1.o_2.a
        when (mode) {
            0 -> {
                val onOpen = holder as Function3<*, *, *, *>
                val seeAll = primary as SeeAll
                val cardStyle = secondary as PosterCardStyle
                val focusRequester = tertiary as u1.x
                val title = quaternary as String
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // Content is emitted only when composer.U returns true; otherwise composer.X runs
                // instead. Trace: changed 17 gives arguments 1 and true, changed 16 gives 0 and
                // false, and changed 0 gives 0 and true.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Only onOpen and seeAll are checked. cardStyle, focusRequester and title go
                    // to PosterItem directly on every pass and are never captured by the cached
                    // ActionLambda.
                    val invalid = composer.f(onOpen) or composer.f(seeAll)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = ActionLambda(onOpen, seeAll, 13)
                        composer.o0(onClick)
                    }
                    CatalogLoader.PosterItem(
                        onClick as () -> Unit,
                        cardStyle,
                        focusRequester,
                        title,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.X()
                }
            }

            1 -> {
                val folderWithTitle = holder as CollectionFolderItem
                val focusRequesters = primary as MutableMap<String, Any?>
                val cardStyle = secondary as PosterCardStyle
                val onFolderSelected = tertiary as Function2<*, *, *>
                val pendingState = quaternary as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // With collectionId "c1" and folder id "f9" the key is "col_folder_c1_f9". The
                    // same string indexes focusRequesters and is the only input checked for
                    // onKeyAction.
                    val folderCacheKey =
                        "col_folder_${folderWithTitle.collectionId}_${folderWithTitle.folder.id}"
                    val folder = folderWithTitle.folder
                    val collectionTitle = folderWithTitle.collectionTitle
                    val focusGlowEnabled = folderWithTitle.focusGlowEnabled
                    // One focus requester per folder, kept across recompositions.
                    val focusRequester = focusRequesters.getOrPut(folderCacheKey) { u1.x() } as u1.x
                    // The whole folderWithTitle is checked, not only the fields read above, so any
                    // change to it rebuilds the folder action.
                    val invalid = composer.f(onFolderSelected) or composer.f(folderWithTitle)
                    var onFolderAction = composer.R()
                    if (invalid || onFolderAction === empty) {
                        onFolderAction = ActionLambda(onFolderSelected, folderWithTitle, 12)
                        composer.o0(onFolderAction)
                    }
                    // ActionDispatcher captures pendingState, but only folderCacheKey is checked.
                    // A different pendingState object arriving later is not picked up while the
                    // key stays the same.
                    val keyChanged = composer.f(folderCacheKey)
                    var onKeyAction = composer.R()
                    if (keyChanged || onKeyAction === empty) {
                        onKeyAction = ActionDispatcher(folderCacheKey, pendingState, 0)
                        composer.o0(onKeyAction)
                    }
                    CatalogLoader.FolderItem(
                        folder,
                        collectionTitle,
                        focusGlowEnabled,
                        cardStyle,
                        onFolderAction as () -> Unit,
                        focusRequester,
                        onKeyAction as () -> Unit,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.X()
                }
            }

            2 -> {
                val options = holder as ArrayList<*>
                val selected = quaternary as String
                val onSelect = primary as Function1<*, *>
                val label = secondary as String
                val focusRequester = tertiary as u1.x
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The enclosing node's modifier combines width fraction 1.0f and the fixed
                    // value 320.
                    val boxModifier = a0.b2_2.g(a0.b2_2.e(baseModifier, 1.0f), 320)
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, boxModifier)
                    val factory = p2.g_2.b
                    // This sequence (composer.h0, the composer.S choice between k(factory) and r0,
                    // then five b1.v_2 calls in fixed order) recurs in modes 3 and 6 and the else
                    // branch. Each occurrence pairs with a composer.p(true) after the node's
                    // content, so keep that pair together when moving code.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val fillWidth = a0.b2_2.c
                    val spacing = a0.i_2.g(8)
                    val contentPadding = a0.c_2.d(0.0f, 4, 1)
                    // LambdaBlock also captures focusRequester, which is not checked, so a new
                    // requester alone does not rebuild the list content.
                    val invalid = composer.f(options) or composer.f(selected) or
                        composer.f(onSelect) or composer.f(label)
                    var content = composer.R()
                    if (invalid || content === empty) {
                        content = LambdaBlock(options, selected, focusRequester, onSelect, label, 12)
                        composer.o0(content)
                    }
                    // The list receives fillWidth rather than boxModifier, along with vertical
                    // padding 4, spacing 8 and the cached content block.
                    s5.a_2.g(
                        fillWidth, null, contentPadding, spacing, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24966, 490
                    )
                    // Pairs with the composer.h0 call above in this branch.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }

            3 -> {
                val focusRequester = tertiary as u1.x
                val keyboardController = holder as q2.j2_2
                val textState = primary as b1.d1_2<*>
                val highlightState: b1.f3_2<*> = secondary as b1.d1_2<*>
                val otherState = quaternary as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = a0.c_2.y(baseModifier, 14, 12)
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, boxModifier)
                    val factory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    // Read on every pass, so the field always shows textState's current value,
                    // whatever onValueChange last did.
                    val text = textState.value as String
                    val fieldModifier = u1.d_2.k(a0.b2_2.e(baseModifier, 1.0f), focusRequester)
                    var keyFilter = composer.R()
                    // No input is checked here, so the KeyEventFilter instance stored on the first
                    // pass is reused for as long as the slot holds it.
                    if (keyFilter === empty) {
                        keyFilter = KeyEventFilter.instance
                        composer.o0(keyFilter)
                    }
                    val keyModifier = h2.c_2.d(fieldModifier, keyFilter as (Any?) -> Boolean)
                    val keyboardOptions = i0.u0(1, 7, 115)
                    // Only a new keyboardController rebuilds the done action.
                    val controllerChanged = composer.f(keyboardController)
                    var onDone = composer.R()
                    if (controllerChanged || onDone === empty) {
                        onDone = KeyboardDoneAction(keyboardController, 0)
                        composer.o0(onDone)
                    }
                    val keyboardActions = i0.t0_2(onDone as (Any?) -> Unit, null, null, 62)
                    val textStyle = a3.r0_2.a(
                        (composer.j(p5.c3_2.a) as p5.b3_2).k, ThemeColors2.textColor, 0L, null, null,
                        0L, 0L, 0L, null, null, 16777214
                    )
                    // highlightState must hold a Boolean or the cast throws. When it is true the
                    // brush uses secondaryColor; otherwise it uses w1.v_2.k.
                    val brushColor =
                        if (highlightState.value as Boolean) ThemeColors2.secondaryColor else w1.v_2.k
                    val brush = w1.t0_2(brushColor)
                    // TextChangeHandler captures textState and otherState, but only textState is
                    // checked. Replacing otherState alone keeps the old handler.
                    val stateChanged = composer.f(textState)
                    var onValueChange = composer.R()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = TextChangeHandler(textState, otherState, 3)
                        composer.o0(onValueChange)
                    }
                    // The decoration is TextFieldDecoration(10, textState), wrapped by j1.f_2.d
                    // under a fixed key so the same wrapper identity is requested on each pass.
                    i0.h_2.a(
                        text, onValueChange as (Any?) -> Unit, keyModifier, false, textStyle,
                        keyboardOptions, keyboardActions, true, 0, 0, null, null, null, brush,
                        j1.f_2.d(-922630733, TextFieldDecoration(10, textState), composer),
                        composer, 102236160, 196608, 15896
                    )
                    // Pairs with this branch's composer.h0 call.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }

            4 -> {
                val settings = holder as PlayerSettings
                val onSubtitleModeChange = primary as (Any?) -> Unit
                val onUseLibassChange = secondary as (Any?) -> Unit
                val screenState = tertiary as SettingsScreenState
                val actionState = quaternary as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Both values are read from settings on every pass rather than cached, so the
                    // row reflects the current PlayerSettings object.
                    val subtitleMode = settings.subtitleMode
                    val useLibass = settings.useLibass
                    var stateAction = composer.R()
                    // Built only when the slot matches empty. actionState is not checked, so a
                    // later, different actionState is not captured.
                    if (stateAction === empty) {
                        stateAction = StateAction(11, actionState)
                        composer.o0(stateAction)
                    }
                    // The row is enabled exactly when screenState.disabled is false.
                    SettingAction.Row(
                        subtitleMode,
                        useLibass,
                        onSubtitleModeChange,
                        onUseLibassChange,
                        stateAction as () -> Unit,
                        !screenState.disabled,
                        composer,
                        24576
                    )
                } else {
                    composer.X()
                }
            }

            5 -> {
                val cardStyle = secondary as PosterCardStyle
                val modifier = holder as p1.r_2
                val cornerShape = primary as h0.e_2
                val onClick = tertiary as () -> Unit
                val label = quaternary as String
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Size comes from cardStyle.width and cardStyle.height; the caller's modifier
                    // is applied after them through .e.
                    val surfaceModifier = a0.b2_2.g(
                        a0.b2_2.q(baseModifier, cardStyle.width),
                        cardStyle.height
                    ).e(modifier)
                    val shape = p5.p_2.e(cornerShape, 6)
                    // The same surfaceColor value is passed as both colour arguments.
                    val colors = p5.p_2.b(
                        ThemeColors2.surfaceColor(composer),
                        ThemeColors2.surfaceColor(composer),
                        composer,
                        0,
                        58
                    )
                    val borderWidth = cardStyle.borderWidth
                    // The border's width comes from cardStyle.borderWidth, and its shape reuses
                    // cornerShape, the same shape given to p5.p_2.e above.
                    val borderStroke = u.m_2.a(ThemeColors2.borderColor(composer), borderWidth)
                    val border = p5.p_2.a(null, p5.c_2(borderStroke, cornerShape), composer, 5)
                    // Nothing in this branch is cached. onClick, scale, border and the
                    // LabelContent wrapper are rebuilt from the slots on every pass.
                    p5.o1_2.c(
                        onClick, surfaceModifier, shape, colors, p5.p_2.d(cardStyle.focusedScale, 5),
                        border, null, j1.f_2.d(36498795, LabelContent(label, 4), composer),
                        composer, 805306368, 388
                    )
                } else {
                    composer.X()
                }
            }

            6 -> {
                val selectionKey = quaternary as String?
                val info = holder as PurchaseRequiredInfo
                val onCancel = primary as () -> Unit
                val selectionState = secondary as b1.d1_2<*>
                val focusRequester = tertiary as u1.x
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = a0.b2_2.e(baseModifier, 1.0f)
                    // Children of this column are spaced by 10.
                    val measurePolicy = a0.z_2.a(a0.i_2.g(10), p1.c_2.r, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, columnModifier)
                    val factory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    // Offer buttons appear only when selectionKey is non-null; its value is
                    // otherwise unused. Each arm uses its own composer.d0 key and ends with
                    // composer.p(false).
                    if (selectionKey != null) {
                        composer.d0(-1754946764)
                        (info.offers as Iterable<*>).forEachIndexed { index, item ->
                            val offer = item as ContentOffer
                            val offerLabel = DialogButtons.offerLabel(offer, composer)
                            // Each offer gets its own cached click action, which is rebuilt when
                            // selectionState or that particular offer changes.
                            val invalid = composer.f(selectionState) or composer.f(offer)
                            var onClick = composer.R()
                            if (invalid || onClick === empty) {
                                onClick = OfferClickAction(offer, selectionState, 21)
                                composer.o0(onClick)
                            }
                            var buttonModifier = a0.b2_2.e(baseModifier, 1.0f)
                            // The first offer takes the initial focus.
                            if (index == 0) {
                                buttonModifier = u1.d_2.k(buttonModifier, focusRequester)
                            }
                            DialogButtons.DialogButton(
                                0, 24, composer, offerLabel, onClick as () -> Unit, buttonModifier, false
                            )
                        }
                        composer.p(false)
                    } else {
                        composer.d0(-1754496055)
                        composer.p(false)
                    }
                    val cancelLabel = ThemeKt.getOverriddenString(R.string.action_cancel, composer)
                    val cancelModifier = a0.b2_2.e(baseModifier, 1.0f)
                    // Exactly one button receives focusRequester. With two offers and a non-null
                    // selectionKey, offer 0 gets it. With no offers or a null key, the cancel
                    // button gets it.
                    DialogButtons.DialogButton(
                        0, 24, composer, cancelLabel, onCancel,
                        if (selectionKey == null || (info.offers as List<*>).isEmpty()) {
                            u1.d_2.k(cancelModifier, focusRequester)
                        } else {
                            cancelModifier
                        },
                        false
                    )
                    // Pairs with the composer.h0 call at the top of this branch.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }

            7 -> {
                val options = holder as List<*>
                val firstState = primary as b1.d1_2<*>
                val secondState = secondary as b1.d1_2<*>
                val thirdState = tertiary as b1.d1_2<*>
                val fourthState = quaternary as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The list gets width fraction 1.0f and the fixed value 340, with vertical
                    // padding 4 and spacing 8.
                    val listModifier = a0.b2_2.g(a0.b2_2.e(baseModifier, 1.0f), 340)
                    val contentPadding = a0.c_2.d(0.0f, 4, 1)
                    val spacing = a0.i_2.g(8)
                    // All five inputs are checked, so replacing any one of the four states or the
                    // options list rebuilds the content block.
                    val invalid = composer.f(options) or composer.f(firstState) or
                        composer.f(secondState) or composer.f(thirdState) or composer.f(fourthState)
                    var content = composer.R()
                    if (invalid || content === empty) {
                        // The block is stored through composer.o0 before it is assigned to
                        // content, so the stored value and the one passed on are the same
                        // instance.
                        val block = LambdaBlock(options, firstState, secondState, thirdState, fourthState)
                        composer.o0(block)
                        content = block
                    }
                    s5.a_2.g(
                        listModifier, null, contentPadding, spacing, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24966, 490
                    )
                } else {
                    composer.X()
                }
            }

            else -> {
                // This branch has no composer.U gate and never reads changedArg, so the detail
                // section and filmography are emitted on every call.
                val detail = primary as PersonDetail
                val filmography = quaternary as List<*>
                val cardStyle = secondary as PosterCardStyle
                val focusRequester = tertiary as u1.x
                val onItemClick = holder as Function3<*, *, *, *>
                val composer = composerArg as b1.u_2
                val fillWidth = a0.b2_2.c
                // Column measure policy with a0.i_2.c spacing; the node uses fillWidth as its
                // modifier.
                val measurePolicy = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = p1.a_2.c(composer, fillWidth)
                val factory = p2.g_2.b
                composer.h0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                b1.v_2.H(composer, localMap, p2.g_2.e)
                b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                b1.v_2.D(composer, p2.g_2.h)
                b1.v_2.H(composer, materialized, p2.g_2.d)
                // The detail section is always shown, even when the filmography is empty.
                PersonScreen.PersonDetailSection(detail, composer, 0)
                // An empty filmography skips both the header and the row. Each arm has its own
                // composer.d0 key and ends with composer.p(false). A list of 3 entries shows a
                // header with count 3.
                if (!filmography.isEmpty()) {
                    composer.d0(662808986)
                    PersonScreen.SectionHeader(
                        ThemeKt.getOverriddenString(R.string.cast_detail_filmography, composer),
                        filmography.size,
                        composer,
                        0
                    )
                    // Only onItemClick is checked, so ItemClickHandler is rebuilt solely when that
                    // callback changes.
                    val invalid = composer.f(onItemClick)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickHandler(onItemClick, 9)
                        composer.o0(onClick)
                    }
                    PersonScreen.FilmographyRow(
                        filmography, cardStyle, focusRequester, onClick as (Any?) -> Unit, composer, 432
                    )
                    composer.p(false)
                } else {
                    composer.d0(663399040)
                    composer.p(false)
                }
                // Pairs with the composer.h0 call at the top of this branch.
                composer.p(true)
            }
        }
        return Unit
    }
}
