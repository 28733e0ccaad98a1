/*
 * Replays a single AuthScreens.LabeledTextField call as a two-argument function, using the nine
 * values captured at construction. invoke takes a Composer and an Integer but uses the integer
 * only for its cast. The flags it passes come from the captured changed value with its lowest bit
 * set, run through v_2.K.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import app.slots.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigInvokeLambda implements Function2 {
    public final String label;
    public final Function1 stateHolder;
    public final String description;
    public final int flags;
    public final boolean enabled;
    public final int count;
    public final Function0 content;
    public final int changed;
    public final int version;

    public ConfigInvokeLambda(String label, Function1 stateHolder, String description, int flags, boolean enabled, int count, Function0 content, int changed, int version) {
        this.label = label;
        this.stateHolder = stateHolder;
        this.description = description;
        this.flags = flags;
        this.enabled = enabled;
        this.count = count;
        this.content = content;
        this.changed = changed;
        this.version = version;
    }

    /**
     * Casting the first argument to Composer and the second to Integer throws ClassCastException
     * for any other types. Calling getClass on a null second argument throws NullPointerException
     * before the field is composed.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, a captured changed of 4 becomes 5 and a changed of 5 stays 5 before v_2.K
        // is applied.
        int updated = v_2.K(this.changed | 1);
        AuthScreens.LabeledTextField(this.label, this.stateHolder, this.description, this.flags, this.enabled, this.count, this.content, composer, updated, this.version);
        return Unit.INSTANCE;
    }
}
