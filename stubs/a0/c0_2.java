/*
 * Stands in for androidx.compose.foundation.layout.RowScope under its shortened name: holds the
 * library's RowScope that a Row hands its content (RowScopeInstance); a(modifier, weight, fill)
 * is RowScope.weight, b(modifier, alignment) RowScope.align.
 */
package a0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import kotlin.jvm.functions.Function1;

public final class c0_2 implements RowScope {
    public final RowScope scope;
    public c0_2(RowScope scope) { this.scope = scope; }

    public p1.r_2 a(Modifier modifier, float weight, boolean fill) {
        return p1.R_2Kt.ref(scope.weight(p1.R_2Kt.real(modifier), weight, fill));
    }
    public p1.r_2 b(Modifier modifier, Alignment.Vertical alignment) {
        return p1.R_2Kt.ref(scope.align(p1.R_2Kt.real(modifier), alignment));
    }
    @Override public Modifier weight(Modifier modifier, float weight, boolean fill) { return scope.weight(modifier, weight, fill); }
    @Override public Modifier align(Modifier modifier, Alignment.Vertical alignment) { return scope.align(modifier, alignment); }
    @Override public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine line) { return scope.alignBy(modifier, line); }
    @Override public Modifier alignByBaseline(Modifier modifier) { return scope.alignByBaseline(modifier); }
    @Override public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) { return scope.alignBy(modifier, line); }
}
