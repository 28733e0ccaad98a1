/*
 * Routes Android key events to a three-argument callback read from shared state on every key
 * press, so replacing the state's value replaces the handler.
 */
package app.catalog3;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventListener implements View.OnKeyListener {
    public final b1.d1_2 state;

    public KeyEventListener(b1.d1_2 state) {
        this.state = state;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ke.o_2 callback = (ke.o_2) this.state.getValue();
        int action = event.getAction();
        int repeatCount = event.getRepeatCount();
        // The callback's Boolean becomes the consumed result. A null state value or a non-Boolean
        // result throws.
        return ((Boolean) callback.invoke(keyCode, action, repeatCount)).booleanValue();
    }
}
