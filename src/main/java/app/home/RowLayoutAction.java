/*
 * A restart lambda that keeps every argument of HomeSectionsKt.HomeContent and replays the call
 * with the Composer supplied on recomposition. Three lists, two ints, three one-argument
 * callbacks, one no-argument callback, a float, a TextStyle and a Modifier are forwarded by
 * position, followed by two changed-flag words. The field names do not describe their values; only
 * their order matters.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class RowLayoutAction implements Function2 {

    public final List set;
    public final List enabledState;
    public final int style;
    public final List invoke;
    public final int tint;
    public final Function1 delete;
    public final Function1 invokeSafely;
    public final Function1 start;
    public final Function0 end;
    public final float onAlphierenClick;
    public final TextStyle selectionBottomSheetSearchField;
    public final Modifier offsets;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Values are stored in the same order in which invoke forwards them. Reordering one side
     * without the other would send values to the wrong HomeContent parameters.
     */
    public RowLayoutAction(List list, List list2, int i, List list3, int i2, Function1 function1, Function1 function12, Function1 function13, Function0 function0, float f, TextStyle textStyle, Modifier modifier, int i3, int i4) {
         this.set = list;
         this.enabledState = list2;
         this.style = i;
         this.invoke = list3;
         this.tint = i2;

         this.delete = function1;
         this.invokeSafely = function12;
         this.start = function13;
         this.end = function0;
         this.onAlphierenClick = f;
         this.selectionBottomSheetSearchField = textStyle;
         this.offsets = modifier;
         this.changedFlags = i3;
         this.changedFlags1 = i4;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flags word gets its low bit forced on: 4 becomes 5, and 5 stays 5. The
        // second word passes through updateChangedFlags unchanged.
        HomeSectionsKt.HomeContent(this.set, this.enabledState, this.style, this.invoke, this.tint, this.delete, this.invokeSafely, this.start, this.end, this.onAlphierenClick, this.selectionBottomSheetSearchField,
                this.offsets, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
        return Unit.INSTANCE;
    }
}
