/*
 * Holds the composable bodies for several profile, settings, VPN and checkout screens in one
 * function object. Each constructor stores its arguments in the six capture slots and sets kind,
 * and invoke casts the slots back according to kind before emitting that body. Almost every body
 * first calls composer.U with bits taken from changed and emits nothing but composer.X when that
 * returns false. Callbacks handed to child composables are read with composer.R. When a checked
 * input changed, or the read value is the empty marker, they are rebuilt and written back with
 * composer.o0.
 */
package app.profile2

import app.lambda.b2_2
import app.lambda.q1_2
import app.lambda.v1_2
import app.lambda.z1_2
import android.content.Context
import app.catalog3.AwaitingPaymentState
import app.catalog3.CatalogComposables
import app.catalog3.CheckoutCode
import app.catalog3.CheckoutMessage
import app.catalog3.DialogButton
import app.catalog3.PurchaseViewModel as CheckoutViewModel
import app.catalog3.FailedState
import app.catalog3.LoadingIndicator
import app.catalog3.TimedOutState
import app.catalog3.PurchaseUiState as TextStyleLocal
import app.detail.ComposableBlockContent
import app.grid.GridItemsContent
import app.settings2.HomeViewModel
import app.settings2.SettingSelector
import app.settings2.SettingsComposables
import app.ui.StringResources
import app.theme.ThemeColors2
import app.vpn2.VpnViewModel2
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.UserProfile
import ui.style.a3_2
import ui.style.b3_2
import ui.style.c3_2
import ui.style.o1_2

/**
 * Several composable lambdas of the profile, settings and checkout screens merged into one class;
 * [kind] selects the body that [invoke] runs.
 */
class ComposableScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The typed constructors fix kind to 1, 2, 3, 5, 6 or 7. Kinds 0 and 4 come only from the
     * constructor that takes kind directly, and any value outside 0 to 6 runs the last branch of
     * invoke.
     */
    val kind: Int
    /**
     * The slots carry no fixed meaning. Each constructor places its arguments in its own order,
     * and the matching branch of invoke casts each slot back to the type that constructor stored.
     * Moving an argument to another slot therefore means changing both places.
     */
    val capture0: Any?
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?
    val capture5: Any?

    constructor(
        checkoutState: b1.d1_2<*>,
        viewModel: CheckoutViewModel,
        planId: String,
        offer: ContentOffer,
        focusRequester: u1.x,
        onDismiss: ke.a_2,
    ) {
        // Checkout dialog: the state is read from capture4 and the dismiss action from capture5 in
        // branch 5.
        kind = 5
        capture4 = checkoutState
        capture0 = viewModel
        capture1 = planId
        capture2 = offer
        capture3 = focusRequester
        capture5 = onDismiss
    }

    /**
     * Home layout section: the view model goes to capture0 and the toggle's state to capture4,
     * matching the casts in branch 2.
     */
    constructor(
        enabledState: b1.d1_2<*>,
        focusRequester: u1.x,
        editorState: b1.d1_2<*>,
        viewModel: HomeViewModel,
        secondaryState: b1.d1_2<*>,
        tertiaryState: b1.d1_2<*>,
    ) {
        kind = 2
        capture4 = enabledState
        capture3 = focusRequester
        capture5 = editorState
        capture0 = viewModel
        capture1 = secondaryState
        capture2 = tertiaryState
    }

    /**
     * VPN settings list: same slot layout as the home constructor, except that the view model is a
     * VpnViewModel2 and branch 6 reads it.
     */
    constructor(
        firstState: b1.d1_2<*>,
        focusRequester: u1.x,
        viewModel: VpnViewModel2,
        secondState: b1.d1_2<*>,
        thirdState: b1.d1_2<*>,
        fourthState: b1.d1_2<*>,
    ) {
        kind = 6
        capture4 = firstState
        capture3 = focusRequester
        capture0 = viewModel
        capture5 = secondState
        capture1 = thirdState
        capture2 = fourthState
    }

    /**
     * Unlike the typed constructors, arguments land in capture0 to capture5 in parameter order,
     * with focusRequester always in capture3. This is the only way to build kind 0 or kind 4. Kind
     * 0 expects a ProfileViewModel, UserProfile, Context and two states. Kind 4 expects a list, a
     * selected id string, a map and two callbacks.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        focusRequester: u1.x,
        fourth: Any?,
        fifth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        capture0 = first
        capture1 = second
        capture2 = third
        capture3 = focusRequester
        capture4 = fourth
        capture5 = fifth
    }

    /**
     * items goes to capture1 and secondaryText to capture2, the reverse of their parameter order;
     * the last branch of invoke depends on that layout.
     */
    constructor(
        title: String,
        secondaryText: String,
        selectedValue: String,
        items: List<*>,
        onSelect: ke.k_2,
        focusRequester: u1.x,
    ) {
        kind = 7
        capture0 = title
        capture1 = items
        capture2 = secondaryText
        capture4 = selectedValue
        capture5 = onSelect
        capture3 = focusRequester
    }

    /**
     * thirdState is the last parameter but is stored in capture1, which is where branch 3 reads it
     * back.
     */
    constructor(
        items: List<*>,
        context: Context,
        focusRequester: u1.x,
        firstState: b1.d1_2<*>,
        secondState: b1.d1_2<*>,
        thirdState: b1.d1_2<*>,
    ) {
        kind = 3
        capture0 = items
        capture2 = context
        capture3 = focusRequester
        capture4 = firstState
        capture5 = secondState
        capture1 = thirdState
    }

    /**
     * addingState is stored in capture1 and dialogState in capture3; branch 1 reads them from
     * those slots.
     */
    constructor(
        viewModel: ProfileViewModel,
        context: Context,
        itemsState: b1.d1_2<*>,
        addingState: b1.d1_2<*>,
        itemsHolder: b1.d1_2<*>,
        dialogState: b1.d1_2<*>,
    ) {
        kind = 1
        capture0 = viewModel
        capture2 = context
        capture4 = itemsState
        capture1 = addingState
        capture5 = itemsHolder
        capture3 = dialogState
    }

    /**
     * Only kind 4 uses scope, casting it to its layout constraints. composerArg and changed are
     * cast in every branch, so a kind whose captures don't match the cast types throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val modifier = p1.o_2.a
        // Each value read with composer.R is compared to this one by identity, and a match forces
        // the callback to be built and written back.
        val empty = b1.o_2.a
        when (kind) {
            0 -> {
                val viewModel = capture0 as ProfileViewModel
                val profile = capture1 as UserProfile
                val context = capture2 as Context
                val focusRequester = capture3 as u1.x
                val firstState = capture4 as b1.d1_2<*>
                val secondState = capture5 as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val flags = changed as Int
                // The second argument is false only when flags masked with 0x11 equals exactly 16.
                // For example, flags 16 gives 16 and false, while 17 gives 17 and 0 gives 0, both
                // true.
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    // The save action is rebuilt only when the view model, profile or context
                    // differ. firstState and secondState are not compared, so a reused action
                    // keeps the state objects it was built with.
                    val changedInputs = composer.h(viewModel) or composer.f(profile) or composer.h(context)
                    var onSave = composer.R()
                    if (changedInputs || onSave === empty) {
                        val action = ProfileUpdateAction(viewModel, profile, context, firstState, secondState, 0)
                        composer.o0(action)
                        onSave = action
                    }
                    // The button spans the full width (fraction 1.0) and carries focusRequester;
                    // its content is the shared saveButtonContent.
                    val buttonModifier = u1.d_2.k(b2_2.e(modifier, 1.0f), focusRequester)
                    o1_2.a(
                        onSave as ke.a_2, buttonModifier, false, null,
                        p5.f_2.b(w1.c0_2.e(4283048739L), ThemeColors2.onSurface, 0L, 0L, 0L, 0L, composer, 252),
                        null, null, ProfileComposableSingletons.saveButtonContent, composer, 0, 384, 3964,
                    )
                } else {
                    composer.X()
                }
            }
            1 -> {
                val viewModel = capture0 as ProfileViewModel
                val context = capture2 as Context
                val itemsState = capture4 as b1.d1_2<*>
                val addingState = capture1 as b1.f3_2<*>
                val itemsHolder = capture5 as b1.d1_2<*>
                val dialogState = capture3 as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                // This branch has no changed-flags guard, so it reads both states and calls
                // renderAutoplayItems on every run.
                val items = itemsState.value as List<*>
                val isAdding = addingState.value as Boolean
                var onAdd = composer.R()
                // Only the empty marker is checked here, with no input comparison, so the first
                // StateLambda built around itemsHolder is kept on later runs.
                if (onAdd === empty) {
                    onAdd = StateLambda(2, itemsHolder)
                    composer.o0(onAdd)
                }
                // The remove action is rebuilt when the view model or context differ; itemsHolder
                // and dialogState are not compared.
                val changedInputs = composer.h(viewModel) or composer.h(context)
                var onRemove = composer.R()
                if (changedInputs || onRemove === empty) {
                    val action = ProfileListAction(viewModel, context, itemsHolder, dialogState, 0)
                    composer.o0(action)
                    onRemove = action
                }
                renderAutoplayItems(items, isAdding, onAdd as ke.a_2, onRemove as ke.p_2, composer, 384)
            }
            2 -> {
                val enabledState = capture4 as b1.d1_2<*>
                val focusRequester = capture3 as u1.x
                val editorState = capture5 as b1.d1_2<*>
                val viewModel = capture0 as HomeViewModel
                val secondaryState = capture1 as b1.d1_2<*>
                val tertiaryState = capture2 as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val flags = changed as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val title = StringResources.resolve(R.string.layout_section_home, composer)
                    val description = StringResources.resolve(R.string.layout_section_home_desc, composer)
                    val checked = enabledState.value as Boolean
                    // onToggle is rebuilt whenever enabledState itself differs. onOpen below is
                    // built once around editorState and never compared.
                    val stateChanged = composer.f(enabledState)
                    var onToggle = composer.R()
                    if (stateChanged || onToggle === empty) {
                        onToggle = StateLambda(29, enabledState)
                        composer.o0(onToggle)
                    }
                    var onOpen = composer.R()
                    if (onOpen === empty) {
                        onOpen = SettingSelector(0, editorState)
                        composer.o0(onOpen)
                    }
                    // The section body is made by j1.f_2.d from the number 256079029 and a
                    // ComposableBlockContent over the view model and three states. editorState is
                    // shared between that body and onOpen.
                    SettingsComposables.ToggleSection(
                        title, description, checked, onToggle as ke.a_2, focusRequester, onOpen as ke.a_2,
                        j1.f_2.d(
                            256079029,
                            ComposableBlockContent(viewModel, secondaryState, tertiaryState, editorState, 9),
                            composer,
                        ),
                        composer, 1769472,
                    )
                } else {
                    composer.X()
                }
            }
            3 -> {
                val items = capture0 as List<*>
                val context = capture2 as Context
                val focusRequester = capture3 as u1.x
                val firstState = capture4 as b1.d1_2<*>
                val secondState = capture5 as b1.d1_2<*>
                val thirdState = capture1 as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val flags = changed as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    // A full-width box 280 high wraps the list emitted by s5.a_2.g.
                    val boxModifier = b2_2.g(b2_2.e(modifier, 1.0f), 280f)
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, boxModifier)
                    val factory = p2.g_2.b
                    // This h0 is paired with the p(true) at the end of the branch. The calls
                    // between them (k or r0 chosen by composer.S, then the four setters) follow
                    // the same order in every layout block of this class.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val fillSize = b2_2.c
                    val spacing = a0.i_2.g(8f)
                    val padding = a0.c_2.d(0.0f, 2f, 1)
                    // The list content is rebuilt when items or context differ. focusRequester and
                    // the three states are not compared, so stored content keeps the copies it
                    // first captured.
                    val changedInputs = composer.f(items) or composer.h(context)
                    var content = composer.R()
                    if (changedInputs || content === empty) {
                        val listContent = a0.s_2(items, context, focusRequester, firstState, secondState, thirdState, 6)
                        composer.o0(listContent)
                        content = listContent
                    }
                    s5.a_2.g(fillSize, null, padding, spacing, null, null, false, null, content as ke.k_2, composer, 24966, 490)
                    composer.p(true)
                } else {
                    composer.X()
                }
            }
            4 -> {
                val items = capture0 as List<*>
                val selectedId = capture1 as String
                val progress = capture2 as Map<*, *>
                val focusRequester = capture3 as u1.x
                val onItemClick = capture4 as ke.k_2
                val onItemLongClick = capture5 as ke.k_2
                val constraints = scope as a0.y_2
                val composer = composerArg as b1.u_2
                var flags = changed as Int
                // If flags has neither bit 2 nor bit 4 set, it gains 4 when
                // composer.f(constraints) is true and 2 otherwise; flags 0 becomes 4 or 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(constraints)) 4 else 2
                }
                // Mask 0x13 keeps the values 1, 2 and 16, and the second argument is false only
                // for exactly 18. Flags 18 (2 plus 16) gives false, while 20 (4 plus 16) masks to
                // 16 and gives true.
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    // With cell 88 and gap 12, each column takes 100. If constraints.c() returns
                    // 600, (600 − 16 + 12) / 100 is 5.96, which floors to 5 columns. If it returns
                    // 50, the result 0.46 floors to 0 and max raises it to 1.
                    val cellWidth = 88f
                    val gap = 12f
                    // As many columns as fit the available width, at least one.
                    val columns = Math.max(1, Math.floor(((constraints.c() - 16 + gap) / (cellWidth + gap)).toDouble()).toFloat().toInt())
                    // cells is built from the fixed 88 width, while the computed columns count
                    // goes separately to GridItemsContent.
                    val cells = d0.b_2(cellWidth)
                    val horizontal = 8f
                    val vertical = 4f
                    val padding = q1_2(horizontal, vertical, horizontal, vertical)
                    val verticalSpacing = a0.i_2.g(gap)
                    val horizontalSpacing = a0.i_2.g(gap)
                    val gridModifier = b2_2.e(modifier, 1.0f)
                    // All six captures plus columns are compared, so a width change that alters
                    // the column count also rebuilds the grid content.
                    val changedInputs = composer.f(items) or composer.f(selectedId) or composer.f(progress) or
                        composer.d(columns) or composer.f(focusRequester) or composer.f(onItemClick) or
                        composer.f(onItemLongClick)
                    var content = composer.R()
                    if (changedInputs || content === empty) {
                        val gridContent = GridItemsContent(items, selectedId, progress, columns, focusRequester, onItemClick, onItemLongClick)
                        composer.o0(gridContent)
                        content = gridContent
                    }
                    me.a_2.a(
                        cells, gridModifier, null, padding, horizontalSpacing, verticalSpacing, null, false, null,
                        content as ke.k_2, composer, 1772592, 916,
                    )
                } else {
                    composer.X()
                }
            }
            5 -> {
                val checkoutState = capture4 as b1.d1_2<*>
                val viewModel = capture0 as CheckoutViewModel
                val planId = capture1 as String
                val offer = capture2 as ContentOffer
                val focusRequester = capture3 as u1.x
                val onDismiss = capture5 as ke.a_2
                val composer = composerArg as b1.u_2
                val flags = changed as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    // Full-width column with spacing 10, centred horizontally, holding the state
                    // view above the button row. The second of the two p(true) calls at the end of
                    // the branch pairs with its h0.
                    val columnModifier = b2_2.e(modifier, 1.0f)
                    val centerHorizontally = p1.c_2.s
                    val spacing = 10f
                    val columnPolicy = a0.z_2.a(a0.i_2.g(spacing), centerHorizontally, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, columnModifier)
                    val factory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    // The setters are kept in locals because the nested loader box and the button
                    // row reuse them, along with the same factory.
                    val setMeasurePolicy = p2.g_2.f
                    b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = p2.g_2.e
                    b1.v_2.H(composer, localMap, setLocalMap)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(composer, keyHash, setKeyHash)
                    val applyNode = p2.g_2.h
                    b1.v_2.D(composer, applyNode)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, materialized, setModifier)
                    // The state is tested in order. AwaitingPaymentState shows CheckoutCode with
                    // its checkout's payment url, and TimedOutState shows the timeout text.
                    // FailedState shows the failure text, a newline and its message, and anything
                    // else shows a loader. Each case opens its own d0 key and ends with p(false).
                    val state = checkoutState.value as TextStyleLocal
                    if (state is AwaitingPaymentState) {
                        composer.d0(-2043128965)
                        CatalogComposables.CheckoutCode(state.checkout.url, composer, 0)
                        composer.p(false)
                    } else if (state == TimedOutState) {
                        composer.d0(-2043126488)
                        CatalogComposables.CheckoutMessage(0, composer, StringResources.resolve(R.string.purchase_checkout_timeout, composer))
                        composer.p(false)
                    } else if (state is FailedState) {
                        composer.d0(-2043122522)
                        CatalogComposables.CheckoutMessage(
                            0, composer,
                            StringResources.resolve(R.string.purchase_checkout_failed, composer) + "\n" + state.message,
                        )
                        composer.p(false)
                    } else {
                        composer.d0(-2043117248)
                        // Loader case: a full-width box 220 high with a 56-sized indicator inside.
                        // Its p(true) pairs with the box's h0, and the p(false) after it pairs
                        // with the d0 call above.
                        val loaderModifier = b2_2.g(b2_2.e(modifier, 1.0f), 220f)
                        val boxPolicy = a0.q_2.d(p1.c_2.j, false)
                        val loaderKeyHash = composer.T.hashCode()
                        val loaderLocalMap = composer.l()
                        val loaderMaterialized = p1.a_2.c(composer, loaderModifier)
                        composer.h0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
                        b1.v_2.H(composer, loaderLocalMap, setLocalMap)
                        // r3.a_2.u takes the place of the separate v_2.y and v_2.D calls used for
                        // the outer column, receiving the same key-hash and node setters.
                        r3.a_2.u(loaderKeyHash, composer, setKeyHash, composer, applyNode)
                        b1.v_2.H(composer, loaderMaterialized, setModifier)
                        CatalogComposables.LoadingIndicator(6, 0, composer, b2_2.n(modifier, 56f))
                        composer.p(true)
                        composer.p(false)
                    }
                    // The row is built after the state chain, so a button row follows every state,
                    // spaced 10 apart like the column.
                    val rowModifier = b2_2.e(modifier, 1.0f)
                    val rowPolicy = v1_2.a(a0.i_2.g(spacing), p1.c_2.o, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, rowLocalMap, setLocalMap)
                    r3.a_2.u(rowKeyHash, composer, setKeyHash, composer, applyNode)
                    b1.v_2.H(composer, rowMaterialized, setModifier)
                    // checkoutState is read again here rather than reusing state. Only Cancel
                    // shows while the state is neither TimedOutState nor FailedState, for
                    // example during loading or while a code is shown.
                    val timedOut = (checkoutState.value as TextStyleLocal) == TimedOutState
                    val rowScope = z1_2.a
                    if (!timedOut && (checkoutState.value as TextStyleLocal) !is FailedState) {
                        composer.d0(-1849081797)
                        CatalogComposables.DialogButton(
                            0, 24, composer, StringResources.resolve(R.string.action_cancel, composer), onDismiss,
                            u1.d_2.k(rowScope.a(modifier, 1.0f, true), focusRequester), false,
                        )
                        composer.p(false)
                    } else {
                        // Timed out or failed: offer a retry next to closing the dialog.
                        composer.d0(-1849713825)
                        val retryLabel = StringResources.resolve(R.string.packages_checkout_retry, composer)
                        // The retry action is rebuilt when the view model, plan id or offer
                        // differ; it is made by b1.p_2 from those three values with tag 23.
                        val changedInputs = composer.h(viewModel) or composer.f(planId) or composer.f(offer)
                        var onRetry = composer.R()
                        if (changedInputs || onRetry === empty) {
                            onRetry = b1.p_2(viewModel, planId, offer, 23)
                            composer.o0(onRetry)
                        }
                        // In this case Retry carries focusRequester and Close carries none. In the
                        // other case Cancel carries it.
                        CatalogComposables.DialogButton(
                            0, 24, composer, retryLabel, onRetry as ke.a_2,
                            u1.d_2.k(rowScope.a(modifier, 1.0f, true), focusRequester), false,
                        )
                        CatalogComposables.DialogButton(
                            0, 24, composer, StringResources.resolve(R.string.action_close, composer), onDismiss,
                            rowScope.a(modifier, 1.0f, true), false,
                        )
                        composer.p(false)
                    }
                    // These two p(true) calls pair with the h0 of the row and then of the column;
                    // dropping either one unbalances the pairing.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.X()
                }
            }
            6 -> {
                val firstState = capture4 as b1.d1_2<*>
                val focusRequester = capture3 as u1.x
                val viewModel = capture0 as VpnViewModel2
                val secondState = capture5 as b1.d1_2<*>
                val thirdState = capture1 as b1.d1_2<*>
                val fourthState = capture2 as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val flags = changed as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    // Only the bottom padding is set, to 8; the other three sides are 0.
                    val padding = a0.c_2.f(0.0f, 0.0f, 0.0f, 8f, 7)
                    val spacing = a0.i_2.g(10f)
                    // Only firstState, focusRequester and viewModel are compared. The content
                    // therefore keeps the secondState, thirdState and fourthState objects it first
                    // captured.
                    val changedInputs = composer.f(firstState) or composer.f(focusRequester) or composer.h(viewModel)
                    var content = composer.R()
                    if (changedInputs || content === empty) {
                        val listContent = a0.s_2(focusRequester, firstState, secondState, thirdState, fourthState, viewModel, 8)
                        composer.o0(listContent)
                        content = listContent
                    }
                    s5.a_2.g(null, null, padding, spacing, null, null, false, null, content as ke.k_2, composer, 24960, 491)
                } else {
                    composer.X()
                }
            }
            else -> {
                // Reached for kind 7 and for any kind outside 0 to 6, so it needs the slot layout
                // of the kind 7 constructor.
                val title = capture0 as String
                val items = capture1 as List<*>
                val secondaryText = capture2 as String
                val selectedValue = capture4 as String
                val onSelect = capture5 as ke.k_2
                val focusRequester = capture3 as u1.x
                val composer = composerArg as b1.u_2
                val flags = changed as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val textStyle = (composer.j(c3_2.a) as b3_2).i
                    // The title is drawn in ThemeColors2.onSurfaceMuted above an 8-high spacer,
                    // and the list below reuses 8 as its item spacing.
                    a3_2.b(
                        title, null, ThemeColors2.onSurfaceMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 384, 0, 65530,
                    )
                    val gap = 8f
                    a0.c_2.g(composer, b2_2.g(modifier, gap))
                    val spacing = a0.i_2.g(gap)
                    val padding = a0.c_2.d(4f, 0.0f, 2)
                    // Five values are compared but focusRequester is not, so stored content keeps
                    // the first focusRequester it captured.
                    val changedInputs = composer.f(items) or composer.f(title) or composer.f(secondaryText) or
                        composer.f(selectedValue) or composer.f(onSelect)
                    var content = composer.R()
                    if (changedInputs || content === empty) {
                        content = a0.s_2(items, title, secondaryText, selectedValue, focusRequester, onSelect, 12)
                        composer.o0(content)
                    }
                    s5.a_2.h(null, null, padding, spacing, null, null, false, null, content as ke.k_2, composer, 24960, 491)
                } else {
                    composer.X()
                }
            }
        }
        // Every branch ends here and returns Unit.
        return Unit
    }
}
