/*
 * Runs one three-argument callback type in many ways, picked by the integer kind set at
 * construction, with capture holding the one object that way needs. invoke switches on kind. Most
 * kinds treat arg2 as the composer and arg3 as a changed bitmask, and draw a piece of UI from the
 * captured state or view model. Other kinds use the arguments as data: subtitle progress counts,
 * selection offsets, an error or a pointer change. Kind 6 wraps its cached size state in a new
 * kind-7 instance and returns it inside a modifier, so those two kinds work as a pair, while kind
 * 26 delegates to renderDeviceSlotButton.
 */
package app.detail

import app.account.AccountSettingsUiState
import app.account.ForgotPasswordUiState
import app.account.HeroBannerUi
import app.account.ManagedDeviceUi
import app.catalog3.HeroSlideContent
import app.catalog3.PosterCardStyle
import app.catalog3.PosterSkeleton
import app.home.CollectionHeaderItem
import app.home.ShowLoadingLabel
import catalog.order.CatalogOrderItem
import app.layout.DiscoverSearchScreens
import app.layout.UnifiedSearchViewModel
import app.player2.PlayerViewModel2
import app.player2.StreamInfoData
import app.player2.StreamInfoDetails
import app.profile2.DispatchLambda
import app.settings2.AppearanceScreen
import app.settings2.BrowseModel
import app.settings2.HomeScreen
import app.settings2.HomeViewModel
import app.settings2.SettingsViewModel
import app.settings2.SettingsViewModel2
import app.settings2.ThemeSection
import app.settings2.TmdbSettingsScreen
import app.theme.AppTypography
import app.theme.ThemeColors
import app.update.UpdateUiState
import app.vpn2.VpnScreen
import app.vpn2.VpnViewModel2
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.MetaPreview

// Shared three-argument lambda body; [kind] selects which captured lambda runs on [capture].
class ScreenContentLambda(@JvmField val kind: Int, @JvmField val capture: Any?) : ke.o_2 {

    // Callback that releases the given mutex; the owner argument is not used.
    constructor(mutex: rh.c_2, owner: rh.b_2?) : this(21, mutex)

    // Device row inside the button: name and last-active line on the left, action label on the right.
    private fun renderDeviceSlotButton(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // Body of kind 26, reached only from invoke. The capture must be a ManagedDeviceUi, or
        // this cast throws ClassCastException. arg1 is never read.
        val device = capture as ManagedDeviceUi
        val composer = arg2 as b1.u_2
        val changed = arg3 as Int
        // The gate receives changed and 1, plus whether the 0x11 bits of changed differ from 16.
        // For changed 16, 16 and 0x11 is 16, so the second argument is false. For changed 17 the
        // masked value is 17, so it is true. When the call returns false, the else branch at the
        // end runs instead of the drawing.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val fillWidth = a0.b2_2.e(p1.o_2.a, 1.0f)
            // The same 3f value feeds both the row modifier and the column's inner spacing below,
            // so changing it moves both at once.
            val spacing = 3f
            val rowModifier = a0.c_2.z(fillWidth, 0.0f, spacing, 1)
            val rowAlignment = p1.c_2.p
            // Children of the row are spaced by a0.i_2.g(10f), and 54 is the flag word passed with
            // that policy.
            val rowPolicy = a0.v1_2.a(a0.i_2.g(10f), rowAlignment, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = p1.a_2.c(composer, rowModifier)
            val nodeFactory = p2.g_2.b
            // Every node in this file is set up the same way. The node is opened, composer.S picks
            // between the nodeFactory call and the alternate call, and then the measure policy,
            // locals, key hash, node and materialized modifier are applied in this order. The
            // inner column below reuses the same setter constants.
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = p2.g_2.f
            b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.e
            b1.v_2.H(composer, rowLocals, setLocals)
            val setKeyHash = p2.g_2.g
            b1.v_2.y(composer, rowKeyHash, setKeyHash)
            val setNode = p2.g_2.h
            b1.v_2.D(composer, setNode)
            val setModifier = p2.g_2.d
            b1.v_2.H(composer, rowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                b0.a_2.a("invalid weight; must be greater than zero")
            }
            // The column takes weight 1.0f with fill true, so it absorbs the row's spare width and
            // leaves the trailing label at the row's end.
            val weight = a0.e1_2(1.0f, true)
            val columnPolicy = a0.z_2.a(a0.i_2.g(spacing), p1.c_2.r, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = p1.a_2.c(composer, weight)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
            b1.v_2.H(composer, columnLocals, setLocals)
            // The key hash and the node setter go through one r3.a_2.u helper call here, instead
            // of the two separate calls the row uses. The order of the other setters is unchanged.
            r3.a_2.u(columnKeyHash, composer, setKeyHash, composer, setNode)
            b1.v_2.H(composer, columnMaterialized, setModifier)
            val name = device.name
            val isCurrentDevice = device.isCurrentDevice
            val typographyLocal = p5.c3_2.a
            val nameStyle = (composer.j(typographyLocal) as p5.b3_2).k
            p5.a3_2.b(name, null, 0L, 0L, e3.t_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 196608, 0, 65502)
            val lastActive = device.lastActive
            val lastActiveStyle = (composer.j(typographyLocal) as p5.b3_2).l
            // secondaryColor starts as ThemeColors.muted for the last-active line and is reused
            // for the action label. Only the non-current branch below replaces it.
            var secondaryColor = ThemeColors.muted
            p5.a3_2.b(lastActive, null, secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, lastActiveStyle, composer, 384, 0, 65530)
            composer.p(true)
            val groupKey: Int
            val labelRes: Int
            // For a device whose isCurrentDevice is true, the label is the current-device string
            // in the muted colour. Any other device gets the replace-action string in the colour
            // computed below. Each variant has its own group key, so the two never share a group.
            if (isCurrentDevice) {
                groupKey = 2011485702
                labelRes = R.string.alsario_account_current_device
            } else {
                groupKey = 2011596062
                labelRes = R.string.auth_gate_device_limit_replace_action
            }
            val label = r3.a_2.k(composer, groupKey, labelRes, composer, false)
            val labelStyle = (composer.j(typographyLocal) as p5.b3_2).n
            // Both paths open a group. The current-device path opens and closes an empty one, so
            // its group shape matches the path that computes a colour.
            if (isCurrentDevice) {
                composer.d0(619087167)
                composer.p(false)
            } else {
                secondaryColor = r3.a_2.z(composer, 619088156, composer, false)
            }
            // The label is emitted after the column has been closed, so it is the row's last child
            // and sits to the right of the weighted column.
            p5.a3_2.b(label, null, secondaryColor, 0L, e3.t_2.l, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196608, 0, 65498)
            // This call with true pairs with the row opened at the top of the branch. The earlier
            // call pairs with the column.
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * empty holds the marker from b1.o_2.a. Kinds 6, 11 and 23 compare slot values to it by
     * identity to tell whether a slot has ever been filled. Each kind casts its arguments, so
     * calling a kind with arguments of other types throws ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = b1.o_2.a
        when (kind) {
            0 -> {
                // Kind 0 never reads arg3 and has no gate, so the meta name is always drawn. It
                // uses the secondary theme colour and a modifier whose only non-zero value is 8f.
                val meta = capture as Meta
                val composer = arg2 as b1.u_2
                val style = (composer.j(p5.c3_2.a) as p5.b3_2).b
                val color = ThemeColors.secondary
                p5.a3_2.b(
                    meta.name, a0.c_2.B(p1.o_2.a, 0.0f, 0.0f, 0.0f, 8f, 7), color, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, style, composer, 432, 0, 65528
                )
                return Unit
            }
            1 -> {
                // Kind 1 passes each half of the captured Outcome, through its e() call, to
                // CatalogGridComposables.renderOutcome with flags 0. There is no gate here either.
                val outcome = capture as Outcome
                val composer = arg2 as b1.u_2
                CatalogGridComposables.renderOutcome(outcome.first.e(), outcome.second.e(), composer, 0)
                return Unit
            }
            2 -> {
                // Kind 2 calls the captured four-argument content lambda with a full-width
                // modifier, m3.f_2(48f), a typography style, the composer and the flag 54.
                val itemContent = capture as ke.q_2
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    itemContent.n(a0.b2_2.e(p1.o_2.a, 1.0f), m3.f_2(48f), (composer.j(p5.c3_2.a) as p5.b3_2).e, composer, 54)
                } else {
                    composer.X()
                }
                return Unit
            }
            3 -> {
                // Kind 3 shows the header's title through ShowLoadingLabel, behind the same gate
                // as the device row.
                val item = capture as CollectionHeaderItem
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    ShowLoadingLabel(item.title, null, composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            4 -> {
                // Kind 4 builds a full-size box. The box holds the optional image, then a gradient
                // layer, then a full-width column with 12f padding holding the title and subtitle.
                // Later children are emitted after earlier ones, so the text follows the gradient.
                val banner = capture as HeroBannerUi
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = a0.b2_2.c
                    val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = p1.a_2.c(composer, fillMaxSize)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = p2.g_2.e
                    b1.v_2.H(composer, boxLocals, setLocals)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(composer, boxKeyHash, setKeyHash)
                    val setNode = p2.g_2.h
                    b1.v_2.D(composer, setNode)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, boxMaterialized, setModifier)
                    // Poster image background, only when an image URL is present.
                    val imageUrl = banner.imageUrl
                    // The image branch and the empty branch use different group keys. A banner
                    // that gains or loses its image URL therefore switches between two distinct
                    // groups.
                    if (imageUrl != null && !bh.l_2.I0(imageUrl)) {
                        composer.d0(-436083219)
                        u5.o_2.c(imageUrl, banner.title, fillMaxSize, null, n2.h_2.a, 0.0f, composer, 1573248, 4024)
                        composer.p(false)
                    } else {
                        composer.d0(-435841574)
                        composer.p(false)
                    }
                    // Gradient scrim over the image.
                    val gradientColors = arrayOf(w1.v_2(w1.v_2.k), w1.v_2(w1.v_2.c(w1.v_2.b, 0.75f)))
                    a0.q_2.a(u.m_2.f(fillMaxSize, b7.g_2.j(w.q_2.y(gradientColors), 0.0f, 0.0f, 14), null, 6), composer, 6)
                    val fillWidth = a0.b2_2.e(p1.o_2.a, 1.0f)
                    val columnAlignment = p1.c_2.l
                    val columnModifier = a0.c_2.x(a0.v_2.a.a(fillWidth, columnAlignment), 12f)
                    val columnPolicy = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, columnLocals, setLocals)
                    r3.a_2.u(columnKeyHash, composer, setKeyHash, composer, setNode)
                    b1.v_2.H(composer, columnMaterialized, setModifier)
                    val title = banner.title
                    val typographyLocal = p5.c3_2.a
                    val titleStyle = (composer.j(typographyLocal) as p5.b3_2).h
                    val textColor = w1.v_2.d
                    // The title and subtitle pass identical layout arguments (2, false, 1) and the
                    // same flag masks 384, 3120 and 55290. They differ only in text, colour and
                    // style.
                    p5.a3_2.b(
                        title, null, textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer,
                        384, 3120, 55290
                    )
                    val subtitle = banner.subtitle
                    // The subtitle is drawn only when it is non-null and passes the same check the
                    // image URL uses. Its colour is derived from the title colour with 0.85f.
                    if (subtitle != null && !bh.l_2.I0(subtitle)) {
                        composer.d0(-1090290859)
                        val subtitleStyle = (composer.j(typographyLocal) as p5.b3_2).l
                        p5.a3_2.b(
                            subtitle, null, w1.v_2.c(textColor, 0.85f), 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            null, subtitleStyle, composer, 384, 3120, 55290
                        )
                        composer.p(false)
                    } else {
                        composer.d0(-1089981820)
                        composer.p(false)
                    }
                    // The first call with true closes the column and the second closes the box, in
                    // the reverse order of opening.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            5 -> {
                // Kind 5 adapts an error. arg1 must be a Throwable and is handed to the captured
                // DispatchLambda, while arg2 and arg3 are ignored.
                val callback = capture as DispatchLambda
                val error = arg1 as Throwable
                callback.invoke(error)
                return Unit
            }
            6 -> {
                // Kind 6 returns a modifier, not Unit. It reads density, font resolver and layout
                // direction through composer.j, then fills three consecutive slots: the style
                // resolved for the direction, the typeface state and a size state. The slot reads
                // must stay in this order on every pass.
                val textStyle = capture as a3.r0_2
                val composer = arg2 as b1.u_2
                composer.d0(1582736677)
                val density = composer.j(q2.l1_2.h) as m3.c_2
                val fontResolver = composer.j(q2.l1_2.k) as e3.i_2
                val layoutDirection = composer.j(q2.l1_2.n) as m3.n_2
                // Kotlin's or on Booleans does not short-circuit, so both change checks always run
                // even when the first is true.
                val styleChanged = composer.f(textStyle) or composer.d(layoutDirection.ordinal)
                var resolvedStyleSlot = composer.R()
                if (styleChanged || resolvedStyleSlot === empty) {
                    resolvedStyleSlot = a3.h0_2.h(textStyle, layoutDirection)
                    composer.o0(resolvedStyleSlot)
                }
                val resolvedStyle = resolvedStyleSlot as a3.r0_2
                val typefaceChanged = composer.f(fontResolver) or composer.f(resolvedStyle)
                var typefaceSlot = composer.R()
                if (typefaceChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val fontWeight = spanStyle.c ?: e3.t_2.j
                    val fontStyle = spanStyle.d
                    // Missing style values fall back before the resolver call: a null weight
                    // becomes e3.t_2.j, a null font style becomes 0 and a null synthesis becomes
                    // 65535. The family is passed as it is, null included.
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    typefaceSlot = (fontResolver as e3.k_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composer.o0(typefaceSlot)
                }
                val typefaceState = typefaceSlot as b1.f3_2<Any?>
                var sizeStateSlot = composer.R()
                // The size state is created only when its slot is empty, seeded with the raw
                // textStyle and the current typeface. Later passes mutate this same object instead
                // of replacing it.
                if (sizeStateSlot === empty) {
                    val initialTypeface = typefaceState.value
                    val newState = i0.q1_2()
                    sizeStateSlot = newState
                    newState.a = layoutDirection
                    newState.b = density
                    newState.c = fontResolver
                    newState.d = textStyle
                    newState.e = initialTypeface
                    newState.f = i0.g1_2.b(textStyle, density, fontResolver)
                    composer.o0(sizeStateSlot)
                }
                val sizeState = sizeStateSlot as i0.q1_2
                val typeface = typefaceState.value
                // Recompute the cached minimum size when any of its inputs changed.
                if (layoutDirection != sizeState.a || density != sizeState.b || fontResolver != sizeState.c
                    || resolvedStyle != sizeState.d || typeface != sizeState.e
                ) {
                    // The state is seeded with textStyle but compared with resolvedStyle. Whenever
                    // the two differ, the first pass already takes this branch, and from then on
                    // the cached size always comes from the resolved style.
                    sizeState.a = layoutDirection
                    sizeState.b = density
                    sizeState.c = fontResolver
                    sizeState.d = resolvedStyle
                    sizeState.e = typeface
                    sizeState.f = i0.g1_2.b(resolvedStyle, density, fontResolver)
                }
                // The kind-7 callback is rebuilt only when the sizeState check reports a change or
                // the slot is empty. Because sizeState is mutated in place, an existing callback
                // reads the new size without being rebuilt.
                val stateChanged = composer.h(sizeState)
                var measureSlot = composer.R()
                if (stateChanged || measureSlot === empty) {
                    measureSlot = ScreenContentLambda(7, sizeState)
                    composer.o0(measureSlot)
                }
                // The cached kind-7 instance is attached to a fresh modifier through n2.z_2.k, and
                // that modifier becomes kind 6's result.
                val result = n2.z_2.k(p1.o_2.a, measureSlot as ke.o_2)
                composer.p(false)
                return result
            }
            7 -> {
                // Kind 7 is the measure half of kind 6: arg1 is the measure scope, arg2 the
                // measurable and arg3 the constraints. The cached size packs width in the high 32
                // bits and height in the low 32. For example, (120L shl 32) or 40 supplies 120 to
                // the width bound and 40 to the height bound.
                val sizeState = capture as i0.q1_2
                val measureScope = arg1 as n2.t0_2
                val measurable = arg2 as n2.q0_2
                val constraints = arg3 as m3.a_2
                val minSize = sizeState.f
                val packed = constraints.a
                val maxWidth = m3.a_2.j(packed)
                val packedAgain = constraints.a
                // Measure with minimum width/height raised to the cached size, clamped to the constraints.
                val placeable = measurable.F(
                    m3.a_2.a(
                        i.c_2.k((minSize shr 32).toInt(), maxWidth, m3.a_2.h(packedAgain)), packed, 0,
                        i.c_2.k((minSize and 0xffffffffL).toInt(), m3.a_2.i(packedAgain), m3.a_2.g(packedAgain)), 0, 10
                    )
                )
                // The reported size is the placeable's own width and height, not the constraint
                // bounds. Placement uses a0.k_2 built from the placeable with 6.
                val width = placeable.f
                val height = placeable.g
                val placement = a0.k_2(placeable, 6)
                return measureScope.r0(width, height, wd.x.f, placement)
            }
            8 -> {
                val member = capture as MetaCastMember
                // Kind 8 draws a cast member's name in colour w1.v_2.d, with a modifier built from
                // 18f and 10f. It uses the same layout arguments (2, false, 1) as the banner
                // title.
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val name = member.name
                    val style = (composer.j(p5.c3_2.a) as p5.b3_2).k
                    val textColor = w1.v_2.d
                    p5.a3_2.b(
                        name, a0.c_2.y(p1.o_2.a, 18f, 10f), textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        null, style, composer, 432, 3120, 55288
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            9 -> {
                // Kind 9 needs no composer. arg1 is the loaded count, arg2 the total and arg3 an
                // optional addon name, and they are turned into the player's status text.
                val viewModel = capture as PlayerViewModel2
                val loaded = arg1 as Int
                val total = arg2 as Int
                val addonName = arg3 as String?
                val message: String = if (loaded == 0) {
                    viewModel.context.getString(R.string.player_loading_subtitles_from, total)
                } else if (addonName != null) {
                    viewModel.context.getString(R.string.player_loading_subtitles_addon, addonName, loaded, total)
                } else {
                    viewModel.context.getString(R.string.player_loading_subtitles_progress, loaded, total)
                }
                val uiState = viewModel.mutableUiState
                // Each pass rereads uiState.value and builds a copy that differs only in
                // statusMessage. The loop repeats while the call with the old and the new state
                // returns false.
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(current, current.copy(statusMessage = message)))
                return Unit
            }
            10 -> {
                // Kind 10's capture may be null. arg1 is the scope whose a call aligns the column
                // with p1.c_2.l.
                val info = capture as StreamInfoData?
                val scope = arg1 as a0.u_2
                val composer = arg2 as b1.u_2
                var changed = arg3 as Int
                // When changed has none of the bits in mask 6 set, 2 or 4 is added depending on
                // composer.f(scope). The gate then compares changed and 0x13 with 18. For changed
                // 0 and a false check, changed becomes 2, and 2 and 0x13 is 2, not 18, so the
                // second gate argument is true.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(scope)) 2 else 4
                }
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    // A null info still opens and closes an empty group with its own key, so both
                    // outcomes keep the same group shape.
                    if (info != null) {
                        composer.d0(-532336138)
                        val alignedModifier = scope.a(p1.o_2.a, p1.c_2.l)
                        val columnPolicy = a0.z_2.a(a0.i_2.d, p1.c_2.r, composer, 6)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = p1.a_2.c(composer, alignedModifier)
                        val nodeFactory = p2.g_2.b
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, columnPolicy, p2.g_2.f)
                        b1.v_2.H(composer, locals, p2.g_2.e)
                        b1.v_2.y(composer, keyHash, p2.g_2.g)
                        b1.v_2.D(composer, p2.g_2.h)
                        b1.v_2.H(composer, materialized, p2.g_2.d)
                        StreamInfoDetails(info, composer, 0)
                        // The call with true closes the column and the call with false closes the
                        // non-null group.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.d0(-532114147)
                        composer.p(false)
                    }
                } else {
                    composer.X()
                }
                return Unit
            }
            11 -> {
                // Kind 11 passes a cached clearFilters reference, top and bottom paddings and
                // DiscoverSearchScreens.slotRetry to p5.x.a. The shape argument is built from
                // h0.f_2.a(10).
                val viewModel = capture as UnifiedSearchViewModel
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val topPadding = DiscoverSearchScreens.topPadding(composer)
                    val bottomPadding = DiscoverSearchScreens.bottomPadding(composer)
                    val defaultHeight = p5.m0_2.a
                    val shapeDefaults = p5.m0_2.c(h0.f_2.a(10), 1022)
                    val viewModelChanged = composer.h(viewModel)
                    var clearAction = composer.R()
                    if (viewModelChanged || clearAction === empty) {
                        // The reference binds clearFilters on this viewModel. It is rebuilt only
                        // when the viewModel check reports a change or the slot is empty, so the
                        // same instance is passed on otherwise.
                        clearAction = c.y_2(
                            0, viewModel, UnifiedSearchViewModel::class.java, "clearFilters", "clearFilters()V", 0, 10
                        )
                        composer.o0(clearAction)
                    }
                    p5.x.a(
                        false, (clearAction as qe.g_2) as ke.a_2, null, shapeDefaults, topPadding, bottomPadding,
                        DiscoverSearchScreens.slotRetry, composer, 6, 6780
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            12 -> {
                // Kinds 12, 13, 14, 16 and 20 share one shape. They cast the capture to a view
                // model and, when the gate passes, call one screen with it, null and flags 0 and
                // 2.
                val viewModel = capture as HomeViewModel
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    HomeScreen(viewModel, null, composer, 0, 2)
                } else {
                    composer.X()
                }
                return Unit
            }
            13 -> {
                val viewModel = capture as SettingsViewModel2
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    ThemeSection(viewModel, null, composer, 0, 2)
                } else {
                    composer.X()
                }
                return Unit
            }
            14 -> {
                val viewModel = capture as SettingsViewModel
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    AppearanceScreen(viewModel, null, composer, 0, 2)
                } else {
                    composer.X()
                }
                return Unit
            }
            15 -> {
                // Kind 15 shows the font's displayName in the family AppTypography.fontFamilyFor
                // returns for that font, so each entry is drawn in the font it names.
                val font = capture as AppFont
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    p5.a3_2.b(
                        font.displayName, null, 0L, 0L, null, AppTypography.fontFamilyFor(font), 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131006
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            16 -> {
                val viewModel = capture as BrowseModel
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    TmdbSettingsScreen(viewModel, null, composer, 0, 2)
                } else {
                    composer.X()
                }
                return Unit
            }
            17 -> {
                // Kind 17 returns a Boolean. arg1 and arg2 are the range ends, and arg3 set to
                // true means they are already original offsets. When it is false, both ends are
                // first mapped through selectionState.A.i.
                val selectionState = capture as r0.g_2
                var start = arg1 as Int
                var end = arg2 as Int
                val isOriginalOffset = arg3 as Boolean
                if (!isOriginalOffset) {
                    start = selectionState.A.i(start)
                }
                if (!isOriginalOffset) {
                    end = selectionState.A.i(end)
                }
                var result = true
                // The result is true only when selectionState.y holds, the range differs from the
                // current selection and both ends fall within 0..text length. The current
                // selection packs start in the high 32 bits and end in the low 32, so (3L shl 32)
                // or 7 means 3..7. A call with 3 and 7 then returns false and changes nothing.
                if (selectionState.y) {
                    val selection = selectionState.w_3.b
                    val rangeCompanion = a3.q0_2.c
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Example with text length 10: start 8 and end 12 fail the bound, so the
                        // manager is reset and false is returned. Start 2 and end 6 with
                        // isOriginalOffset false pass, and a new value with range 2..6 is sent.
                        if (Math.min(start, end) >= 0
                            && Math.max(start, end) <= selectionState.w_3.a.g.length
                        ) {
                            // A non-empty range from mapped offsets calls the manager with true. A
                            // collapsed range, or offsets given as original, resets the manager
                            // with false and i0.k0_2.None.
                            if (!isOriginalOffset && start != end) {
                                selectionState.B.h(true)
                            } else {
                                val manager = selectionState.B
                                manager.t(false)
                                manager.q(i0.k0_2.None)
                            }
                            val onValueChange = selectionState.x.v
                            val text = selectionState.w_3.a
                            val range = a3.h0_2.b(start, end)
                            // The new value keeps the current text and carries the new range, with
                            // null as its third argument. It is delivered through the
                            // onValueChange held by selectionState.x.
                            onValueChange.invoke(f3.y_2(text, range, null))
                        } else {
                            val manager = selectionState.B
                            manager.t(false)
                            manager.q(i0.k0_2.None)
                            result = false
                        }
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
                return result
            }
            18 -> {
                // Kind 18 draws a box sized from cardStyle.width and cardStyle.height, holding one
                // PosterSkeleton.
                val cardStyle = capture as PosterCardStyle
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val sizeModifier = a0.b2_2.g(a0.b2_2.q(p1.o_2.a, cardStyle.width), cardStyle.height)
                    val boxPolicy = a0.q_2.d(p1.c_2.j, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = p1.a_2.c(composer, sizeModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                    b1.v_2.H(composer, locals, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    PosterSkeleton(0, 1, composer, null)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            19 -> {
                // Kind 19 takes the index from arg1 and folds composer.d(index) into the mask-6
                // bits, in the same way as kind 10. A null preview draws nothing and opens no
                // group.
                val previews = capture as List<*>
                val index = arg1 as Int
                val composer = arg2 as b1.u_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.d(index)) 2 else 4
                }
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    val preview = wd.p_2.e0(index, previews) as MetaPreview?
                    if (preview != null) {
                        HeroSlideContent(preview, composer, 0)
                    }
                } else {
                    composer.X()
                }
                return Unit
            }
            20 -> {
                val viewModel = capture as VpnViewModel2
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    VpnScreen(viewModel, null, composer, 0, 2)
                } else {
                    composer.X()
                }
                return Unit
            }
            21 -> {
                // Kind 21 is what the secondary constructor builds. It uses only the captured
                // mutex and ignores all three arguments.
                val mutex = capture as rh.c_2
                rh.c_2.h.set(mutex, null)
                mutex.g(null)
                return Unit
            }
            22 -> {
                // Kind 22 also ignores its arguments and makes a single call on the captured
                // semaphore.
                val semaphore = capture as rh.h_2
                semaphore.c()
                return Unit
            }
            23 -> {
                // Kind 23 returns arg1 with an extra modifier. sizeState is created once from
                // m3.m_2(0L). The center lambda is rebuilt when manager changes and the size
                // callback when density changes, and both are joined through dc.l0_2 with 9.
                val manager = capture as t0.r0_2
                val modifier = arg1 as p1.r_2
                val composer = arg2 as b1.u_2
                composer.d0(1980580247)
                val density = composer.j(q2.l1_2.h) as m3.c_2
                var sizeSlot = composer.R()
                if (sizeSlot === empty) {
                    sizeSlot = b1.v_2.B(m3.m_2(0L))
                    composer.o0(sizeSlot)
                }
                val sizeState = sizeSlot as b1.d1_2<Any?>
                val managerChanged = composer.h(manager)
                var centerSlot = composer.R()
                if (managerChanged || centerSlot === empty) {
                    centerSlot = t0.u0(manager, sizeState, 1)
                    composer.o0(centerSlot)
                }
                val center = centerSlot as ke.a_2
                val densityChanged = composer.f(density)
                var sizeCallbackSlot = composer.R()
                if (densityChanged || sizeCallbackSlot === empty) {
                    sizeCallbackSlot = t0.v0(density, sizeState, 0)
                    composer.o0(sizeCallbackSlot)
                }
                val onSizeChanged = sizeCallbackSlot as ke.k_2
                val animationSpec = t0.f0_2.a
                val result = p1.a_2.a(modifier, dc.l0_2(center, onSizeChanged, 9))
                composer.p(false)
                return result
            }
            24 -> {
                // In kind 24, isChangingPassword picks the label and its group key. The label is
                // drawn with weight e3.t_2.k and a modifier built from 4f.
                val state = capture as AccountSettingsUiState
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val groupKey: Int
                    val labelRes: Int
                    if (state.isChangingPassword) {
                        groupKey = 177248488
                        labelRes = R.string.alsario_account_changing_password
                    } else {
                        groupKey = 177369667
                        labelRes = R.string.alsario_account_change_password_action
                    }
                    p5.a3_2.b(
                        r3.a_2.k(composer, groupKey, labelRes, composer, false), a0.c_2.z(p1.o_2.a, 0.0f, 4f, 1), 0L, 0L,
                        e3.t_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131036
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            25 -> {
                // In kind 25, isSending picks between the sending and send strings, each under its
                // own group key.
                val state = capture as ForgotPasswordUiState
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val groupKey: Int
                    val labelRes: Int
                    if (state.isSending) {
                        groupKey = 587726059
                        labelRes = R.string.forgot_password_sending
                    } else {
                        groupKey = 587853934
                        labelRes = R.string.forgot_password_send
                    }
                    p5.a3_2.b(
                        r3.a_2.k(composer, groupKey, labelRes, composer, false), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            26 -> {
                return renderDeviceSlotButton(arg1, arg2, arg3)
            }
            27 -> {
                // Kind 27 ignores arg1 and arg3. It passes the position c from the arg2 change,
                // with t0.v_2.d, to handleState.g.d.
                val handleState = capture as i0.y0_2
                val change = arg2 as j2.v_2
                val position = change.c
                handleState.g.d(position, t0.v_2.d)
                return Unit
            }
            28 -> {
                // In kind 28, isDisabled selects the enable string, and the disable string is used
                // otherwise. The label names the action, not the current state.
                val item = capture as CatalogOrderItem
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val groupKey: Int
                    val labelRes: Int
                    if (item.isDisabled) {
                        groupKey = -2071069137
                        labelRes = R.string.catalog_order_enable
                    } else {
                        groupKey = -2071067152
                        labelRes = R.string.catalog_order_disable
                    }
                    p5.a3_2.b(
                        r3.a_2.k(composer, groupKey, labelRes, composer, false), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                // Every kind not matched above lands here, including negatives and values above
                // 28. The capture must then be an UpdateUiState, and isDownloading picks the
                // label.
                val update = capture as UpdateUiState
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val groupKey: Int
                    val labelRes: Int
                    if (update.isDownloading) {
                        groupKey = 1319390046
                        labelRes = R.string.update_downloading_ellipsis
                    } else {
                        groupKey = 1319392242
                        labelRes = R.string.update_download
                    }
                    p5.a3_2.b(
                        r3.a_2.k(composer, groupKey, labelRes, composer, false), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
