/*
 * Renders one episode as a card built around a thumbnail box. The image fills the box, and an info
 * column sits at its bottom edge holding a name chip, the title, an optional subtitle and an
 * optional meta row. An optional progress bar, play icon, and corner badge or dashed outline are
 * placed at its edges and corners. Every box, column and row is opened by h0 and the node steps,
 * then closed later by a matching p(true). Every optional piece sits between a keyed d0 and a
 * p(false), so each arm of each condition makes the same pairing.
 */
package app.detail

import android.content.Context
import android.graphics.DashPathEffect
import app.catalog4.LanguageNames
import com.alsario.tvv3.domain.model.Video
import java.util.Locale

/**
 * The fields are the whole input of the card, and several drive more than one part. nameStyle
 * styles both the name chip and the uppercased corner badge, and cardShape is used for the name
 * chip and the badge background. overlayColor goes to both the progress bar draw and the play icon
 * background, and watched decides both the badge text in the meta row and whether the corner badge
 * replaces the dashed outline.
 */
class EpisodeCard(
    @JvmField val dimens: EpisodeCardMetrics,
    @JvmField val placeholderColor: Long,
    @JvmField val video: Video,
    @JvmField val context: Context,
    @JvmField val imageModel: e6.i_2,
    @JvmField val showProgress: Boolean,
    @JvmField val progress: Float,
    @JvmField val showPlayIcon: Boolean,
    @JvmField val overlayColor: Long,
    @JvmField val watched: Boolean,
    @JvmField val cardShape: h0.e_2,
    @JvmField val dashed: Boolean,
    @JvmField val drawState: b1.d1_2<Any?>,
    @JvmField val surfaceColor: Long,
    @JvmField val accentColor: Long,
    @JvmField val titleStyle: a3.r0_2,
    @JvmField val subtitle: String?,
    @JvmField val subtitleStyle: a3.r0_2,
    @JvmField val airTime: String?,
    @JvmField val releaseInfo: String?,
    @JvmField val overview: String,
    @JvmField val name: String?,
    @JvmField val nameStyle: a3.r0_2,
    @JvmField val badgeText: String,
    @JvmField val metaStyle: a3.r0_2,
    @JvmField val iconTint: Long,
    @JvmField val detailStyle: a3.r0_2,
    @JvmField val trackColor: Long,
    @JvmField val iconDescription: String,
    @JvmField val outlineColor: Long,
) : ke.o_2 {
    /**
     * scope is never read. composerArg must be a b1.u_2 and changedArg an Int, or the casts throw
     * ClassCastException. Every path returns vd.r_2.a.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val metrics = dimens
        val overlaySize = metrics.overlaySize
        val progressBarHeight = metrics.progressBarHeight
        val badgePaddingVertical = metrics.badgePaddingVertical
        val badgePaddingHorizontal = metrics.badgePaddingHorizontal
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        // The second argument is false only when bit 0x10 of changed is set and bit 0x01 is clear.
        // For example, changed = 16 gives 16 == 16 and so false, while 17 or 0 give true. When U
        // returns false, none of the layout code runs and only X is called in the else arm.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // Thumbnail box
            val thumbnailWidth = metrics.thumbnailWidth
            val modifierCompanion = p1.o_2.a
            // The size comes only from dimens: thumbnailWidth goes through a0.b2_2.q and
            // thumbnailHeight through a0.b2_2.g on the bare modifierCompanion.
            val thumbnailModifier = a0.b2_2.g(a0.b2_2.q(modifierCompanion, thumbnailWidth), metrics.thumbnailHeight)
            val topStart = p1.c_2.f
            val thumbnailPolicy = a0.q_2.d(topStart, false)
            val thumbnailKeyHash = composer.T.hashCode()
            val thumbnailLocals = composer.l()
            val thumbnailMaterialized = p1.a_2.c(composer, thumbnailModifier)
            val nodeFactory = p2.g_2.b
            // The same node steps repeat for every box, column and row below. First h0, then k
            // with the shared nodeFactory when composer.S is true, or r0 when it is false. Then
            // the measure policy, the locals from l(), the key hash from composer.T, the defaults
            // step and the materialized modifier are applied in that order through the p2.g_2
            // setters. This outer box's p(true) comes only after the corner overlays, so
            // everything emitted before it is a child of the thumbnail box.
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = p2.g_2.f
            b1.v_2.H(composer, thumbnailPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.e
            b1.v_2.H(composer, thumbnailLocals, setLocals)
            val setKeyHash = p2.g_2.g
            b1.v_2.y(composer, thumbnailKeyHash, setKeyHash)
            val setKeyHashDefaults = p2.g_2.h
            b1.v_2.D(composer, setKeyHashDefaults)
            val setModifier = p2.g_2.d
            b1.v_2.H(composer, thumbnailMaterialized, setModifier)
            val placeholder = placeholderColor
            val placeholderChanged = composer.e(placeholder)
            var placeholderSlot = composer.R()
            val emptySlot = b1.o_2.a
            // The placeholder object is rebuilt only when e(placeholder) returns true or the slot
            // still holds the empty marker b1.o_2.a. Otherwise the stored instance is reused, and
            // that one instance fills all three placeholder argument positions of the image call.
            if (placeholderChanged || placeholderSlot === emptySlot) {
                placeholderSlot = b2.b_2(placeholder)
                composer.o0(placeholderSlot)
            }
            val placeholderPainter = placeholderSlot as b2.b_2
            // The same localizedTitle call on video.title is made again for the title text, so the
            // image call and the visible title get the same inputs.
            val title = LanguageNames.localizedTitle(context, video.title)
            val fillSize = a0.b2_2.c
            u5.o_2.b(imageModel, title, fillSize, placeholderPainter, placeholderPainter, placeholderPainter, null, null,
                null, n2.h_2.a, 0.0f, composer, 299392, 6, 64448)
            var thumbnailDraw = composer.R()
            // ThumbnailDraw is stored the first time its slot holds the empty marker and is reused
            // on later passes. It is attached with t1.h_2.f to its own fillSize box, emitted right
            // after the image inside the thumbnail box.
            if (thumbnailDraw === emptySlot) {
                thumbnailDraw = ThumbnailDraw(1, drawState)
                composer.o0(thumbnailDraw)
            }
            a0.q_2.a(t1.h_2.f(fillSize, thumbnailDraw as ke.k_2), composer, 0)

            // Info column at the bottom of the thumbnail
            val bottomStart = p1.c_2.l
            val boxScope = a0.v_2.a
            val infoModifier = a0.b2_2.e(boxScope.a(modifierCompanion, bottomStart), 1.0f)
            val contentPadding = metrics.contentPadding
            // The first three padding slots all take contentPadding and only the fourth takes
            // contentPaddingBottom. For example, contentPadding 12 and contentPaddingBottom 16
            // give the call 12, 12, 12, 16.
            val paddedInfoModifier = a0.c_2.A(infoModifier, contentPadding, contentPadding, contentPadding,
                metrics.contentPaddingBottom)
            val columnPolicy = a0.z_2.a(a0.i_2.g(6f), p1.c_2.r, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = p1.a_2.c(composer, paddedInfoModifier)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
            b1.v_2.H(composer, columnLocals, setLocals)
            b1.v_2.y(composer, columnKeyHash, setKeyHash)
            b1.v_2.D(composer, setKeyHashDefaults)
            b1.v_2.H(composer, columnMaterialized, setModifier)
            val surface = surfaceColor
            val shape = cardShape
            // The name chip gets its background from surfaceColor and cardShape through u.m_2.g,
            // then badgePaddingHorizontal and badgePaddingVertical through a0.c_2.y. The corner
            // badge further down is built the same way but with a fixed color constant instead of
            // surfaceColor.
            val nameBoxModifier = a0.c_2.y(u.m_2.g(modifierCompanion, surface, shape), badgePaddingHorizontal,
                badgePaddingVertical)
            val nameBoxPolicy = a0.q_2.d(topStart, false)
            val nameBoxKeyHash = composer.T.hashCode()
            val nameBoxLocals = composer.l()
            val nameBoxMaterialized = p1.a_2.c(composer, nameBoxModifier)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, nameBoxPolicy, setMeasurePolicy)
            b1.v_2.H(composer, nameBoxLocals, setLocals)
            b1.v_2.y(composer, nameBoxKeyHash, setKeyHash)
            b1.v_2.D(composer, setKeyHashDefaults)
            b1.v_2.H(composer, nameBoxMaterialized, setModifier)
            val nameText = name
            val nameTextStyle = nameStyle
            p5.a3_2.b(nameText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, nameTextStyle, composer, 0,
                3072, 57342)
            // Closes the name chip box, so the title and subtitle that follow are children of the
            // column, not of the chip.
            composer.p(true)
            // accentColor colors only this title text, and the string shown is the localized
            // title, not video.title as stored.
            p5.a3_2.b(LanguageNames.localizedTitle(context, video.title), null, accentColor, 0L, null, null, 0L, null,
                0L, 2, false, 2, 0, null, titleStyle, composer, 384, 3120, 55290)
            val subtitleText = subtitle
            // The subtitle is emitted only when bh.l_2.I0 returns false for it, with
            // metrics.subtitleMaxLines passed to the text call. The two arms use different d0
            // keys, 329389464 when shown and 329643726 when not, and both end with p(false).
            if (!bh.l_2.I0(subtitleText)) {
                composer.d0(329389464)
                p5.a3_2.b(subtitleText, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, metrics.subtitleMaxLines, 0,
                    null, subtitleStyle, composer, 0, 48, 55294)
                composer.p(false)
            } else {
                composer.d0(329643726)
                composer.p(false)
            }

            // Meta row: badge, air time, rating and overview
            val isWatched = watched
            val air = airTime
            val release = releaseInfo
            val overviewText = overview
            val badge = badgeText
            // The whole meta row is left out only when all four inputs are absent at once: watched
            // is false, airTime and releaseInfo are null, and bh.l_2.I0 returns true for overview.
            // If any one is present, for example airTime non-null with the rest absent, the row is
            // still built and only the air time part appears inside it.
            if (!isWatched && air == null && release == null && bh.l_2.I0(overviewText)) {
                composer.d0(332843918)
                composer.p(false)
            } else {
                composer.d0(329853286)
                val rowModifier = a0.b2_2.e(modifierCompanion, 1.0f)
                val rowArrangement = a0.i_2.g(12f)
                val centerVertically = p1.c_2.p
                // The row gets 12f through a0.i_2.g and the p1.c_2.p alignment. Each child below
                // is decided separately, with its own keyed pair of d0 and p(false).
                val rowPolicy = a0.v1_2.a(rowArrangement, centerVertically, composer, 54)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                composer.h0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                b1.v_2.H(composer, rowLocals, setLocals)
                b1.v_2.y(composer, rowKeyHash, setKeyHash)
                b1.v_2.D(composer, setKeyHashDefaults)
                b1.v_2.H(composer, rowMaterialized, setModifier)
                val metaTextStyle = metaStyle
                // The badge text appears here only for watched episodes, in a fixed color constant
                // with metaStyle. The same badgeText is shown uppercased in the corner badge under
                // the same condition.
                if (isWatched) {
                    composer.d0(-1120918402)
                    p5.a3_2.b(badge, null, w1.c0_2.e(4294948685L), 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                        metaTextStyle, composer, 384, 3072, 57338)
                    composer.p(false)
                } else {
                    composer.d0(-1120652360)
                    composer.p(false)
                }
                if (air == null) {
                    composer.d0(-1120585029)
                    composer.p(false)
                } else {
                    // The air time part is its own nested row holding the icon and the text,
                    // closed by p(true) before p(false) ends its d0 pairing.
                    composer.d0(-1120585028)
                    val airRowPolicy = a0.v1_2.a(a0.i_2.g(4f), centerVertically, composer, 54)
                    val airRowKeyHash = composer.T.hashCode()
                    val airRowLocals = composer.l()
                    val airRowMaterialized = p1.a_2.c(composer, modifierCompanion)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, airRowPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, airRowLocals, setLocals)
                    b1.v_2.y(composer, airRowKeyHash, setKeyHash)
                    b1.v_2.D(composer, setKeyHashDefaults)
                    b1.v_2.H(composer, airRowMaterialized, setModifier)
                    // Outlined.Schedule icon, built once and cached
                    var scheduleIcon = wd.b0_2.a
                    if (scheduleIcon == null) {
                        val builder = c2.e_2("Outlined.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = c2.i0_2.a
                        val fill = w1.t0_2(w1.v_2.b)
                        val path = c2.g_2()
                        path.n(11.99f, 2.0f)
                        path.g(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.p(4.47f, 10.0f, 9.99f, 10.0f)
                        path.g(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.o(17.52f, 2.0f, 11.99f, 2.0f)
                        path.f()
                        path.n(12.0f, 20.0f)
                        path.h(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.p(3.58f, -8.0f, 8.0f, -8.0f)
                        path.p(8.0f, 3.58f, 8.0f, 8.0f)
                        path.p(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.f()
                        path.n(12.5f, 7.0f)
                        path.l(11.0f, 7.0f)
                        path.r(6.0f)
                        path.m(5.25f, 3.15f)
                        path.m(0.75f, -1.23f)
                        path.m(-4.5f, -2.67f)
                        path.f()
                        c2.e_2.a(builder, path.b, 0, fill)
                        scheduleIcon = builder.b()
                        wd.b0_2.a = scheduleIcon
                    }
                    // The icon size comes from metrics.metaIconSize and its color from iconTint,
                    // with null as its description.
                    p5.q0_2.b(scheduleIcon, null, a0.b2_2.n(modifierCompanion, metrics.metaIconSize), iconTint, composer,
                        3120, 0)
                    p5.a3_2.b(air, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, metaTextStyle, composer, 0,
                        3072, 57342)
                    composer.p(true)
                    composer.p(false)
                }
                if (release == null) {
                    composer.d0(-1119658129)
                    composer.p(false)
                } else {
                    // The release part mirrors the air time part: a nested row with an icon and
                    // one text, closed by p(true) and then p(false).
                    composer.d0(-1119658128)
                    val ratingRowPolicy = a0.v1_2.a(a0.i_2.g(4f), centerVertically, composer, 54)
                    val ratingRowKeyHash = composer.T.hashCode()
                    val ratingRowLocals = composer.l()
                    val ratingRowMaterialized = p1.a_2.c(composer, modifierCompanion)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, ratingRowPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, ratingRowLocals, setLocals)
                    b1.v_2.y(composer, ratingRowKeyHash, setKeyHash)
                    b1.v_2.D(composer, setKeyHashDefaults)
                    b1.v_2.H(composer, ratingRowMaterialized, setModifier)
                    // The icon from se.b_2.y() is sized by starIconWidth and starIconHeight and
                    // drawn in a fixed color constant rather than iconTint. The text after it uses
                    // detailStyle, while the air time text uses metaStyle.
                    p5.q0_2.b(se.b_2.y(), null,
                        a0.b2_2.g(a0.b2_2.q(modifierCompanion, metrics.starIconWidth), metrics.starIconHeight),
                        w1.c0_2.e(4294951175L), composer, 3120, 0)
                    p5.a3_2.b(release, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, detailStyle, composer,
                        0, 3072, 57342)
                    composer.p(true)
                    composer.p(false)
                }
                // The overview text is emitted only when bh.l_2.I0 returns false for it. It is the
                // only meta child given the a0.e1_2(1.0f, true) modifier and the l3.k_2(6)
                // argument.
                if (!bh.l_2.I0(overviewText)) {
                    composer.d0(-1118598083)
                    if (!(1.0f > 0.0)) {
                        b0.a_2.a("invalid weight; must be greater than zero")
                    }
                    p5.a3_2.b(overviewText, a0.e1_2(1.0f, true), 0L, 0L, null, null, 0L, l3.k_2(6), 0L, 2, false, 1, 0,
                        null, metaTextStyle, composer, 0, 3120, 54780)
                    composer.p(false)
                } else {
                    composer.d0(-1118208072)
                    composer.p(false)
                }
                composer.p(true)
                composer.p(false)
            }
            // Closes the info column, so the progress bar and overlays that follow are children of
            // the thumbnail box again.
            composer.p(true)

            // Progress bar along the bottom of the thumbnail
            val progressVisible = showProgress
            val overlay = overlayColor
            if (progressVisible) {
                composer.d0(1930180601)
                // halfHeight is half of progressBarHeight, for example 6 gives 3. It is both
                // passed to ProgressDraw and compared for changes below.
                val halfHeight = progressBarHeight / 2
                val progressAnchor = boxScope.a(modifierCompanion, bottomStart)
                val progressPadding = metrics.contentPadding
                // The bar is anchored at bottomStart like the info column. Its padding slots get
                // contentPadding, 0, contentPadding and half of contentPadding, so contentPadding
                // 12 gives 12, 0, 12 and 6, and its height is progressBarHeight.
                val progressModifier = a0.b2_2.g(
                    a0.b2_2.e(
                        a0.c_2.B(progressAnchor, progressPadding, 0.0f, progressPadding, progressPadding * 0.5f, 2),
                        1.0f
                    ),
                    progressBarHeight
                )
                val halfHeightChanged = composer.c(halfHeight)
                val currentProgress = progress
                // Using or instead of || makes both c calls run on every pass, so the call
                // sequence is the same whether or not halfHeight changed.
                val anyChanged = halfHeightChanged or composer.c(currentProgress)
                var progressDraw = composer.R()
                // ProgressDraw is built from halfHeight, progress, trackColor and overlayColor
                // only when either c call returned true or the slot is still empty. Otherwise the
                // stored draw is reused.
                if (anyChanged || progressDraw === emptySlot) {
                    val draw = ProgressDraw(halfHeight, currentProgress, trackColor, overlay)
                    composer.o0(draw)
                    progressDraw = draw
                }
                a0.q_2.a(t1.h_2.f(progressModifier, progressDraw as ke.k_2), composer, 0)
                composer.p(false)
            } else {
                composer.d0(1931452004)
                composer.p(false)
            }

            // Play icon overlay in the top start corner
            if (showPlayIcon) {
                composer.d0(1931515120)
                val overlayPadding = metrics.overlayPadding
                // The box is padded by overlayPadding in the first two slots only, sized by
                // overlaySize, and backed by overlayColor passed together with h0.f_2.a.
                val playBoxModifier = u.m_2.g(
                    a0.b2_2.n(
                        a0.c_2.B(boxScope.a(modifierCompanion, topStart), overlayPadding, overlayPadding, 0.0f, 0.0f, 12),
                        overlaySize
                    ),
                    overlay,
                    h0.f_2.a
                )
                val playBoxPolicy = a0.q_2.d(p1.c_2.j, false)
                val playBoxKeyHash = composer.T.hashCode()
                val playBoxLocals = composer.l()
                val playBoxMaterialized = p1.a_2.c(composer, playBoxModifier)
                composer.h0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, playBoxPolicy, setMeasurePolicy)
                b1.v_2.H(composer, playBoxLocals, setLocals)
                b1.v_2.y(composer, playBoxKeyHash, setKeyHash)
                b1.v_2.D(composer, setKeyHashDefaults)
                b1.v_2.H(composer, playBoxMaterialized, setModifier)
                val playIcon = sb.f_2.k()
                val colorConstant = w1.v_2.m
                val iconColor = w1.v_2.d
                val playIconModifier = a0.b2_2.n(modifierCompanion, metrics.playIconSize)
                // The icon is sized by metrics.playIconSize, colored with w1.v_2.d, and given
                // iconDescription, unlike the meta icons, which pass null.
                p5.q0_2.b(playIcon, iconDescription, playIconModifier, iconColor, composer, 3072, 0)
                composer.p(true)
                composer.p(false)
            } else {
                composer.d0(1932303140)
                composer.p(false)
            }

            // Badge in the top end corner, or a dashed outline instead
            if (isWatched) {
                composer.d0(1932365388)
                val overlayPadding = metrics.overlayPadding
                // The badge is anchored with boxScope.a at p1.c_2.h, with overlayPadding only in
                // the second and third padding slots, and takes a fixed color constant together
                // with cardShape for its background.
                val badgeModifier = a0.c_2.y(
                    u.m_2.g(
                        a0.c_2.B(boxScope.a(modifierCompanion, p1.c_2.h), 0.0f, overlayPadding, overlayPadding, 0.0f, 9),
                        w1.c0_2.e(3428663351L),
                        shape
                    ),
                    badgePaddingHorizontal,
                    badgePaddingVertical
                )
                val badgePolicy = a0.q_2.d(topStart, false)
                val badgeKeyHash = composer.T.hashCode()
                val badgeLocals = composer.l()
                val badgeMaterialized = p1.a_2.c(composer, badgeModifier)
                composer.h0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, badgePolicy, setMeasurePolicy)
                b1.v_2.H(composer, badgeLocals, setLocals)
                b1.v_2.y(composer, badgeKeyHash, setKeyHash)
                b1.v_2.D(composer, setKeyHashDefaults)
                b1.v_2.H(composer, badgeMaterialized, setModifier)
                val locale = Locale.getDefault()
                // Uppercasing uses the default locale, so the result depends on the device
                // setting. "new" gives "NEW" in most locales, but in a Turkish locale a lowercase
                // i becomes a dotted capital İ.
                val badgeUpper = badge.uppercase(locale)
                p5.a3_2.b(badgeUpper, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, nameTextStyle, composer,
                    0, 3072, 57342)
                composer.p(true)
                composer.p(false)
            } else if (dashed) {
                composer.d0(1933335471)
                // The dash effect is created the first time its slot holds the empty marker and is
                // reused afterwards. DashPathEffect with intervals 7 and 5 and phase 0 draws 7
                // pixels and skips 5, so the pattern repeats every 12 pixels along the outline.
                var effectSlot = composer.R()
                if (effectSlot === emptySlot) {
                    val intervals = floatArrayOf(7.0f, 5.0f)
                    val effect = w1.k_2(DashPathEffect(intervals, 0.0f))
                    composer.o0(effect)
                    effectSlot = effect
                }
                val dashEffect = effectSlot as w1.k_2
                val overlayPadding = metrics.overlayPadding
                // The outline box uses the same anchor, padding and overlaySize as the play icon
                // box, so when showPlayIcon is also true the two occupy the same spot.
                val dashedModifier = a0.b2_2.n(
                    a0.c_2.B(boxScope.a(modifierCompanion, topStart), overlayPadding, overlayPadding, 0.0f, 0.0f, 12),
                    overlaySize
                )
                val effectChanged = composer.h(dashEffect)
                var borderDraw = composer.R()
                // DashedBorderDraw takes 0, outlineColor and the cached effect, and it is rebuilt
                // only when h returns true for the effect or the slot is still empty. It then goes
                // to u.m_2.b with the outline box modifier.
                if (effectChanged || borderDraw === emptySlot) {
                    borderDraw = DashedBorderDraw(0, outlineColor, dashEffect)
                    composer.o0(borderDraw)
                }
                u.m_2.b(dashedModifier, borderDraw as ke.k_2, composer, 0)
                composer.p(false)
            } else {
                composer.d0(1934093700)
                composer.p(false)
            }
            // Closes the thumbnail box opened at the start, after the image, info column, progress
            // bar and corner overlays.
            composer.p(true)
        } else {
            // Reached when the U check fails; only X runs and none of the layout code above
            // executes.
            composer.X()
        }
        return vd.r_2.a
    }
}
