/*
 * Captures a string, a modifier and a change mask. When invoked with a Composer, it re-runs one of
 * three composables chosen by kind: DetailScreen for 0, ZapBanner for 1 and EmptySearchResults for
 * any other value. Each branch sets the low bit of the stored mask and passes it through
 * updateChangedFlags before calling.
 */
package app.ui.iptv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.presentation.screens.livetv.LiveTVScreenKt;
import com.selvemex.tv.presentation.screens.search.SearchScreenKt;

import results.EmptyResult;

public final class RecomposeWrapper implements callbacks.ComposableContent{
    /**
     * The caller sets this value. Anything other than 0 or 1, including negative values, reaches
     * EmptySearchResults.
     */
    public final int kind;
    /**
     * Passed as the first argument of whichever composable kind selects.
     */
    public final String num;
    public final Modifier modifier;
    /**
     * The mask captured at creation. It is never modified, so repeated invocations produce the
     * same flags.
     */
    public final int changed;

    public RecomposeWrapper(String num, Modifier modifier, int changed, int kind) {
        this.num = num;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (kind) {
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LiveTVScreenKt.ZapBanner(this.num, this.modifier, composer, changed$iv);
                yield EmptyResult.INSTANCE;
            }
            case 0 -> {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed$iv2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DetailScreenKt.DetailScreen(this.num, this.modifier, composer2, changed$iv2);
                yield EmptyResult.INSTANCE;
            }
            default -> {
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed$iv3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SearchScreenKt.EmptySearchResults(this.num, this.modifier, composer3, changed$iv3);
                yield EmptyResult.INSTANCE;
            }
        };
    }
}
