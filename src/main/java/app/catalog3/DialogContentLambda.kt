/*
 * Draws one of two dialog layouts, picked by the mode that each public constructor fixes. Mode 0
 * is a stack of full-width action buttons and mode 1 is a focusable surface above a row of two
 * buttons. Both public constructors pass their differing arguments into the untyped slots extra,
 * auxiliary, trailing and payload, and invoke casts them back according to mode. When composer.U
 * returns false, each branch calls only composer.X().
 */
package app.catalog3

/**
 * Each slot's meaning depends on mode, so this constructor stays private. Only the two public
 * constructors below place arguments correctly, and a wrong placement would make the casts in
 * invoke throw ClassCastException.
 */
class DialogContentLambda private constructor(
    val mode: Int,
    val primaryAction: () -> Unit,
    val focusRequester: u1.x,
    val showOptional: Boolean,
    val extra: Any?,
    val auxiliary: Any?,
    val trailing: Any?,
    val payload: Any?,
) : Function3<a0.c0_2, b1.u_2, Int, Unit> {

    /**
     * Mode 1 puts visibleState in extra, keyboard in auxiliary, selectedState in trailing and
     * onSelect in payload, matching the casts in invoke's else branch.
     */
    constructor(
        visibleState: b1.d1_2<*>,
        focusRequester: u1.x,
        showOptional: Boolean,
        keyboard: q2.j2_2,
        selectedState: b1.d1_2<*>,
        primaryAction: () -> Unit,
        onSelect: Function1<*, *>,
    ) : this(1, primaryAction, focusRequester, showOptional, visibleState, keyboard, selectedState, onSelect)

    /**
     * Mode 0 puts optionalAction in extra, stateAction in auxiliary, trailingAction in trailing
     * and status in payload, so the argument order is not the slot order.
     */
    constructor(
        primaryAction: () -> Unit,
        focusRequester: u1.x,
        showOptional: Boolean,
        optionalAction: () -> Unit,
        status: app.home.ContentState,
        stateAction: () -> Unit,
        trailingAction: () -> Unit,
    ) : this(0, primaryAction, focusRequester, showOptional, optionalAction, stateAction, trailingAction, status)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: a0.c0_2, composer: b1.u_2, changed: Int) {
        val modifierCompanion = p1.o_2.a
        when (mode) {
            // Mode 0: a column of action buttons.
            0 -> {
                val optionalAction = extra as () -> Unit
                val status = payload as app.home.ContentState
                val stateAction = auxiliary as () -> Unit
                val trailingAction = trailing as () -> Unit
                // composer.U gets bit 0 of changed and whether changed masked with 0x11 differs
                // from 16. For example, changed = 16 passes false as the second argument and
                // changed = 17 passes true.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Only the first button's modifier goes through u1.d_2.k with focusRequester;
                    // the other buttons get the plain full-width modifier.
                    val firstModifier = u1.d_2.k(a0.b2_2.e(modifierCompanion, 1.0f), focusRequester)
                    val buttonShape = p5.f_2.a
                    val containerColor = app.theme.AppColors.containerColor(composer)
                    val contentColor = app.theme.AppColors.contentColor
                    val firstColors = p5.f_2.b(containerColor, contentColor, 0L, 0L, 0L, 0L, composer, 252)
                    val firstContent = SharedComposables.primaryButtonContent
                    p5.o1_2.a(primaryAction, firstModifier, false, null, firstColors, null, null, firstContent, composer, 0, 384, 3964)
                    if (showOptional) {
                        composer.d0(-928617745)
                        val colors = p5.f_2.b(app.theme.AppColors.containerColor(composer), contentColor, 0L, 0L, 0L, 0L, composer, 252)
                        p5.o1_2.a(optionalAction, a0.b2_2.e(modifierCompanion, 1.0f), false, null, colors, null, null, SharedComposables.optionalButtonContent, composer, 48, 384, 3964)
                        composer.p(false)
                    } else {
                        composer.d0(-928228230)
                        composer.p(false)
                    }
                    // The status button is shown only for ContentStateReady. Any other
                    // ContentState leaves the primary, optional and trailing buttons.
                    if (status is app.home.ContentStateReady) {
                        composer.d0(-928146824)
                        val colors = p5.f_2.b(app.theme.AppColors.containerColor(composer), contentColor, 0L, 0L, 0L, 0L, composer, 252)
                        p5.o1_2.a(stateAction, a0.b2_2.e(modifierCompanion, 1.0f), false, null, colors, null, null, SharedComposables.statusButtonContent, composer, 48, 384, 3964)
                        composer.p(false)
                    } else {
                        composer.d0(-927735206)
                        composer.p(false)
                    }
                    // The trailing button is unconditional. With showOptional false and a status
                    // that is not ready, exactly two buttons remain.
                    val colors = p5.f_2.b(app.theme.AppColors.containerColor(composer), contentColor, 0L, 0L, 0L, 0L, composer, 252)
                    p5.o1_2.a(trailingAction, a0.b2_2.e(modifierCompanion, 1.0f), false, null, colors, null, null, SharedComposables.trailingButtonContent, composer, 48, 384, 3964)
                } else {
                    composer.X()
                }
            }
            // Mode 1: a focusable surface followed by a row of two buttons.
            else -> {
                val visibleState = extra as b1.d1_2<*>
                val keyboard = auxiliary as q2.j2_2
                val selectedState = trailing as b1.d1_2<*>
                val onSelect = payload as Function1<*, *>
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = a0.b2_2.e(modifierCompanion, 1.0f)
                    // A new StateUpdateLambda over visibleState is built and handed to o0 only
                    // when R() returns b1.o_2.a; otherwise the value from R() is used as it is.
                    var focusCallback = composer.R()
                    val empty = b1.o_2.a
                    if (focusCallback === empty) {
                        focusCallback = StateUpdateLambda(7, visibleState)
                        composer.o0(focusCallback)
                    }
                    val surfaceModifier = u1.d_2.v(fullWidth, focusCallback as Function1<*, *>)
                    val surfaceShapeDefaults = p5.p_2.a
                    val surfaceColors = p5.p_2.b(app.theme.AppColors.surfaceColor(composer), app.theme.AppColors.surfaceColor(composer), composer, 0, 58)
                    // One 10f radius feeds both borders (borderColor with 1f, focusedBorderColor
                    // with 2f) and the surface shape, so all three share the same corner radius.
                    val radius = 10f
                    val border = p5.p_2.a(
                        p5.c_2(u.m_2.a(app.theme.AppColors.borderColor, 1f), h0.f_2.a(radius)),
                        p5.c_2(u.m_2.a(app.theme.AppColors.focusedBorderColor(composer), 2f), h0.f_2.a(radius)), composer, 4
                    )
                    val shape = p5.p_2.e(h0.f_2.a(radius), 6)
                    val scale = p5.p_2.d(1.0f, 5)
                    var requestFocus = composer.R()
                    val requester = focusRequester
                    if (requestFocus === empty) {
                        requestFocus = app.detail.FocusRequestLambda(requester, 4)
                        composer.o0(requestFocus)
                    }
                    p5.o1_2.c(
                        requestFocus as () -> Unit, surfaceModifier, shape, surfaceColors, scale, border, null,
                        j1.f_2.d(1307465949, app.home.DialogBodyContent(requester, showOptional, keyboard, selectedState, visibleState), composer), composer, 805306374, 388
                    )
                    // The row is set up by hand. Its policy, local map, composite key and modifier
                    // are read first, then k(nodeFactory) runs when composer.S is true and r0 runs
                    // otherwise, and the b1.v_2 setters follow; p(true) at the end closes the row.
                    val rowModifier = a0.b2_2.e(modifierCompanion, 1.0f)
                    val rowPolicy = a0.v1_2.a(a0.i_2.b, p1.c_2.o, composer, 6)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = p1.a_2.c(composer, rowModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKey, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materializedModifier, p2.g_2.d)
                    val buttonShape = p5.f_2.a
                    val surfaceColor = app.theme.AppColors.surfaceColor(composer)
                    val contentColor = app.theme.AppColors.contentColor
                    val firstColors = p5.f_2.b(surfaceColor, contentColor, 0L, 0L, 0L, 0L, composer, 252)
                    val firstContent = app.vpn2.DialogButtonContents.firstButtonContent
                    p5.o1_2.a(primaryAction, null, false, null, firstColors, null, null, firstContent, composer, 0, 384, 3966)
                    // selectAction is rebuilt when either input changes or R() returns b1.o_2.a.
                    // Kotlin's Boolean or does not short-circuit, so composer.f runs for both
                    // onSelect and selectedState.
                    val inputsChanged = composer.f(onSelect) or composer.f(selectedState)
                    var selectAction = composer.R()
                    if (inputsChanged || selectAction === empty) {
                        selectAction = app.catalog.ui.StateCallbackLambda(4, selectedState, onSelect)
                        composer.o0(selectAction)
                    }
                    p5.o1_2.a(
                        selectAction as () -> Unit, null, false, null, p5.f_2.b(app.theme.AppColors.containerColor(composer), contentColor, 0L, 0L, 0L, 0L, composer, 252),
                        null, null, app.vpn2.DialogButtonContents.secondButtonContent, composer, 0, 384, 3966
                    )
                    composer.p(true)
                } else {
                    composer.X()
                }
            }
        }
    }
}
