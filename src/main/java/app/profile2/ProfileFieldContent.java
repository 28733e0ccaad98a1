/*
 * Restart lambda that re-runs ProfileForm_androidKt.ProfileField with the value, error flag,
 * modifier, focus flag and click handler captured when it was created.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileFieldContent implements Function2 {
    public final String value;
    public final boolean hasError;
    public final Modifier modifier;
    public final boolean focused;
    public final Function0 onClick;
    /**
     * changed gets its lowest bit set and goes through updateChangedFlags on each invoke, while
     * defaults is forwarded untouched as the last argument.
     */
    public final int changed;
    public final int defaults;

    public ProfileFieldContent(String value, boolean hasError, Modifier modifier, boolean focused, Function0 onClick, int changed, int defaults) {
        this.value = value;
        this.hasError = hasError;
        this.modifier = modifier;
        this.focused = focused;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invoke argument is unused; the Composer is the only input taken from the
        // caller.
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfileForm_androidKt.ProfileField(this.value, this.hasError, this.modifier, this.focused, this.onClick, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
