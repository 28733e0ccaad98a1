/*
 * Builds many small settings, player, search and catalog UI pieces behind a single three-argument
 * function type, with the integer variant fixed at construction choosing the branch that `invoke`
 * runs. The four slots first to fourth are cast to whatever that branch needs. The constructor a
 * caller picks and the variant it passes must therefore agree, or the first cast throws
 * ClassCastException. Most branches take the composer from the second argument and a change mask
 * from the third, and they draw only when composer.U allows; otherwise they call composer.X().
 * Callbacks and derived objects are kept through composer.R() and composer.o0 and rebuilt only
 * when composer.f, h, d, e or g report a changed input or the stored value is the shared `empty`
 * marker. Variant 1 instead reads its three arguments as key-event integers and returns a Boolean,
 * and variant 5 returns a modifier rather than Unit.
 */
package app.detail

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.badges.Badges
import catalog.order.CatalogOrderItem
import app.catalogs.CatalogOrderLabels
import app.common.CategorySelectAction
import app.common.ConfirmLabelContent
import app.common.FocusMoveAction
import app.common.TextChangeAction
import app.common.ValueChangeAction
import app.components.AvatarComponents
import app.components.CommonComponents
import app.error.ErrorMessages
import app.format.Labels
import app.player.PlayerActions
import app.player.PlayerClickActions
import app.player.PlayerControls
import app.player.PlayerPanels
import app.player.PlayerSettingActions
import app.player.PlayerUiState
import app.player2.PlayerViewModel
import app.player.RetryAction
import app.player.SelectionListContent
import app.qr.QrCodes
import app.search.FilterChangeAction
import app.search.SearchFilters
import app.search.SearchUiState
import app.search.SearchViewModel
import app.search.SortOption
import app.search.SortOptionLabel
import app.settings.AppearanceUiState
import app.settings.AppearanceViewModel
import app.settings.AutoFrameRateState
import app.settings.CheckoutError
import app.settings.CheckoutFreeSuccess
import app.settings.CheckoutIdle
import app.settings.CheckoutLoading
import app.settings.CheckoutPaidSuccess
import app.settings.CheckoutQrCode
import app.settings.CheckoutState
import app.settings.LayoutSelectAction
import app.settings.LayoutToggleAction
import app.settings.PickerDialogState
import app.settings.PlayerEngineState
import app.settings.SelectAllContent
import app.settings.SettingsButtons
import app.settings.SettingsComponents
import app.settings2.SettingsViewModel
import app.settings.StateActions
import app.settings.ToggleActions
import app.theme.AppColors
import app.theme.AppResources
import app.theme.ExtraColors
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.AutoplayThresholdMode
import com.alsario.tvv3.data.local.PlaybackSettings
import com.alsario.tvv3.data.local.PlayerType
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Needed because several branches cast the Any? slots to generic types such as List<String>,
 * Map<String, u1.x>, ArrayList<SortOption> and Function2<Any?, Any?, Any?>. At runtime only the
 * raw class can be checked, so a list or map with the wrong element type passes the cast and fails
 * later, at the first use of an element.
 */
@Suppress("UNCHECKED_CAST")
class ComposableBlock private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * All the public constructors forward to the private one. They differ only in parameter order
     * and in which slots are typed b1.d1_2, so call sites can pass arguments positionally by type
     * while every instance stores them in the same four fields. The caller-supplied variant must
     * name a branch whose casts match what was passed.
     */
    constructor(third: b1.d1_2<Any?>?, first: Any?, second: Any?, fourth: b1.d1_2<Any?>?, variant: Int) :
        this(variant, first, second, third, fourth)

    /**
     * Same storage as the other forms: first, second, third and fourth land in the fields of those
     * names whatever their order in this parameter list.
     */
    constructor(first: Any?, third: b1.d1_2<Any?>?, second: Any?, fourth: Any?, variant: Int) :
        this(variant, first, second, third, fourth)

    /**
     * Here third is the b1.d1_2 slot and comes last before variant. The private constructor
     * reorders the arguments, so the field a value ends up in follows its parameter name, not its
     * position.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: b1.d1_2<Any?>?, variant: Int) :
        this(variant, first, second, third, fourth)

    /**
     * Untyped form in which every slot is Any?. Nothing is checked until invoke casts the slots
     * for the chosen variant.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) :
        this(variant, first, second, third, fourth)

    /**
     * Fixes variant 23, which streamCardContent reads as second = card title, third = optional
     * subtitle, fourth = the Stream and first = optional addon logo.
     */
    constructor(second: String?, third: String?, fourth: Stream?, first: e6.i_2?) :
        this(23, first, second, third, fourth)

    /**
     * Fixes variant 26, which labelledItemContent reads as first = label provider called with
     * (composer, 0), third = the content lambda and fourth = the click handler.
     */
    constructor(first: Function2<*, *, *>?, second: v.d_2?, third: Function3<*, *, *, *>?, fourth: Function0<*>?) :
        this(26, first, second, third, fourth)

    /**
     * Variant 9. Draws a row of the three HomeLayout choices and then the extras that depend on
     * the saved layout. uiState must hold an AppearanceUiState, pendingLayout an optional
     * HomeLayout, and focusTarget is captured by the focus-move and navigation actions.
     */
    private fun layoutOptionsContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val viewModel = first as AppearanceViewModel
        val uiState = third as b1.d1_2<Any?>
        val pendingLayout = second as b1.d1_2<Any?>
        val focusTarget = fourth as b1.d1_2<Any?>
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        // Gate used by most branches: the body runs only when composer.U(changed and 1, (changed
        // and 0x11) != 16) returns true, otherwise composer.X() runs instead. For changed = 16 the
        // second argument is false, while for changed = 0 or 17 it is true.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = p1.o_2.a
            val rowModifier = a0.b2_2.e(baseModifier, 1.0f)
            val rowPolicy = a0.v1_2.a(a0.i_2.g(12f), p1.c_2.o, composer, 6)
            // Node opening sequence that recurs throughout the class. It gathers the T hash, the
            // composer.l() map and the modifier from p1.a_2.c, then lets composer.S choose between
            // composer.k(nodeFactory) and composer.r0(), and only then applies policy, map, hash
            // and modifier through the p2.g_2 setters. Each such opening is matched by a later
            // composer.p(true); this row's closing comes after the third option.
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(composer, rowModifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, rowPolicy, p2.g_2.f)
            b1.v_2.H(composer, localMap, p2.g_2.e)
            b1.v_2.y(composer, keyHash, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materialized, p2.g_2.d)

            // Option 1: Landscape Posters
            val modern = HomeLayout.MODERN
            // selected follows only the saved layout, while focused is also true for the pending
            // one. Example: saved GRID with pending MODERN gives MODERN selected false and focused
            // true, GRID true and true, and CLASSIC false and false.
            val modernSelected = (uiState.value as AppearanceUiState).homeLayout == modern
            val modernFocused = (pendingLayout.value as HomeLayout?) == modern ||
                (uiState.value as AppearanceUiState).homeLayout == modern
            val changedModern = composer.h(viewModel)
            var selectModern = composer.R()
            // Marker that every cached value is compared against by identity. A stored value
            // identical to it means nothing usable has been stored yet, so a fresh object is built
            // and handed to composer.o0.
            val empty = b1.o_2.a
            // Reuses the stored select handler unless composer.h(viewModel) reports a change or
            // the stored value is the marker. In that case a LayoutSelectAction for index 0 is
            // built, stored and used.
            if (changedModern || selectModern === empty) {
                selectModern = LayoutSelectAction(viewModel, 0)
                composer.o0(selectModern)
            }
            val onSelectModern = selectModern as Function0<*>
            // Only pendingLayout is in the change check. focusTarget is captured by
            // FocusMoveAction but not compared, so a different focusTarget object alone does not
            // rebuild the action.
            val changedPendingModern = composer.f(pendingLayout)
            var moveModern = composer.R()
            if (changedPendingModern || moveModern === empty) {
                moveModern = FocusMoveAction(focusTarget, pendingLayout, 7)
                composer.o0(moveModern)
            }
            val onMoveModern = moveModern as Function0<*>
            val rowScope = a0.z1_2.a
            // Each option gets the same rowScope.a(baseModifier, 1.0f, true) modifier and the same
            // flag value 6, so the three calls differ only in the layout, the two flags and the
            // two handlers.
            SettingsComponents.LayoutOption(
                modern, modernSelected, modernFocused, onSelectModern, onMoveModern,
                rowScope.a(baseModifier, 1.0f, true), composer, 6,
            )

            // Option 2: Grid Layout
            val grid = HomeLayout.GRID
            val gridSelected = (uiState.value as AppearanceUiState).homeLayout == grid
            val gridFocused = (pendingLayout.value as HomeLayout?) == grid ||
                (uiState.value as AppearanceUiState).homeLayout == grid
            // Same pattern as the first option, with LayoutSelectAction index 1 and
            // FocusMoveAction index 8 for GRID.
            val changedGrid = composer.h(viewModel)
            var selectGrid = composer.R()
            if (changedGrid || selectGrid === empty) {
                selectGrid = LayoutSelectAction(viewModel, 1)
                composer.o0(selectGrid)
            }
            val onSelectGrid = selectGrid as Function0<*>
            val changedPendingGrid = composer.f(pendingLayout)
            var moveGrid = composer.R()
            if (changedPendingGrid || moveGrid === empty) {
                moveGrid = FocusMoveAction(focusTarget, pendingLayout, 8)
                composer.o0(moveGrid)
            }
            SettingsComponents.LayoutOption(
                grid, gridSelected, gridFocused, onSelectGrid, moveGrid as Function0<*>,
                rowScope.a(baseModifier, 1.0f, true), composer, 6,
            )

            // Option 3: Classic Layout
            val classic = HomeLayout.CLASSIC
            val classicSelected = (uiState.value as AppearanceUiState).homeLayout == classic
            val classicFocused = (pendingLayout.value as HomeLayout?) == classic ||
                (uiState.value as AppearanceUiState).homeLayout == classic
            // Third option: LayoutSelectAction index 2 and FocusMoveAction index 9 for CLASSIC.
            // The indices must stay paired with the HomeLayout passed to LayoutOption just below.
            val changedClassic = composer.h(viewModel)
            var selectClassic = composer.R()
            if (changedClassic || selectClassic === empty) {
                selectClassic = LayoutSelectAction(viewModel, 2)
                composer.o0(selectClassic)
            }
            val onSelectClassic = selectClassic as Function0<*>
            val changedPendingClassic = composer.f(pendingLayout)
            var moveClassic = composer.R()
            if (changedPendingClassic || moveClassic === empty) {
                moveClassic = FocusMoveAction(focusTarget, pendingLayout, 9)
                composer.o0(moveClassic)
            }
            SettingsComponents.LayoutOption(
                classic, classicSelected, classicFocused, onSelectClassic, moveClassic as Function0<*>,
                rowScope.a(baseModifier, 1.0f, true), composer, 6,
            )
            // Closes the row opened before the three options. The toggles and hero catalog list
            // that follow are therefore placed outside it.
            composer.p(true)

            // Landscape Posters Toggle
            if ((uiState.value as AppearanceUiState).homeLayout == modern) {
                composer.d0(991112591)
                val title = AppResources.string(R.string.layout_landscape_posters, composer)
                val subtitle = AppResources.string(R.string.layout_landscape_posters_sub, composer)
                val checked = (uiState.value as AppearanceUiState).landscapePosters
                // Rebuilt when either the view model or the uiState holder changes, because
                // LayoutToggleAction captures both. Index 0 here selects the landscape posters
                // toggle and index 1 below the fullscreen backdrop toggle.
                val changedToggle = composer.h(viewModel) or composer.f(uiState)
                var toggle = composer.R()
                if (changedToggle || toggle === empty) {
                    toggle = LayoutToggleAction(viewModel, uiState, 0)
                    composer.o0(toggle)
                }
                val onToggle = toggle as Function0<*>
                // Has no change check: StateActions(5, focusTarget) is built the first time, while
                // the stored value is the marker, and reused on every later pass.
                var navAction = composer.R()
                if (navAction === empty) {
                    navAction = StateActions(5, focusTarget)
                    composer.o0(navAction)
                }
                SettingsComponents.ToggleRow(title, subtitle, checked, onToggle, navAction as Function0<*>, composer, 24576)
                composer.p(false)
            } else {
                composer.d0(991910221)
                composer.p(false)
            }

            // Fullscreen Backdrop Toggle
            if ((uiState.value as AppearanceUiState).homeLayout == modern) {
                composer.d0(992004957)
                val title = AppResources.string(R.string.layout_fullscreen_hero_backdrop, composer)
                val subtitle = AppResources.string(R.string.layout_fullscreen_hero_backdrop_sub, composer)
                // The checked state comes from fullscreenHeroBackdrop, while the previous toggle
                // reads landscapePosters. Both rows share the same view model and uiState holder.
                val checked = (uiState.value as AppearanceUiState).fullscreenHeroBackdrop
                val changedToggle = composer.h(viewModel) or composer.f(uiState)
                var toggle = composer.R()
                if (changedToggle || toggle === empty) {
                    toggle = LayoutToggleAction(viewModel, uiState, 1)
                    composer.o0(toggle)
                }
                val onToggle = toggle as Function0<*>
                var navAction = composer.R()
                if (navAction === empty) {
                    // Same once-only construction as the first toggle's navigation action, but
                    // with StateActions index 6 instead of 5.
                    navAction = StateActions(6, focusTarget)
                    composer.o0(navAction)
                }
                SettingsComponents.ToggleRow(title, subtitle, checked, onToggle, navAction as Function0<*>, composer, 24576)
                composer.p(false)
            } else {
                composer.d0(992758381)
                composer.p(false)
            }

            // Hero Catalogs Selection
            if ((uiState.value as AppearanceUiState).showHeroCatalogs &&
                !(uiState.value as AppearanceUiState).heroCatalogs.isEmpty() &&
                (uiState.value as AppearanceUiState).homeLayout != modern
            ) {
                composer.d0(992949341)
                val heading = AppResources.string(R.string.layout_hero_catalogs, composer)
                val typographyLocal = p5.c3_2.a
                // The heading and subheading read different fields, m and l, of the same p5.b3_2
                // object obtained from the typography composition local.
                val headingStyle = (composer.j(typographyLocal) as p5.b3_2).m
                p5.a3_2.b(
                    heading, null, AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    headingStyle, composer, 384, 0, 65530,
                )
                val subheading = AppResources.string(R.string.layout_hero_catalogs_sub, composer)
                val subheadingStyle = (composer.j(typographyLocal) as p5.b3_2).l
                p5.a3_2.b(
                    subheading, null, AppColors.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    subheadingStyle, composer, 384, 0, 65530,
                )
                val spacing = 8f
                val contentPadding = a0.c_2.f(0.0f, 0.0f, spacing, 0.0f, 11)
                val arrangement = a0.i_2.g(spacing)
                // HeroCatalogListContent captures uiState, viewModel and focusTarget but is
                // rebuilt only when uiState or viewModel changes.
                val changedRow = composer.f(uiState) or composer.h(viewModel)
                var rowContent = composer.R()
                if (changedRow || rowContent === empty) {
                    rowContent = HeroCatalogListContent(uiState, viewModel, focusTarget, 26)
                    composer.o0(rowContent)
                }
                s5.a_2.h(
                    null, null, contentPadding, arrangement, null, null, false, null,
                    rowContent as Function1<*, *>, composer, 24960, 491,
                )
                composer.p(false)
            } else {
                composer.d0(994471565)
                composer.p(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 10. Shows one of five checkout states inside the column scope passed as scopeArg.
     * first is the CheckoutState, second the close callback, third a one-argument retry callback
     * and fourth the AlsaRioPackageDto handed to that callback on retry.
     */
    private fun checkoutDialogContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val checkoutState = first as CheckoutState
        val onClose = second as Function0<*>
        val onRetry = third as Function1<*, *>
        val selectedPackage = fourth as AlsaRioPackageDto
        val scope = scopeArg as a0.c0_2
        val composer = composerArg as b1.u_2
        var changed = changedArg as Int
        val centerHorizontally = p1.c_2.s
        // When bits 1 and 2 of changed (mask 6) are clear, they are filled from composer.f(scope):
        // 4 if it reports a change, 2 otherwise. The gate then tests mask 0x13 against 18. So
        // changed = 2 | 16 = 18 passes false to composer.U, while 4 | 16 = 20 gives (20 and 0x13)
        // = 16 and passes true.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(scope)) 4 else 2)
        }
        if (composer.U(changed and 1, (changed and 0x13) != 18)) {
            val baseModifier = p1.o_2.a
            // Loading shows CommonComponents.loadingIndicator inside a box built from a full-width
            // modifier and the 220f value. composer.p(true) closes the box and composer.p(false)
            // the d0 group opened just before it.
            if (checkoutState is CheckoutLoading) {
                composer.d0(2142200308)
                val boxModifier = a0.b2_2.g(a0.b2_2.e(baseModifier, 1.0f), 220f)
                val boxPolicy = a0.q_2.d(p1.c_2.j, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = p1.a_2.c(composer, boxModifier)
                val nodeFactory = p2.g_2.b
                composer.h0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                b1.v_2.H(composer, localMap, p2.g_2.e)
                b1.v_2.y(composer, keyHash, p2.g_2.g)
                b1.v_2.D(composer, p2.g_2.h)
                b1.v_2.H(composer, materialized, p2.g_2.d)
                CommonComponents.loadingIndicator(6, 0, composer, a0.b2_2.n(baseModifier, 56f))
                composer.p(true)
                composer.p(false)
            } else {
                val empty = b1.o_2.a
                if (checkoutState is CheckoutQrCode) {
                    composer.d0(2142587467)
                    // The QR image is cached against qrContent and regenerated only when
                    // composer.f reports a new content. runCatching turns any failure in
                    // QrCodes.generate or in wrapping the bitmap into null, and that null is
                    // stored too. A failing content is therefore not retried on every pass, and
                    // the branch simply omits the image while still showing the scan hint.
                    val changedContent = composer.f(checkoutState.qrContent)
                    var image = composer.R()
                    if (changedContent || image === empty) {
                        image = runCatching {
                            val bitmap: Bitmap = QrCodes.generate(checkoutState.qrContent)
                            w1.g_2(bitmap)
                        }.getOrNull()
                        composer.o0(image)
                    }
                    val qrImage = image as w1.g_2?
                    val columnPolicy = a0.z_2.a(a0.i_2.g(10f), centerHorizontally, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, baseModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    // With no image the d0 group opens and closes empty, so the hint text below is
                    // the only child of the column.
                    if (qrImage != null) {
                        composer.d0(-1120704053)
                        u.m_2.d(qrImage, a0.b2_2.n(baseModifier, 220f), composer)
                        composer.p(false)
                    } else {
                        composer.d0(-1120470530)
                        composer.p(false)
                    }
                    // The hint and both success messages pass l3.k_2(3) and the flag 65018, where
                    // text elsewhere in this class passes null and 65530. Keep the flag and that
                    // argument changed together.
                    val hint = AppResources.string(R.string.packages_checkout_scan_hint, composer)
                    val hintStyle = (composer.j(p5.c3_2.a) as p5.b3_2).k
                    p5.a3_2.b(
                        hint, null, AppColors.textSecondary, 0L, null, null, 0L, l3.k_2(3), 0L, 0, false, 0, 0, null,
                        hintStyle, composer, 384, 0, 65018,
                    )
                    composer.p(true)
                    composer.p(false)
                } else if (checkoutState is CheckoutFreeSuccess) {
                    // Free and paid success share one layout: a column with a message in
                    // AppColors.success and a close button that calls onClose. Only the message
                    // string resource differs.
                    composer.d0(2143643017)
                    val columnPolicy = a0.z_2.a(a0.i_2.g(10f), centerHorizontally, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, baseModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val message = AppResources.string(R.string.packages_checkout_free_success, composer)
                    val messageStyle = (composer.j(p5.c3_2.a) as p5.b3_2).j
                    p5.a3_2.b(
                        message, null, AppColors.success, 0L, null, null, 0L, l3.k_2(3), 0L, 0, false, 0, 0, null,
                        messageStyle, composer, 384, 0, 65018,
                    )
                    SettingsButtons.dialogButton(
                        AppResources.string(R.string.packages_checkout_close, composer), null, null, onClose, null, null,
                        false, null, composer, 48, 244,
                    )
                    composer.p(true)
                    composer.p(false)
                } else if (checkoutState is CheckoutPaidSuccess) {
                    // Identical to the free-success branch apart from the
                    // packages_checkout_paid_success string and its d0 integer.
                    composer.d0(2144468361)
                    val columnPolicy = a0.z_2.a(a0.i_2.g(10f), centerHorizontally, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, baseModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val message = AppResources.string(R.string.packages_checkout_paid_success, composer)
                    val messageStyle = (composer.j(p5.c3_2.a) as p5.b3_2).j
                    p5.a3_2.b(
                        message, null, AppColors.success, 0L, null, null, 0L, l3.k_2(3), 0L, 0, false, 0, 0, null,
                        messageStyle, composer, 384, 0, 65018,
                    )
                    SettingsButtons.dialogButton(
                        AppResources.string(R.string.packages_checkout_close, composer), null, null, onClose, null, null,
                        false, null, composer, 48, 244,
                    )
                    composer.p(true)
                    composer.p(false)
                } else if (checkoutState is CheckoutError) {
                    // Error shows a formatted message in AppColors.error, then a nested row
                    // holding a retry button and a close button. Both buttons use the same spacing
                    // value as the column.
                    composer.d0(2145306508)
                    val spacing = 10f
                    val columnPolicy = a0.z_2.a(a0.i_2.g(spacing), centerHorizontally, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, baseModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = p2.g_2.e
                    b1.v_2.H(composer, localMap, setLocalMap)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(composer, keyHash, setKeyHash)
                    val setReusedNode = p2.g_2.h
                    b1.v_2.D(composer, setReusedNode)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, materialized, setModifier)
                    // Reads a Context from the composition local at
                    // AndroidCompositionLocals_androidKt.b so ErrorMessages.describe can build
                    // text for checkoutState.error. That text becomes the single format argument
                    // of packages_error_prefix.
                    val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                    val message = AppResources.formatString(
                        R.string.packages_error_prefix,
                        arrayOf<Any?>(ErrorMessages.describe(context, checkoutState.error)),
                        composer,
                    )
                    val messageStyle = (composer.j(p5.c3_2.a) as p5.b3_2).k
                    p5.a3_2.b(
                        message, null, AppColors.error, 0L, null, null, 0L, l3.k_2(3), 0L, 0, false, 0, 0, null,
                        messageStyle, composer, 384, 0, 65018,
                    )
                    // The nested row reuses nodeFactory and the setters fetched for the column.
                    // r3.a_2.u receives the row's key hash and the same setKeyHash and
                    // setReusedNode values that the outer node passes to b1.v_2.y and b1.v_2.D.
                    val rowPolicy = a0.v1_2.a(a0.i_2.g(spacing), p1.c_2.o, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = p1.a_2.c(composer, baseModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, rowLocalMap, setLocalMap)
                    r3.a_2.u(rowKeyHash, composer, setKeyHash, composer, setReusedNode)
                    b1.v_2.H(composer, rowMaterialized, setModifier)
                    val retryText = AppResources.string(R.string.packages_checkout_retry, composer)
                    // RetryAction captures both onRetry and selectedPackage, and is rebuilt when
                    // either changes. A click therefore always passes the package current at the
                    // last rebuild.
                    val changedRetry = composer.f(onRetry) or composer.h(selectedPackage)
                    var retry = composer.R()
                    if (changedRetry || retry === empty) {
                        retry = RetryAction(onRetry, selectedPackage, 9)
                        composer.o0(retry)
                    }
                    val onRetryClick = retry as Function0<*>
                    // Both buttons get a0.b2_2.q(baseModifier, 200f) and the flags 24624 and 228,
                    // where the success-branch close button passes null and 48 and 244.
                    val buttonWidth = 200f
                    SettingsButtons.dialogButton(
                        retryText, null, null, onRetryClick, a0.b2_2.q(baseModifier, buttonWidth), null, false, null,
                        composer, 24624, 228,
                    )
                    SettingsButtons.dialogButton(
                        AppResources.string(R.string.packages_checkout_close, composer), null, null, onClose,
                        a0.b2_2.q(baseModifier, buttonWidth), null, false, null, composer, 24624, 228,
                    )
                    lf.e_2.u(composer, true, true, false)
                } else {
                    // CheckoutIdle draws nothing. Any CheckoutState other than the five handled
                    // here reaches the throw of whatever d3_2.d returns.
                    if (checkoutState != CheckoutIdle) {
                        throw com.alsario.tvv3.data.local.d3_2.d(-1732009803, composer, false)
                    }
                    composer.d0(-1731868143)
                    composer.p(false)
                }
            }
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 14. Shows one slider row for the autoplay threshold, chosen by the ordinal of
     * settings.thresholdMode: 0 uses thresholdPercent with onPercentChange, 1 uses
     * thresholdMinutes with onMinutesChange, and any other ordinal throws. third, a ToggleActions,
     * is passed through unchanged to SliderRow.
     */
    private fun thresholdSliderItem(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val settings = first as PlaybackSettings
        val onPercentChange = second as Function1<*, *>
        val focusAction = third as ToggleActions
        val onMinutesChange = fourth as Function1<*, *>
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val mode = settings.thresholdMode
            val percent = settings.thresholdPercent
            val minutes = settings.thresholdMinutes
            val ordinal = mode.ordinal
            val empty = b1.o_2.a
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw com.alsario.tvv3.data.local.d3_2.d(-607322310, composer, false)
                }
                composer.d0(-1646249619)
                val icon = sf.d_2.K()
                val title = AppResources.string(R.string.autoplay_threshold_min_title, composer)
                val subtitle = AppResources.string(R.string.autoplay_threshold_pct_sub, composer)
                // The slider works in half-minute steps
                val position = (2.0f * minutes).roundToInt()
                val valueLabel = lf.e_2.h(SettingsComponents.formatNumber(minutes), " min")
                val changedCallback = composer.f(onMinutesChange)
                var onChange = composer.R()
                if (changedCallback || onChange === empty) {
                    // ValueChangeAction wraps the minutes callback with index 16, where the
                    // percent branch uses 15. It is rebuilt only when that callback object
                    // changes.
                    onChange = ValueChangeAction(onMinutesChange, 16)
                    composer.o0(onChange)
                }
                // The minutes row passes 2, 7 and 1 after the label, and the percent row 194, 199
                // and 1. Both compare against a position on the doubled scale computed just above.
                SettingsComponents.SliderRow(
                    icon, title, position, valueLabel, 2, 7, 1, onChange as Function1<*, *>, subtitle, focusAction,
                    false, composer, 1794048, 1024,
                )
                composer.p(false)
            } else {
                composer.d0(-1647035097)
                val icon = sf.d_2.K()
                val title = AppResources.string(R.string.autoplay_threshold_pct_title, composer)
                val subtitle = AppResources.string(R.string.autoplay_threshold_pct_sub, composer)
                // Same doubling as the minutes branch: 97.5 percent gives 195 and 99 percent gives
                // 198.
                val position = (2.0f * percent).roundToInt()
                val valueLabel = lf.e_2.h(SettingsComponents.formatNumber(percent), "%")
                val changedCallback = composer.f(onPercentChange)
                var onChange = composer.R()
                if (changedCallback || onChange === empty) {
                    onChange = ValueChangeAction(onPercentChange, 15)
                    composer.o0(onChange)
                }
                SettingsComponents.SliderRow(
                    icon, title, position, valueLabel, 194, 199, 1, onChange as Function1<*, *>, subtitle, focusAction,
                    false, composer, 1794048, 1024,
                )
                composer.p(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 15. Lists the AutoplayThresholdMode options in a full-width box built with the
     * values 0.0f and 320f, filling it through s5.a_2.g with OptionListContent variant 15. The
     * focus requester in fourth is captured by the content but is not part of its change check.
     */
    private fun thresholdModeDialogContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val options = first as List<*>
        val selected = second as AutoplayThresholdMode
        val onSelect = third as Function1<*, *>
        val focusRequester = fourth as u1.x
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val boxModifier = a0.b2_2.i(a0.b2_2.e(p1.o_2.a, 1.0f), 0.0f, 320f, 1)
            val boxPolicy = a0.q_2.d(p1.c_2.f, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(composer, boxModifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, boxPolicy, p2.g_2.f)
            b1.v_2.H(composer, localMap, p2.g_2.e)
            b1.v_2.y(composer, keyHash, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materialized, p2.g_2.d)
            val arrangement = a0.i_2.g(8f)
            val padding = a0.c_2.d(0.0f, 4f, 1)
            // The selection is compared by ordinal through composer.d, so choosing another mode
            // rebuilds the list content even when options and onSelect are the same objects.
            val changedOptions = composer.f(options) or composer.d(selected.ordinal) or composer.f(onSelect)
            var content = composer.R()
            if (changedOptions || content === b1.o_2.a) {
                val listContent = OptionListContent(options, selected, focusRequester, onSelect, 15)
                composer.o0(listContent)
                content = listContent
            }
            s5.a_2.g(null, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24960, 491)
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 16. A column holds a select-all button and then either an empty-state message or the
     * item list. first is the button's focus requester, second the item list, third a holder whose
     * value is a Set of selected ids, and fourth the button's header label.
     */
    private fun autoplayItemsDialogContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val focusRequester = first as u1.x
        val selectedIds = third as b1.d1_2<Any?>
        val items = second as List<*>
        val headerLabel = fourth as String
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = p1.o_2.a
            val columnModifier = a0.b2_2.i(a0.b2_2.e(baseModifier, 1.0f), 0.0f, 420f, 1)
            val columnPolicy = a0.z_2.a(a0.i_2.g(12f), p1.c_2.r, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(composer, columnModifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, columnPolicy, p2.g_2.f)
            b1.v_2.H(composer, localMap, p2.g_2.e)
            b1.v_2.y(composer, keyHash, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materialized, p2.g_2.d)
            // Only the select-all button receives focusRequester, attached through u1.d_2.k to a
            // full-width modifier.
            val buttonModifier = u1.d_2.k(a0.b2_2.e(baseModifier, 1.0f), focusRequester)
            val defaultShape = p5.p_2.a
            // The container colour passed to p5.p_2.b depends on whether the selected set is
            // empty: it comes from r3.a_2.A when nothing is selected and from r3.a_2.e otherwise.
            val colors = p5.p_2.b(
                if ((selectedIds.value as Set<*>).isEmpty()) {
                    r3.a_2.A(composer, 173569779, composer, false)
                } else {
                    r3.a_2.e(composer, 173570866, composer, false)
                },
                AppColors.focusedContainer(composer), composer, 0, 58,
            )
            val shape = p5.p_2.e(h0.f_2.a(10f), 6)
            val scale = p5.p_2.d(1.0f, 5)
            val changedSelection = composer.f(selectedIds)
            var toggleAll = composer.R()
            val empty = b1.o_2.a
            if (changedSelection || toggleAll === empty) {
                // StateActions(26, selectedIds) is rebuilt when the holder changes.
                // SelectAllContent reads the same holder, so the button's action and label stay
                // tied to one set.
                toggleAll = StateActions(26, selectedIds)
                composer.o0(toggleAll)
            }
            p5.o1_2.c(
                toggleAll as Function0<*>, buttonModifier, shape, colors, scale, null, null,
                j1.f_2.d(-1529955858, SelectAllContent(headerLabel, selectedIds, 1), composer), composer,
                805306368, 452,
            )
            // An empty item list shows the autoplay_no_items message instead of a list. The
            // select-all button above is drawn in both cases.
            if (items.isEmpty()) {
                composer.d0(1087061374)
                val message = AppResources.string(R.string.autoplay_no_items, composer)
                val messageStyle = (composer.j(p5.c3_2.a) as p5.b3_2).l
                p5.a3_2.b(
                    message, null, AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    messageStyle, composer, 384, 0, 65530,
                )
                composer.p(false)
            } else {
                composer.d0(1087396949)
                val listModifier = a0.b2_2.i(baseModifier, 0.0f, 300f, 1)
                val arrangement = a0.i_2.g(8f)
                val padding = a0.c_2.d(0.0f, 4f, 1)
                // SelectionListContent captures items and selectedIds and is rebuilt when either
                // changes. The list gets the 300f-bounded modifier, hence the 24966 and 490 flags
                // used whenever a modifier is passed.
                val changedItems = composer.f(items) or composer.f(selectedIds)
                var content = composer.R()
                if (changedItems || content === empty) {
                    content = SelectionListContent(items, selectedIds, 12)
                    composer.o0(content)
                }
                s5.a_2.g(
                    listModifier, null, padding, arrangement, null, null, false, null, content as Function1<*, *>,
                    composer, 24966, 490,
                )
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 17. Same box and list as the threshold-mode dialog, but for any Enum selection,
     * using OptionListContent variant 18. The change check again compares the selection by
     * ordinal.
     */
    private fun optionsDialogContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val options = first as List<*>
        val selected = second as Enum<*>
        val onSelect = third as Function1<*, *>
        val focusRequester = fourth as u1.x
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val boxModifier = a0.b2_2.i(a0.b2_2.e(p1.o_2.a, 1.0f), 0.0f, 320f, 1)
            val boxPolicy = a0.q_2.d(p1.c_2.f, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(composer, boxModifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, boxPolicy, p2.g_2.f)
            b1.v_2.H(composer, localMap, p2.g_2.e)
            b1.v_2.y(composer, keyHash, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materialized, p2.g_2.d)
            val arrangement = a0.i_2.g(8f)
            val padding = a0.c_2.d(0.0f, 4f, 1)
            val changedOptions = composer.f(options) or composer.d(selected.ordinal) or composer.f(onSelect)
            var content = composer.R()
            if (changedOptions || content === b1.o_2.a) {
                val listContent = OptionListContent(options, selected, focusRequester, onSelect, 18)
                composer.o0(listContent)
                content = listContent
            }
            s5.a_2.g(null, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24960, 491)
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 20. Same box and list for PlayerType choices, using OptionListContent variant 17.
     * The content captures focusRequester without comparing it.
     */
    private fun playerTypeDialogContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val options = first as List<*>
        val selected = second as PlayerType
        val onSelect = third as Function1<*, *>
        val focusRequester = fourth as u1.x
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val boxModifier = a0.b2_2.i(a0.b2_2.e(p1.o_2.a, 1.0f), 0.0f, 320f, 1)
            val boxPolicy = a0.q_2.d(p1.c_2.f, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(composer, boxModifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, boxPolicy, p2.g_2.f)
            b1.v_2.H(composer, localMap, p2.g_2.e)
            b1.v_2.y(composer, keyHash, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materialized, p2.g_2.d)
            val arrangement = a0.i_2.g(8f)
            val padding = a0.c_2.d(0.0f, 4f, 1)
            val changedOptions = composer.f(options) or composer.d(selected.ordinal) or composer.f(onSelect)
            var content = composer.R()
            if (changedOptions || content === b1.o_2.a) {
                val listContent = OptionListContent(options, selected, focusRequester, onSelect, 17)
                composer.o0(listContent)
                content = listContent
            }
            s5.a_2.g(null, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24960, 491)
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 18. first is the AutoFrameRateState, second the focus requester, third a Boolean
     * holder for the switch and fourth the dialog holder. The checked state comes from
     * enabledState rather than from frameRate, and the row is enabled only while
     * frameRate.unsupported is false.
     */
    private fun autoFrameRateItem(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val frameRate = first as AutoFrameRateState
        val enabledState = third as b1.d1_2<Any?>
        val focusRequester = second as u1.x
        val dialogState = fourth as b1.d1_2<Any?>
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val title = AppResources.string(R.string.playback_auto_frame_rate, composer)
            val summary = frameRate.summary
            val checked = enabledState.value as Boolean
            val changedState = composer.f(enabledState)
            var toggle = composer.R()
            val empty = b1.o_2.a
            if (changedState || toggle === empty) {
                // ToggleActions(9, enabledState) is rebuilt when the holder changes. The dialog
                // opener ToggleActions(10, dialogState) below is built once and then reused.
                toggle = ToggleActions(9, enabledState)
                composer.o0(toggle)
            }
            val onToggle = toggle as Function0<*>
            var openDialog = composer.R()
            if (openDialog === empty) {
                openDialog = ToggleActions(10, dialogState)
                composer.o0(openDialog)
            }
            SettingsComponents.SwitchRow(
                title, summary, checked, onToggle, focusRequester, openDialog as Function0<*>, !frameRate.unsupported,
                composer, 221184, 0,
            )
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 19. The row is enabled whenever settings.playerType is not PlayerType.EXTERNAL.
     * onClick from second is passed straight through, and the dialog opener ToggleActions(13,
     * dialogState) is built once and reused.
     */
    private fun playerEngineItem(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val engine = first as PlayerEngineState
        val onClick = second as Function0<*>
        val settings = fourth as PlaybackSettings
        val dialogState = third as b1.d1_2<Any?>
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val icon = sf.d_2.F()
            val title = AppResources.string(R.string.playback_internal_player_engine, composer)
            val summary = engine.summary
            var openDialog = composer.R()
            if (openDialog === b1.o_2.a) {
                openDialog = ToggleActions(13, dialogState)
                composer.o0(openDialog)
            }
            SettingsComponents.ValueRow(
                icon, title, summary, onClick, openDialog as Function0<*>,
                settings.playerType != PlayerType.EXTERNAL, composer, 24576, 0,
            )
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 21. first is the PickerDialogState, second the focus requester, third the selection
     * holder and fourth the visibility holder. The content is rebuilt when the selection holder or
     * the dialog changes; focusRequester and visibleState are captured without being compared.
     */
    private fun pickerDialogContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val selectionState = third as b1.d1_2<Any?>
        val dialog = first as PickerDialogState
        val focusRequester = second as u1.x
        val visibleState = fourth as b1.d1_2<Any?>
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val boxModifier = a0.b2_2.g(a0.b2_2.e(p1.o_2.a, 1.0f), 280f)
            val boxPolicy = a0.q_2.d(p1.c_2.f, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(composer, boxModifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, boxPolicy, p2.g_2.f)
            b1.v_2.H(composer, localMap, p2.g_2.e)
            b1.v_2.y(composer, keyHash, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materialized, p2.g_2.d)
            // Passes a0.b2_2.c as the list modifier and therefore the 24966 and 490 flags. List
            // calls in this class that pass null use 24960 and 491 instead.
            val fillMaxSize = a0.b2_2.c
            val arrangement = a0.i_2.g(8f)
            val padding = a0.c_2.d(0.0f, 2f, 1)
            val changedSelection = composer.f(selectionState) or composer.h(dialog)
            var content = composer.R()
            if (changedSelection || content === b1.o_2.a) {
                val listContent = OptionListContent(selectionState, dialog, focusRequester, visibleState, 20)
                composer.o0(listContent)
                content = listContent
            }
            s5.a_2.g(
                fillMaxSize, null, padding, arrangement, null, null, false, null, content as Function1<*, *>,
                composer, 24966, 490,
            )
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 22. Emits the list directly, with no wrapping node, so nothing here calls
     * composer.p(true). The content is keyed on itemsState, viewModel and focusRequester;
     * expandedState is captured but not compared.
     */
    private fun settingsGroupContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val itemsState = first as b1.f3_2<Any?>
        val viewModel = second as SettingsViewModel
        val focusRequester = fourth as u1.x
        val expandedState = third as b1.d1_2<Any?>
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val padding = a0.c_2.f(0.0f, 0.0f, 0.0f, 8f, 7)
            val arrangement = a0.i_2.g(10f)
            val changedItems = composer.f(itemsState) or composer.h(viewModel) or composer.f(focusRequester)
            var content = composer.R()
            if (changedItems || content === b1.o_2.a) {
                content = OptionListContent(viewModel, itemsState, focusRequester, expandedState, 21)
                composer.o0(content)
            }
            s5.a_2.g(null, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24960, 491)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 23. An outer row holds a weighted column (title, optional subtitle, badge row)
     * beside an addon column (optional logo, then the addon name). Each nested node follows the
     * same open sequence and is closed by composer.p(true) in reverse order.
     */
    private fun streamCardContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val title = second as String
        val subtitle = third as String?
        val stream = fourth as Stream
        val addonLogo = first as e6.i_2?
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = p1.o_2.a
            val fillWidth = a0.b2_2.e(baseModifier, 1.0f)
            val padding = 16f
            val rowModifier = a0.c_2.x(fillWidth, padding)
            val centerVertically = p1.c_2.p
            val rowPolicy = a0.v1_2.a(a0.i_2.g(padding), centerVertically, composer, 54)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(composer, rowModifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = p2.g_2.f
            b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = p2.g_2.e
            b1.v_2.H(composer, localMap, setLocalMap)
            val setKeyHash = p2.g_2.g
            b1.v_2.y(composer, keyHash, setKeyHash)
            val setReusedNode = p2.g_2.h
            b1.v_2.D(composer, setReusedNode)
            val setModifier = p2.g_2.d
            b1.v_2.H(composer, materialized, setModifier)
            if (!(1.0f > 0.0)) {
                b0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = a0.e1_2(1.0f, true)
            val gap = 4f
            val columnPolicy = a0.z_2.a(a0.i_2.g(gap), p1.c_2.r, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocalMap = composer.l()
            val columnMaterialized = p1.a_2.c(composer, weightModifier)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
            b1.v_2.H(composer, columnLocalMap, setLocalMap)
            r3.a_2.u(columnKeyHash, composer, setKeyHash, composer, setReusedNode)
            b1.v_2.H(composer, columnMaterialized, setModifier)
            val typographyLocal = p5.c3_2.a
            val titleStyle = (composer.j(typographyLocal) as p5.b3_2).h
            p5.a3_2.b(
                title, null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                composer, 384, 0, 65530,
            )
            // The outer d0 pair splits on a null subtitle and the inner one on equality with
            // title. A subtitle identical to the title is therefore not drawn twice.
            if (subtitle == null) {
                composer.d0(997143450)
                composer.p(false)
            } else {
                composer.d0(997143451)
                if (subtitle != title) {
                    composer.d0(-301341145)
                    val subtitleStyle = (composer.j(typographyLocal) as p5.b3_2).l
                    p5.a3_2.b(
                        subtitle, null, (composer.j(AppResources.LocalExtraColors) as ExtraColors).secondaryText, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530,
                    )
                    composer.p(false)
                } else {
                    composer.d0(-301100213)
                    composer.p(false)
                }
                composer.p(false)
            }
            val badgesPolicy = a0.v1_2.a(a0.i_2.g(8f), p1.c_2.o, composer, 6)
            val badgesKeyHash = composer.T.hashCode()
            val badgesLocalMap = composer.l()
            val badgesMaterialized = p1.a_2.c(composer, baseModifier)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, badgesPolicy, setMeasurePolicy)
            b1.v_2.H(composer, badgesLocalMap, setLocalMap)
            r3.a_2.u(badgesKeyHash, composer, setKeyHash, composer, setReusedNode)
            b1.v_2.H(composer, badgesMaterialized, setModifier)
            // The two badge checks are independent, so a stream for which both isYouTube() and
            // isExternal() return true shows both badges side by side.
            if (stream.isYouTube()) {
                composer.d0(1193758452)
                Badges.badge(AppResources.string(R.string.stream_type_youtube, composer), w1.c0_2.e(4294901760L), composer, 48)
                composer.p(false)
            } else {
                composer.d0(1193905485)
                composer.p(false)
            }
            if (stream.isExternal()) {
                composer.d0(1193955984)
                Badges.badge(AppResources.string(R.string.stream_type_external, composer), AppColors.accent, composer, 48)
                composer.p(false)
            } else {
                composer.d0(1194106861)
                composer.p(false)
            }
            // The first p(true) closes the badge row and the second the weighted column, so the
            // addon column that follows sits in the outer row.
            composer.p(true)
            composer.p(true)
            val centerHorizontally = p1.c_2.t
            val addonPolicy = a0.z_2.a(a0.i_2.c, centerHorizontally, composer, 48)
            val addonKeyHash = composer.T.hashCode()
            val addonLocalMap = composer.l()
            val addonMaterialized = p1.a_2.c(composer, baseModifier)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, addonPolicy, setMeasurePolicy)
            b1.v_2.H(composer, addonLocalMap, setLocalMap)
            r3.a_2.u(addonKeyHash, composer, setKeyHash, composer, setReusedNode)
            b1.v_2.H(composer, addonMaterialized, setModifier)
            // The logo is drawn only when addonLogo is non-null, but stream.addonName is passed to
            // it as well and is always shown as text below.
            if (addonLogo != null) {
                composer.d0(-1315963074)
                u5.o_2.c(
                    addonLogo, stream.addonName, t1.h_2.c(a0.b2_2.n(baseModifier, 32f), h0.f_2.a(gap)), null,
                    n2.h_2.b, 0.0f, composer, 1572864, 4024,
                )
                composer.p(false)
            } else {
                composer.d0(-1315592128)
                composer.p(false)
            }
            a0.c_2.g(composer, a0.b2_2.g(baseModifier, gap))
            val addonName = stream.addonName
            val addonStyle = (composer.j(typographyLocal) as p5.b3_2).o
            p5.a3_2.b(
                addonName, null, (composer.j(AppResources.LocalExtraColors) as ExtraColors).captionText, 0L, null,
                null, 0L, null, 0L, 0, false, 1, 0, null, addonStyle, composer, 0, 3072, 57338,
            )
            // Closes the addon column and then the outer row, matching the two opens in reverse
            // order.
            composer.p(true)
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 24. Draws one chip per category with an 8f spacer between neighbours. first is the
     * category keys, second maps each key to its chip's focus requester, third holds the selected
     * key and fourth is the requester passed to the selected chip.
     */
    private fun avatarCategoryChips(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val categories = first as List<String>
        val focusRequesters = second as Map<String, u1.x>
        val focusRequester = fourth as u1.x
        val selectedCategory = third as b1.d1_2<Any?>
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            for (category in categories) {
                // Known keys resolve to string resources through r3.a_2.k, each with its own
                // integer. Any other key is shown with its first character upper-cased under
                // Locale.ROOT, so "sports" becomes "Sports", and an empty key stays empty.
                val label = when (category) {
                    "gaming" -> r3.a_2.k(composer, 727804281, R.string.profile_avatar_category_gaming, composer, false)
                    "tv" -> r3.a_2.k(composer, 727801621, R.string.profile_avatar_category_tv, composer, false)
                    "all" -> r3.a_2.k(composer, 727790646, R.string.profile_avatar_category_all, composer, false)
                    "anime" -> r3.a_2.k(composer, 727793304, R.string.profile_avatar_category_anime, composer, false)
                    "movie" -> r3.a_2.k(composer, 727799000, R.string.profile_avatar_category_movie, composer, false)
                    "animation" -> r3.a_2.k(composer, 727796156, R.string.profile_avatar_category_animation, composer, false)
                    else -> {
                        composer.d0(727807194)
                        composer.p(false)
                        if (category.length > 0) {
                            category[0].toString().uppercase(Locale.ROOT) + category.substring(1)
                        } else {
                            category
                        }
                    }
                }
                val selected = (selectedCategory.value as String?) == category
                // getValue throws NoSuchElementException when the map has no entry for the key, so
                // every entry in categories needs a requester in focusRequesters.
                val chipFocusRequester = focusRequesters.getValue(category)
                // Only the chip matching the selected key gets focusRequester. When no key
                // matches, including a null selection, every chip gets null.
                val initialFocus = if ((selectedCategory.value as String?) == category) focusRequester else null
                val changedCategory = composer.f(category)
                var select = composer.R()
                if (changedCategory || select === b1.o_2.a) {
                    // CategorySelectAction is rebuilt only when the category string changes.
                    // selectedCategory is captured, so the click writes into the same holder that
                    // is read above.
                    select = CategorySelectAction(category, selectedCategory, 2)
                    composer.o0(select)
                }
                AvatarComponents.categoryChip(label, selected, chipFocusRequester, initialFocus, select as Function0<*>, composer, 0)
                // Compares by value with the last element, so an earlier duplicate of the last key
                // also gets no spacer. categories.last() is never reached for an empty list,
                // because the loop body does not run.
                if (category != categories.last()) {
                    composer.d0(-1010793826)
                    a0.c_2.g(composer, a0.b2_2.q(p1.o_2.a, 8f))
                    composer.p(false)
                    continue
                }
                composer.d0(-1010717907)
                composer.p(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 25. A full-width row holds a cancel button and a confirm button. first is the
     * requester for the cancel button, second and third the two click handlers, and fourth the
     * confirm label text.
     */
    private fun dialogButtonsRow(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val focusRequester = first as u1.x
        val onCancel = second as Function0<*>
        val onConfirm = third as Function0<*>
        val confirmLabel = fourth as String
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val rowModifier = a0.b2_2.e(p1.o_2.a, 1.0f)
            val rowPolicy = a0.v1_2.a(a0.i_2.g(10f), p1.c_2.o, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(composer, rowModifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, rowPolicy, p2.g_2.f)
            b1.v_2.H(composer, localMap, p2.g_2.e)
            b1.v_2.y(composer, keyHash, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materialized, p2.g_2.d)
            val defaultShape = p5.f_2.a
            val container = AppColors.dialogButtonContainer(composer)
            val focusedContainer = AppColors.focusedContainer(composer)
            val contentColor = AppColors.textPrimary
            // Cancel keeps AppColors.textPrimary as content colour both unfocused and focused;
            // only its container changes on focus, from dialogButtonContainer to focusedContainer.
            val cancelColors = p5.f_2.b(container, contentColor, focusedContainer, contentColor, 0L, 0L, composer, 240)
            val corner = 12f
            val cancelShape = p5.f_2.c(h0.f_2.a(corner), 30)
            if (!(1.0f > 0.0)) {
                b0.a_2.a("invalid weight; must be greater than zero")
            }
            // Both buttons get a0.e1_2 with 1.0f and true, but only cancel is wrapped with
            // focusRequester through u1.d_2.k.
            p5.o1_2.a(
                onCancel,
                u1.d_2.k(a0.e1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), focusRequester),
                false, cancelShape, cancelColors, null, null, CommonComponents.cancelLabel, composer, 0, 384, 3900,
            )
            val confirmContainer = w1.c0_2.e(4283047968L)
            val confirmFocusedContainer = w1.c0_2.e(4285147690L)
            // Confirm uses fixed colour literals from w1.c0_2.e and w1.v_2.d, so it ignores the
            // AppColors theme values that cancel uses.
            val confirmColors = p5.f_2.b(
                confirmContainer, w1.c0_2.e(4294960613L), confirmFocusedContainer, w1.v_2.d, 0L, 0L, composer, 240,
            )
            val confirmShape = p5.f_2.c(h0.f_2.a(corner), 30)
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                b0.a_2.a("invalid weight; must be greater than zero")
            }
            p5.o1_2.a(
                onConfirm, a0.e1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), false,
                confirmShape, confirmColors, null, null,
                j1.f_2.d(-417199568, ConfirmLabelContent(confirmLabel, 5), composer), composer, 0, 384, 3900,
            )
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Variant 26. scopeArg must be a v.c_2 item scope. The label comes from
     * labelProvider(composer, 0) and must be a non-blank String; a blank one leads to the z.a_2.c
     * call with its message.
     */
    private fun labelledItemContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val labelProvider = first as Function2<Any?, Any?, Any?>
        val content = third as Function3<*, *, *, *>
        val onClick = fourth as Function0<*>
        val itemScope = scopeArg as v.c_2
        val composer = composerArg as b1.u_2
        var changed = changedArg as Int
        // Same fill-in as the checkout dialog: bits 1 and 2 come from composer.f(itemScope), with
        // 4 for a change and 2 otherwise, before the 0x13 against 18 gate.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(itemScope)) 4 else 2)
        }
        if (composer.U(changed and 1, (changed and 0x13) != 18)) {
            val label = labelProvider.invoke(composer, 0) as String
            if (label.isBlank()) {
                z.a_2.c("Label must not be blank")
            }
            // (changed shl 9) and 0x1c00 moves bits 1 to 3 of changed up by nine places for the
            // callee. changed = 4 becomes 2048, and changed = 20 becomes 10240, which the mask
            // reduces to 2048.
            v.b_2.a.p(label, true, itemScope, content, onClick, composer, (changed shl 9) and 0x1c00)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Dispatches on variant. Variants 9, 10 and 14 to 26 go to the private methods, while 0 to 8
     * and 11 to 13 are handled inline. Any other value, negative or above 26, falls to the final
     * branch and is treated as a catalog order row.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Shared by the inline branches: baseModifier is the starting modifier for layouts and the
        // default result of variant 5, and empty is the marker compared against stored values.
        val baseModifier: p1.r_2 = p1.o_2.a
        val empty = b1.o_2.a
        when (variant) {
            // Variant 0, a cast member cell. first is the optional photo, second the
            // MetaCastMember, third a Boolean holder for focus and fourth the text style used for
            // the fallback initial.
            0 -> {
                val photo = first as e6.i_2?
                val member = second as MetaCastMember
                val focused: b1.f3_2<Any?> = third as b1.d1_2<Any?>
                val initialStyle = fourth as a3.r0_2
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = a0.b2_2.c
                    val center = p1.c_2.j
                    val boxPolicy = a0.q_2.d(center, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, fillMaxSize)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = p2.g_2.e
                    b1.v_2.H(composer, localMap, setLocalMap)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(composer, keyHash, setKeyHash)
                    val setReusedNode = p2.g_2.h
                    b1.v_2.D(composer, setReusedNode)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, materialized, setModifier)
                    val background: Long
                    // Focused cells take their background from r3.a_2.A; unfocused ones use
                    // AppColors.cardBackground inside an empty d0 pair. Both paths therefore open
                    // and close exactly one group.
                    if (focused.value as Boolean) {
                        background = r3.a_2.A(composer, 1512302300, composer, false)
                    } else {
                        composer.d0(1512303387)
                        composer.p(false)
                        background = AppColors.cardBackground
                    }
                    // The painter is rebuilt whenever composer.e reports a new background value.
                    // The same instance fills all three placeholder slots of the image call, so
                    // loading, error and fallback show the same colour.
                    val changedBackground = composer.e(background)
                    var painter = composer.R()
                    if (changedBackground || painter === empty) {
                        painter = b2.b_2(background)
                        composer.o0(painter)
                    }
                    val placeholder = painter as b2.b_2
                    if (photo != null) {
                        composer.d0(-363020272)
                        u5.o_2.b(
                            photo, member.name, fillMaxSize, placeholder, placeholder, placeholder, null, null, null,
                            n2.h_2.a, 0.0f, composer, 299392, 6, 64448,
                        )
                        composer.p(false)
                    } else {
                        composer.d0(-362606484)
                        // Without a photo, a nested box is drawn with the background and the
                        // w1.c0_2.b shape, and the member's initial is centred in it. Both nodes
                        // are closed by the two p(true) calls that follow.
                        val circleModifier = u.m_2.g(fillMaxSize, background, w1.c0_2.b)
                        val circlePolicy = a0.q_2.d(center, false)
                        val circleKeyHash = composer.T.hashCode()
                        val circleLocalMap = composer.l()
                        val circleMaterialized = p1.a_2.c(composer, circleModifier)
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, circlePolicy, setMeasurePolicy)
                        b1.v_2.H(composer, circleLocalMap, setLocalMap)
                        r3.a_2.u(circleKeyHash, composer, setKeyHash, composer, setReusedNode)
                        b1.v_2.H(composer, circleMaterialized, setModifier)
                        // Takes the first character of member.name upper-cased under Locale.ROOT,
                        // so "ada" shows "A". An empty name shows "?".
                        val initial = member.name.firstOrNull()
                        val letter = if (initial != null) {
                            initial.toString().uppercase(Locale.ROOT)
                        } else {
                            "?"
                        }
                        p5.a3_2.b(
                            letter, null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            initialStyle, composer, 384, 0, 65530,
                        )
                        composer.p(true)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Variant 1 is a key handler, not a UI block. scopeArg is a key code, composerArg an
            // action and changedArg a repeat count, all Int, and the Boolean result reports
            // whether the key was consumed. It acts only while the overlay shows controls with
            // seeking enabled and action is 0; otherwise it returns false.
            1 -> {
                val overlayState: b1.f3_2<Any?> = third as b1.d1_2<Any?>
                val seekActive = first as b1.d1_2<Any?>
                val seekOffset = second as b1.k1_2
                val seekCount = fourth as b1.j1_2
                val keyCode = scopeArg as Int
                val action = composerArg as Int
                val repeatCount = changedArg as Int
                if ((overlayState.value as PlayerOverlayState).controlsVisible &&
                    (overlayState.value as PlayerOverlayState).seekEnabled && action == 0
                ) {
                    // Holding a direction key seeks in growing steps
                    val step = if (repeatCount >= 12) {
                        12000L
                    } else if (repeatCount >= 6) {
                        8000L
                    } else if (repeatCount >= 2) {
                        5000L
                    } else {
                        3000L
                    }
                    // Codes 66 and 160 skip the inner when and, like 19 and 23, only mark seeking
                    // active and return true. Code 20 clears it, codes 21 and 22 move the offset,
                    // and any other code returns false without touching state.
                    if (keyCode != 66 && keyCode != 160) {
                        when (keyCode) {
                            19, 23 -> {}
                            20 -> {
                                PlayerScreen.setSeekActive(seekActive, false)
                                return true
                            }
                            21 -> {
                                seekOffset.g(-step)
                                // Each step adds one to seekCount while seekOffset accumulates.
                                // Three presses of code 21 with repeat counts 0, 1 and 2 leave the
                                // offset at -3000 - 3000 - 5000 = -11000 and the count raised by
                                // 3.
                                seekCount.g(seekCount.e() + 1)
                                PlayerScreen.setSeekActive(seekActive, true)
                                return true
                            }
                            22 -> {
                                seekOffset.g(step)
                                seekCount.g(seekCount.e() + 1)
                                PlayerScreen.setSeekActive(seekActive, true)
                                return true
                            }
                            else -> return false
                        }
                    }
                    PlayerScreen.setSeekActive(seekActive, true)
                    return true
                }
                return false
            }
            // Variant 2, the detail screen's people tabs row, is DetailTabsRow.
            2 -> return DetailTabsRow(first, second, fourth, third)(scopeArg, composerArg, changedArg)
            3 -> {
                // Casts to ArrayList, so a caller passing another List implementation fails here
                // with ClassCastException, not later.
                val options = first as ArrayList<SortOption>
                val currentKey = second as String?
                val focusedKey: b1.f3_2<Any?> = third as b1.d1_2<Any?>
                val onSelect = fourth as Function1<*, *>
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    for (option in options) {
                        val isCurrent = option.key == currentKey
                        val isFocused = option.key == (focusedKey.value as String?)
                        val textColor: Long
                        // Focus wins over being current: a focused option uses selectedText and
                        // the r3.a_2.z background; a current but unfocused one uses textPrimary
                        // and the r3.a_2.A background; every other option uses textPrimary on
                        // w1.v_2.k. A null currentKey matches only an option whose key is null.
                        if (isFocused) {
                            composer.d0(-1614462530)
                            textColor = AppColors.selectedText(composer)
                            composer.p(false)
                        } else if (isCurrent) {
                            composer.d0(-1614460642)
                            composer.p(false)
                            textColor = AppColors.textPrimary
                        } else {
                            composer.d0(-1614458946)
                            composer.p(false)
                            textColor = AppColors.textPrimary
                        }
                        val background: Long
                        if (isFocused) {
                            background = r3.a_2.z(composer, -1614454756, composer, false)
                        } else if (isCurrent) {
                            background = r3.a_2.A(composer, -1614452926, composer, false)
                        } else {
                            composer.d0(-1614451330)
                            composer.p(false)
                            background = w1.v_2.k
                        }
                        val itemModifier = u.m_2.g(a0.c_2.y(baseModifier, 6f, 2), background, h0.f_2.a(10f))
                        // The focus handler a0.h1_2(option, focusedKey, 19) is keyed on both the
                        // holder and the option and is attached through u1.d_2.v on top of the
                        // padded, backgrounded item modifier.
                        val changedFocus = composer.f(focusedKey) or composer.f(option)
                        var focusHandler = composer.R()
                        if (changedFocus || focusHandler === empty) {
                            focusHandler = a0.h1_2(option, focusedKey, 19)
                            composer.o0(focusHandler)
                        }
                        val focusModifier = u1.d_2.v(itemModifier, focusHandler as Function1<*, *>)
                        val defaultPadding = y0.a0_2.a
                        val itemColors = y0.a0_2.a(textColor, AppColors.textMuted, composer)
                        val label = j1.f_2.d(1455315939, SortOptionLabel(option, textColor, 0), composer)
                        val changedSelect = composer.f(onSelect) or composer.f(option)
                        var click = composer.R()
                        if (changedSelect || click === empty) {
                            // ItemClickAction binds the option to onSelect and is rebuilt when
                            // either changes, so each item of the loop gets its own handler.
                            click = ItemClickAction(onSelect, option, 20)
                            composer.o0(click)
                        }
                        y0.c_2.b(label, click as Function0<*>, focusModifier, false, itemColors, null, composer, 6)
                    }
                } else {
                    composer.X()
                }
                return Unit
            }
            // Variant 4. Reads eight fields from the SearchUiState holder and the query text from
            // queryState, then hands them with five callbacks to SearchFilters.FilterBar.
            4 -> {
                val focusRequester = first as u1.x
                val viewModel = second as SearchViewModel
                val uiState: b1.f3_2<Any?> = third as b1.d1_2<Any?>
                val queryState = fourth as b1.d1_2<Any?>
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val genreOptions = (uiState.value as SearchUiState).genreOptions
                    val yearOptions = (uiState.value as SearchUiState).yearOptions
                    val languageOptions = (uiState.value as SearchUiState).languageOptions
                    val providerOptions = (uiState.value as SearchUiState).providerOptions
                    val contentType = (uiState.value as SearchUiState).contentType
                    val sortOrder = (uiState.value as SearchUiState).sortOrder
                    val selectedGenre = (uiState.value as SearchUiState).selectedGenre
                    val selectedYear = (uiState.value as SearchUiState).selectedYear
                    val query = queryState.value as String
                    var queryChange = composer.R()
                    // TextChangeAction(1, queryState) has no change check: it is built the first
                    // time and reused, always writing into the same queryState.
                    if (queryChange === empty) {
                        queryChange = TextChangeAction(1, queryState)
                        composer.o0(queryChange)
                    }
                    val onQueryChange = queryChange as Function2<*, *, *>
                    val changedVm1 = composer.h(viewModel)
                    var filterChange1 = composer.R()
                    // Four FilterChangeAction instances, indices 0 to 3, all capture viewModel and
                    // queryState, and each is rebuilt when composer.h(viewModel) reports a change.
                    // Their order must match the order of the four filter parameters of FilterBar.
                    if (changedVm1 || filterChange1 === empty) {
                        filterChange1 = FilterChangeAction(viewModel, queryState, 0)
                        composer.o0(filterChange1)
                    }
                    val onFilterChange1 = filterChange1 as Function1<*, *>
                    val changedVm2 = composer.h(viewModel)
                    var filterChange2 = composer.R()
                    if (changedVm2 || filterChange2 === empty) {
                        filterChange2 = FilterChangeAction(viewModel, queryState, 1)
                        composer.o0(filterChange2)
                    }
                    val onFilterChange2 = filterChange2 as Function1<*, *>
                    val changedVm3 = composer.h(viewModel)
                    var filterChange3 = composer.R()
                    if (changedVm3 || filterChange3 === empty) {
                        filterChange3 = FilterChangeAction(viewModel, queryState, 2)
                        composer.o0(filterChange3)
                    }
                    val onFilterChange3 = filterChange3 as Function1<*, *>
                    val changedVm4 = composer.h(viewModel)
                    var filterChange4 = composer.R()
                    if (changedVm4 || filterChange4 === empty) {
                        filterChange4 = FilterChangeAction(viewModel, queryState, 3)
                        composer.o0(filterChange4)
                    }
                    SearchFilters.FilterBar(
                        genreOptions, yearOptions, languageOptions, providerOptions, contentType, sortOrder,
                        selectedGenre, selectedYear, focusRequester, query, onQueryChange, onFilterChange1,
                        onFilterChange2, onFilterChange3, filterChange4 as Function1<*, *>, composer, 100663296,
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            // Variant 5 returns a modifier. scopeArg is the incoming modifier, third an f3.y_2
            // whose a is the text and b the selection, and fourth the offset mapping. The whole
            // branch sits in the d0(-84507373) group closed by the last p(false).
            5 -> {
                val cursorBrush = first as w1.r_2
                val textFieldState = second as i0.v0
                val value = third as f3.y_2
                val selection = value.b
                val offsetMapping = fourth as f3.r_2
                val modifierIn = scopeArg as p1.r_2
                val composer = composerArg as b1.u_2
                composer.d0(-84507373)
                val blinkEnabled = composer.j(q2.l1_2.w) as Boolean
                // composer.g compares the Boolean blink flag, and the r0.i_2 cursor state is
                // rebuilt whenever that flag changes.
                val changedBlink = composer.g(blinkEnabled)
                var cursorState = composer.R()
                if (changedBlink || cursorState === empty) {
                    cursorState = r0.i_2(blinkEnabled)
                    composer.o0(cursorState)
                }
                val cursorAnimation = cursorState as r0.i_2
                // An unspecified solid brush draws no cursor
                val brushVisible = !(cursorBrush is w1.t0_2 && cursorBrush.a == 16L)
                // The result starts as baseModifier rather than modifierIn. When any of the four
                // conditions below fails, the returned modifier is baseModifier and the incoming
                // one is dropped.
                var result: p1.r_2 = baseModifier
                // All four must hold: the composition-local flag read through q2.l1_2.t,
                // textFieldState.b(), a3.q0_2.c(selection) and a visible brush.
                if (((composer.j(q2.l1_2.t) as q2.r2) as q2.w1_2).a.value as Boolean &&
                    textFieldState.b() && a3.q0_2.c(selection) && brushVisible
                ) {
                    composer.d0(-707487962)
                    val text = value.a
                    val range = a3.q0_2(selection)
                    val changedAnimation = composer.h(cursorAnimation)
                    var effect = composer.R()
                    if (changedAnimation || effect === empty) {
                        // CursorBlinkEffect is keyed only on cursorAnimation and passed, with the
                        // text and selection range, to b1.v_2.i.
                        effect = CursorBlinkEffect(9, cursorAnimation, null)
                        composer.o0(effect)
                    }
                    b1.v_2.i(text, range, effect as Function2<*, *, *>, composer)
                    // The draw block captures five inputs and is rebuilt when any of them changes.
                    // The final modifier comes from t1.h_2.g applied to modifierIn and this block.
                    val changedDraw = composer.h(cursorAnimation) or composer.h(offsetMapping) or composer.f(value) or
                        composer.h(textFieldState) or composer.f(cursorBrush)
                    var draw = composer.R()
                    if (changedDraw || draw === empty) {
                        val drawBlock = bc.b_2(cursorAnimation, offsetMapping, value, textFieldState, cursorBrush, 5)
                        composer.o0(drawBlock)
                        draw = drawBlock
                    }
                    result = t1.h_2.g(modifierIn, draw as Function1<*, *>)
                    composer.p(false)
                } else {
                    composer.d0(-705473241)
                    composer.p(false)
                }
                composer.p(false)
                return result
            }
            // Variant 6. Has no composer.U gate, so it runs in full on every call. visible and
            // hidden come from the same holder, so hidden is always the negation of visible.
            6 -> {
                val viewModel = first as PlayerViewModel
                val uiState: b1.f3_2<Any?> = third as b1.d1_2<Any?>
                val visibleState: b1.f3_2<Any?> = second as b1.d1_2<Any?>
                val focusState = fourth as b1.d1_2<Any?>
                val composer = composerArg as b1.u_2
                val skipSeconds = (uiState.value as PlayerUiState).skipSeconds
                val visible = visibleState.value as Boolean
                val hidden = !(visibleState.value as Boolean)
                val changedVm = composer.h(viewModel)
                var click = composer.R()
                if (changedVm || click === empty) {
                    // b1.p_2 captures viewModel, visibleState and focusState with index 15 but is
                    // keyed only on viewModel.
                    click = b1.p_2(viewModel, visibleState, focusState, 15)
                    composer.o0(click)
                }
                PlayerControls.SkipIndicator(skipSeconds, visible, hidden, click as Function0<*>, composer, 0)
                return Unit
            }
            // Variant 7. Has no composer.U gate. It opens a full-size box, builds seven view-model
            // callbacks and places PlayerPanels.ControlsPanel at the bottom centre before closing
            // the box.
            7 -> {
                val playFocus = first as u1.x
                val settingsFocus = second as u1.x
                val viewModel = fourth as PlayerViewModel
                val uiState: b1.f3_2<Any?> = third as b1.d1_2<Any?>
                val composer = composerArg as b1.u_2
                val fillMaxSize = a0.b2_2.c
                val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = p1.a_2.c(composer, fillMaxSize)
                val nodeFactory = p2.g_2.b
                composer.h0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                b1.v_2.H(composer, localMap, p2.g_2.e)
                b1.v_2.y(composer, keyHash, p2.g_2.g)
                b1.v_2.D(composer, p2.g_2.h)
                b1.v_2.H(composer, materialized, p2.g_2.d)
                val state = uiState.value as PlayerUiState
                val changedVm1 = composer.h(viewModel)
                var action1 = composer.R()
                if (changedVm1 || action1 === empty) {
                    // Each callback is rebuilt when composer.h(viewModel) reports a change. The
                    // indices PlayerActions 29, PlayerClickActions 0 and 1, and
                    // PlayerSettingActions 0 to 3 must stay aligned with ControlsPanel's parameter
                    // order.
                    action1 = PlayerActions(viewModel, 29)
                    composer.o0(action1)
                }
                val onAction1 = action1 as Function0<*>
                val changedVm2 = composer.h(viewModel)
                var action2 = composer.R()
                if (changedVm2 || action2 === empty) {
                    action2 = PlayerClickActions(viewModel, 0)
                    composer.o0(action2)
                }
                val onAction2 = action2 as Function0<*>
                val changedVm3 = composer.h(viewModel)
                var action3 = composer.R()
                if (changedVm3 || action3 === empty) {
                    action3 = PlayerClickActions(viewModel, 1)
                    composer.o0(action3)
                }
                val onAction3 = action3 as Function0<*>
                val changedVm4 = composer.h(viewModel)
                var setting1 = composer.R()
                if (changedVm4 || setting1 === empty) {
                    setting1 = PlayerSettingActions(viewModel, 0)
                    composer.o0(setting1)
                }
                val onSetting1 = setting1 as Function1<*, *>
                val changedVm5 = composer.h(viewModel)
                var setting2 = composer.R()
                if (changedVm5 || setting2 === empty) {
                    setting2 = PlayerSettingActions(viewModel, 1)
                    composer.o0(setting2)
                }
                val onSetting2 = setting2 as Function1<*, *>
                val changedVm6 = composer.h(viewModel)
                var setting3 = composer.R()
                if (changedVm6 || setting3 === empty) {
                    setting3 = PlayerSettingActions(viewModel, 2)
                    composer.o0(setting3)
                }
                val onSetting3 = setting3 as Function1<*, *>
                val changedVm7 = composer.h(viewModel)
                var setting4 = composer.R()
                if (changedVm7 || setting4 === empty) {
                    setting4 = PlayerSettingActions(viewModel, 3)
                    composer.o0(setting4)
                }
                val onSetting4 = setting4 as Function1<*, *>
                val bottomCenter = p1.c_2.k
                PlayerPanels.ControlsPanel(
                    state, playFocus, settingsFocus, onAction1, onAction2, onAction3, onSetting1, onSetting2,
                    onSetting3, onSetting4, a0.v_2.a.a(baseModifier, bottomCenter), composer, 432,
                )
                composer.p(true)
                return Unit
            }
            // Variant 8. Passes three side-panel fields of the PlayerUiState, the select callback
            // and the two item lists to PlayerPanels.SidePanel, with no gate and no caching.
            8 -> {
                val uiState = first as PlayerUiState
                val onSelect = second as Function1<*, *>
                val primaryItems = third as List<*>
                val secondaryItems = fourth as List<*>
                val composer = composerArg as b1.u_2
                PlayerPanels.SidePanel(
                    uiState.sidePanelItems, uiState.sidePanelSelection, uiState.sidePanelMode, onSelect,
                    primaryItems, secondaryItems, composer, 0, 0,
                )
                return Unit
            }
            9 -> return layoutOptionsContent(scopeArg, composerArg, changedArg)
            10 -> return checkoutDialogContent(scopeArg, composerArg, changedArg)
            // Variant 11. Same options box as variants 12 and 13, but built with 360f where they
            // use 320f, and using OptionListContent variant 13 where they use 16 and 14.
            11 -> {
                val options = first as List<*>
                val selected = second as Enum<*>
                val onSelect = third as Function1<*, *>
                val focusRequester = fourth as u1.x
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = a0.b2_2.i(a0.b2_2.e(baseModifier, 1.0f), 0.0f, 360f, 1)
                    val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, boxModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val arrangement = a0.i_2.g(8f)
                    val padding = a0.c_2.d(0.0f, 4f, 1)
                    val changedOptions = composer.f(options) or composer.d(selected.ordinal) or composer.f(onSelect)
                    var content = composer.R()
                    if (changedOptions || content === empty) {
                        val listContent = OptionListContent(options, selected, focusRequester, onSelect, 13)
                        composer.o0(listContent)
                        content = listContent
                    }
                    s5.a_2.g(null, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24960, 491)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Variant 12. Identical to variant 13 except that it uses OptionListContent variant
            // 16.
            12 -> {
                val options = first as List<*>
                val selected = second as Enum<*>
                val onSelect = third as Function1<*, *>
                val focusRequester = fourth as u1.x
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = a0.b2_2.i(a0.b2_2.e(baseModifier, 1.0f), 0.0f, 320f, 1)
                    val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, boxModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val arrangement = a0.i_2.g(8f)
                    val padding = a0.c_2.d(0.0f, 4f, 1)
                    val changedOptions = composer.f(options) or composer.d(selected.ordinal) or composer.f(onSelect)
                    var content = composer.R()
                    if (changedOptions || content === empty) {
                        val listContent = OptionListContent(options, selected, focusRequester, onSelect, 16)
                        composer.o0(listContent)
                        content = listContent
                    }
                    s5.a_2.g(null, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24960, 491)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Variant 13, using OptionListContent variant 14. As in the other option dialogs, the
            // change check compares selected by ordinal.
            13 -> {
                val options = first as List<*>
                val selected = second as Enum<*>
                val onSelect = third as Function1<*, *>
                val focusRequester = fourth as u1.x
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = a0.b2_2.i(a0.b2_2.e(baseModifier, 1.0f), 0.0f, 320f, 1)
                    val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, boxModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val arrangement = a0.i_2.g(8f)
                    val padding = a0.c_2.d(0.0f, 4f, 1)
                    val changedOptions = composer.f(options) or composer.d(selected.ordinal) or composer.f(onSelect)
                    var content = composer.R()
                    if (changedOptions || content === empty) {
                        content = OptionListContent(options, selected, focusRequester, onSelect, 14)
                        composer.o0(content)
                    }
                    s5.a_2.g(null, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24960, 491)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            14 -> return thresholdSliderItem(scopeArg, composerArg, changedArg)
            15 -> return thresholdModeDialogContent(scopeArg, composerArg, changedArg)
            16 -> return autoplayItemsDialogContent(scopeArg, composerArg, changedArg)
            17 -> return optionsDialogContent(scopeArg, composerArg, changedArg)
            18 -> return autoFrameRateItem(scopeArg, composerArg, changedArg)
            19 -> return playerEngineItem(scopeArg, composerArg, changedArg)
            20 -> return playerTypeDialogContent(scopeArg, composerArg, changedArg)
            21 -> return pickerDialogContent(scopeArg, composerArg, changedArg)
            22 -> return settingsGroupContent(scopeArg, composerArg, changedArg)
            23 -> return streamCardContent(scopeArg, composerArg, changedArg)
            24 -> return avatarCategoryChips(scopeArg, composerArg, changedArg)
            25 -> return dialogButtonsRow(scopeArg, composerArg, changedArg)
            26 -> return labelledItemContent(scopeArg, composerArg, changedArg)
            else -> {
                // Catalog order row. first is the CatalogOrderItem, second and third the move-up
                // and move-down handlers, and fourth the home-visibility toggle. The row holds a
                // weighted text column on one side and a row of three buttons on the other.
                val item = first as CatalogOrderItem
                val onMoveUp = second as Function0<*>
                val onMoveDown = third as Function0<*>
                val onToggle = fourth as Function0<*>
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Uses the same a0.c_2.x helper as the stream card, with 20f here where the
                    // stream card passes 16f.
                    val rowModifier = a0.c_2.x(a0.b2_2.e(baseModifier, 1.0f), 20f)
                    val spaceBetween = a0.i_2.f
                    val centerVertically = p1.c_2.p
                    val rowPolicy = a0.v1_2.a(spaceBetween, centerVertically, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, rowModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = p2.g_2.e
                    b1.v_2.H(composer, localMap, setLocalMap)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(composer, keyHash, setKeyHash)
                    val setReusedNode = p2.g_2.h
                    b1.v_2.D(composer, setReusedNode)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, materialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        b0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = a0.e1_2(1.0f, true)
                    val columnPolicy = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.l()
                    val columnMaterialized = p1.a_2.c(composer, weightModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, columnLocalMap, setLocalMap)
                    r3.a_2.u(columnKeyHash, composer, setKeyHash, composer, setReusedNode)
                    b1.v_2.H(composer, columnMaterialized, setModifier)
                    val name = item.name
                    val disabledOnHome = item.disabledOnHome
                    val title = Labels.catalogTitle(name, item.type, composer)
                    // Upper-cases only a lowercase first character, so "movie" becomes "Movie"
                    // while "Series" and an empty string are unchanged. r3.a_2.m then receives the
                    // title, the " - " separator and this value.
                    val contentType = item.contentType.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase() else it.toString()
                    }
                    val heading = r3.a_2.m(title, " - ", contentType)
                    val typographyLocal = p5.c3_2.a
                    val headingStyle = a3.r0_2.a(
                        (composer.j(typographyLocal) as p5.b3_2).h, 0L, 0L, e3.t_2.m, null, 0L, 0L, 0L, null, null,
                        16777211,
                    )
                    // An item disabled on home gets its heading in textSecondary instead of
                    // textPrimary, plus the warning line below.
                    p5.a3_2.b(
                        heading, null, if (disabledOnHome) AppColors.textSecondary else AppColors.textPrimary, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65530,
                    )
                    val gap = 4f
                    a0.c_2.g(composer, a0.b2_2.g(baseModifier, gap))
                    val addonName = item.addonName
                    val addonStyle = (composer.j(typographyLocal) as p5.b3_2).l
                    val secondaryColor = AppColors.textSecondary
                    p5.a3_2.b(
                        addonName, null, secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        addonStyle, composer, 384, 0, 65530,
                    )
                    // The warning adds its own 4f spacer before the text, so disabled items gain
                    // both a spacer and a line.
                    if (disabledOnHome) {
                        composer.d0(1467701467)
                        a0.c_2.g(composer, a0.b2_2.g(baseModifier, gap))
                        val warning = AppResources.string(R.string.catalog_order_disabled_on_home, composer)
                        val warningStyle = (composer.j(typographyLocal) as p5.b3_2).l
                        p5.a3_2.b(
                            warning, null, AppColors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            warningStyle, composer, 384, 0, 65530,
                        )
                        composer.p(false)
                    } else {
                        composer.d0(1468033973)
                        composer.p(false)
                    }
                    // Closes the text column. The button row below is a sibling in the outer row.
                    composer.p(true)
                    val buttonsPolicy = a0.v1_2.a(a0.i_2.g(8f), centerVertically, composer, 54)
                    val buttonsKeyHash = composer.T.hashCode()
                    val buttonsLocalMap = composer.l()
                    val buttonsMaterialized = p1.a_2.c(composer, baseModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, buttonsPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, buttonsLocalMap, setLocalMap)
                    r3.a_2.u(buttonsKeyHash, composer, setKeyHash, composer, setReusedNode)
                    b1.v_2.H(composer, buttonsMaterialized, setModifier)
                    val canMoveUp = item.canMoveUp
                    val defaultShape = p5.f_2.a
                    val upContainer = AppColors.buttonContainer(composer)
                    val upFocusedContainer = AppColors.focusedContainer(composer)
                    val accent = AppColors.accent
                    val upColors = p5.f_2.b(upContainer, secondaryColor, upFocusedContainer, accent, 0L, 0L, composer, 240)
                    val borderWidth = 2f
                    val corner = 12f
                    val upBorder = p5.f_2.a(
                        null, p5.c_2(u.m_2.a(AppColors.focusBorder(composer), borderWidth), h0.f_2.a(corner)), composer, 29,
                    )
                    // The move buttons pass item.canMoveUp and item.canMoveDown in the third slot
                    // and the flag 3382, while the toggle passes false there and 3390.
                    p5.o1_2.a(
                        onMoveUp, null, canMoveUp, p5.f_2.c(h0.f_2.a(corner), 30), upColors, upBorder, null,
                        CatalogOrderLabels.moveUpContent, composer, 0, 384, 3382,
                    )
                    val canMoveDown = item.canMoveDown
                    val downColors = p5.f_2.b(
                        AppColors.buttonContainer(composer), secondaryColor, AppColors.focusedContainer(composer), accent,
                        0L, 0L, composer, 240,
                    )
                    val downBorder = p5.f_2.a(
                        null, p5.c_2(u.m_2.a(AppColors.focusBorder(composer), borderWidth), h0.f_2.a(corner)), composer, 29,
                    )
                    p5.o1_2.a(
                        onMoveDown, null, canMoveDown, p5.f_2.c(h0.f_2.a(corner), 30), downColors, downBorder, null,
                        CatalogOrderLabels.moveDownContent, composer, 0, 384, 3382,
                    )
                    // The toggle's content colour is AppColors.success for an item disabled on
                    // home and textSecondary otherwise. Its focused colour is success or error on
                    // the same condition.
                    val toggleColors = p5.f_2.b(
                        AppColors.buttonContainer(composer),
                        if (disabledOnHome) AppColors.success else secondaryColor,
                        AppColors.focusedContainer(composer),
                        if (disabledOnHome) AppColors.success else AppColors.error,
                        0L, 0L, composer, 240,
                    )
                    val toggleBorder = p5.f_2.a(
                        null, p5.c_2(u.m_2.a(AppColors.focusBorder(composer), borderWidth), h0.f_2.a(corner)), composer, 29,
                    )
                    // The toggle label is ButtonLabelContent(28, item) wrapped by j1.f_2.d, so it
                    // reads the item directly; the move buttons use fixed CatalogOrderLabels
                    // content.
                    p5.o1_2.a(
                        onToggle, null, false, p5.f_2.c(h0.f_2.a(corner), 30), toggleColors, toggleBorder, null,
                        j1.f_2.d(-922824489, ButtonLabelContent(28, item), composer), composer, 0, 384, 3390,
                    )
                    // Closes the button row and then the outer row, the last two nodes opened in
                    // this branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
