/*
 * Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl (a composable lambda:
 * key, block, tracked). It holds the runtime's own ComposableLambdaImpl, so recomposition
 * scopes and block updates work as the runtime's; the block it is given is the project's
 * compiled lambda, which expects the shortened composer b1.u_2, so the runtime's composer is
 * wrapped with b1.u_2.of where the runtime hands it to the block (see Block).
 */
package j1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class e_2 implements Function2<Composer, Integer, Unit>, Function3<Object, Composer, Integer, Unit>,
        Function4<Object, Object, Composer, Integer, Unit>, Function5<Object, Object, Object, Composer, Integer, Unit>,
        Function6<Object, Object, Object, Object, Composer, Integer, Unit> {
    /** The runtime's composable lambda. */
    public final ComposableLambdaImpl impl;

    public e_2(int key, Object block, boolean tracked) {
        impl = new ComposableLambdaImpl(key, tracked, new Block(block));
    }

    /** Replaces the block (rememberComposableLambda on recomposition). */
    public void update(Object block) {
        impl.update(new Block(block));
    }
    @Override public Unit invoke(Composer c, Integer changed) { impl.invoke(c, changed.intValue()); return Unit.INSTANCE; }
    @Override public Unit invoke(Object p1, Composer c, Integer changed) { impl.invoke(p1, c, changed.intValue()); return Unit.INSTANCE; }
    @Override public Unit invoke(Object p1, Object p2, Composer c, Integer changed) { impl.invoke(p1, p2, c, changed.intValue()); return Unit.INSTANCE; }
    @Override public Unit invoke(Object p1, Object p2, Object p3, Composer c, Integer changed) { impl.invoke(p1, p2, p3, c, changed.intValue()); return Unit.INSTANCE; }
    @Override public Unit invoke(Object p1, Object p2, Object p3, Object p4, Composer c, Integer changed) { impl.invoke(p1, p2, p3, p4, c, changed.intValue()); return Unit.INSTANCE; }
}
