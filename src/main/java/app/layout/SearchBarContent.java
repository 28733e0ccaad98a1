/*
 * A two-argument composable body whose variant picks one of five pieces of search-bar content: a
 * mic icon, status content, a move-up icon, a move-down icon, or a text line. The compact flag
 * switches the color or the string used. Every variant except 1 first passes the change bits to
 * composer.U and calls X() instead of drawing when that returns false; variant 1 always draws.
 */
package app.layout;

import com.selvemex.tv.R;

import app.catalog3.CatalogComposables;
import app.codec.CodecUtils;
import app.theme.ThemeColors2;
import app.theme.ThemeKt;

import app.slots.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final int variant;
    public final boolean compact;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u_2 composer = (u_2) composerArg;
        switch (this.variant) {
            case 0:
                int intValue = ((Number) changedArg).intValue();
                if (!composer.U(intValue & 1, (intValue & 3) != 2)) {
                    composer.X();
                    return Unit.INSTANCE;
                }
                // Build the mic icon on first use and cache it.
                c2.f_2 backIcon = se.c_2.i;
                if (backIcon == null) {
                    // All path coordinates below stay within 0 to 24, matching the four 24 values
                    // given here; the path starts at (12, 14).
                    c2.e_2 imageVector2 = new c2.e_2("Filled.Mic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFill = c2.i0_2.a;
                    w1.t0_2 solidColor2 = new w1.t0_2(w1.v_2.b);
                    c2.g_2 pathBuilder2 = CodecUtils.newVector2(12.0f, 14.0f);
                    pathBuilder2.h(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                    pathBuilder2.l(15.0f, 5.0f);
                    pathBuilder2.h(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                    pathBuilder2.o(9.0f, 3.34f, 9.0f, 5.0f);
                    pathBuilder2.r(6.0f);
                    pathBuilder2.h(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                    pathBuilder2.f();
                    pathBuilder2.n(17.3f, 11.0f);
                    pathBuilder2.h(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f);
                    pathBuilder2.o(6.7f, 14.0f, 6.7f, 11.0f);
                    pathBuilder2.l(5.0f, 11.0f);
                    pathBuilder2.h(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f);
                    pathBuilder2.l(11.0f, 21.0f);
                    pathBuilder2.k(2.0f);
                    pathBuilder2.r(-3.28f);
                    pathBuilder2.h(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f);
                    pathBuilder2.k(-1.7f);
                    pathBuilder2.f();
                    // The path is handed over only after both contours are finished, and the
                    // vector is built from it on the next line.
                    c2.e_2.a(imageVector2, pathBuilder2.b, 0, solidColor2);
                    backIcon = imageVector2.b();
                    se.c_2.i = backIcon;
                }
                // The content description comes from cd_voice_search; compact picks
                // backgroundElevatedColor, otherwise whiteColor is used.
                y0.v_2.b(backIcon, ThemeKt.getFormattedQuantityString((int) R.string.cd_voice_search, composer), null, this.compact ? ThemeColors2.backgroundElevatedColor : ThemeColors2.whiteColor, composer, 0, 4);
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                CatalogComposables.StatusContent(b1.v_2.K(1), composer, this.compact);
                return Unit.INSTANCE;
            case 2:
                int intValue3 = ((Number) changedArg).intValue();
                if (!composer.U(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer.X();
                    return Unit.INSTANCE;
                }
                // For move-up, compact picks focusBackgroundColor and the non-compact case picks
                // focusRingColor; variant 3 repeats this pattern for move-down with cd_move_down.
                p5.q0_2.b(se.c_2.w(), ThemeKt.getFormattedQuantityString((int) R.string.cd_move_up, composer), null, this.compact ? ThemeColors2.focusBackgroundColor : ThemeColors2.focusRingColor, composer, 0, 4);
                return Unit.INSTANCE;
            case 3:
                int intValue4 = ((Number) changedArg).intValue();
                if (!composer.U(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer.X();
                    return Unit.INSTANCE;
                }
                p5.q0_2.b(se.b_2.t(), ThemeKt.getFormattedQuantityString((int) R.string.cd_move_down, composer), null, this.compact ? ThemeColors2.focusBackgroundColor : ThemeColors2.focusRingColor, composer, 0, 4);
                return Unit.INSTANCE;
            default:
                int intValue5 = ((Number) changedArg).intValue();
                if (!composer.U(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer.X();
                    return Unit.INSTANCE;
                }
                // When compact, the text comes from collections_fetching, otherwise from
                // collections_fetch_url; each string is paired with its own int key passed to
                // readStringAfterSeek.
                p5.a3_2.b(CodecUtils.readStringAfterSeek(composer, this.compact ? 1753408289 : 1753410274, this.compact ? R.string.collections_fetching : R.string.collections_fetch_url, composer, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
        }
    }

    // Always selects variant 1; the int argument is not used.
    public SearchBarContent(boolean compact, int unusedVariant) {
        this.variant = 1;
        this.compact = compact;
    }

    /**
     * The byte argument only keeps this signature apart from the two-argument one. variant is
     * stored as given, so any value other than 0 to 3, including negatives, reaches the text
     * branch.
     */
    public SearchBarContent(boolean compact, int variant, byte marker) {
        this.variant = variant;
        this.compact = compact;
    }
}
