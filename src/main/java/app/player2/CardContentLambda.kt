/*
 * Draws one of several selectable list cells, or builds a modifier, from a single function object
 * whose kind field picks the branch in invoke. Every branch reads the same three fields. payload
 * is cast to the type that branch expects, and selected switches colours, badges and check marks.
 * Every kind except 4 casts the second and third invoke arguments to b1.u_2 and Int, and draws
 * only when composer.U accepts the bits of changed; otherwise composer.X() is its only call. Calls
 * on composer must keep their written order and count, because each h0 is later matched by a
 * p(true) and each d0 by a p(false).
 */
package app.player2

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.ComposeGroups
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.VpnServer
import java.util.Locale
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.ExtendedColors

/**
 * Implementing the three-argument function type lets an instance go wherever such a lambda is
 * expected. invoke returns Unit for the drawing kinds and the modifier result for kind 4, which is
 * why the return type is Any.
 */
class CardContentLambda : (Any?, Any?, Any?) -> Any {
    /**
     * Fixed at construction and read on every invoke. The values 0 to 4 each select their own
     * branch; any other value, including negatives, falls through to the else branch, which casts
     * payload to CollectionFolder.
     */
    val kind: Int
    /**
     * Its runtime type must match kind. A mismatch fails the as cast at the top of the branch with
     * a ClassCastException, before anything is drawn.
     */
    val payload: Any?
    val selected: Boolean

    /**
     * The two constructors differ only in argument order, (Any?, Boolean, Int) against (Boolean,
     * Any?, Int), and both leave the object in the same state. A call whose first two arguments
     * are both Boolean fits both signatures equally well, so Kotlin rejects it as ambiguous.
     */
    constructor(payload: Any?, selected: Boolean, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.selected = selected
    }

    constructor(selected: Boolean, payload: Any?, kind: Int) {
        this.kind = kind
        this.selected = selected
        this.payload = payload
    }

    /**
     * receiver is read only by kind 4. composerArg is cast to b1.u_2 in every branch. changedArg
     * is cast to Int in every branch except kind 4, which ignores it.
     */
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any =
        when (kind) {
            // The title is a c2.f_2 passed to p5.q0_2.b, the same call that kinds 1 and 3 use for
            // their check marks.
            0 ->
                { // Card with a single icon, dimmed when not selected
                    val title = payload as c2.f_2
                    val composer = composerArg as b1.u_2
                    val changed = changedArg as Int
                    // Worked bits: changed = 16 gives 16 and 0x11 = 16, so the call receives 0 and
                    // false. changed = 17 gives 1 and true, and changed = 0 gives 0 and true. Only
                    // a true result draws the card; every other drawing branch repeats this gate.
                    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                        val rowModifier = a0.c_2.z(a0.b2_2.e(p1.o_2.a, 1.0f), 0.0f, 12f, 1)
                        val rowPolicy = a0.v1_2.a(a0.i_2.e, p1.c_2.o, composer, 6)
                        // Long.hashCode folds the 64-bit T into an Int by XOR-ing its high and low
                        // halves, so 0x1_0000_0002 gives 1 xor 2 = 3.
                        val keyHash = java.lang.Long.hashCode(composer.T)
                        val locals = composer.l()
                        val materialized = p1.a_2.c(composer, rowModifier)
                        val nodeFactory = p2.g_2.b
                        // Every node follows the same fixed run. First h0, then k(nodeFactory)
                        // when S is true or r0() otherwise. Then five b1.v_2 calls with the
                        // policy, the locals, the key hash, p2.g_2.h and the materialized
                        // modifier. The matching p(true) comes after the node's children.
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, rowPolicy, p2.g_2.f)
                        b1.v_2.H(composer, locals, p2.g_2.e)
                        b1.v_2.y(composer, keyHash, p2.g_2.g)
                        b1.v_2.D(composer, p2.g_2.h)
                        b1.v_2.H(composer, materialized, p2.g_2.d)
                        // When selected, the tint is w1.v_2.d. Otherwise it is w1.v_2.c applied to
                        // that same value with 0.35f; this is the only place the branch reads
                        // selected.
                        p5.q0_2.b(
                            title,
                            null,
                            null,
                            if (selected) w1.v_2.d else w1.v_2.c(w1.v_2.d, 0.35f),
                            composer,
                            48,
                            4,
                        )
                        // Pairs with the single h0 in this branch.
                        composer.p(true)
                    } else {
                        composer.X()
                    }
                    Unit
                }

            1 ->
                { // Playback quality row: title, optional details line and a check mark when selected
                    // payload must be AutoQuality or a TrackQuality; both when expressions below
                    // throw for any other QualityOption.
                    val option = payload as QualityOption
                    val composer = composerArg as b1.u_2
                    val changed = changedArg as Int
                    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                        val isSelected = selected
                        val titleColor: Long
                        if (isSelected) {
                            // Each arm issues exactly one d0 with its own constant and one
                            // p(false). In the selected arm, AppColors.primary(composer) is called
                            // between the two, so moving it outside the pair would make the two
                            // arms issue different call sequences.
                            composer.d0(1762795288)
                            titleColor = AppColors.primary(composer)
                            composer.p(false)
                        } else {
                            composer.d0(1762796018)
                            composer.p(false)
                            // The check mark further down reuses titleColor, so its tint follows
                            // this choice.
                            titleColor = w1.v_2.d
                        }
                        val subtitleColor: Long
                        if (isSelected) {
                            composer.d0(-1187845743)
                            // The selected subtitle colour is w1.v_2.c of the primary colour with
                            // 0.72f; the unselected one is AppColors.textSecondary.
                            // AppColors.primary is read again here rather than reused from
                            // titleColor.
                            subtitleColor = w1.v_2.c(AppColors.primary(composer), 0.72f)
                            composer.p(false)
                        } else {
                            composer.d0(-1187772924)
                            composer.p(false)
                            subtitleColor = AppColors.textSecondary
                        }
                        val rowModifier = a0.c_2.y(a0.b2_2.e(p1.o_2.a, 1.0f), 12f, 10f)
                        val rowPolicy = a0.v1_2.a(a0.i_2.f, p1.c_2.p, composer, 54)
                        val rowKeyHash = java.lang.Long.hashCode(composer.T)
                        val rowLocals = composer.l()
                        val rowMaterialized = p1.a_2.c(composer, rowModifier)
                        val nodeFactory = p2.g_2.b
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        // The setter values are held in locals here because the nested column
                        // reuses them; kinds 0 and 3 read the p2.g_2 fields inline instead.
                        val setMeasurePolicy = p2.g_2.f
                        b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = p2.g_2.e
                        b1.v_2.H(composer, rowLocals, setLocals)
                        val setKeyHash = p2.g_2.g
                        b1.v_2.y(composer, rowKeyHash, setKeyHash)
                        val applyKeyHash = p2.g_2.h
                        b1.v_2.D(composer, applyKeyHash)
                        val setModifier = p2.g_2.d
                        b1.v_2.H(composer, rowMaterialized, setModifier)

                        if (!(1.0f > 0.0)) {
                            b0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The column's modifier starts from a0.e1_2(1.0f, true), not from the
                        // full-width value the row was built from.
                        val rowWeight = a0.e1_2(1.0f, true)
                        val columnPolicy = a0.z_2.a(a0.i_2.g(4f), p1.c_2.r, composer, 6)
                        val columnKeyHash = java.lang.Long.hashCode(composer.T)
                        val columnLocals = composer.l()
                        val columnModifier = p1.a_2.c(composer, rowWeight)
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                        b1.v_2.H(composer, columnLocals, setLocals)
                        // r3.a_2.u receives the same key hash, setKeyHash and applyKeyHash that
                        // the outer row passes to b1.v_2.y and b1.v_2.D one at a time.
                        r3.a_2.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        b1.v_2.H(composer, columnModifier, setModifier)

                        // AutoQuality takes its title from R.string.quality_auto, and a
                        // TrackQuality uses track.label. Any other option throws the result of
                        // ComposeGroups.unexpectedBranch, passed this when's own constant.
                        val titleText: String =
                            if (option == AutoQuality) {
                                r3.a_2.k(composer, 1568543810, R.string.quality_auto, composer, false)
                            } else {
                                if (option !is TrackQuality) {
                                    throw ComposeGroups.unexpectedBranch(1568542613, composer, false)
                                }
                                // This arm issues its own d0 and p(false) pair, with a constant
                                // distinct from the one passed to r3.a_2.k in the other arm.
                                composer.d0(1568546486)
                                composer.p(false)
                                option.track.label
                            }
                        // The title and the subtitle both take their styles from the p5.b3_2 read
                        // through p5.c3_2.a: field h for the title and field l for the subtitle.
                        val typographyLocal = p5.c3_2.a
                        p5.a3_2.b(
                            titleText,
                            null,
                            titleColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            (composer.j(typographyLocal) as p5.b3_2).h,
                            composer,
                            0,
                            0,
                            65530,
                        )

                        // Null means no subtitle line. AutoQuality always has one, from
                        // R.string.quality_auto_subtitle; a track has one only when at least one
                        // of its details is present.
                        val subtitle: String? =
                            if (option == AutoQuality) {
                                r3.a_2.k(composer, -194044261, R.string.quality_auto_subtitle, composer, false)
                            } else {
                                if (option !is TrackQuality) {
                                    // Same fallback as the title, but the throw uses this when's
                                    // own constant.
                                    throw ComposeGroups.unexpectedBranch(-194045445, composer, false)
                                }
                                composer.d0(-194041293)
                                composer.p(false)
                                // Resolution appears only when both width and height are non-null.
                                // Worked example: description "Main", 1920 by 1080, bitrate
                                // 5000000 and frame rate 23.976 give "Main | 1920x1080 | 5.0 Mbps
                                // | 23.98 fps".
                                option.track.let { track ->
                                    val resolution =
                                        track.width
                                            ?.let { width -> track.height?.let { height -> "${width}x$height" } }
                                    // A zero or negative bitrate is dropped rather than printed as
                                    // 0.0 Mbps. Locale.US keeps the decimal separator a dot
                                    // whatever the device locale is.
                                    val bitrate =
                                        track.bitrate
                                            ?.takeIf { it > 0 }
                                            ?.let { "%.1f Mbps".format(Locale.US, it / 1000000f) }
                                    // The frame rate must be above 0f and is printed with two
                                    // decimals, so 25 becomes "25.00 fps".
                                    val frameRate =
                                        track.frameRate
                                            ?.takeIf { it > 0f }
                                            ?.let { "%.2f fps".format(Locale.US, it) }
                                    // Nulls are removed before joining with " | ", so missing
                                    // parts leave no stray separators. If nothing remains, the
                                    // joined string is empty, takeIf turns it into null, and no
                                    // subtitle is drawn.
                                    listOfNotNull(track.description, resolution, bitrate, frameRate)
                                        .joinToString(" | ")
                                        .takeIf { it.isNotBlank() }
                                }
                            }

                        // The two arms use constants that differ by one. The text is drawn only in
                        // the non-null arm, with subtitleColor and style field l.
                        if (subtitle == null) {
                            composer.d0(1640232651)
                            composer.p(false)
                        } else {
                            composer.d0(1640232652)
                            p5.a3_2.b(
                                subtitle,
                                null,
                                subtitleColor,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                (composer.j(typographyLocal) as p5.b3_2).l,
                                composer,
                                0,
                                0,
                                65530,
                            )
                            composer.p(false)
                        }
                        composer.p(true)

                        // The check mark comes after the p(true) that matches the column's h0, so
                        // it follows the whole column inside the row, tinted with titleColor.
                        if (isSelected) {
                            composer.d0(1286484108)
                            p5.q0_2.b(sb.f_2.k(), null, null, titleColor, composer, 48, 4)
                            composer.p(false)
                        } else {
                            composer.d0(1286673425)
                            composer.p(false)
                        }
                        // Pairs with the row's h0; this branch makes two h0 calls and two p(true)
                        // calls in all.
                        composer.p(true)
                    } else {
                        composer.X()
                    }
                    Unit
                }

            2 ->
                { // Stream source row: name, playing badge, description, type badges and addon
                    // payload must be a Stream. The outer row holds a text column and then an
                    // addon column. The text column holds the title row, an optional description
                    // and a badge row.
                    val stream = payload as Stream
                    val composer = composerArg as b1.u_2
                    val changed = changedArg as Int
                    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                        // base is the starting value for every modifier in this branch, so each
                        // nested node and the addon logo begin from the same p1.o_2.a.
                        val base = p1.o_2.a
                        val fullWidth = a0.b2_2.e(base, 1.0f)
                        // The three gaps are shared. largeGap goes to a0.c_2.x and the outer row
                        // policy. mediumGap goes to the title row, the badge row and the playing
                        // badge. smallGap goes to the column policy, the badge, the logo shape and
                        // the call before the addon name. Changing one gap moves every use of it.
                        val largeGap = 16f
                        val rowModifier = a0.c_2.x(fullWidth, largeGap)
                        // p1.c_2.p is reused by the outer row and the title row; the badge row
                        // passes p1.c_2.o instead.
                        val centerVertically = p1.c_2.p
                        val rowPolicy = a0.v1_2.a(a0.i_2.g(largeGap), centerVertically, composer, 54)
                        val rowKeyHash = java.lang.Long.hashCode(composer.T)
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
                        val setLocals = p2.g_2.e
                        b1.v_2.H(composer, rowLocals, setLocals)
                        val setKeyHash = p2.g_2.g
                        b1.v_2.y(composer, rowKeyHash, setKeyHash)
                        val applyKeyHash = p2.g_2.h
                        b1.v_2.D(composer, applyKeyHash)
                        val setModifier = p2.g_2.d
                        b1.v_2.H(composer, rowMaterialized, setModifier)

                        if (!(1.0f > 0.0)) {
                            b0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val columnWeight = a0.e1_2(1.0f, true)
                        val smallGap = 4f
                        val columnPolicy = a0.z_2.a(a0.i_2.g(smallGap), p1.c_2.r, composer, 6)
                        val columnKeyHash = java.lang.Long.hashCode(composer.T)
                        val columnLocals = composer.l()
                        val columnModifier = p1.a_2.c(composer, columnWeight)
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                        b1.v_2.H(composer, columnLocals, setLocals)
                        r3.a_2.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        b1.v_2.H(composer, columnModifier, setModifier)

                        val mediumGap = 8f
                        val titleRowPolicy = a0.v1_2.a(a0.i_2.g(mediumGap), centerVertically, composer, 54)
                        val titleRowKeyHash = java.lang.Long.hashCode(composer.T)
                        val titleRowLocals = composer.l()
                        val titleRowModifier = p1.a_2.c(composer, base)
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, titleRowPolicy, setMeasurePolicy)
                        b1.v_2.H(composer, titleRowLocals, setLocals)
                        r3.a_2.u(titleRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        b1.v_2.H(composer, titleRowModifier, setModifier)

                        // The name is always drawn in AppColors.textPrimary with style field h.
                        // This branch reads its styles through y0.r1_2.a, not the p5.c3_2.a used
                        // by kinds 1 and 3.
                        val displayName = stream.displayName
                        val typographyLocal = y0.r1_2.a
                        val nameStyle = (composer.j(typographyLocal) as y0.q1_2).h
                        y0.p1_2.b(
                            displayName,
                            null,
                            AppColors.textPrimary,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            nameStyle,
                            composer,
                            384,
                            0,
                            131066,
                        )

                        // Only the selected stream gets the playing badge. The badge is an
                        // a0.q_2.d node nested inside the title row, and its h0 is matched by the
                        // p(true) just before this arm's p(false).
                        if (selected) {
                            composer.d0(-648435007)
                            // The badge background is w1.v_2.c applied to AppColors.accent with
                            // 0.2f, while the badge text uses the plain accent value.
                            val pillClip = t1.h_2.c(base, h0.f_2.a(999f))
                            val accent = AppColors.accent
                            val badgeModifier =
                                a0.c_2.y(
                                    u.m_2.g(pillClip, w1.v_2.c(accent, 0.2f), w1.c0_2.b),
                                    mediumGap,
                                    smallGap,
                                )
                            val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                            val badgeKeyHash = java.lang.Long.hashCode(composer.T)
                            val badgeLocals = composer.l()
                            val badgeMaterialized = p1.a_2.c(composer, badgeModifier)
                            composer.h0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.r0()
                            }
                            b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
                            b1.v_2.H(composer, badgeLocals, setLocals)
                            r3.a_2.u(badgeKeyHash, composer, setKeyHash, composer, applyKeyHash)
                            b1.v_2.H(composer, badgeMaterialized, setModifier)
                            y0.p1_2.b(
                                AppTheme.string(R.string.sources_playing, composer),
                                null,
                                accent,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                (composer.j(typographyLocal) as y0.q1_2).o,
                                composer,
                                384,
                                0,
                                131066,
                            )
                            composer.p(true)
                            composer.p(false)
                        } else {
                            composer.d0(-647785371)
                            composer.p(false)
                        }
                        // Pairs with the title row's h0, whether or not the badge was drawn.
                        composer.p(true)

                        // A null description draws nothing. A description equal to displayName is
                        // skipped as well, so the same text never appears twice in one card.
                        val description = stream.displayDescription
                        if (description == null) {
                            composer.d0(-2125920283)
                            composer.p(false)
                        } else {
                            composer.d0(-2125920282)
                            // The d0 pairs are nested here: the outer pair belongs to the null
                            // check and the inner pair to the equality check. Each inner arm ends
                            // with p(false) before the outer p(false).
                            if (description != stream.displayName) {
                                composer.d0(1794343583)
                                val descriptionStyle = (composer.j(typographyLocal) as y0.q1_2).l
                                y0.p1_2.b(
                                    description,
                                    null,
                                    (composer.j(AppTheme.LocalExtendedColors) as ExtendedColors).secondaryText,
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    descriptionStyle,
                                    composer,
                                    0,
                                    0,
                                    131066,
                                )
                                composer.p(false)
                            } else {
                                composer.d0(1794584515)
                                composer.p(false)
                            }
                            composer.p(false)
                        }

                        // Both badges can appear together, YouTube first and then external. With
                        // neither flag set, the badge row's h0 and p(true) still run with nothing
                        // drawn between them.
                        val badgeRowPolicy = a0.v1_2.a(a0.i_2.g(mediumGap), p1.c_2.o, composer, 6)
                        val badgeRowKeyHash = java.lang.Long.hashCode(composer.T)
                        val badgeRowLocals = composer.l()
                        val badgeRowModifier = p1.a_2.c(composer, base)
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, badgeRowPolicy, setMeasurePolicy)
                        b1.v_2.H(composer, badgeRowLocals, setLocals)
                        r3.a_2.u(badgeRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        b1.v_2.H(composer, badgeRowModifier, setModifier)

                        if (stream.isYouTube) {
                            composer.d0(1451186947)
                            StreamBadges.badge(
                                AppTheme.string(R.string.stream_type_youtube, composer),
                                w1.c0_2.e(4294901760L),
                                composer,
                                48,
                            )
                            composer.p(false)
                        } else {
                            composer.d0(1451333980)
                            composer.p(false)
                        }

                        // External streams get their badge in AppColors.accent, the same colour as
                        // the playing badge.
                        if (stream.isExternal) {
                            composer.d0(1451384479)
                            StreamBadges.badge(
                                AppTheme.string(R.string.stream_type_external, composer),
                                AppColors.accent,
                                composer,
                                48,
                            )
                            composer.p(false)
                        } else {
                            composer.d0(1451535356)
                            composer.p(false)
                        }
                        // The first p(true) pairs with the badge row and the second with the text
                        // column, so the addon column that follows comes after the whole text
                        // column inside the outer row.
                        composer.p(true)
                        composer.p(true)

                        val addonAlignment = p1.c_2.t
                        val addonPolicy = a0.z_2.a(a0.i_2.c, addonAlignment, composer, 48)
                        val addonKeyHash = java.lang.Long.hashCode(composer.T)
                        val addonLocals = composer.l()
                        val addonModifier = p1.a_2.c(composer, base)
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, addonPolicy, setMeasurePolicy)
                        b1.v_2.H(composer, addonLocals, setLocals)
                        r3.a_2.u(addonKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        b1.v_2.H(composer, addonModifier, setModifier)

                        // With addonLogo set, an image request is built from the LocalContext
                        // value with c set to the logo, and stream.addonName is passed to u5.o_2.c
                        // alongside the built request. Without a logo, only the spacer call and
                        // the name follow.
                        if (stream.addonLogo != null) {
                            composer.d0(1560737844)
                            val request = e6.h_2(composer.j(LocalContext) as Context)
                            request.c = stream.addonLogo
                            request.d(true)
                            u5.o_2.c(
                                request.b(),
                                stream.addonName,
                                t1.h_2.c(a0.b2_2.n(base, 32f), h0.f_2.a(smallGap)),
                                null,
                                n2.h_2.b,
                                0.0f,
                                composer,
                                1572864,
                                4024,
                            )
                            composer.p(false)
                        } else {
                            composer.d0(1561264472)
                            composer.p(false)
                        }

                        // This call runs whether or not a logo was drawn, so the addon name is
                        // always preceded by the same a0.c_2.g call with smallGap.
                        a0.c_2.g(composer, a0.b2_2.g(base, smallGap))

                        val addonName = stream.addonName
                        val addonStyle = (composer.j(typographyLocal) as y0.q1_2).o
                        // The addon name uses mutedText from LocalExtendedColors and style field
                        // o, the same field as the playing badge text.
                        y0.p1_2.b(
                            addonName,
                            null,
                            (composer.j(AppTheme.LocalExtendedColors) as ExtendedColors).mutedText,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            addonStyle,
                            composer,
                            0,
                            24960,
                            110586,
                        )
                        // These two calls match the addon column and then the outer row. That
                        // gives six h0 calls and six p(true) calls in all, the badge box counting
                        // only when the stream is selected.
                        composer.p(true)
                        composer.p(true)
                    } else {
                        composer.X()
                    }
                    Unit
                }

            3 ->
                { // VPN server row with a check mark when selected
                    // payload must be a VpnServer, and only server.name is read from it.
                    val server = payload as VpnServer
                    val composer = composerArg as b1.u_2
                    val changed = changedArg as Int
                    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                        val rowModifier = a0.c_2.x(a0.b2_2.e(p1.o_2.a, 1.0f), 16f)
                        val centerVertically = p1.c_2.p
                        val rowPolicy = a0.v1_2.a(a0.i_2.a, centerVertically, composer, 48)
                        val keyHash = java.lang.Long.hashCode(composer.T)
                        val locals = composer.l()
                        val materialized = p1.a_2.c(composer, rowModifier)
                        val nodeFactory = p2.g_2.b
                        composer.h0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b1.v_2.H(composer, rowPolicy, p2.g_2.f)
                        b1.v_2.H(composer, locals, p2.g_2.e)
                        b1.v_2.y(composer, keyHash, p2.g_2.g)
                        b1.v_2.D(composer, p2.g_2.h)
                        b1.v_2.H(composer, materialized, p2.g_2.d)

                        val name = server.name
                        val nameStyle = (composer.j(p5.c3_2.a) as p5.b3_2).j
                        val isSelected = selected
                        // The selected name uses AppColors.accent, the same colour as the check
                        // mark drawn after it.
                        val nameColor = if (isSelected) AppColors.accent else AppColors.textPrimary
                        if (!(1.0f > 0.0)) {
                            b0.a_2.a("invalid weight; must be greater than zero")
                        }
                        p5.a3_2.b(
                            name,
                            a0.e1_2(1.0f, true),
                            nameColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            nameStyle,
                            composer,
                            0,
                            0,
                            65528,
                        )

                        if (isSelected) {
                            composer.d0(-566206260)
                            p5.q0_2.b(sb.f_2.k(), null, null, AppColors.accent, composer, 3120, 4)
                            composer.p(false)
                        } else {
                            composer.d0(-566009255)
                            composer.p(false)
                        }
                        composer.p(true)
                    } else {
                        composer.X()
                    }
                    Unit
                }

            4 ->
                { // Modifier factory that remembers a draw callback keyed on color, payload and selection
                    // Unlike the other branches, this one has no U gate and no X call. It always
                    // runs one d0 and p(false) pair and returns a modifier instead of Unit.
                    @Suppress("UNCHECKED_CAST")
                    val onDraw = payload as () -> Nothing
                    val modifier = receiver as p1.r_2
                    val composer = composerArg as b1.u_2
                    composer.d0(-196777734)
                    // The colour is field a of the t0.y0_2 read through t0.z0_2.a. A change there,
                    // in onDraw or in selected rebuilds the cached t0.f_2.
                    val color = (composer.j(t0.z0_2.a) as t0.y0_2).a
                    // Kotlin's or evaluates both sides, so e, f and g are all called on every pass
                    // even after an earlier one returns true. Replacing or with || would skip
                    // calls and change the call sequence.
                    val keysChanged = composer.e(color) or composer.f(onDraw)
                    val isSelected = selected
                    val invalid = keysChanged or composer.g(isSelected)
                    // The value from R() is rebuilt and stored with o0 when any key changed, or
                    // when it is b1.o_2.a itself. Otherwise the same instance is reused.
                    var cached = composer.R()
                    if (invalid || cached === b1.o_2.a) {
                        cached = t0.f_2(color, onDraw, isSelected)
                        composer.o0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val result = t1.h_2.f(modifier, cached as (Any?) -> Unit)
                    composer.p(false)
                    result
                }

            else ->
                { // Cover emoji button label; the emoji is prefixed when selected
                    // Taken for every kind outside 0 to 4, so a wrong kind paired with a payload
                    // that is not a CollectionFolder fails here with a ClassCastException.
                    val folder = payload as CollectionFolder
                    val composer = composerArg as b1.u_2
                    val changed = changedArg as Int
                    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                        // When selected, folder.coverEmoji, two spaces and the resource string are
                        // passed to r3.a_2.m. When not selected, only the resource string is drawn
                        // and folder is never read.
                        if (selected) {
                            composer.d0(-194465895)
                            p5.a3_2.b(
                                r3.a_2.m(
                                    folder.coverEmoji,
                                    "  ",
                                    AppTheme.string(R.string.collections_editor_cover_emoji, composer),
                                ),
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                131070,
                            )
                            composer.p(false)
                        } else {
                            composer.d0(-194307020)
                            p5.a3_2.b(
                                AppTheme.string(R.string.collections_editor_cover_emoji, composer),
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                131070,
                            )
                            composer.p(false)
                        }
                    } else {
                        composer.X()
                    }
                    // Every drawing branch returns Unit; only kind 4 returns a value a caller can
                    // use.
                    Unit
                }
        }
}
