package app.net.interceptors;

import kotlin.Unit;

/**
 * The click an icon button gets when its caller passes none (kind 1, the text field's trailing
 * icon): it does nothing.
 */
public final class StateInitializer implements callbacks.ClickAction {
    public final int kind;

    public StateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
