/*
 * A restart lambda for HomeSectionsKt.NewsSection. It keeps a list, an int, two callbacks, a float
 * and a TextStyle, and replays the call with the Composer passed on recomposition. The field names
 * do not describe their values; values are forwarded in constructor order.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class GridLayoutAction implements Function2 {
    public final List set;
    public final int enabledState;
    public final Function1 style;
    public final Function0 invoke;
    public final float tint;
    public final TextStyle delete;
    /**
     * The changed-flags word for NewsSection.
     */
    public final int invokeSafely;

    public GridLayoutAction(List list, int i, Function1 function1, Function0 function0, float f, TextStyle textStyle, int i2) {
        this.set = list;
        this.enabledState = i;
        this.style = function1;
        this.invoke = function0;
        this.tint = f;
        this.delete = textStyle;
        this.invokeSafely = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on before forwarding, so flags of 6 become 7 and the callee is
        // made to recompose.
        HomeSectionsKt.NewsSection(this.set, this.enabledState, this.style, this.invoke, this.tint, this.delete, composer, RecomposeScopeImplKt.updateChangedFlags(this.invokeSafely | 1));
        return Unit.INSTANCE;
    }
}
