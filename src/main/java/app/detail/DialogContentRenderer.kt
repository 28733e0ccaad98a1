/*
 * Builds a dialog action button in one of two variants, passing onDismiss to the button call in
 * both. Mode 0 builds a p5.o1_2.a button with a custom colour set and the shared
 * CollectionsEditorState.dismissButtonContent. Every other mode uses
 * CatalogComposables.ActionButton, labelled with the reconnect string.
 */
package app.detail

import app.catalog3.CatalogComposables
import app.theme.OverlayIconRow
import app.theme.getFormattedQuantityString
import com.selvemex.tv.R

/**
 * Dialog content whose action runs [onDismiss] and takes focus through [focusRequester];
 * [mode] selects the variant.
 */
class DialogContentRenderer(
    val onDismiss: () -> Unit,
    val focusRequester: u1.x?,
    val mode: Int,
) : (a0.c0_2, b1.u_2, Int) -> Unit {
    override fun invoke(scope: a0.c0_2, composer: b1.u_2, changed: Int) {
        when (mode) {
            0 -> {
                // This is the same changed-bit check as in SeasonCardRenderer: only (changed and
                // 0x11) == 16 makes the second argument false.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // focusRequester must be non-null in both modes; a null one throws
                    // NullPointerException when this content is built.
                    val modifier = u1.d_2.k(a0.b2_2.e(p1.o_2.a, 1.0f), focusRequester!!)
                    val defaultShape = p5.f_2.a
                    // getOnSecondary and whiteColor fill the first two colour slots, and the other
                    // four are passed as 0L.
                    val colors = p5.f_2.b(
                        OverlayIconRow.getOnSecondary(composer), OverlayIconRow.whiteColor,
                        0L, 0L, 0L, 0L, composer, 252,
                    )
                    p5.o1_2.a(
                        onDismiss, modifier, false, null, colors, null, null,
                        CollectionsEditorState.dismissButtonContent, composer, 0, 384, 3964,
                    )
                } else {
                    composer.X()
                }
            }
            else -> {
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val text = getFormattedQuantityString(R.string.secure_session_reconnect, composer)
                    // Unlike mode 0, the requester is attached directly to p1.o_2.a, without the
                    // a0.b2_2.e call.
                    val modifier = u1.d_2.k(p1.o_2.a, focusRequester!!)
                    CatalogComposables.ActionButton(0, 24, composer, text, onDismiss, modifier, false)
                } else {
                    composer.X()
                }
            }
        }
    }
}
