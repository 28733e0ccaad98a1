/*
 * Renders one of three blocks, chosen by the variant that the constructor sets: an episode card
 * with a poster, an optional badge and a current marker; a next-episode card with a thumbnail, a
 * status line and an action pill; or a six-digit PIN keypad. The three constructors pack their
 * arguments into the same seven fields. invoke casts those fields back to the types that match the
 * variant, so each field's type depends on variant. Every branch builds nested nodes with one
 * repeated call sequence, closes them in the reverse order of opening, and returns vd.r_2.a.
 */
package app.player2

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.components.DialogButton
import app.compose.ComposerOutlines
import app.imaging.ThumbnailTransformation
import app.input.KeyEventLambda
import app.pin.DigitPressHandler
import app.pin.PinActionHandler
import app.state.StateUpdateLambda
import app.theme.AppColors
import app.theme.LocalExtendedColors
import app.theme.AlsaRioExtendedColors
import app.theme.localizedFormattedString
import app.theme.localizedString
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Video

// Composable content for the episode card (variant 0), the next-episode card (variant 1)
// and the PIN dialog keypad (variant 2).
class CardContentLambda2 : ke.o_2 {
    /**
     * Selects the branch in invoke: 0 for the episode card, 1 for the next-episode card, and any
     * other value for the PIN keypad. Only the constructors set it, and like every field here it
     * is a val.
     */
    @JvmField
    val variant: Int

    /**
     * target holds the Video in variant 0, the NextEpisodeInfo in variant 1 and onSubmit in
     * variant 2. primaryValue holds the title, statusText or pinState, and secondaryValue holds
     * the badge, sourceName or focusRequester. invoke casts each one back, so pairing a
     * constructor with the wrong variant fails with a ClassCastException.
     */
    @JvmField
    val target: Any?

    @JvmField
    val primaryValue: Any?

    @JvmField
    val secondaryValue: Any?

    @JvmField
    val primaryFlag: Boolean

    /**
     * primaryFlag holds isCurrent, available or locked, and secondaryFlag holds blurred,
     * findingSource or error, in variant order 0, 1, 2.
     */
    @JvmField
    val secondaryFlag: Boolean

    /**
     * Holds the subtitle String in variant 0, the sourceDetail Int in variant 1 and the onCancel
     * callback in variant 2.
     */
    @JvmField
    val extra: Any?

    constructor(video: Video?, title: String?, badge: String?, isCurrent: Boolean, blurred: Boolean, subtitle: String?) {
        // Variant 0 stores its six inputs unchanged, one per field, in the order listed above.
        variant = 0
        target = video
        primaryValue = title
        secondaryValue = badge
        primaryFlag = isCurrent
        secondaryFlag = blurred
        extra = subtitle
    }

    /**
     * Dispatches on variant and draws that variant's content, with composerArg cast to b1.u_2 and
     * changedArg cast to Int. scope is never read.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val blurred = secondaryFlag
                val isCurrent = primaryFlag
                // invoke needs a non-null Video. The constructor accepts null, but the cast here
                // throws on it.
                val video = target as Video
                val title = primaryValue as String?
                val badge = secondaryValue as String?
                val subtitle = extra as String?
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // Only bits 0 and 4 of changed reach U. The first argument is changed and 1. The
                // second is false only when those two bits read exactly 0x10: for changed = 16 it
                // is false, for 0 or 17 it is true. When U returns false, the branch only calls X.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.o_2.a
                    // The card is a row with children spaced by 14f. spacing is reused later as
                    // the size of the current-marker icon.
                    val rowModifier = a0.c_2.x(a0.b2_2.e(modifier, 1.0f), 10f)
                    val spacing = 14f
                    val rowPolicy = a0.v1_2.a(a0.i_2.g(spacing), p1.c_2.o, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    val nodeFactory = p2.g_2.b
                    // Every node in this file opens with the same steps. First h0, then k with
                    // nodeFactory when S is true and r0 otherwise, then the five b1.v_2 calls in
                    // fixed order with the policy, locals, hash and modifier captured just before.
                    // A p(true) after the node's children closes it.
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    // The five setter objects taken from p2.g_2 are reused for every nested node
                    // in this branch. The poster, badge, marker and column nodes all pass them in
                    // the same order.
                    b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = p2.g_2.e
                    b1.v_2.H(composer, rowLocals, setLocalMap)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(composer, rowHash, setKeyHash)
                    val applyKeyHash = p2.g_2.h
                    b1.v_2.D(composer, applyKeyHash)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, rowMaterialized, setModifier)
                    // The poster chains 130f and 90f, a 12f shape from h0.f_2.a and the
                    // cardSurface background. Its children stack with topStart.
                    val clippedPoster = t1.h_2.c(a0.b2_2.g(a0.b2_2.q(modifier, 130f), 90f), h0.f_2.a(12f))
                    val posterBackground = AppColors.cardSurface
                    val rectangleShape = w1.c0_2.b
                    val posterModifier = u.m_2.g(clippedPoster, posterBackground, rectangleShape)
                    val topStart = p1.c_2.f
                    val posterPolicy = a0.q_2.d(topStart, false)
                    val posterHash = composer.T.hashCode()
                    val posterLocals = composer.l()
                    val posterMaterialized = p1.a_2.c(composer, posterModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, posterPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, posterLocals, setLocalMap)
                    b1.v_2.y(composer, posterHash, setKeyHash)
                    b1.v_2.D(composer, applyKeyHash)
                    b1.v_2.H(composer, posterMaterialized, setModifier)
                    // The image request is built from LocalContext. c takes the video's thumbnail,
                    // d is set to true, and h is set only for blurred cards. b then produces the
                    // request handed to u5.o_2.c.
                    val requestBuilder = e6.h_2(composer.j(LocalContext) as Context)
                    requestBuilder.c = video.thumbnail
                    requestBuilder.d(true)
                    // Blurring wraps one new ThumbnailTransformation in a one-element array and
                    // passes it through wd.n_2.V and hi.e_2.j0 into h. When blurred is false, h is
                    // left untouched.
                    if (blurred) {
                        requestBuilder.h = hi.e_2.j0(wd.n_2.V(arrayOf(ThumbnailTransformation())))
                    }
                    val request = requestBuilder.b()
                    val fillMaxSize = a0.b2_2.c
                    val crop = n2.h_2.a
                    // title goes in the slot where variant 1 passes a localized thumbnail
                    // description. The crop, fill and numeric arguments match that call.
                    u5.o_2.c(request, title, fillMaxSize, null, crop, 0.0f, composer, 1573248, 4024)
                    val boxScope = a0.v_2.a
                    if (badge != null) {
                        // Both branches open a group with their own d0 key and close it with
                        // p(false), even the empty one, so either path makes a matching close. New
                        // conditional content should follow this pattern with a key that is not
                        // used elsewhere.
                        composer.d0(1242743501)
                        // The badge is overlaid inside the poster box through boxScope.a with
                        // p1.c_2.l. Its background is w1.v_2.b at factor 0.75, and its text uses
                        // badgeStyle in w1.v_2.d. A null badge adds only the empty group.
                        val alignedBadge = boxScope.a(modifier, p1.c_2.l)
                        val badgePadding = 8f
                        val clippedBadge = t1.h_2.c(a0.c_2.x(alignedBadge, badgePadding), h0.f_2.a(6f))
                        val badgeModifier = a0.c_2.y(
                            u.m_2.g(clippedBadge, w1.v_2.c(w1.v_2.b, 0.75f), rectangleShape),
                            badgePadding,
                            4f
                        )
                        val badgePolicy = a0.q_2.d(topStart, false)
                        val badgeHash = composer.T.hashCode()
                        val badgeLocals = composer.l()
                        val badgeMaterialized = p1.a_2.c(composer, badgeModifier)
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, badgePolicy, setMeasurePolicy)
                        b1.v_2.H(composer, badgeLocals, setLocalMap)
                        b1.v_2.y(composer, badgeHash, setKeyHash)
                        b1.v_2.D(composer, applyKeyHash)
                        b1.v_2.H(composer, badgeMaterialized, setModifier)
                        val badgeStyle = (composer.j(y0.r1_2.a) as y0.q1_2).n
                        y0.p1_2.b(badge, null, w1.v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 384, 0, 131066)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.d0(1243384488)
                        composer.p(false)
                    }
                    if (isCurrent) {
                        // The current marker sits at topEnd of the poster: 6f, 22f and an 11f
                        // shape over AppColors.accent. It holds one icon sized by spacing (14f)
                        // and described by cd_current.
                        composer.d0(1243441373)
                        val topEnd = p1.c_2.h
                        val currentModifier = u.m_2.g(
                            t1.h_2.c(a0.b2_2.n(a0.c_2.x(boxScope.a(modifier, topEnd), 6f), 22f), h0.f_2.a(11f)),
                            AppColors.accent,
                            rectangleShape
                        )
                        val currentPolicy = a0.q_2.d(p1.c_2.j, false)
                        val currentHash = composer.T.hashCode()
                        val currentLocals = composer.l()
                        val currentMaterialized = p1.a_2.c(composer, currentModifier)
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, currentPolicy, setMeasurePolicy)
                        b1.v_2.H(composer, currentLocals, setLocalMap)
                        b1.v_2.y(composer, currentHash, setKeyHash)
                        b1.v_2.D(composer, applyKeyHash)
                        b1.v_2.H(composer, currentMaterialized, setModifier)
                        val currentIcon = sb.f_2.k()
                        val currentDescription = localizedString(R.string.cd_current, composer)
                        val iconTint = w1.v_2.d
                        val iconModifier = a0.b2_2.n(modifier, spacing)
                        y0.v_2.b(currentIcon, currentDescription, iconModifier, iconTint, composer, 3456, 0)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.d0(1244189992)
                        composer.p(false)
                    }
                    // Closes the poster box. Everything after this is the row's second child.
                    composer.p(true)
                    if (!(1.0f > 0.0)) {
                        b0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = a0.e1_2(1.0f, true)
                    // The text column takes the weight object as its only modifier and spaces its
                    // lines by 4f.
                    val columnPolicy = a0.z_2.a(a0.i_2.g(4f), p1.c_2.r, composer, 6)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = p1.a_2.c(composer, weight)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, columnLocals, setLocalMap)
                    b1.v_2.y(composer, columnHash, setKeyHash)
                    b1.v_2.D(composer, applyKeyHash)
                    b1.v_2.H(composer, columnMaterialized, setModifier)
                    val typography = y0.r1_2.a
                    val titleStyle = (composer.j(typography) as y0.q1_2).h
                    y0.p1_2.b(title, null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 384, 24960,
                        110586)
                    // The subtitle line is drawn only for a non-null subtitle, in secondaryText
                    // from LocalExtendedColors. An empty string still adds a line, because no
                    // content check is made.
                    if (subtitle != null) {
                        composer.d0(1900820867)
                        val subtitleStyle = (composer.j(typography) as y0.q1_2).l
                        y0.p1_2.b(subtitle, null, (composer.j(LocalExtendedColors) as AlsaRioExtendedColors).secondaryText, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                        composer.p(false)
                    } else {
                        composer.d0(1901043416)
                        composer.p(false)
                    }
                    val overview = video.overview
                    // The overview is shown only when it is non-null and I0 returns false for it.
                    // Any other overview leaves description null, and only the empty group is
                    // emitted.
                    val description: String? = if (overview != null && !bh.l_2.I0(overview)) {
                        overview
                    } else {
                        null
                    }
                    if (description == null) {
                        composer.d0(1901117536)
                        composer.p(false)
                    } else {
                        composer.d0(1901117537)
                        val overviewStyle = (composer.j(typography) as y0.q1_2).l
                        y0.p1_2.b(description, null, (composer.j(LocalExtendedColors) as AlsaRioExtendedColors).mutedText, 0L, null, 0L, null, 0L,
                            2, false, 2, 0, overviewStyle, composer, 0, 24960, 110586)
                        composer.p(false)
                    }
                    // Closes the text column, then the row.
                    composer.p(true)
                    composer.p(true)
                } else {
                    // When U returns false, nothing is built, no image request is made and only X
                    // runs.
                    composer.X()
                }
                return vd.r_2.a
            }
            // Variant 1 draws a row with three parts. A thumbnail with a gradient overlay, then a
            // weighted text column holding a label, the episode line and an optional status, then
            // a bordered pill whose icon and label depend on available.
            1 -> {
                val findingSource = secondaryFlag
                val available = primaryFlag
                // target must hold a non-null NextEpisodeInfo, and sourceDetail is read back as
                // Int?, matching the variant 1 constructor.
                val episode = target as NextEpisodeInfo
                val statusText = primaryValue as String?
                val sourceName = secondaryValue as String?
                val sourceDetail = extra as Int?
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val gap = 10f
                    val inset = 9f
                    val modifier = p1.o_2.a
                    // gap (10f) and inset (9f) are shared. The row uses both, the thumbnail shape
                    // uses inset, and both the spacer after the thumbnail and the pill's padding
                    // use gap.
                    val rowModifier = a0.c_2.y(modifier, gap, inset)
                    val rowAlignment = p1.c_2.p
                    val startArrangement = a0.i_2.a
                    val rowPolicy = a0.v1_2.a(startArrangement, rowAlignment, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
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
                    b1.v_2.H(composer, rowLocals, setLocalMap)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(composer, rowHash, setKeyHash)
                    val applyKeyHash = p2.g_2.h
                    b1.v_2.D(composer, applyKeyHash)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, rowMaterialized, setModifier)
                    val thumbnailModifier = t1.h_2.c(a0.b2_2.o(modifier, 112f, 64f), h0.f_2.a(inset))
                    val topStart = p1.c_2.f
                    val thumbnailPolicy = a0.q_2.d(topStart, false)
                    val thumbnailHash = composer.T.hashCode()
                    val thumbnailLocals = composer.l()
                    val thumbnailMaterialized = p1.a_2.c(composer, thumbnailModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, thumbnailPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, thumbnailLocals, setLocalMap)
                    b1.v_2.y(composer, thumbnailHash, setKeyHash)
                    b1.v_2.D(composer, applyKeyHash)
                    b1.v_2.H(composer, thumbnailMaterialized, setModifier)
                    // The thumbnail URL goes straight to u5.o_2.c with no request builder, so
                    // unlike variant 0 no transformation is ever applied.
                    val thumbnail = episode.thumbnailUrl
                    val thumbnailDescription = localizedString(R.string.cd_next_episode_thumbnail, composer)
                    val fillMaxSize = a0.b2_2.c
                    u5.o_2.c(thumbnail, thumbnailDescription, fillMaxSize, null, n2.h_2.a, 0.0f, composer, 1573248, 4024)
                    // The overlay is a two-color gradient from w1.v_2.k to w1.v_2.b at factor
                    // 0.32. It is emitted after the image inside the same thumbnail box and sized
                    // by fillMaxSize.
                    val gradientTop = w1.v_2.k
                    val gradientBottom = w1.v_2.c(w1.v_2.b, 0.32f)
                    val gradientColors = arrayOf(w1.v_2(gradientTop), w1.v_2(gradientBottom))
                    a0.q_2.a(u.m_2.f(fillMaxSize, b7.g_2.j(w.q_2.y(*gradientColors), 0.0f, 0.0f, 14), null, 6), composer, 6)
                    // Closes the thumbnail box before the spacer and the text column are added to
                    // the row.
                    composer.p(true)
                    a0.c_2.g(composer, a0.b2_2.q(modifier, gap))
                    if (!(1.0f > 0.0)) {
                        b0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = a0.e1_2(1.0f, true)
                    val columnPolicy = a0.z_2.a(a0.i_2.e, p1.c_2.r, composer, 6)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = p1.a_2.c(composer, weight)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, columnLocals, setLocalMap)
                    b1.v_2.y(composer, columnHash, setKeyHash)
                    b1.v_2.D(composer, applyKeyHash)
                    b1.v_2.H(composer, columnMaterialized, setModifier)
                    // The fixed label uses contentColor at factor 0.8 and size 11. The episode
                    // line below uses size 14 at full contentColor.
                    val label = localizedString(R.string.next_episode_label, composer)
                    val contentColor = w1.v_2.d
                    p5.a3_2.b(label, null, w1.v_2.c(contentColor, 0.8f), i.c_2.E(11), e3.t_2.k, null, 0L, null, 0L, 0, false, 0,
                        0, null, null, composer, 200064, 0, 131026)
                    val lineGap = 2f
                    a0.c_2.g(composer, a0.b2_2.g(modifier, lineGap))
                    // The numbers are not zero-padded. Season 2, episode 5, title Pilot gives
                    // S2E5, then the separator, then Pilot.
                    val episodeLine = "S${episode.season}E${episode.episode} \u2022 ${episode.title}"
                    p5.a3_2.b(episodeLine, null, contentColor, i.c_2.E(14), e3.t_2.l, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
                        200064, 3120, 120786)
                    // A text counts as usable when it is non-null and I0 returns false for it. The
                    // first matching rule wins: usable statusText when not available, else the
                    // finding-source string when findingSource is set, else playing-via when
                    // sourceName is usable and sourceDetail is non-null, else no status. With
                    // available false and a usable statusText, that text shows even if
                    // findingSource is true.
                    val status: String?
                    if (!available && statusText != null && !bh.l_2.I0(statusText)) {
                        composer.d0(-799882284)
                        composer.p(false)
                        status = statusText
                    } else if (findingSource) {
                        composer.d0(-799880251)
                        // The string lookup runs between d0 and p(false), inside this branch's
                        // group.
                        status = localizedString(R.string.next_episode_finding_source, composer)
                        composer.p(false)
                    } else if (sourceName != null && !bh.l_2.I0(sourceName) && sourceDetail != null) {
                        composer.d0(-799874228)
                        // Example: sourceName "X" and sourceDetail 3 are passed in that order as
                        // the format arguments of next_episode_playing_via.
                        val playingVia = localizedFormattedString(R.string.next_episode_playing_via, arrayOf<Any>(sourceName, sourceDetail), composer)
                        composer.p(false)
                        status = playingVia
                    } else {
                        composer.d0(973833591)
                        composer.p(false)
                        status = null
                    }
                    // A chosen status adds a lineGap (2f) spacer and one line at contentColor
                    // factor 0.78 and size 11. A null status adds only its empty group.
                    if (status != null) {
                        composer.d0(973920671)
                        a0.c_2.g(composer, a0.b2_2.g(modifier, lineGap))
                        p5.a3_2.b(status, null, w1.v_2.c(contentColor, 0.78f), i.c_2.E(11), null, null, 0L, null, 0L, 2, false, 1,
                            0, null, null, composer, 3456, 3120, 120818)
                        composer.p(false)
                    } else {
                        composer.d0(974317564)
                        composer.p(false)
                    }
                    composer.p(true)
                    // The action pill sits 8f after the text column and is clipped to h0.f_2.a. It
                    // has a 1f border of contentColor at factor 0.2 and is padded by gap and 6f.
                    // Its row reuses the outer row's arrangement and alignment.
                    val buttonOffset = a0.c_2.B(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
                    val pillShape = h0.f_2.a
                    val clippedButton = t1.h_2.c(buttonOffset, pillShape)
                    val buttonBorder = u.m_2.a(w1.v_2.c(contentColor, 0.2f), 1f)
                    val buttonModifier = a0.c_2.y(u.m_2.j(clippedButton, buttonBorder.a, buttonBorder.b, pillShape), gap, 6f)
                    val buttonPolicy = a0.v1_2.a(startArrangement, rowAlignment, composer, 48)
                    val buttonHash = composer.T.hashCode()
                    val buttonLocals = composer.l()
                    val buttonMaterialized = p1.a_2.c(composer, buttonModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, buttonPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, buttonLocals, setLocalMap)
                    b1.v_2.y(composer, buttonHash, setKeyHash)
                    b1.v_2.D(composer, applyKeyHash)
                    b1.v_2.H(composer, buttonMaterialized, setModifier)
                    val playIcon = sf.d_2.F()
                    // An unavailable episode dims the icon by factor 0.65 and, below, the label by
                    // 0.72. An available one uses plain contentColor for both.
                    val iconTint = if (available) contentColor else w1.v_2.c(contentColor, 0.65f)
                    p5.q0_2.b(playIcon, null, a0.b2_2.n(modifier, 14f), iconTint, composer, 432, 0)
                    val actionGroupKey: Int
                    val actionLabelRes: Int
                    // available picks both the group key and the string: next_episode_play when
                    // true, next_episode_unaired when false. Each label therefore lives in its own
                    // group.
                    if (available) {
                        actionGroupKey = 1893013929
                        actionLabelRes = R.string.next_episode_play
                    } else {
                        actionGroupKey = 1893015820
                        actionLabelRes = R.string.next_episode_unaired
                    }
                    composer.d0(actionGroupKey)
                    val actionLabel = localizedString(actionLabelRes, composer)
                    composer.p(false)
                    val actionColor = if (!available) w1.v_2.c(contentColor, 0.72f) else contentColor
                    val actionFontSize = i.c_2.E(12)
                    p5.a3_2.b(actionLabel, a0.c_2.B(modifier, 3f, 0.0f, 0.0f, 0.0f, 14), actionColor, actionFontSize, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3120, 0, 131056)
                    // Closes the pill row, then the outer row.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
            else -> {
                // Variant 2 reads locked and error from the flags, onSubmit and onCancel as
                // nullable ke.a_2, pinState as a non-null b1.d1_2 and focusRequester as a nullable
                // u1.x.
                val locked = primaryFlag
                val error = secondaryFlag
                val onSubmit = target as ke.a_2?
                val pinState = primaryValue as b1.d1_2<Any?>
                val focusRequester = secondaryValue as u1.x?
                val onCancel = extra as ke.a_2?
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // topStart and rowAlignment are read once here because the digit loops and the
                // bottom row reuse them.
                val topStart = p1.c_2.f
                val rowAlignment = p1.c_2.o
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Because or is not short-circuiting, both g(locked) and f(onSubmit) are
                    // always called, even when the first returns true. The handler checks below
                    // rely on the same rule.
                    val keyHandlerChanged = composer.g(locked) or composer.f(onSubmit)
                    var keyHandler = composer.R()
                    val empty = b1.o_2.a
                    // The key handler is rebuilt and stored with o0 when either check returns true
                    // or R returns the empty marker b1.o_2.a. Otherwise the stored KeyEventLambda
                    // is reused. pinState is not checked, so a handler keeps the pinState it was
                    // built with.
                    if (keyHandlerChanged || keyHandler == empty) {
                        keyHandler = KeyEventLambda(locked, onSubmit, pinState, 2)
                        composer.o0(keyHandler)
                    }
                    val modifier = p1.o_2.a
                    // The key handler is attached to the keypad column's modifier through
                    // h2.c_2.e.
                    val dialogModifier = h2.c_2.e(modifier, keyHandler as ke.k_2)
                    val centerHorizontally = p1.c_2.s
                    val spacing = 10f
                    // The column centers its children with p1.c_2.s and spaces the dots row, the
                    // three digit rows and the bottom row by 10f.
                    val columnPolicy = a0.z_2.a(a0.i_2.g(spacing), centerHorizontally, composer, 54)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = p1.a_2.c(composer, dialogModifier)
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
                    b1.v_2.H(composer, columnLocals, setLocalMap)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(composer, columnHash, setKeyHash)
                    val applyKeyHash = p2.g_2.h
                    b1.v_2.D(composer, applyKeyHash)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, columnMaterialized, setModifier)
                    val dotsArrangement = a0.i_2.g(spacing)
                    val dotsModifier = a0.c_2.B(modifier, 0.0f, 0.0f, 0.0f, 6f, 7)
                    val dotsPolicy = a0.v1_2.a(dotsArrangement, rowAlignment, composer, 6)
                    val dotsHash = composer.T.hashCode()
                    val dotsLocals = composer.l()
                    val dotsMaterialized = p1.a_2.c(composer, dotsModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, dotsPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, dotsLocals, setLocalMap)
                    b1.v_2.y(composer, dotsHash, setKeyHash)
                    b1.v_2.D(composer, applyKeyHash)
                    b1.v_2.H(composer, dotsMaterialized, setModifier)
                    // One dot per PIN digit; filled dots show how many digits were entered
                    composer.d0(-1540420753)
                    // There are always six dots, whatever the PIN length. With pinState.value
                    // "123", indexes 0 to 2 are filled and 3 to 5 are empty, and a longer value
                    // still fills only six. pinState.value must be a String or the cast throws.
                    for (index in 0 until 6) {
                        val filled = index < (pinState.value as String).length
                        val dotModifier = a0.b2_2.n(modifier, 14f)
                        val borderWidth = 2f
                        // error switches the border of every dot, filled or empty, from
                        // AppColors.outline to AppColors.error.
                        val borderColor = if (error) AppColors.error else AppColors.outline
                        val circleShape = h0.f_2.a
                        val borderedDot = u.m_2.i(dotModifier, borderWidth, borderColor, circleShape)
                        val fillColor: Long
                        // A filled dot with error uses AppColors.error, and one without error uses
                        // ComposerOutlines.filledDotColor. An empty dot always uses emptyDotColor.
                        // The error case opens and closes its own nested group.
                        if (filled) {
                            composer.d0(1654430183)
                            if (error) {
                                composer.d0(-500818691)
                                composer.p(false)
                                fillColor = AppColors.error
                            } else {
                                fillColor = ComposerOutlines.filledDotColor(composer, -500817919, composer, false)
                            }
                            composer.p(false)
                        } else {
                            composer.d0(1654564971)
                            fillColor = AppColors.emptyDotColor(composer)
                            composer.p(false)
                        }
                        a0.q_2.a(u.m_2.g(borderedDot, fillColor, circleShape), composer, 0)
                    }
                    // Closes the loop's group, then the dots row.
                    composer.p(false)
                    composer.p(true)
                    // The digit grid is three rows of three characters, 1 to 9. Zero sits in the
                    // bottom row between cancel and backspace.
                    val digitRows = w.q_2.y(w.q_2.y('1', '2', '3'), w.q_2.y('4', '5', '6'), w.q_2.y('7', '8', '9'))
                    composer.d0(371046735)
                    // rowIndex and columnIndex are used only to find the first key, the one that
                    // gets focusRequester.
                    digitRows.forEachIndexed { rowIndex, row ->
                        val keyRowArrangement = a0.i_2.g(8f)
                        val keyRowModifier = a0.b2_2.e(modifier, 1.0f)
                        val keyRowPolicy = a0.v1_2.a(keyRowArrangement, rowAlignment, composer, 6)
                        val keyRowHash = composer.T.hashCode()
                        val keyRowLocals = composer.l()
                        val keyRowMaterialized = p1.a_2.c(composer, keyRowModifier)
                        val keyRowFactory = p2.g_2.b
                        composer.h0()
                        if (composer.S) {
                            composer.k(keyRowFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, keyRowPolicy, p2.g_2.f)
                        b1.v_2.H(composer, keyRowLocals, p2.g_2.e)
                        b1.v_2.y(composer, keyRowHash, p2.g_2.g)
                        b1.v_2.D(composer, p2.g_2.h)
                        b1.v_2.H(composer, keyRowMaterialized, p2.g_2.d)
                        // Each digit row wraps its keys in one more group and closes it before
                        // closing the row node.
                        composer.d0(84847684)
                        (row as List<*>).forEachIndexed { columnIndex, key ->
                            val digitKey = key as Char
                            val digit: Char = digitKey
                            if (!(1.0f > 0.0)) {
                                b0.a_2.a("invalid weight; must be greater than zero")
                            }
                            val weight = a0.e1_2(1.0f, true)
                            val keyPolicy = a0.q_2.d(topStart, false)
                            val keyHash = composer.T.hashCode()
                            val keyLocals = composer.l()
                            val keyMaterialized = p1.a_2.c(composer, weight)
                            val keyFactory = p2.g_2.b
                            composer.h0()
                            if (composer.S) {
                                composer.k(keyFactory)
                            } else {
                                composer.r0()
                            }
                            b1.v_2.H(composer, keyPolicy, p2.g_2.f)
                            b1.v_2.H(composer, keyLocals, p2.g_2.e)
                            b1.v_2.y(composer, keyHash, p2.g_2.g)
                            b1.v_2.D(composer, p2.g_2.h)
                            b1.v_2.H(composer, keyMaterialized, p2.g_2.d)
                            val keyText = digit.toString()
                            // Every digit key is disabled while locked.
                            val keyEnabled = !locked
                            // The first key takes the dialog's initial focus
                            val keyModifier = if (rowIndex == 0 && columnIndex == 0) u1.d_2.k(modifier, focusRequester) else modifier
                            val handlerChanged = composer.g(locked) or composer.f(onSubmit)
                            // J reads back the digit stored for this slot. If it is the same Char,
                            // digitChanged is false and nothing is written. Otherwise p0 stores
                            // the new digit and digitChanged becomes true.
                            val previousDigit = composer.J()
                            val digitChanged: Boolean
                            if (previousDigit is Char && digit == previousDigit) {
                                digitChanged = false
                            } else {
                                composer.p0(digitKey)
                                digitChanged = true
                            }
                            var onPress = composer.R()
                            // The press handler is rebuilt when the locked or onSubmit checks
                            // fire, when the slot's digit changed, or when R returns the empty
                            // marker. The new DigitPressHandler captures digit, pinState, onSubmit
                            // and locked and is stored with o0.
                            if ((handlerChanged or digitChanged) || onPress == empty) {
                                onPress = DigitPressHandler(digit, pinState, onSubmit, locked)
                                composer.o0(onPress)
                            }
                            DialogButton(0, 16, composer, keyText, onPress as ke.a_2, keyModifier, keyEnabled)
                            composer.p(true)
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                    composer.p(false)
                    // The bottom row copies a digit row's 8f spacing and 1.0f fill but holds
                    // cancel, zero and backspace. Each sits in a box with the same
                    // rowScope.a(modifier, 1.0f, true) modifier.
                    val bottomArrangement = a0.i_2.g(8f)
                    val bottomModifier = a0.b2_2.e(modifier, 1.0f)
                    val bottomPolicy = a0.v1_2.a(bottomArrangement, rowAlignment, composer, 6)
                    val bottomHash = composer.T.hashCode()
                    val bottomLocals = composer.l()
                    val bottomMaterialized = p1.a_2.c(composer, bottomModifier)
                    val bottomFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(bottomFactory)
                    } else {
                        composer.r0()
                    }
                    val bottomSetMeasurePolicy = p2.g_2.f
                    b1.v_2.H(composer, bottomPolicy, bottomSetMeasurePolicy)
                    val bottomSetLocalMap = p2.g_2.e
                    b1.v_2.H(composer, bottomLocals, bottomSetLocalMap)
                    val bottomSetKeyHash = p2.g_2.g
                    b1.v_2.y(composer, bottomHash, bottomSetKeyHash)
                    val bottomApplyKeyHash = p2.g_2.h
                    b1.v_2.D(composer, bottomApplyKeyHash)
                    val bottomSetModifier = p2.g_2.d
                    b1.v_2.H(composer, bottomMaterialized, bottomSetModifier)
                    val rowScope = a0.z1_2.a
                    val cancelModifier = rowScope.a(modifier, 1.0f, true)
                    val cancelPolicy = a0.q_2.d(topStart, false)
                    val cancelHash = composer.T.hashCode()
                    val cancelLocals = composer.l()
                    val cancelMaterialized = p1.a_2.c(composer, cancelModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(bottomFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, cancelPolicy, bottomSetMeasurePolicy)
                    b1.v_2.H(composer, cancelLocals, bottomSetLocalMap)
                    b1.v_2.y(composer, cancelHash, bottomSetKeyHash)
                    b1.v_2.D(composer, bottomApplyKeyHash)
                    b1.v_2.H(composer, cancelMaterialized, bottomSetModifier)
                    // Cancel gets onCancel directly, with no remembered wrapper, so a null
                    // onCancel reaches DialogButton as is.
                    DialogButton(0, 28, composer, localizedString(R.string.action_cancel, composer), onCancel, null, false)
                    composer.p(true)
                    val zeroModifier = rowScope.a(modifier, 1.0f, true)
                    val zeroPolicy = a0.q_2.d(topStart, false)
                    val zeroHash = composer.T.hashCode()
                    val zeroLocals = composer.l()
                    val zeroMaterialized = p1.a_2.c(composer, zeroModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(bottomFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, zeroPolicy, bottomSetMeasurePolicy)
                    b1.v_2.H(composer, zeroLocals, bottomSetLocalMap)
                    b1.v_2.y(composer, zeroHash, bottomSetKeyHash)
                    b1.v_2.D(composer, bottomApplyKeyHash)
                    b1.v_2.H(composer, zeroMaterialized, bottomSetModifier)
                    // Zero reuses the locked and onSubmit checks and builds a PinActionHandler
                    // with the extra argument 1. It does not go through DigitPressHandler.
                    val zeroHandlerChanged = composer.g(locked) or composer.f(onSubmit)
                    var onZero = composer.R()
                    if (zeroHandlerChanged || onZero == empty) {
                        onZero = PinActionHandler(locked, onSubmit, pinState, 1)
                        composer.o0(onZero)
                    }
                    val keysEnabled = !locked
                    DialogButton(6, 20, composer, "0", onZero as ke.a_2, null, keysEnabled)
                    composer.p(true)
                    val backspaceModifier = rowScope.a(modifier, 1.0f, true)
                    val backspacePolicy = a0.q_2.d(topStart, false)
                    val backspaceHash = composer.T.hashCode()
                    val backspaceLocals = composer.l()
                    val backspaceMaterialized = p1.a_2.c(composer, backspaceModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(bottomFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, backspacePolicy, bottomSetMeasurePolicy)
                    b1.v_2.H(composer, backspaceLocals, bottomSetLocalMap)
                    b1.v_2.y(composer, backspaceHash, bottomSetKeyHash)
                    b1.v_2.D(composer, bottomApplyKeyHash)
                    b1.v_2.H(composer, backspaceMaterialized, bottomSetModifier)
                    // Backspace has no change check. It is created only when R returns the empty
                    // marker, as StateUpdateLambda(22, pinState), and the stored one is reused on
                    // later passes.
                    var onBackspace = composer.R()
                    if (onBackspace == empty) {
                        onBackspace = StateUpdateLambda(22, pinState)
                        composer.o0(onBackspace)
                    }
                    DialogButton(54, 20, composer, "\u232b", onBackspace as ke.a_2, null, keysEnabled)
                    composer.p(true)
                    // Closes the backspace box, the bottom row and the keypad column, in that
                    // order.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.X()
                }
                // Same return value as the other two branches.
                return vd.r_2.a
            }
        }
    }

    /**
     * Variant 1 maps info to target, available and findingSource to the flags, statusText and
     * sourceName to the value fields, and sourceDetail to extra. info may be null here, but invoke
     * casts it to a non-null type.
     */
    constructor(info: NextEpisodeInfo?, available: Boolean, statusText: String?, findingSource: Boolean, sourceName: String?, sourceDetail: Int?) {
        variant = 1
        target = info
        primaryFlag = available
        primaryValue = statusText
        secondaryFlag = findingSource
        secondaryValue = sourceName
        extra = sourceDetail
    }

    /**
     * Variant 2 maps locked and error to the flags, onSubmit to target, pinState and
     * focusRequester to the value fields, and onCancel to extra. pinState must be non-null by the
     * time invoke runs.
     */
    constructor(locked: Boolean, onSubmit: ke.a_2?, pinState: b1.d1_2<Any?>?, error: Boolean, focusRequester: u1.x?, onCancel: ke.a_2?) {
        variant = 2
        primaryFlag = locked
        target = onSubmit
        primaryValue = pinState
        secondaryFlag = error
        secondaryValue = focusRequester
        extra = onCancel
    }
}
