/*
 * Stands in for androidx.compose.foundation.layout.BoxScopeInstance under its shortened name:
 * field a is the instance, a(modifier, alignment) is BoxScope.align and b is matchParentSize.
 */
package a0;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class v_2 implements BoxScope {
    public static final v_2 a = new v_2();
    private v_2() {}
    public p1.r_2 a(Modifier modifier, Alignment alignment) {
        return p1.R_2Kt.ref(align(p1.R_2Kt.real(modifier), p1.JKt.real(alignment)));
    }
    public p1.r_2 b(Modifier modifier) { return p1.R_2Kt.ref(matchParentSize(p1.R_2Kt.real(modifier))); }
    @Override public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
    @Override public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }
}
