/*
 * Lays out a watch card: an outer column holding an image box. The box holds the image or a
 * placeholder, a colored overlay, a bottom text column, a badge and, when watchProgress is set, a
 * progress bar. Every layout node follows one sequence: policy, composite key, locals and
 * materialized modifier first, then h0, then k(nodeFactory) or r0 depending on composer.S, then
 * the setter calls, the children and a closing p(true). The setters and nodeFactory read for the
 * outer column are reused by every later node.
 */
package app.catalog3

import com.alsario.tvv3.domain.model.WatchProgress
import app.player2.LogoLoadCallback
import ui.style.a3_2
import ui.style.b3_2
import ui.style.c3_2
import app.theme.AppColors

class WatchCardContentLambda(
    val imageHeight: Float,
    val imageUrl: String?,
    val imageRequest: e6.i_2,
    val title: String,
    val placeholderPainter: b2.b_2,
    val itemId: String?,
    val overlayColor: Long,
    val badgeColor: Long,
    val watchProgress: WatchProgress?,
    val imageState: b1.d1_2<*>,
    val label: String?,
    val subtitle: String?,
    val badgeText: String,
    val progress: Float,
) : Function3<a0.c0_2, b1.u_2, Int, Unit> {

    override fun invoke(scope: a0.c0_2, composer: b1.u_2, changed: Int) {
        // Uses the same test as the dialog lambdas, so changed = 16 passes false as the second
        // argument of composer.U.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // Outer column of the card.
            val top = a0.i_2.c
            val start = p1.c_2.r
            val columnPolicy = a0.z_2.a(top, start, composer, 0)
            val columnKey = composer.T.hashCode()
            val columnLocals = composer.l()
            val modifier = p1.o_2.a
            val columnModifier = p1.a_2.c(composer, modifier)
            val nodeFactory = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            val policySetter = p2.g_2.f
            b1.v_2.H(composer, columnPolicy, policySetter)
            val localsSetter = p2.g_2.e
            b1.v_2.H(composer, columnLocals, localsSetter)
            val keySetter = p2.g_2.g
            b1.v_2.y(composer, columnKey, keySetter)
            val keyUpdater = p2.g_2.h
            b1.v_2.D(composer, keyUpdater)
            val modifierSetter = p2.g_2.d
            b1.v_2.H(composer, columnModifier, modifierSetter)

            // Image box.
            val imageBoxModifier = t1.h_2.c(a0.b2_2.g(a0.b2_2.e(modifier, 1.0f), imageHeight), CardShapes.imageShape)
            val topStart = p1.c_2.f
            val boxPolicy = a0.q_2.d(topStart, false)
            val boxKey = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = p1.a_2.c(composer, imageBoxModifier)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, boxPolicy, policySetter)
            b1.v_2.H(composer, boxLocals, localsSetter)
            // Nested nodes set their key through r3.a_2.u with keySetter and keyUpdater, where the
            // outer column called b1.v_2.y and b1.v_2.D directly.
            r3.a_2.u(boxKey, composer, keySetter, composer, keyUpdater)
            b1.v_2.H(composer, boxModifier, modifierSetter)
            val imageUrl = this.imageUrl
            val title = this.title
            val empty = b1.o_2.a
            // A null or blank imageUrl takes the posterPlaceholder branch, so no image request or
            // LogoLoadCallback is built for it.
            if (!imageUrl.isNullOrBlank()) {
                composer.d0(1006708868)
                val fillSize = a0.b2_2.c
                val urlChanged = composer.f(imageUrl)
                val itemId = this.itemId
                // The load callback is rebuilt when composer.f reports a change in imageUrl or
                // itemId, or when R() returns b1.o_2.a. The same placeholderPainter fills all
                // three painter positions.
                val inputsChanged = urlChanged or composer.f(itemId)
                var onImageState = composer.R()
                if (inputsChanged || onImageState === empty) {
                    onImageState = LogoLoadCallback(imageUrl, itemId, imageState, 2)
                    composer.o0(onImageState)
                }
                val imageCallback = onImageState as Function1<*, *>
                val request = imageRequest
                val painter = placeholderPainter
                u5.o_2.b(request, title, fillSize, painter, painter, painter, null, imageCallback, null, n2.h_2.a, 0.0f, composer, 299392, 6, 64192)
                composer.p(false)
            } else {
                composer.d0(1006584434)
                SharedComposables.posterPlaceholder(null, composer, 0)
                composer.p(false)
            }
            val fillSize = a0.b2_2.c
            val overlayColor = this.overlayColor
            // The overlay lambda b1.d_2(overlayColor, 11) is rebuilt only when composer.e reports
            // a new overlayColor or R() returns b1.o_2.a.
            val colorChanged = composer.e(overlayColor)
            var drawOverlay = composer.R()
            if (colorChanged || drawOverlay === empty) {
                drawOverlay = b1.d_2(overlayColor, 11)
                composer.o0(drawOverlay)
            }
            a0.q_2.a(t1.h_2.f(fillSize, drawOverlay as Function1<*, *>), composer, 0)

            // Text column at the bottom of the image.
            val bottomStart = p1.c_2.l
            val boxScope = a0.v_2.a
            // The text column is aligned to p1.c_2.l inside the box, padded by 12f, and reuses the
            // outer column's top and start arrangement.
            val textColumnAligned = a0.c_2.x(boxScope.a(modifier, bottomStart), 12f)
            val textColumnPolicy = a0.z_2.a(top, start, composer, 0)
            val textColumnKey = composer.T.hashCode()
            val textColumnLocals = composer.l()
            val textColumnModifier = p1.a_2.c(composer, textColumnAligned)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, textColumnPolicy, policySetter)
            b1.v_2.H(composer, textColumnLocals, localsSetter)
            r3.a_2.u(textColumnKey, composer, keySetter, composer, keyUpdater)
            b1.v_2.H(composer, textColumnModifier, modifierSetter)
            val label = this.label
            if (label != null) {
                composer.d0(-478452788)
                val labelStyle = (composer.j(c3_2.a) as b3_2).n
                a3_2.b(label, null, AppColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 0, 65530)
                composer.p(false)
            } else {
                composer.d0(-478226271)
                composer.p(false)
            }
            val typography = c3_2.a
            val titleStyle = (composer.j(typography) as b3_2).i
            val textColor = AppColors.contentColor
            a3_2.b(title, null, textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 384, 3120, 55290)
            val subtitle = this.subtitle
            // The subtitle takes secondaryText from AppTheme.localColorScheme, while label and
            // title use AppColors.contentColor.
            if (subtitle == null) {
                composer.d0(-477818467)
                composer.p(false)
            } else {
                composer.d0(-477818466)
                val subtitleStyle = (composer.j(typography) as b3_2).l
                a3_2.b(subtitle, null, (composer.j(app.theme.AppTheme.localColorScheme) as app.theme.AppColorScheme).secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer,
                    0, 3120, 55290)
                composer.p(false)
            }
            // This p(true) closes the text column, so the badge that follows is a sibling inside
            // the image box.
            composer.p(true)

            // Badge in the top end corner.
            val badgeAligned = boxScope.a(modifier, p1.c_2.h)
            val badgePadding = 8f
            // Badge modifiers chain in this order: alignment, 8f padding, badgeShape, a badgeColor
            // background, then 8f by 4f inner padding.
            val badgeClip = t1.h_2.c(a0.c_2.x(badgeAligned, badgePadding), CardShapes.badgeShape)
            val badgeColor = this.badgeColor
            val rectangle = w1.c0_2.b
            val badgeBackground = u.m_2.g(badgeClip, badgeColor, rectangle)
            val verticalPadding = 4f
            val badgePadded = a0.c_2.y(badgeBackground, badgePadding, verticalPadding)
            val badgePolicy = a0.q_2.d(topStart, false)
            val badgeKey = composer.T.hashCode()
            val badgeLocals = composer.l()
            val badgeModifier = p1.a_2.c(composer, badgePadded)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, badgePolicy, policySetter)
            b1.v_2.H(composer, badgeLocals, localsSetter)
            r3.a_2.u(badgeKey, composer, keySetter, composer, keyUpdater)
            b1.v_2.H(composer, badgeModifier, modifierSetter)
            val badgeStyle = (composer.j(typography) as b3_2).o
            a3_2.b(badgeText, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 384, 0, 65530)
            composer.p(true)

            // Progress bar, only when there is watch progress.
            if (this.watchProgress != null) {
                composer.d0(1010951032)
                // The track is 3f tall with 1.5f corners and full width (1.0f). The bar inside
                // repeats those values with progress in place of 1.0f, so progress 0.25f gives a
                // bar a quarter as wide as the track.
                val trackAligned = a0.b2_2.e(a0.c_2.y(boxScope.a(modifier, bottomStart), 10f, verticalPadding), 1.0f)
                val cornerRadius = 1.5f
                val trackClip = t1.h_2.c(trackAligned, h0.f_2.a(cornerRadius))
                val barHeight = 3f
                val trackBackground = u.m_2.g(a0.b2_2.g(trackClip, barHeight), w1.v_2.c(w1.v_2.b, 0.3f), rectangle)
                val trackPolicy = a0.q_2.d(topStart, false)
                val trackKey = composer.T.hashCode()
                val trackLocals = composer.l()
                val trackModifier = p1.a_2.c(composer, trackBackground)
                composer.h0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, trackPolicy, policySetter)
                b1.v_2.H(composer, trackLocals, localsSetter)
                r3.a_2.u(trackKey, composer, keySetter, composer, keyUpdater)
                b1.v_2.H(composer, trackModifier, modifierSetter)
                a0.q_2.a(u.m_2.g(a0.b2_2.g(t1.h_2.c(a0.b2_2.e(modifier, progress), h0.f_2.a(cornerRadius)), barHeight), AppColors.progressColor, rectangle), composer, 0)
                // p(true) closes the track node, and p(false) pairs with the d0 call that opened
                // this branch.
                composer.p(true)
                composer.p(false)
            } else {
                composer.d0(1011749623)
                composer.p(false)
            }
            // These two p(true) calls close the image box and then the outer column, the reverse
            // of the order they were opened in.
            composer.p(true)
            composer.p(true)
        } else {
            composer.X()
        }
    }
}
