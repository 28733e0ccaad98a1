/*
 * A shared, stateless Function0 that does nothing and returns Unit. It serves callers that need a
 * callback with no effect.
 */
package app.settings2;

import app.functions.Function0;
import result.Unit;

public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
