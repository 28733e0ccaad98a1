/*
 * Stands in for androidx.compose.runtime.RecomposeScopeImpl as the compiled code sees what
 * endRestartGroup returns: it sets the restart block straight into a field (block, or d under
 * the shortened name). b1.u_2 registers a restart block on the runtime's own scope that calls
 * the block found here, with the runtime's composer wrapped as b1.u_2.
 */
package app.slots;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ScopeUpdateScope implements androidx.compose.runtime.ScopeUpdateScope {
    /** The restart block: invoked with (composer, changed). */
    public Object block;
    /** The same, under the shortened name. */
    public Object d;

    public ScopeUpdateScope(androidx.compose.runtime.ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            Object restart = block != null ? block : d;
            if (restart != null) ((Function2) restart).invoke(b1.u_2.of(composer), changed);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        this.block = block;
    }
}
