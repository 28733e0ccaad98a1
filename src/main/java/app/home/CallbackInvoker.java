/*
 * A composable content lambda that draws one NewsItemUi with its click callback. Variant 0 uses
 * HomeSectionsKt.VideoThumbnail and any other variant uses HomeRowsKt.HomeRowItem. The Composer
 * comes in as the first argument; the int second argument is unboxed and ignored.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.NewsItemUi;
import app.rows.HomeRowsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker implements Function2 {
    public final int variant;
    public final NewsItemUi callback;
    public final Function0 onClick;

    /**
     * The flags argument is accepted but not stored.
     */
    public CallbackInvoker(NewsItemUi callback, Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Passes flags built from 1, the low bit that Compose uses to force the restarted
                // call to run again.
                HomeSectionsKt.VideoThumbnail(this.callback, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                HomeRowsKt.HomeRowItem(this.callback, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
