/*
 * No-argument callback that repeats one fixed SettingAction.handleKey call, using the key, state,
 * action and enabled flag captured at construction, and then returns vd.r_2.a.
 */
package app.settings2;

public final class WrappedAction implements ke.a_2 {
    public final boolean enabled;
    public final ke.a_2 action;
    public final b1.d1_2 state;
    public final char key;

    public WrappedAction(char c, b1.d1_2 mutableState, ke.a_2 function0, boolean z2) {
        this.key = c;
        this.enabled = z2;
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        SettingAction.handleKey(this.key, this.state, this.action, this.enabled);
        return vd.r_2.a;
    }
}
