/*
 * Holds the arguments of one CollectionsEditorState.ListSelection call so that the call can be
 * replayed later with a fresh Composer. The constructor stores the selected value, the options,
 * the target and the onSelect callback, and invoke passes them on unchanged.
 */
package app.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSelectionLambda implements Function2 {
    public final int kind;

    public final DetailsCallback selected;

    public final List options;

    public final u1.x target;

    public final Function1 onSelect;

    public ListSelectionLambda(DetailsCallback selected, List options, u1.x target, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.options = options;
        this.target = target;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every kind value runs the same call. The second invoke argument is ignored, and the
        // changed flags are always recomputed from the fixed value 1.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CollectionsEditorState.ListSelection(this.selected, this.options, this.target, this.onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CollectionsEditorState.ListSelection(this.selected, this.options, this.target, this.onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
