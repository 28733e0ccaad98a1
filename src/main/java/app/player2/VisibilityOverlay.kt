/*
 * Builds a layered overlay inside invoke: an outer box filling the space, an inner box whose draw
 * block comes from durationMs with shape applied through a0.c_2.w, an optional content box, and
 * then the colors lambda. Each cached helper (focus requester, interaction source, focus effect,
 * key handler, draw block) is read with modifier.R() and rebuilt and stored with o0 only when the
 * read returns the b1.o_2.a sentinel or a watched input changed. Every d0 is closed by p(false),
 * and each of the boxes opened with h0 is closed by p(true), so the group calls stay balanced on
 * every path.
 */
package app.player2

import com.alsario.tvv3.data.local.RememberHelpers

class VisibilityOverlay(
    val isFocused: Boolean,
    val isSelected: Boolean,
    val isExpanded: Boolean,
    val onDismiss: () -> Unit,
    val isEnabled: Boolean,
    val durationMs: Long,
    val shape: a0.q1_2,
    val content: ((b1.u_2, Int) -> Any?)?,
    val colors: j1.e_2,
) : (r.x, b1.u_2, Int) -> Unit {
    override fun invoke(
        animatedContent: r.x,
        modifier: b1.u_2,
        receiver: Int,
    ) {
        // Remembered focus requester and interaction source
        val empty = b1.o_2.a
        // A read equal to the empty sentinel means nothing is stored yet, so RememberHelpers
        // builds the requester; otherwise the stored value is cast and reused.
        val storedRequester = modifier.R()
        val focusRequester =
            (if (storedRequester === empty) RememberHelpers.storeFocusRequester(modifier) else storedRequester) as u1.x
        val storedSource = modifier.R()
        val interactionSource = (if (storedSource === empty) r3.a_2.s(modifier) else storedSource) as y.k_2
        val focused = isFocused
        val selected = isSelected
        // The non-short-circuit or makes both g calls run on every pass, so both flags are always
        // checked and the effect is rebuilt if either changed.
        val keysChanged = modifier.g(focused) or modifier.g(selected)
        var focusEffect = modifier.R()
        if (keysChanged || focusEffect === empty) {
            focusEffect = OverlayFocusEffect(focused, selected, focusRequester, null)
            modifier.o0(focusEffect)
        }
        @Suppress("UNCHECKED_CAST")
        b1.v_2.i(focused, selected, focusEffect as (Any?, Any?) -> Any?, modifier)

        val fillMaxSize = a0.b2_2.c
        val expanded = isExpanded
        val dismiss = onDismiss
        val emptyModifier = p1.o_2.a
        // When expanded, clicking the overlay runs onDismiss
        val clickModifier = fillMaxSize.e(
            if (expanded) u.m_2.l(emptyModifier, interactionSource, null, false, null, dismiss, 28) else emptyModifier
        )
        val focusModifier: p1.r_2
        // Only a selected overlay gets the focus requester and key handler; the else branch still
        // opens and closes its own d0 group, so both paths emit one group.
        if (selected) {
            modifier.d0(-2053133926)
            val requesterModifier = u1.d_2.k(emptyModifier, focusRequester)
            val enabled = isEnabled
            // The key handler is rebuilt when either onDismiss or isEnabled changes; both checks
            // always run because of or.
            val handlerChanged = modifier.f(dismiss) or modifier.g(enabled)
            var keyHandler = modifier.R()
            if (handlerChanged || keyHandler === empty) {
                keyHandler = OverlayKeyHandler(dismiss, enabled)
                modifier.o0(keyHandler)
            }
            @Suppress("UNCHECKED_CAST")
            focusModifier = u.m_2.q(h2.c_2.d(requesterModifier, keyHandler as (Any?) -> Any?), false, null, 3)
            modifier.p(false)
        } else {
            modifier.d0(-2051798136)
            modifier.p(false)
            focusModifier = emptyModifier
        }
        val outerModifier = clickModifier.e(focusModifier)

        // Outer box
        val topStart = p1.c_2.f
        val outerPolicy = a0.q_2.d(topStart, false)
        val outerKey = modifier.T.hashCode()
        val outerLocals = modifier.l()
        val outerMaterialized = p1.a_2.c(modifier, outerModifier)
        val constructor = p2.g_2.b
        modifier.h0()
        // Whichever of k(constructor) or r0() runs, the five setters below then write measure
        // policy, locals, composite key, key apply step and materialized modifier in that order.
        if (modifier.S) {
            modifier.k(constructor)
        } else {
            modifier.r0()
        }
        val setMeasurePolicy = p2.g_2.f
        b1.v_2.H(modifier, outerPolicy, setMeasurePolicy)
        val setLocals = p2.g_2.e
        b1.v_2.H(modifier, outerLocals, setLocals)
        val setCompositeKey = p2.g_2.g
        b1.v_2.y(modifier, outerKey, setCompositeKey)
        val applyCompositeKey = p2.g_2.h
        b1.v_2.D(modifier, applyCompositeKey)
        val setModifier = p2.g_2.d
        b1.v_2.H(modifier, outerMaterialized, setModifier)

        // Inner box drawn with the given value and padded by shape
        val drawValue = durationMs
        // The draw block is keyed on durationMs only; shape is applied fresh on each call at the
        // next step, so a shape change alone does not rebuild the block.
        val drawValueChanged = modifier.e(drawValue)
        var drawBlock = modifier.R()
        if (drawValueChanged || drawBlock === empty) {
            drawBlock = b1.d_2(drawValue, 3)
            modifier.o0(drawBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val innerModifier = a0.c_2.w(t1.h_2.f(fillMaxSize, drawBlock as (Any?) -> Any?), shape)
        val innerPolicy = a0.q_2.d(topStart, false)
        val innerKey = modifier.T.hashCode()
        val innerLocals = modifier.l()
        val innerMaterialized = p1.a_2.c(modifier, innerModifier)
        modifier.h0()
        if (modifier.S) {
            modifier.k(constructor)
        } else {
            modifier.r0()
        }
        b1.v_2.H(modifier, innerPolicy, setMeasurePolicy)
        b1.v_2.H(modifier, innerLocals, setLocals)
        // The inner box sets its composite key through one r3.a_2.u call with the same setter and
        // apply step that the outer box used separately.
        r3.a_2.u(innerKey, modifier, setCompositeKey, modifier, applyCompositeKey)
        b1.v_2.H(modifier, innerMaterialized, setModifier)

        val body = content
        val boxScope = a0.v_2.a
        // A null content still opens and closes a d0 group with its own key, so the group count
        // matches the non-null branch.
        if (body != null) {
            modifier.d0(805993692)
            val alignedModifier = boxScope.a(emptyModifier, p1.c_2.h)
            val alignedPolicy = a0.q_2.d(topStart, false)
            val alignedKey = modifier.T.hashCode()
            val alignedLocals = modifier.l()
            val alignedMaterialized = p1.a_2.c(modifier, alignedModifier)
            modifier.h0()
            if (modifier.S) {
                modifier.k(constructor)
            } else {
                modifier.r0()
            }
            b1.v_2.H(modifier, alignedPolicy, setMeasurePolicy)
            b1.v_2.H(modifier, alignedLocals, setLocals)
            r3.a_2.u(alignedKey, modifier, setCompositeKey, modifier, applyCompositeKey)
            b1.v_2.H(modifier, alignedMaterialized, setModifier)
            body.invoke(modifier, 0)
            modifier.p(true)
            modifier.p(false)
        } else {
            modifier.d0(806139764)
            modifier.p(false)
        }
        // colors always runs, after the optional content and before the two p(true) calls close
        // the inner and outer boxes.
        colors.invoke(boxScope, modifier, 6)
        modifier.p(true)
        modifier.p(true)
    }
}
